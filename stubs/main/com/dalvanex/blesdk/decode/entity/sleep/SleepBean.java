/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): one night of sleep (date of waking up;
 * totals in minutes). Each details bean is a stretch of sleep from beginDateTime to endDateTime
 * ("yyyy-MM-dd HH:mm:ss"), its sleepData the stages in order: status 0 light, 1 deep, 2 awake.
 */
package com.dalvanex.blesdk.decode.entity.sleep;

import java.util.ArrayList;
import java.util.List;

public class SleepBean {
    private String date;
    private int deepTotal;
    private int lightTotal;
    private int soberTotal;
    private List<SleepDetailsBean> sleepDetailsBeans = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDeepTotal() {
        return deepTotal;
    }

    public void setDeepTotal(int deepTotal) {
        this.deepTotal = deepTotal;
    }

    public int getLightTotal() {
        return lightTotal;
    }

    public void setLightTotal(int lightTotal) {
        this.lightTotal = lightTotal;
    }

    public int getSoberTotal() {
        return soberTotal;
    }

    public void setSoberTotal(int soberTotal) {
        this.soberTotal = soberTotal;
    }

    public List<SleepDetailsBean> getSleepDetailsBeans() {
        return sleepDetailsBeans;
    }

    public void setSleepDetailsBeans(List<SleepDetailsBean> sleepDetailsBeans) {
        this.sleepDetailsBeans = sleepDetailsBeans;
    }

    public static class SleepDetailsBean {
        private String beginDateTime;
        private String endDateTime;
        private List<SleepData> sleepData = new ArrayList<>();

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

        public List<SleepData> getSleepData() {
            return sleepData;
        }

        public void setSleepData(List<SleepData> sleepData) {
            this.sleepData = sleepData;
        }

        /** A stage: status, length in minutes, value 1 when measured. */
        public static class SleepData {
            private int status;
            private int minutes;
            private int value;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
