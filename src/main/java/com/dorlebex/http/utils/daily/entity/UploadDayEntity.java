/*
 * Serializable record of one day's activity and sleep, sent for upload. According to its class
 * comment, the reply returns each day with the id the server assigns. The fields are plain values
 * with one getter and setter each and no validation.
 */
package com.dorlebex.http.utils.daily.entity;

import java.io.Serializable;

/**
 * One day of steps and sleep for data/day/set; the reply gives each day back with its server id.
 */
public class UploadDayEntity implements Serializable {
    /**
     * Holds the server's id once the reply has filled it in.
     */
    int id;
    int userId;
    int deviceId;
    /**
     * The date is a free string with no format check.
     */
    String date;
    int steps;
    float calorie;
    int distance;
    int sportTime;
    /**
     * totalTime and the four sleep-phase times are set independently. Nothing here makes the
     * phases add up to totalTime.
     */
    int totalTime;
    /**
     * startTime and endTime are ints taken as given, and nothing checks that end comes after
     * start.
     */
    int startTime;
    int endTime;
    int lightSleepTime;
    int deepSleepTime;
    int remSleepTime;
    int awakeSleepTime;
    /**
     * bedtimeStatus and wakeUpStatus are raw ints. This class defines no set of allowed values for
     * them.
     */
    int bedtimeStatus;
    int wakeUpStatus;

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

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(int lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getRemSleepTime() {
        return remSleepTime;
    }

    public void setRemSleepTime(int remSleepTime) {
        this.remSleepTime = remSleepTime;
    }

    public int getAwakeSleepTime() {
        return awakeSleepTime;
    }

    public void setAwakeSleepTime(int awakeSleepTime) {
        this.awakeSleepTime = awakeSleepTime;
    }

    public int getBedtimeStatus() {
        return bedtimeStatus;
    }

    public void setBedtimeStatus(int bedtimeStatus) {
        this.bedtimeStatus = bedtimeStatus;
    }

    public int getWakeUpStatus() {
        return wakeUpStatus;
    }

    public void setWakeUpStatus(int wakeUpStatus) {
        this.wakeUpStatus = wakeUpStatus;
    }
}
