/*
 * Groups four live sport figures into one mutable object; the sport id, elapsed time and calories
 * are ints while distance is a float, so fractional distances survive but fractional seconds do
 * not.
 */
package com.dorlebex.code.common.manager.bean;

/**
 * The live phone-sport values sent to the watch.
 */
public class WatchSportEntity {
    private int sportId;
    private int time;// 秒
    /**
     * The unit is not fixed by this class; it is a float, so values such as 1.25 keep their
     * fraction.
     */
    private float distance;
    private int cal;

    public WatchSportEntity() {
    }

    public WatchSportEntity(int sportId, int time, float distance, int cal) {
        this.sportId = sportId;
        this.time = time;
        this.distance = distance;
        this.cal = cal;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

}
