/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): one day of heart rate, one value per 5
 * minutes (0 = none).
 */
package com.zjw.zhbraceletsdk.bean;

import java.util.List;

public class WoHeartInfo {
    private String woHeartDate;
    private List<Integer> woHeartData;

    public String getWoHeartDate() {
        return woHeartDate;
    }

    public void setWoHeartDate(String woHeartDate) {
        this.woHeartDate = woHeartDate;
    }

    public List<Integer> getWoHeartData() {
        return woHeartData;
    }

    public void setWoHeartData(List<Integer> woHeartData) {
        this.woHeartData = woHeartData;
    }
}
