/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): a live heart-rate value.
 */
package com.zjw.zhbraceletsdk.bean;

public class HeartInfo {
    private int heartInfoHR;

    public int getHeartInfoHR() {
        return heartInfoHR;
    }

    public void setHeartInfoHR(int heartInfoHR) {
        this.heartInfoHR = heartInfoHR;
    }
}
