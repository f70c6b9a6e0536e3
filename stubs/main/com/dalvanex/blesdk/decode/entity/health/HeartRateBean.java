/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): one day of stored heart rate.
 */
package com.dalvanex.blesdk.decode.entity.health;

import java.util.ArrayList;
import java.util.List;

public class HeartRateBean {
    private String date;
    private List<HeartRateDetailsBean> heartRateDetails = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HeartRateDetailsBean> getHeartRateDetails() {
        return heartRateDetails;
    }

    public void setHeartRateDetails(List<HeartRateDetailsBean> heartRateDetails) {
        this.heartRateDetails = heartRateDetails;
    }

    /** One measurement: value (bpm) at dateTime "yyyy-MM-dd HH:mm:ss". */
    public static class HeartRateDetailsBean {
        private int value;
        private String dateTime;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
