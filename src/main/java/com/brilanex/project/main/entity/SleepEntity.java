/*
 * Plain holders for one night's sleep summary and its ordered segments, with package-visible
 * fields set through the full constructor; the no-argument constructor leaves every number 0 and
 * the date and list null until set.
 */
package com.brilanex.project.main.entity;

import java.util.List;

/**
 * Home sleep card: the night's start and end, date text, deep/light/wake and total minutes, and the
 * segments drawn by HomeSleepBarProgress.
 */
public class SleepEntity {
    /**
     * Start and end of the night; no getter is shown for them, so only code in this package reads
     * them.
     */
    int start;
    int end;
    String date;
    int deep;
    int light;
    int wake;
    /**
     * Total minutes as given; the constructor does not check it against deep + light + wake.
     */
    int total;
    List<SleepItem> list;

    public SleepEntity() {
    }

    public SleepEntity(int start, int end, String date, int deep, int light, int wake, int total, List<SleepItem> list) {
        this.start = start;
        this.end = end;
        this.date = date;
        this.deep = deep;
        this.light = light;
        this.wake = wake;
        this.total = total;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDeep() {
        return deep;
    }

    public int getLight() {
        return light;
    }

    public int getWake() {
        return wake;
    }

    public int getTotal() {
        return total;
    }

    public List<SleepItem> getList() {
        return list;
    }

    /**
     * One sleep segment: status (1 light, 2 deep, other wake), start and end, and its length in
     * minutes.
     */
    public static class SleepItem {
        int status;
        int start;
        int end;
        /**
         * Length of the segment as set by the caller; it is not derived here from start and end.
         */
        int value;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
