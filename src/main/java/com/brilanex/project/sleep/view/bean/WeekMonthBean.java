package com.brilanex.project.sleep.view.bean;

/**
 * One night in SleepDataChart's week or month view: start and end in minutes of the day, and the
 * sleep length in minutes (0 for a night without data).
 */
public class WeekMonthBean {
    int start;
    int end;
    /**
     * SleepActivity builds all three values as 0 for a night without data.
     */
    int value;

    public WeekMonthBean(int start, int end, int value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getValue() {
        return value;
    }
}
