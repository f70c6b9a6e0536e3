/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): one day of steps (kcal, km; motionData =
 * steps of each hour 0..23).
 */
package com.zjw.zhbraceletsdk.bean;

import java.util.List;

public class MotionInfo {
    private String motionDate;
    private int motionStep;
    private float motionCalorie;
    private float motionDistance;
    private List<Integer> motionData;

    public String getMotionDate() {
        return motionDate;
    }

    public void setMotionDate(String motionDate) {
        this.motionDate = motionDate;
    }

    public int getMotionStep() {
        return motionStep;
    }

    public void setMotionStep(int motionStep) {
        this.motionStep = motionStep;
    }

    public float getMotionCalorie() {
        return motionCalorie;
    }

    public void setMotionCalorie(float motionCalorie) {
        this.motionCalorie = motionCalorie;
    }

    public float getMotionDistance() {
        return motionDistance;
    }

    public void setMotionDistance(float motionDistance) {
        this.motionDistance = motionDistance;
    }

    public List<Integer> getMotionData() {
        return motionData;
    }

    public void setMotionData(List<Integer> motionData) {
        this.motionData = motionData;
    }
}
