/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one part of a sport record (distance km,
 * duration s from the start).
 */
package com.garmetor.wristband2.bean.data;

public class SportItem {
    private int steps;
    private float distance;
    private float calories;
    private int heartRate;
    private int duration;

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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
