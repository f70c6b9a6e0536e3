package com.dorlebex.http.utils.daily.entity;

import java.io.Serializable;

/**
 * One day of activity for data/sportDay/add.
 */
public class UploadDailyEntity implements Serializable {
    /**
     * Serializable record of one day's activity totals, sent for upload. Each field has a plain
     * getter and setter with no checks on ranges or units.
     */
    int id;
    int userId;
    int deviceId;
    /**
     * The date is a free string; nothing here checks its format.
     */
    String date;
    int steps;
    /**
     * Calorie is the only fractional field here, while steps, distance and sportTime are ints.
     */
    float calorie;
    int distance;
    int sportTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }
}
