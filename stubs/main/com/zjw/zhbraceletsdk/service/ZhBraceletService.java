/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): the phone's link to a ZH watch, here the
 * stand-in watch (com.watchstandin.StandInWatch). Created with its public constructor; the app adds
 * its listeners with addConnectorListener / addSimplePerformerListener.
 * - connectDevice(mac) reaches the watch when mac is the watch's address and the watch is in range:
 *   onConnect(), then the watch reports its version (onResponseDeviceInfo). Otherwise
 *   onConnectFailed(). disconnectDevice() gives onDisconnect().
 * - Settings reach the watch only while connected; it keeps what it is sent (StandInWatch.put keys
 *   named at each method).
 * - syncTime() sets the watch clock; the watch then hands over the history it has not synced yet:
 *   one onResponseMotionInfo a day, one onResponseSleepInfo a night, one onResponseWoHeartInfo
 *   a day, then onResponseComplete().
 * - openMeasurement() makes the watch report its live heart rate once a second (onResponseHeartInfo)
 *   until closeMeasurement().
 * - Keys pressed on the watch: find phone -> onResponseFindPhone, camera -> onResponsePhoto,
 *   end call -> onResponseCloseCall (this watch has no music keys).
 */
package com.zjw.zhbraceletsdk.service;

import android.util.Log;

import com.watchstandin.StandInWatch;
import com.zjw.zhbraceletsdk.bean.AlarmInfo;
import com.zjw.zhbraceletsdk.bean.DeviceInfo;
import com.zjw.zhbraceletsdk.bean.DrinkInfo;
import com.zjw.zhbraceletsdk.bean.HeartInfo;
import com.zjw.zhbraceletsdk.bean.MeetingInfo;
import com.zjw.zhbraceletsdk.bean.MotionInfo;
import com.zjw.zhbraceletsdk.bean.SitInfo;
import com.zjw.zhbraceletsdk.bean.SleepData;
import com.zjw.zhbraceletsdk.bean.SleepInfo;
import com.zjw.zhbraceletsdk.bean.UserInfo;
import com.zjw.zhbraceletsdk.bean.WoHeartInfo;
import com.zjw.zhbraceletsdk.linstener.ConnectorListener;
import com.zjw.zhbraceletsdk.linstener.SimplePerformerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ZhBraceletService implements StandInWatch.Link {
    private static final String TAG = "ZhBraceletService";

    private final List<ConnectorListener> connectorListeners = new CopyOnWriteArrayList<>();
    private final List<SimplePerformerListener> performerListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private volatile boolean linked;
    private ScheduledExecutorService measuring;
    private ScheduledFuture<?> measurement;

    public ZhBraceletService() {
        StandInWatch.get().register(this);
    }

    public void addConnectorListener(ConnectorListener listener) {
        if (!connectorListeners.contains(listener)) connectorListeners.add(listener);
    }

    public void addSimplePerformerListener(SimplePerformerListener listener) {
        if (!performerListeners.contains(listener)) performerListeners.add(listener);
    }

    private StandInWatch watch() {
        StandInWatch w = StandInWatch.get();
        w.register(this);
        return w;
    }

    // ---- connection ----

    public void connectDevice(String mac) {
        StandInWatch w = watch();
        if (!w.answers(mac)) {
            Log.d(TAG, "no answer from " + mac);
            for (ConnectorListener l : connectorListeners) l.onConnectFailed();
            return;
        }
        connected = true;
        linked = true;
        for (ConnectorListener l : connectorListeners) l.onConnect();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceVersionNumber(w.getFirmware());
        for (SimplePerformerListener l : performerListeners) l.onResponseDeviceInfo(info);
    }

    public void disconnectDevice() {
        closeMeasurement();
        if (linked) {
            linked = false;
            connected = false;
            for (ConnectorListener l : connectorListeners) l.onDisconnect();
        }
    }

    /** The SDK's connection flag (set on connect, cleared by the app or a disconnect). */
    public boolean getBleConnectState() {
        return connected;
    }

    public void setBleConnectState(boolean state) {
        connected = state;
    }

    @Override
    public boolean isConnected() {
        return linked;
    }

    @Override
    public void onKey(int key) {
        for (SimplePerformerListener l : performerListeners) {
            if (key == StandInWatch.KEY_FIND_PHONE) l.onResponseFindPhone();
            else if (key == StandInWatch.KEY_CAMERA) l.onResponsePhoto();
            else if (key == StandInWatch.KEY_END_CALL) l.onResponseCloseCall();
        }
    }

    /** The watch, when the link is up; null (and a log line) when it is not. */
    private StandInWatch linkedWatch(String what) {
        if (!linked) {
            Log.d(TAG, what + ": no watch connected");
            return null;
        }
        return watch();
    }

    private void put(String key, Object value) {
        StandInWatch w = linkedWatch(key);
        if (w != null) w.put(key, value);
    }

    // ---- settings ----

    /** Key "alarms": ArrayList of AlarmInfo. */
    public void setAlarmData(ArrayList<AlarmInfo> alarms) {
        put("alarms", new ArrayList<>(alarms));
    }

    /** Key "schedules": MeetingInfo. */
    public void setMeetingInfo(MeetingInfo info) {
        put("schedules", info);
    }

    /** Key "sedentary": SitInfo. */
    public void setSitInfo(SitInfo info) {
        put("sedentary", info);
    }

    /** Key "drinkWater": DrinkInfo. */
    public void setDrinkInfo(DrinkInfo info) {
        put("drinkWater", info);
    }

    /** Key "language": Integer. */
    public void setLanguagen(int language) {
        put("language", language);
    }

    /** Key "notDisturb": Boolean. */
    public void setNotDisturb(boolean open) {
        put("notDisturb", open);
    }

    /** Kept in StandInWatch.getNotifications() as a map type, content. */
    public void setRemind(String content, int type) {
        StandInWatch w = linkedWatch("remind");
        if (w == null) return;
        Map<String, Object> remind = new LinkedHashMap<>();
        remind.put("type", type);
        remind.put("content", content);
        w.addNotification(remind);
    }

    /** Key "goal": Integer steps. */
    public void setUserTargetStep(int steps) {
        put("goal", steps);
    }

    /** Key "userInfo": UserInfo. */
    public void setUserInfo(UserInfo info) {
        put("userInfo", info);
    }

    /** Key "unit": Boolean (true metric). */
    public void setUnit(boolean metric) {
        put("unit", metric);
    }

    /** Key "timeFormat": Boolean (true 24-hour). */
    public void setTimeFormat(boolean is24Hour) {
        put("timeFormat", is24Hour);
    }

    /** Key "turnWrist": Boolean. */
    public void setTaiWan(boolean open) {
        put("turnWrist", open);
    }

    /** Key "continuousHr": Boolean. */
    public void setContinuousHr(boolean open) {
        put("continuousHr", open);
    }

    /** Key "closeCall": the watch closes its call screen. */
    public void sendCloseCall() {
        put("closeCall", true);
    }

    public void findDevice() {
        StandInWatch w = linkedWatch("find");
        if (w != null) w.find();
    }

    public void sendShowPhoto() {
        StandInWatch w = linkedWatch("photo");
        if (w != null) w.setCameraOpen(true);
    }

    public void restore_factory() {
        StandInWatch w = linkedWatch("restore");
        if (w != null) w.factoryReset();
    }

    // ---- live heart rate, key "measuring" ----

    public synchronized void openMeasurement() {
        StandInWatch w = linkedWatch("measure");
        if (w == null || measurement != null) return;
        w.put("measuring", true);
        if (measuring == null) {
            measuring = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "zh-measure");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        measurement = measuring.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!linked) return;
                HeartInfo info = new HeartInfo();
                info.setHeartInfoHR(watch().getLive().heartRate);
                for (SimplePerformerListener l : performerListeners) l.onResponseHeartInfo(info);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public synchronized void closeMeasurement() {
        if (measurement != null) {
            measurement.cancel(false);
            measurement = null;
            watch().put("measuring", false);
        }
    }

    // ---- clock and history ----

    public void syncTime() {
        StandInWatch w = linkedWatch("syncTime");
        if (w == null) return;
        w.setTime(System.currentTimeMillis());
        for (MotionInfo m : motions(w.takeSteps())) {
            for (SimplePerformerListener l : performerListeners) l.onResponseMotionInfo(m);
        }
        for (StandInWatch.SleepNight n : w.takeSleep()) {
            SleepInfo s = sleep(n);
            for (SimplePerformerListener l : performerListeners) l.onResponseSleepInfo(s);
        }
        for (WoHeartInfo h : hearts(w.takeHeartRate())) {
            for (SimplePerformerListener l : performerListeners) l.onResponseWoHeartInfo(h);
        }
        for (SimplePerformerListener l : performerListeners) l.onResponseComplete();
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    private static String hourMinute(String time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(StandInWatch.parseTime(time)));
    }

    private static List<MotionInfo> motions(List<StandInWatch.Steps> steps) {
        Map<String, MotionInfo> days = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (StandInWatch.Steps s : steps) {
            String day = date(s.millis());
            MotionInfo m = days.get(day);
            if (m == null) {
                m = new MotionInfo();
                m.setMotionDate(day);
                List<Integer> hours = new ArrayList<>();
                for (int i = 0; i < 24; i++) hours.add(0);
                m.setMotionData(hours);
                days.put(day, m);
            }
            c.setTimeInMillis(s.millis());
            int hour = c.get(Calendar.HOUR_OF_DAY);
            m.getMotionData().set(hour, m.getMotionData().get(hour) + s.step);
            m.setMotionStep(m.getMotionStep() + s.step);
            m.setMotionCalorie(m.getMotionCalorie() + s.calories);
            m.setMotionDistance(m.getMotionDistance() + s.distance);
        }
        return new ArrayList<>(days.values());
    }

    private static String sleepType(String stage) {
        if ("deep".equals(stage)) return "3";
        if ("light".equals(stage)) return "2";
        return "1";
    }

    /** One record per stage, closed by an end record ("0") at the last stage's end. */
    private static SleepInfo sleep(StandInWatch.SleepNight night) {
        List<SleepData> records = new ArrayList<>();
        int deep = 0, light = 0;
        for (StandInWatch.SleepStage st : night.stages) {
            SleepData d = new SleepData();
            d.setSleep_type(sleepType(st.stage));
            d.setStartTime(hourMinute(st.start));
            records.add(d);
            int minutes = (int) ((StandInWatch.parseTime(st.end) - StandInWatch.parseTime(st.start)) / 60000);
            if ("deep".equals(st.stage)) deep += minutes;
            else if ("light".equals(st.stage)) light += minutes;
        }
        if (!night.stages.isEmpty()) {
            SleepData end = new SleepData();
            end.setSleep_type("0");
            end.setStartTime(hourMinute(night.stages.get(night.stages.size() - 1).end));
            records.add(end);
        }
        SleepInfo info = new SleepInfo();
        info.setSleepDate(date(night.millis()));
        info.setSleepDeepTime(deep);
        info.setSleepLightTime(light);
        info.setSleepData(records);
        return info;
    }

    private static List<WoHeartInfo> hearts(List<StandInWatch.Sample> samples) {
        Map<String, WoHeartInfo> days = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (StandInWatch.Sample s : samples) {
            String day = date(s.millis());
            WoHeartInfo h = days.get(day);
            if (h == null) {
                h = new WoHeartInfo();
                h.setWoHeartDate(day);
                List<Integer> slots = new ArrayList<>();
                for (int i = 0; i < 288; i++) slots.add(0);
                h.setWoHeartData(slots);
                days.put(day, h);
            }
            c.setTimeInMillis(s.millis());
            int slot = (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 5;
            h.getWoHeartData().set(slot, s.value);
        }
        return new ArrayList<>(days.values());
    }
}
