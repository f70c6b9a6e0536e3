/*
 * Mutable serializable profile of account and contact texts, body measures, unit choices, targets
 * and device identifiers, each stored by its setter as given. Its types differ from UserLoginData:
 * gender is a boolean, height and weight are floats, and userId is a string, so moving values
 * between the two needs conversion by the caller.
 */
package com.dorlebex.http.utils.user.entity;

import java.io.Serializable;

/**
 * The profile that setUserInfoByUser sends through user/set.
 */
public class UserHttpEntity implements Serializable {
    String account;
    String birthday;
    String email;
    String lastName;
    /**
     * gender defaults to false when never set, so an unset profile cannot be told apart from one
     * explicitly set to false.
     */
    boolean gender;
    /**
     * height and weight are floats that default to 0; nothing here checks their range or fixes
     * their unit.
     */
    float height;
    float weight;
    String iconUrl;
    /**
     * metricUnit and tempUnit are plain ints; nothing here limits them to a set of values.
     */
    int metricUnit;
    int tempUnit;
    /**
     * progress is an int with no range check.
     */
    int progress;
    String relation;
    /**
     * webId and userId are both strings; nothing here parses them as numbers.
     */
    String webId;
    String userId;
    /**
     * bluetoothId, macAddr and bluetooth are three separate strings with no format check, and the
     * setters do not normalise the case or separators of an address.
     */
    String bluetoothId;
    String macAddr;
    String bluetooth;
    /**
     * The three targets are ints that default to 0 when unset, and negative values are not
     * rejected.
     */
    int targetStep;
    int targetDist;
    int targetKcal;
    String country;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getMetricUnit() {
        return metricUnit;
    }

    public void setMetricUnit(int metricUnit) {
        this.metricUnit = metricUnit;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBluetoothId() {
        return bluetoothId;
    }

    public void setBluetoothId(String bluetoothId) {
        this.bluetoothId = bluetoothId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public int getTargetDist() {
        return targetDist;
    }

    public void setTargetDist(int targetDist) {
        this.targetDist = targetDist;
    }

    public int getTargetKcal() {
        return targetKcal;
    }

    public void setTargetKcal(int targetKcal) {
        this.targetKcal = targetKcal;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
