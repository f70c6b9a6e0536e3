package com.qweather.sdk.bean;

/**
 * Update time of the data and the link to the service's page for it.
 */
public class Basic {
    /**
     * Kept as text; this class does not parse or check either value.
     */
    private String updateTime;
    private String fxLink;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
