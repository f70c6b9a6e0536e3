/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): one sport session (LO mode type, "yyyy-MM-dd
 * HH:mm:ss" times, distance m, calorie cal).
 */
package com.dalvanex.blesdk.decode.entity.sport;

public class SportModeBean {
    private int modeType;
    private String beginDateTime;
    private String endDateTime;
    private int takeMinutes;
    private int step;
    private int distance;
    private int calorie;
    private int heartRateMax;
    private int heartRateMin;
    private int heartRateAvg;
    private String date;

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getTakeMinutes() {
        return takeMinutes;
    }

    public void setTakeMinutes(int takeMinutes) {
        this.takeMinutes = takeMinutes;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
