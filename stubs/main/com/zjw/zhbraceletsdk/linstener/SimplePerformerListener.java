/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): what the watch answers; every method does
 * nothing until overridden.
 */
package com.zjw.zhbraceletsdk.linstener;

import com.zjw.zhbraceletsdk.bean.DeviceInfo;
import com.zjw.zhbraceletsdk.bean.HeartInfo;
import com.zjw.zhbraceletsdk.bean.MotionInfo;
import com.zjw.zhbraceletsdk.bean.OffBpInfo;
import com.zjw.zhbraceletsdk.bean.ScreensaverInfo;
import com.zjw.zhbraceletsdk.bean.SleepInfo;
import com.zjw.zhbraceletsdk.bean.WoHeartInfo;

import java.util.List;

public class SimplePerformerListener {

    public void onResponseDeviceInfo(DeviceInfo info) {
    }

    public void onResponseMotionInfo(MotionInfo info) {
    }

    public void onResponseScreensaverInfo(ScreensaverInfo info) {
    }

    public void onResponseOffBpList(List<OffBpInfo> offBpInfoList) {
    }

    public void onResponseSleepInfo(SleepInfo info) {
    }

    public void onResponseHeartInfo(HeartInfo info) {
    }

    public void onResponseWoHeartInfo(WoHeartInfo info) {
    }

    public void onResponseComplete() {
    }

    public void onResponsePhoto() {
    }

    public void onResponseFindPhone() {
    }

    public void onResponseCheckDevice(boolean b) {
    }

    public void onResponseCloseCall() {
    }

    public void onResponseScreensaverProgress(float v) {
    }

    public void onResponseScreensaverState(boolean b) {
    }
}
