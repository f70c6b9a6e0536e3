/*
 * Serializable feedback form of app and user ids, device and version texts, contact and country, a
 * description, a log and a picture reference, each set through a plain setter without checks.
 */
package com.dorlebex.http.utils.log;

import java.io.Serializable;

/**
 * Feedback sent with app/feedback; null fields are left out of the request.
 */
public class FeedbackEntity implements Serializable {
    /**
     * appId and userId are ints and so default to 0 rather than null; unlike the string fields
     * they are never absent, so an unset id is still present as 0.
     */
    int appId;
    /**
     * bluetooth, firmVer and uiVer are free text; nothing here checks their form.
     */
    String bluetooth;
    String contact;
    String country;
    String description;
    String firmVer;
    /**
     * log and pic are plain strings; nothing here limits their length or checks their content.
     */
    String log;
    String name;
    String pic;
    String uiVer;
    int userId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFirmVer() {
        return firmVer;
    }

    public void setFirmVer(String firmVer) {
        this.firmVer = firmVer;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUiVer() {
        return uiVer;
    }

    public void setUiVer(String uiVer) {
        this.uiVer = uiVer;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
