/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a stored sport record (HT sport type,
 * distance km, duration s).
 */
package com.garmetor.wristband2.bean.data;

import java.util.List;

public class SportData {
    private long timeStamp;
    private int sportType;
    private int steps;
    private float distance;
    private float calories;
    private int duration;
    private List<SportItem> items;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<SportItem> getItems() {
        return items;
    }

    public void setItems(List<SportItem> items) {
        this.items = items;
    }
}
