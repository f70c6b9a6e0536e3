/*
 * Collects the running figures of a phone GPS sport in one Serializable object so it can be passed
 * as a whole. Every field has a getter and a setter, and the class declares no constructor, so a
 * new instance starts with zeros and a null track list.
 */
package com.dorlebex.code.sport.gpssport.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Live totals of a phone GPS sport: calories, distance in km, pace, steps, time in seconds, the
 * start time (ms) and the track so far.
 */
public class GpsSportDataEntity implements Serializable {
    private float cal;
    private float distance;
    private float pace;
    private int step;
    private int time;
    private long startTime;
    /**
     * Must hold a Serializable List implementation for the whole object to serialize; LatLng
     * itself is Serializable, but the List interface is not.
     */
    private List<LatLng> latLngList;

    public float getCal() {
        return cal;
    }

    public void setCal(float cal) {
        this.cal = cal;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }
}
