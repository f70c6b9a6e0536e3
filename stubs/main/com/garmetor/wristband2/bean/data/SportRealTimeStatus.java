/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): state of a phone-led sport on the watch
 * (0 running, 1 paused, 2 stopped).
 */
package com.garmetor.wristband2.bean.data;

public class SportRealTimeStatus {
    private int sportId;
    private int sportType;
    private int status;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
