/*
 * Adapts the bracelet SDK's connection and data callbacks into the app's own model objects. Each
 * result goes to one registered OnDataCallBack as a numeric code plus a string, usually Gson JSON.
 * A single shared instance comes from getInstance, and the listener must be set with
 * setOnDataChangeListener before events arrive, or most handlers build their result and then drop
 * it. User and device ids for every record are read from BLEManager's current info at the moment
 * each event is handled. The connecting flag is set from outside and cleared by every connection
 * outcome.
 */
package com.dorlebex.ble.sdk.zh.parser;

import com.google.gson.Gson;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.entity.data.DailySteps;
import com.dorlebex.ble.entity.data.DailyStepsSegment;
import com.dorlebex.ble.entity.data.Device;
import com.dorlebex.ble.entity.data.HeartRate;
import com.dorlebex.ble.entity.data.Sleep;
import com.dorlebex.ble.entity.data.SleepBean;
import com.dorlebex.ble.entity.data.SleepSegment;
import com.dorlebex.ble.entity.data.StepBean;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.TelephoneUtil;
import com.dorlebex.ble.util.TimeUtil;
import com.zjw.zhbraceletsdk.bean.DeviceInfo;
import com.zjw.zhbraceletsdk.bean.HeartInfo;
import com.zjw.zhbraceletsdk.bean.MotionInfo;
import com.zjw.zhbraceletsdk.bean.OffBpInfo;
import com.zjw.zhbraceletsdk.bean.ScreensaverInfo;
import com.zjw.zhbraceletsdk.bean.SleepData;
import com.zjw.zhbraceletsdk.bean.SleepInfo;
import com.zjw.zhbraceletsdk.bean.WoHeartInfo;
import com.zjw.zhbraceletsdk.linstener.ConnectorListener;
import com.zjw.zhbraceletsdk.linstener.SimplePerformerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZHWatchParser extends SimplePerformerListener implements ConnectorListener {

    /**
     * Raised by callers through setConnecting while a connection attempt is underway; onConnect,
     * onDisconnect and onConnectFailed all reset it to false.
     */
    boolean connecting = false;
    private OnDataCallBack mCallBack;
    private static ZHWatchParser zhWatchParser;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ZHWatchParser getInstance() {
        if (zhWatchParser == null) {
            zhWatchParser = new ZHWatchParser();
        }
        return zhWatchParser;
    }

    /**
     * Replaces any earlier listener; passing null silences all forwarding.
     */
    public void setOnDataChangeListener(OnDataCallBack callBack) {
        mCallBack = callBack;
    }

    public OnDataCallBack getCallBack() {
        return mCallBack;
    }

    public void setConnecting(boolean isConnected) {
        connecting = isConnected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Reports a successful link with code 32 and an empty payload.
     */
    @Override
    public void onConnect() {
        connecting = false;
        if (null != mCallBack) {
            mCallBack.onCallBack(32, "");
        }
    }

    /**
     * Reports a lost link with code 25, while a failed attempt only clears the flag and sends
     * nothing.
     */
    @Override
    public void onDisconnect() {
        connecting = false;
        if (null != mCallBack) {
            mCallBack.onCallBack(25, "");
        }
    }

    @Override
    public void onConnectFailed() {
        connecting = false;
    }

    @Override
    public void onResponseDeviceInfo(DeviceInfo info) {
        // The watch supplies only its version number, concatenated into a string; ids and name
        // come from BLEManager and the remaining arguments are fixed values.
        Device device = new Device(BLEManager.getInstance().getInfo().getDeviceId(), BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceName(), "DorlebexWatch", "" + info.getDeviceVersionNumber(), true, null, null, "", 0L, 0L, 0L);
        if (null != mCallBack) {
            // Code 4101 carries the device as JSON.
            mCallBack.onCallBack(4101, new Gson().toJson(device));
        }
    }

    @Override
    public void onResponseMotionInfo(MotionInfo info) {
        // The calendar parsed from the motion date supplies year, month and day; Calendar.MONTH is
        // zero-based, hence the + 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(info.getMotionDate()));
        // The distance is scaled by 1000 and truncated, and the last argument scales it again by
        // 1000 / 66 * 60, so a distance of 2.5 gives 2500 and 2272.
        DailySteps dailySteps = new DailySteps(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), info.getMotionDate(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), info.getMotionStep(), info.getMotionCalorie(), (int) (info.getMotionDistance() * 1000), (int) (info.getMotionDistance() * 1000.0f / 66.0f * 60.0f));
        StepBean stepBean = new StepBean();
        stepBean.setDailySteps(dailySteps);
        List<Integer> list = info.getMotionData();
        List<DailyStepsSegment> stepsSegments = new ArrayList<>();
        // Each list entry is one hour of steps: index i covers minutes i*60 through i*60+59, so
        // index 3 spans 180 to 239. Null entries are skipped, which leaves gaps rather than zero
        // segments.
        for (int i = 0; i < list.size(); i++) {
            Integer step = list.get(i);
            if (null != step) {
                int start = i * 60;
                int end = start + 59;
                DailyStepsSegment segment = new DailyStepsSegment(0, step, 0f, 0, start, end, 60);
                stepsSegments.add(segment);
            }
        }
        stepBean.setList(stepsSegments);
        if (null == mCallBack) {
            return;
        }
        // Code 4097 carries the daily total together with the hourly segments.
        mCallBack.onCallBack(4097, new Gson().toJson(stepBean));
    }

    /**
     * Screensaver, offline blood pressure, device-check and screensaver progress or state events
     * are accepted and ignored.
     */
    @Override
    public void onResponseScreensaverInfo(ScreensaverInfo info) {
    }

    @Override
    public void onResponseOffBpList(List<OffBpInfo> offBpInfoList) {
    }

    @Override
    public void onResponseSleepInfo(SleepInfo info) {
        if (null == info) {
            return;
        }
        // Both stay 0 when there are no sleep records, giving a duration of 0 and an awake value
        // of minus deep and light.
        int start = 0;
        int end = 0;
        List<SleepData> data = info.getSleepData();
        if (data != null && data.size() > 0) {
            // a leading record of type 0 is skipped when picking the start time
            SleepData temp1 = data.get(0);
            String startTime;
            if (temp1.getSleep_type().equals("0") && data.size() > 1) {
                startTime = data.get(1).getStartTime();
            } else {
                startTime = temp1.getStartTime();
            }
            String[] split = startTime.split(":");
            // "HH:mm" becomes minutes since midnight, so "23:05" gives 1385. When the first record
            // has type "0" and a second record exists, the second record's start time is used.
            start = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
            // The end is the start time of the last record, which therefore only marks where sleep
            // stops.
            String temp = data.get(data.size() - 1).getStartTime();
            String[] strings = temp.split(":");
            end = Integer.parseInt(strings[0]) * 60 + Integer.parseInt(strings[1]);
        }

        int deep = info.getSleepDeepTime();
        int light = info.getSleepLightTime();
        int duration = 0;
        // An end earlier than the start means the night crossed midnight: start 1385 and end 420
        // give (1440 - 1385) + 420 = 475 minutes.
        if (start > end) {
            duration = (24 * 60 - start) + end;
        } else {
            duration = end - start;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(info.getSleepDate()));
        // Total sleep is deep plus light, and whatever remains of the start-to-end span after deep
        // and light is passed as the next value.
        Sleep sleep = new Sleep(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), start, end, deep + light, deep, light, duration - deep - light, info.getSleepDate(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        SleepBean bean = new SleepBean();
        bean.setSleep(sleep);
        List<SleepSegment> segments = new ArrayList<>();
        // Segments are built only when there are at least three records; otherwise setList is not
        // called. Each record of nonzero type spans from its own start to the next record's start,
        // so "23:05" followed by "00:40" yields 1385 to 40, and records of type "0" produce no
        // segment.
        if (data != null && data.size() > 2) {
            for (int i = 0; i < data.size() - 1; i++) {
                SleepData temp = data.get(i);
                if (!temp.getSleep_type().equals("0")) {
                    String startTime = temp.getStartTime();
                    String[] times = startTime.split(":");
                    int min = Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
                    String nextTime = data.get(i + 1).getStartTime();
                    String[] nextTimes = nextTime.split(":");
                    int next = Integer.parseInt(nextTimes[0]) * 60 + Integer.parseInt(nextTimes[1]);
                    // Device sleep types are translated by getSleepType before storing.
                    SleepSegment sleepSegment = new SleepSegment(0L, min, next, getSleepType(Integer.parseInt(temp.getSleep_type())));
                    segments.add(sleepSegment);
                }
            }
            bean.setList(segments);
        }
        if (null == mCallBack) {
            return;
        }
        // Code 4100 carries the sleep summary and its segments.
        mCallBack.onCallBack(4100, new Gson().toJson(bean));
    }

    @Override
    public void onResponseHeartInfo(HeartInfo info) {
        if (null == info) {
            return;
        }
        // A single reading is forwarded as plain text under code 4099, not as JSON.
        int heart = info.getHeartInfoHR();
        if (null == mCallBack) {
            return;
        }
        mCallBack.onCallBack(4099, String.valueOf(heart));
    }

    @Override
    public void onResponseWoHeartInfo(WoHeartInfo info) {
        if (null == info) {
            return;
        }
        List<HeartRate> heartRateList = new ArrayList<>();
        List<Integer> infoDatas = info.getWoHeartData();
        if (infoDatas != null && infoDatas.size() > 0) {
            // Each entry is a 5-minute slot of the day, and zero values are skipped; index 14
            // gives 70 minutes, formatted as "01:10:00" after the date.
            for (int i = 0; i < infoDatas.size(); i++) {
                if (infoDatas.get(i) == 0) {
                    continue;
                }
                String date = info.getWoHeartDate();
                int value = i * 5;
                String time = date + " " + TimeUtil.addZero(value / 60) + ":" + TimeUtil.addZero(value % 60) + ":00";
                Calendar calendar = Calendar.getInstance();
                // The built time is parsed back into a calendar to get seconds since midnight, so
                // index 14 yields 4200.
                calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(time, "yyyy-MM-dd HH:mm:ss"));
                int seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                HeartRate heartRate = new HeartRate(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), false, time, seconds, infoDatas.get(i), null);
                heartRateList.add(heartRate);
            }
        }
        // Nothing is sent when every slot was zero; otherwise the list goes out as JSON under code
        // 4098.
        if (heartRateList.size() > 0) {
            if (null == mCallBack) {
                return;
            }
            mCallBack.onCallBack(4098, new Gson().toJson(heartRateList));
        }
    }

    @Override
    public void onResponseComplete() {
        if (null == mCallBack) {
            return;
        }
        // Code 1 marks the end of the device's data for this sync.
        mCallBack.onCallBack(1, "Sync Data over");
    }

    @Override
    public void onResponsePhoto() {
        if (null == mCallBack) {
            return;
        }
        // Forwarded as code 16 with payload "1"; the find-phone event below uses code 19 the same
        // way.
        mCallBack.onCallBack(16, "1");
    }

    @Override
    public void onResponseFindPhone() {
        if (null == mCallBack) {
            return;
        }
        mCallBack.onCallBack(19, "1");
    }

    @Override
    public void onResponseCheckDevice(boolean b) {
    }

    @Override
    public void onResponseCloseCall() {
        // Ends the active phone call through TelephoneUtil, and no callback code is sent.
        TelephoneUtil.endCall();
    }

    @Override
    public void onResponseScreensaverProgress(float v) {
    }

    @Override
    public void onResponseScreensaverState(boolean b) {
    }

    /**
     * Converts device sleep types to the app's: 2 becomes 1, 3 becomes 2, and 1 or any other value
     * becomes 0.
     */
    private int getSleepType(int type) {
        switch (type) {
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
        }
    }
}
