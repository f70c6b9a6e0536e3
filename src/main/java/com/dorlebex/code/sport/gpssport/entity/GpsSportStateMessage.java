/*
 * Holds an int state and an int sportType with getters and setters; unlike GpsSportState, it has
 * no code constants or payload.
 */
package com.dorlebex.code.sport.gpssport.entity;

public class GpsSportStateMessage {
    int state;
    int sportType;

    public GpsSportStateMessage(int state, int sportType) {
        this.state = state;
        this.sportType = sportType;
    }

    /**
     * sportType stays 0, which SportType.valueOf reads as WALK.
     */
    public GpsSportStateMessage(int state) {
        this.state = state;
    }

    public GpsSportStateMessage() {}

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
