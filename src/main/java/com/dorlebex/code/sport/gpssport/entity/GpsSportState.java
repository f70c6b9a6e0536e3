/*
 * Defines seven int state codes, START_SPORT (1) through SAVE_DATA_OVER (7), and a mutable holder.
 * The holder pairs such a code in type with an int sportType and an untyped data payload. No
 * constructor sets data, so it stays null until setData is called.
 */
package com.dorlebex.code.sport.gpssport.entity;

public class GpsSportState {
    public static final int START_SPORT = 1;
    public static final int STOP_SPORT = 2;
    public static final int PAUSE_SPORT = 3;
    public static final int RE_START_SPORT = 4;
    public static final int START_GPS = 5;
    public static final int STOP_GPS = 6;
    public static final int SAVE_DATA_OVER = 7;

    int type;
    int sportType;
    Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GpsSportState() {
    }

    public GpsSportState(int type, int sportType) {
        this.type = type;
        this.sportType = sportType;
    }

    /**
     * sportType is left at 0, which SportType.valueOf maps to WALK.
     */
    public GpsSportState(int type) {
        this.type = type;

    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
