package com.brilanex.project.sleep.view.bean;

/**
 * One segment of a night in SleepDayDataChart: status (1 light, 2 deep, other wake), start and end
 * in minutes of the day, and its length in minutes.
 */
public class DayBean {
    int status;
    int start;
    int end;
    /**
     * The caller supplies the length; it is not computed here from start and end.
     */
    int value;

    public DayBean(int status, int start, int end, int value) {
        this.status = status;
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public int getStatus() {
        return status;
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
