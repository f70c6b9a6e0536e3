/*
 * Receives decoded records, events and connection changes from the device SDK's listener
 * interfaces and turns them into the app's own entities. It forwards the results through one
 * shared OnDataCallBack as an integer code plus a string payload, mostly JSON built with Gson. The
 * callback is held by the single instance from getInstance and is set with
 * setOnDataChangeListener; every send checks it for null, so data that arrives before a listener
 * is registered is dropped. onDeviceDataChanged routes each data type to a private converter, and
 * every converter reads user and device ids from BLEManager's info. Enabling notifications starts
 * a data request, and a connection failure starts a reconnect.
 */
package com.dorlebex.ble.sdk.lo.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.entity.data.Blood;
import com.dorlebex.ble.entity.data.DailySteps;
import com.dorlebex.ble.entity.data.DailyStepsSegment;
import com.dorlebex.ble.entity.data.Device;
import com.dorlebex.ble.entity.data.HeartRate;
import com.dorlebex.ble.entity.data.Sleep;
import com.dorlebex.ble.entity.data.SleepSegment;
import com.dorlebex.ble.entity.data.Sport;
import com.dorlebex.ble.entity.data.SportBean;
import com.dorlebex.ble.entity.data.StepBean;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.TelephoneUtil;
import com.dorlebex.ble.util.TimeUtil;
import com.dalvanex.blesdk.decode.entity.device.DeviceInfoBean;
import com.dalvanex.blesdk.decode.entity.health.BloodOxygenValue;
import com.dalvanex.blesdk.decode.entity.health.BloodPressureValue;
import com.dalvanex.blesdk.decode.entity.health.HeartRateBean;
import com.dalvanex.blesdk.decode.entity.health.HeartRateValue;
import com.dalvanex.blesdk.decode.entity.sleep.SleepBean;
import com.dalvanex.blesdk.decode.entity.sport.SportModeBean;
import com.dalvanex.blesdk.interfaces.OnDeviceConnectListener;
import com.dalvanex.blesdk.interfaces.OnDeviceDataReceiveListener;
import com.dalvanex.blesdk.interfaces.OnDeviceEventListener;
import com.dalvanex.blesdk.util.SNDeviceData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LOWatchParser implements OnDeviceDataReceiveListener, OnDeviceEventListener,  OnDeviceConnectListener {

    private OnDataCallBack mCallBack;
    /**
     * Shared instance, created on the first getInstance call and reused afterwards, so every SDK
     * listener registration sees the same callback field.
     */
    private static LOWatchParser loWatchParser;

    public static LOWatchParser getInstance() {
        if (loWatchParser == null) {
            loWatchParser = new LOWatchParser();
        }
        return loWatchParser;
    }
    /**
     * Replaces any earlier callback; passing null stops all forwarding, though onNotifyEnable and
     * onFailed still drive the watch I/O.
     */
    public void setOnDataChangeListener(OnDataCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public OnDataCallBack getCallBack() {
        return mCallBack;
    }

    @Override
    public void onDeviceDataChanged(int dataType, Object... data) {
        switch (dataType) {
            case 1048577:
                historySteps(data);
                break;
            case 1048578:
                historySleep(data);
                break;
            case 1048579:
                historyHeart(data);
                break;
            case 2097160:
                deviceInfo(data);
                break;
            case 2097155:
                bloodOxygen(data);
                break;
            case 2097156:
                bloodPressure(data);
                break;
            case 2097154:
                Log.d("dorlebex_heartrate", "WatchDataParse019mini 实时体检心率");
                heartrate(data);
                break;
            case 1048576:
                break;
            case 2097153:
                break;
            case 1048584:
                sportData(data);
                break;
            default:

                LogcatHelper.getInstance().d("dorlebex019", "onDeviceDataChanged: ");
                break;
        }
    }

    @Override
    public void onDeviceEventChanged(int event) {
        Log.d("dorlebex019", "onDeviceEventChanged: " + event);
        if (mCallBack == null) {
            return;
        }
        switch (event) {
            case 2097152:
                mCallBack.onCallBack(16, "1");
                break;
            case 2097157:
                TelephoneUtil.endCall();
                break;
            case 2097159:
                mCallBack.onCallBack(19, "1");
                break;
            case 2097161:
                mCallBack.onCallBack(20, "1");
                break;
            case 2097168:
                mCallBack.onCallBack(21, "1");
                break;
            case 2097169:
                mCallBack.onCallBack(22, "1");
                break;
        }
    }

    /**
     * Converts sport-mode sessions, drops those whose type getSportType rejects, and sends all
     * remaining sessions together as one JSON list under code 4104, but only if at least one
     * session was kept.
     */
    private void sportData(Object[] data) {
        List<SportModeBean> sportModeBeans = SNDeviceData.getSportModeBean(data);
        List<SportBean> list = new ArrayList<>();
        for (SportModeBean sportModeBean : sportModeBeans) {
            int sportType = getSportType(sportModeBean.getModeType());
            if (sportType == -1) {//不在规定种类中 丢掉
                continue;
            }
            SportBean sportBean = new SportBean();
            // Assumes the date has three dash-separated numeric parts, which fill year, month and
            // day below.
            String[] date = sportModeBean.getDate().split("-");

            //这里返回的时间是当前时区的时间戳
            //需要先把时间戳变成UTC零时区的
            Long sportStartTimestamp = TimeUtil.transfromDate2Timestamp(sportModeBean.getBeginDateTime(), "yyyy-MM-dd HH:mm:ss");
            Long sportStartLocal = TimeUtil.getUTCTimeByLocal(sportStartTimestamp);

            Long sportEndTimestamp = TimeUtil.transfromDate2Timestamp(sportModeBean.getEndDateTime(), "yyyy-MM-dd HH:mm:ss");
            Long sportEndLocal = TimeUtil.getUTCTimeByLocal(sportEndTimestamp);

            // Duration in whole seconds from the two adjusted millisecond stamps; for a session
            // from 10:00:00 to 10:30:00 the ends are 1,800,000 ms apart, giving 1800.
            int duration = Integer.parseInt(((sportEndLocal - sportStartLocal) / 1000) + "");
            float pace = getPace(sportModeBean.getModeType(), sportModeBean.getDistance(), duration);
            // Calories are divided by 1000 and distance is only widened to float; start and end
            // are passed in seconds rather than milliseconds.
            sportBean.setSport(new Sport(BLEManager.getInstance().getInfo().getUserId(),
                    BLEManager.getInstance().getInfo().getDeviceId(),
                    sportModeBean.getStep(),
                    sportModeBean.getCalorie() / 1000f,
                    sportModeBean.getDistance() / 1.0f,
                    0,
                    pace,
                    sportModeBean.getHeartRateAvg(),
                    sportModeBean.getHeartRateMax(),
                    duration,
                    sportStartLocal / 1000,
                    sportEndLocal / 1000,
                    Integer.parseInt(date[0]),
                    Integer.parseInt(date[1]),
                    Integer.parseInt(date[2]),
                    sportModeBean.getDate(),
                    sportType));
            list.add(sportBean);
        }
        if (list.size() > 0) {
            if (mCallBack != null) {
                // The whole list goes out as a single JSON array payload.
                mCallBack.onCallBack(4104, new Gson().toJson(list));
            }
        }

    }

    /**
     * Gives seconds per 1000 distance units; 1800 s over 5000 gives 1800 / 5 = 360. A zero
     * distance returns 0 instead of the Infinity that float division by zero would give.
     */
    private float getPace(int modeType, int distance, int duration) {
        if (distance == 0) {
            return 0f;
        }
        return (float) duration / ((float) distance / 1000);
    }

    /**
     * Maps device mode types 2, 4, 10 and 11 to 1, 2, 7 and 18. Any other mode gives -1.
     */
    private int getSportType(int sportType) {
        int sport;
        switch (sportType) {
            case 2:
                sport = 1;
                break;
            case 4:
                sport = 2;
                break;
            case 10:
                sport = 7;
                break;
            case 11:
                sport = 18;
                break;
            default:// 不支持
                sport = -1;
                break;
        }
        return sport;
    }

    /**
     * Each day bean from the SDK becomes its own batch of nonzero readings under code 4098; after
     * all beans, code 1 is sent once, even when nothing was read.
     */
    private void historyHeart(Object[] data) {
        List<HeartRateBean> beans = SNDeviceData.getHeartRateBean(data);
        for (HeartRateBean bean : beans) {
            List<HeartRate> list = new ArrayList<>();
            List<HeartRateBean.HeartRateDetailsBean> lists = bean.getHeartRateDetails();
            for (HeartRateBean.HeartRateDetailsBean li : lists) {
                // Zero readings are skipped, so a bean with only zeros produces no 4098 callback.
                if (li.getValue() != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(li.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Time of day in seconds since midnight, read in the default time zone;
                    // 08:15:30 gives 8*3600 + 15*60 + 30 = 29730.
                    int heartRateTime = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                    list.add(new HeartRate(BLEManager.getInstance().getInfo().getUserId(),
                            BLEManager.getInstance().getInfo().getDeviceId(),
                            false,
                            li.getDateTime(), heartRateTime, li.getValue(), null));
                }
            }
            // Each callback carries the current bean's readings only.
            if (list.size() > 0) {
                if (mCallBack != null) {
                    mCallBack.onCallBack(4098, new Gson().toJson(list));
                }
            }
        }
        if (mCallBack != null) {
            mCallBack.onCallBack(1, "Sync Data over");
        }
    }

    /**
     * Sends a type-1 record whose value is "diastolic,systolic" in that order, for example
     * "80,120", stamped three times with the current time; a null result from the SDK sends
     * nothing.
     */
    private void bloodPressure(Object[] data) {
        BloodPressureValue bloodPressureValue = SNDeviceData.getBloodPressureValue(data);
        Blood blood;
        if (bloodPressureValue != null) {
            blood = new Blood(BLEManager.getInstance().getInfo().getUserId(),
                    BLEManager.getInstance().getInfo().getDeviceId(),
                    1,
                    bloodPressureValue.getDiastolic() + "," + bloodPressureValue.getSystolic(),
                    System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis());
            if (mCallBack != null) {
                mCallBack.onCallBack(4103, new Gson().toJson(blood));
            }
            Log.d("dorlebex019", "bloodPressure: " + bloodPressureValue.getDiastolic() + "," + bloodPressureValue.getSystolic());
        }
    }

    /**
     * Sends a type-2 record with the oxygen value as a plain string and the same three
     * current-time stamps, under code 4102.
     */
    private void bloodOxygen(Object[] data) {
        BloodOxygenValue bloodOxygenValue = SNDeviceData.getBloodOxygenValue(data);
        Blood blood = new Blood(BLEManager.getInstance().getInfo().getUserId(),
                BLEManager.getInstance().getInfo().getDeviceId(),
                2,
                bloodOxygenValue.getBloodOxygen() + "",
                System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis());
        Log.d("dorlebex019", "bloodOxygenValue: " + bloodOxygenValue.getBloodOxygen());
        if (mCallBack != null) {
            mCallBack.onCallBack(4102, new Gson().toJson(blood));
        }
    }

    /**
     * The live reading goes out as a bare number string under code 4099, not as JSON.
     */
    private void heartrate(Object[] data) {
        Log.d("dorlebex_heartrate", "EventBus 发送");
        HeartRateValue heartRateValue = SNDeviceData.getHeartRateValue(data);
        if (mCallBack != null) {
            mCallBack.onCallBack(4099, String.valueOf(heartRateValue.getHeartRate()));
        }
    }

    /**
     * Builds a Device from the stored ids and name plus the reported version converted to a
     * string; nothing is sent when the SDK returns no bean.
     */
    private void deviceInfo(Object[] data) {
        DeviceInfoBean bean = SNDeviceData.getDeviceInfoBean(data);
        if (bean == null) {
            return;
        }
        Device device = new Device(BLEManager.getInstance().getInfo().getDeviceId(), BLEManager.getInstance().getInfo().getUserId(),
                BLEManager.getInstance().getInfo().getDeviceName(),
                "DorlebexWatch",
                bean.getDeviceVersion() + "", true, null, null, "", 0, 0, 0);
        if (mCallBack != null) {
            mCallBack.onCallBack(4101, new Gson().toJson(device));
        }
    }

    /**
     * Produces one 4100 callback per day with a summary and minute-of-day segments; days without a
     * details list produce no callback.
     */
    private void historySleep(Object[] data) {
        List<SleepBean> beans = SNDeviceData.getSleepBean(data);
        for (SleepBean mBean : beans) {
            String date = mBean.getDate();
            // Year and month come from a Calendar, so MONTH needs +1 because it counts from zero.
            long millis = TimeUtil.transfromDate2Timestamp(date);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(millis);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            com.dorlebex.ble.entity.data.SleepBean tempBean = new com.dorlebex.ble.entity.data.SleepBean();
            if (mBean.getSleepDetailsBeans() != null) {
                // begin comes from the first detail's start and end from the last detail's end,
                // both as minutes since midnight; with one detail, both come from it. For 23:10 to
                // 06:40 this gives 1390 and 400.
                int begin = 0;
                int end = 0;
                for (int i = 0; i < mBean.getSleepDetailsBeans().size(); i++) {
                    SleepBean.SleepDetailsBean detailsBean = (SleepBean.SleepDetailsBean) mBean.getSleepDetailsBeans().get(i);
                    // Reusing mCalendar is fine here because year, month and day were already read
                    // from it.
                    if (i == 0) {
                        mCalendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(detailsBean.getBeginDateTime(), "yyyy-MM-dd HH:mm:ss"));
                        begin = mCalendar.get(Calendar.HOUR_OF_DAY) * 60 + mCalendar.get(Calendar.MINUTE);
                    }
                    if (i == mBean.getSleepDetailsBeans().size() - 1) {
                        mCalendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(detailsBean.getEndDateTime(), "yyyy-MM-dd HH:mm:ss"));
                        end = mCalendar.get(Calendar.HOUR_OF_DAY) * 60 + mCalendar.get(Calendar.MINUTE);
                    }
                }
                // The total is the sum of the deep, light and awake totals as reported, not end
                // minus begin.
                tempBean.setSleep(new Sleep(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(),
                        begin, end,
                        mBean.getDeepTotal() + mBean.getLightTotal() + mBean.getSoberTotal(),
                        mBean.getDeepTotal(),
                        mBean.getLightTotal(),
                        mBean.getSoberTotal(),
                        date, year, month, day));
                List<SleepSegment> list = new ArrayList<>();
                // Segments are laid end to end from begin using each entry's minutes; the modulo
                // keeps values inside 0..1439. With start 1390, 40 minutes gives 1390..1430 and a
                // further 30 gives 1430..1460, stored as 1430..20.
                int start = begin;
                for (int i = 0; i < mBean.getSleepDetailsBeans().size(); i++) {
                    SleepBean.SleepDetailsBean detailsBean = (SleepBean.SleepDetailsBean) mBean.getSleepDetailsBeans().get(i);
                    for (int j = 0; j < detailsBean.getSleepData().size(); j++) {
                        SleepBean.SleepDetailsBean.SleepData sleepData = (SleepBean.SleepDetailsBean.SleepData) detailsBean.getSleepData().get(j);
                        int type = getSleepType(sleepData.getStatus());
                        int stop = start + sleepData.getMinutes();
                        // An entry is dropped only when both value and minutes are zero; an entry
                        // with minutes but a zero value still becomes a segment.
                        if (sleepData.getValue() != 0 || sleepData.getMinutes() != 0) {
                            list.add(new SleepSegment(0L, start % (24 * 60), stop % (24 * 60), type));
                            start = stop;
                        }
                    }
                }
                tempBean.setList(list);
                if (mCallBack != null) {
                    mCallBack.onCallBack(4100, new Gson().toJson(tempBean));
                }
            }
        }
    }

    /**
     * Status 0 becomes 1, status 1 becomes 2, and any other status becomes 0.
     */
    private int getSleepType(int type) {
        int sleepType;
        switch (type) {
            case 0:
                sleepType = 1;
                break;
            case 1:
                sleepType = 2;
                break;
            default:
                sleepType = 0;
                break;
        }
        return sleepType;
    }

    /**
     * Sends one 4097 callback per day, holding that day's totals and a list of half-hour segments
     * built from the SDK's parallel step, calorie and distance lists.
     */
    private void historySteps(Object[] data) {
        List<com.dalvanex.blesdk.decode.entity.sport.SportBean> beans = SNDeviceData.getSportBean(data);
        for (int i = 0; i < beans.size(); i++) {
            com.dalvanex.blesdk.decode.entity.sport.SportBean sportBean = beans.get(i);
            StepBean stepBean = new StepBean();
            long millis = TimeUtil.transfromDate2Timestamp(sportBean.getDate());
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(millis);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int distanceTotal = sportBean.getDistanceTotal();
            // The last argument uses integer arithmetic on the distance total; 6600 gives 6600 /
            // 66 = 100, then 100 * 60 = 6000, while 100 gives 1 * 60 = 60.
            stepBean.setDailySteps(new DailySteps(BLEManager.getInstance().getInfo().getUserId(),
                    BLEManager.getInstance().getInfo().getDeviceId(),
                    sportBean.getDate(),
                    year, month, day,
                    sportBean.getStepTotal(),
                    sportBean.getCalorieTotal(),
                    distanceTotal,
                    sportBean.getDistanceTotal() / 66 * 60));
            List<com.dalvanex.blesdk.decode.entity.sport.SportBean.StepBean> sportDetailStepList = sportBean.getSteps();
            List<com.dalvanex.blesdk.decode.entity.sport.SportBean.CalorieBean> sportDetailCalorieList = sportBean.getCalories();
            List<com.dalvanex.blesdk.decode.entity.sport.SportBean.DistanceBean> sportDetailDistanceList = sportBean.getDistances();
            List<DailyStepsSegment> tempList = new ArrayList<>();
            // one segment per 30 minutes
            for (int j = 0; j < sportDetailStepList.size(); j++) {
                com.dalvanex.blesdk.decode.entity.sport.SportBean.StepBean s = sportDetailStepList.get(j);
                // The calorie and distance lists are read at the step list's index, so they must
                // be at least as long as it.
                com.dalvanex.blesdk.decode.entity.sport.SportBean.CalorieBean c = sportDetailCalorieList.get(j);
                com.dalvanex.blesdk.decode.entity.sport.SportBean.DistanceBean d = sportDetailDistanceList.get(j);
                // Index j covers minutes j*30 to (j+1)*30 of the day; j = 3 covers 90 to 120.
                tempList.add(new DailyStepsSegment(0, s.getValue(), c.getValue(), d.getValue(), j * 30, (j + 1) * 30, 30));
            }
            stepBean.setList(tempList);
            if (mCallBack != null) {
                mCallBack.onCallBack(4097, new Gson().toJson(stepBean));
            }
        }
    }


    @Override
    public void onConnected() {
        Log.d("ruken", "onConnected: ");
    }

    @Override
    public void onNotifyEnable() {
        if (mCallBack != null) {
            mCallBack.onCallBack(32, "");
        }
        BLEManager.getInstance().getWatchIOInstance().getDeviceData();
        Log.d("ruken", "onNotifyEnable: ");
    }

    @Override
    public void onDisconnected() {
        // Reports code 25 with an empty payload.
        if (mCallBack != null) {
            mCallBack.onCallBack(25, "");
        }
        Log.d("ruken", "onDisconnected: ");
    }

    @Override
    public void onFailed(int errorCode) {
        BLEManager.getInstance().getWatchIOInstance().reConnect(BLEManager.getInstance().getInfo().getDeviceId());
        Log.d("ruken", "onFailed: ");
    }
}
