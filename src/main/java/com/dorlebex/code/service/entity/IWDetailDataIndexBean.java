/*
 * Names a date by string and an index range for it, with start and end kept as plain ints and no
 * ordering check, so a caller can narrow or widen the range through the setters.
 */
package com.dorlebex.code.service.entity;

/**
 * A day's record index range still to be fetched from the watch.
 */
public class IWDetailDataIndexBean {
    private String date;
    private int start;
    private int end;

    public IWDetailDataIndexBean() {
    }

    public IWDetailDataIndexBean(String date, int start, int end) {
        this.date = date;
        this.start = start;
        this.end = end;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

}
