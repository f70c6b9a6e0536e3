/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): phone-led sport values the watch shows
 * (distance m, duration s).
 */
package com.garmetor.wristband2.bean.data;

public class SportRealTimeData {
    private int sportId;
    private float distance;
    private int duration;
    private int calories;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
