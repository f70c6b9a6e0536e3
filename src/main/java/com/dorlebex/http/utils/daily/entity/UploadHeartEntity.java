/*
 * Serializable bean for one heart-rate record in the list that postUploadHeart in UploadUtil
 * sends. Its package-private fields are read and written only through plain getters and setters,
 * which add no checks.
 */
package com.dorlebex.http.utils.daily.entity;

import java.io.Serializable;

public class UploadHeartEntity implements Serializable {

    String date;
    int deviceId;
    /**
     * Read through isDynamic, the bean naming form for a boolean getter.
     */
    boolean dynamic;
    int heartRate;
    /**
     * Kept as a single String rather than an array; nothing here parses or checks its format.
     */
    String hrArray;
    int id;
    int secondsOfTime;
    int userId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getHrArray() {
        return hrArray;
    }

    public void setHrArray(String hrArray) {
        this.hrArray = hrArray;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSecondsOfTime() {
        return secondsOfTime;
    }

    public void setSecondsOfTime(int secondsOfTime) {
        this.secondsOfTime = secondsOfTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
