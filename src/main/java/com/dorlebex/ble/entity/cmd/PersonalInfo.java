/*
 * Serializable holder of one user and device profile, with getters and setters that store values
 * as given and check nothing. The only computed value is getAge, which reads year, month and day
 * against the device clock each time it is called, so the age can change between calls without any
 * setter being used. The profile goes to the watch SDKs only after every field they read has been
 * set.
 */
package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The user and device profile handed to the watch SDKs. month is 1-based (March is 3). height is in
 * cm and weight in kg; unit, tmepUnit, timeDisplay and left carry the app's 0/1 setting codes.
 */
public class PersonalInfo implements Serializable {
    String userId;
    String deviceId;
    String deviceName;
    int year;
    int month;
    int day;
    float height;
    float weight;
    int gender;
    int unit;
    int tmepUnit;
    int timeDisplay;
    int left;
    /**
     * goal stays null until setGoal is called, since nothing in this class creates one.
     */
    Goal goal;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getTmepUnit() {
        return tmepUnit;
    }

    public void setTmepUnit(int tmepUnit) {
        this.tmepUnit = tmepUnit;
    }

    public int getTimeDisplay() {
        return timeDisplay;
    }

    public void setTimeDisplay(int timeDisplay) {
        this.timeDisplay = timeDisplay;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public Goal getGoal() {
        return goal;
    }

    public void setGoal(Goal goal) {
        this.goal = goal;
    }

    /**
     * Whole years from the birthday (year, month, day) to today; one less while this year's
     * birthday is still ahead.
     */
    public int getAge() {
        // Calendar.getInstance uses the default time zone, so the age follows the device clock and
        // can move past midnight.
        Calendar now = Calendar.getInstance();
        // With year unset (0), the subtraction gives the current year itself.
        int age = now.get(Calendar.YEAR) - year;
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-based month field.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        // For example, born in month 6 on day 15 and checked on month 6 day 10, 34 years later:
        // the difference is 34, the months are equal and 10 < 15, so the result is 33.
        if (thisMonth < month || (thisMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
