/*
 * Mirrors one timed GPS block. It holds a control value, an index, a minute timestamp split into
 * year, month, day, hour and minute fields, a frequency, a count, a command string and the point
 * list. Each field has a matching getter and setter for a JSON mapper to fill, and the list is
 * stored by reference in both the constructor and setmGnssMinDataList.
 */
package com.dorlebex.code.service.entity;

import java.util.List;

/**
 * One minute of GPS points from the watch (json from the watch parser).
 */
public class IWGpsBean {
    private int ctrl;
    private int index;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int freq;
    /**
     * A count kept separately from the point list; nothing here keeps it equal to the list size,
     * so read the list itself when the number of points matters.
     */
    private int num;
    private String cmd;
    /**
     * The accessors are named getmGnssMinDataList and setmGnssMinDataList, so bean-style mapping
     * sees the property as mGnssMinDataList; renaming the field or accessors changes that key.
     */
    private List<GpsItemBean> mGnssMinDataList;

    public IWGpsBean() {
    }

    public IWGpsBean(int ctrl, int index, int year, int month, int day, int hour, int min, int freq, int num, String cmd, List<GpsItemBean> mGnssMinDataList) {
        this.ctrl = ctrl;
        this.index = index;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.freq = freq;
        this.num = num;
        this.cmd = cmd;
        this.mGnssMinDataList = mGnssMinDataList;
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public List<GpsItemBean> getmGnssMinDataList() {
        return mGnssMinDataList;
    }

    public void setmGnssMinDataList(List<GpsItemBean> mGnssMinDataList) {
        this.mGnssMinDataList = mGnssMinDataList;
    }

}
