/*
 * Turns device messages, identified by an int command and a string payload (usually JSON), into
 * stored health records, UI callbacks, media actions and uploads. parserData is the single entry
 * point: each command branch parses its payload with Gson, writes rows through DataManager and
 * reports to the ControllerManager listener. The detail-data sync runs in two steps: an index
 * command builds a list of dates and sequence ranges that still need fetching, then per-record
 * commands store each record and remove its range once the last sequence arrives. A finished range
 * triggers derived data: minute records become heart rate, daily steps, sports, blood pressure,
 * SpO2 and temperature; GPS records become sport track points; and completing the second index
 * list leads to the sleep step. The instance fields count, current and progress are shared by all
 * three range lists to report progress, and the static index lists must be built before their
 * record commands arrive.
 */
package com.dorlebex.code.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.DailyStepsSegment;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.GameScore;
import com.dorlebex.code.common.entity.HealthGpsDataBean;
import com.dorlebex.code.common.entity.HealthMinDataBean;
import com.dorlebex.code.common.entity.HealthRriDataBean;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.BLEController;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.GameMaxBean;
import com.dorlebex.code.layout.LayoutSaveManager;
import com.dorlebex.code.log.LogUploadHelper;
import com.dorlebex.code.service.entity.DateTable62Index;
import com.dorlebex.code.service.entity.DateTable6AIndex;
import com.dorlebex.code.service.entity.DateTable6BIndex;
import com.dorlebex.code.service.entity.GpsItemBean;
import com.dorlebex.code.service.entity.IWDetailDataIndexBean;
import com.dorlebex.code.service.entity.IWGpsBean;
import com.dorlebex.code.service.entity.IWSportType;
import com.dorlebex.code.service.entity.SleepEntity;
import com.dorlebex.code.service.entity.SportEntity;
import com.dorlebex.code.service.entity.StepEntity;
import com.dorlebex.code.util.MusicManagerUtil;
import com.dorlebex.code.util.PhoneFindUtil;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.daily.UploadUtil;
import com.dorlebex.http.utils.daily.entity.UploadDayEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayReturn;
import com.dorlebex.http.utils.daily.entity.UploadGame;
import com.dorlebex.http.utils.daily.entity.UploadGameItem;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ServiceDataParser {
    /**
     * Running total of records expected from the index commands (4114, 4116, 4118). It is only
     * ever added to in this class, and progress is computed as current * 20 / count.
     */
    private int count;
    /**
     * Records received since the last index entry was added. Every index loop that accepts a date
     * resets it to 0.
     */
    private int current;
    /**
     * Last progress value sent to the listener, so a callback fires only when the 0–20 integer
     * value changes.
     */
    int progress;
    /**
     * Dates accepted by the 4114 and 4118 index commands, each listed once; saveSleepByDate walks
     * it. Both of those commands clear it before refilling.
     */
    private List<String> indexDate = new ArrayList<>();
    /**
     * The fields from here to lastMin are accumulators for a single saveSport run. saveSport
     * resets them at its start and changeData adds to them, so one sport must be finished before
     * the next begins.
     */
    int allHeartRate = 0;
    int allCount = 0;
    int allStep = 0;
    int avgHeart = 0;
    float allDistance = 0;
    float allCalories = 0;
    float allDuration = 0;
    float activityDuration = 0;
    long lastTime = 0;
    int lastMin = 0;
    /**
     * Lazily created single instance; see getInstance.
     */
    static ServiceDataParser parser;
    /**
     * Pending date ranges of minute records, built by command 4114 and drained by check. It is
     * null until that command has run once.
     */
    static List<IWDetailDataIndexBean> indexList;
    /**
     * Pending ranges for command 4117 records, built by 4116 and drained by checkRriDataOver.
     */
    static  List<IWDetailDataIndexBean> indexList2;
    /**
     * Pending GPS ranges, built by 4118 and drained by checkGps.
     */
    static  List<IWDetailDataIndexBean> indexList3;
    /**
     * Fixed number placed in every sleep file name built by getTwoDaysPath and getPathAndName.
     */
    static long TestUid = 12345;
    /**
     * Absolute path of the "sleep" folder in the app cache. It stays empty until getInstance first
     * runs, so the static path helpers depend on getInstance having been called.
     */
    public static String rootPathDir = "";

    /**
     * Creates the instance on first call and makes sure the cache "sleep" folder exists before
     * rootPathDir is set. Later calls return the same object without touching the file system.
     */
    public static ServiceDataParser getInstance() {
        if (parser == null) {
            parser = new ServiceDataParser();
            //判断用户文件夹是否存在
            File file = new File(BaseApplication.getInstance().getCacheDir(), "sleep");
            // mkdirs also creates missing parent folders; its boolean result is not checked, so
            // rootPathDir is set even if creation fails.
            if (!file.exists()) {
                file.mkdirs();//创建相应的文件夹
            }
            rootPathDir = file.getAbsolutePath();
        }
        return parser;
    }

    /**
     * Dispatches one device message by command code. The payload is cast to String first, so a
     * non-String object throws ClassCastException before the try block. Inside the switch, any
     * exception (bad JSON, a failed parseInt, a null list) is caught once at the end and logged,
     * so one bad message aborts only its own branch. Many branches first send listener callback
     * (3, 20) and then return early on an empty payload.
     */
    public void parserData(int cmd, Object t) {
        String json = (String) t;
        try {
            // Gson serialises the String itself, so the log shows the payload as a quoted, escaped
            // JSON string. Any failure here is logged and ignored so that the dispatch below still
            // runs.
            String tmp = new Gson().toJson(json);
            LogcatHelper.getInstance().d("ServiceDataParser","parserData: " + tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            switch (cmd) {
                // Connection handshake: device and layout saving go to the main thread, while
                // today's-data check and the delayed sync start run right away on the calling
                // thread.
                case 32: {
                    ControllerManager.getInstance().getListener().onCallBack(32, 1);
                    // saveDevice and the layout lookup run later on the main looper, so they may
                    // finish after checkTodayData and startSync have been called.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            saveDevice();
                            new LayoutSaveManager().getLayoutByDeviceId();
                        }
                    });
                    ControllerManager.getInstance().getListener().onCallBack(32, 1);
                    // Must run before startSync so that today's rows from a different device are
                    // deleted before the new sync writes fresh data.
                    checkTodayData(BLEManager.getInstance().getInfo().getDeviceId());
                    startSync();
                    break;
                }
                // Sync-finished signal: reports 100 and pushes daily totals and sleep to the
                // server.
                case 1: {
                    //同步开始
                    Log.d("ServiceDataParser", "parserData: " + json);
                    ControllerManager.getInstance().getListener().onCallBack(1, 100);
                    uploadData();
                    break;
                }
                case 4099: {
                    // The payload must be a decimal integer; anything else throws
                    // NumberFormatException, which the outer catch logs.
                    ControllerManager.getInstance().getListener().onCallBack(4099, Integer.parseInt(json));
                    break;
                }
                case 19: {
                    ControllerManager.getInstance().getListener().onCallBack(19, 1);
                    // Uses return rather than break; after the switch there is nothing else, so
                    // the two lead to the same end.
                    PhoneFindUtil.getInstance().startPalyVideo(String.valueOf(t));
                    return;
                }
                case 25: {
                    ControllerManager.getInstance().getListener().onCallBack(25, 1);
                    break;
                }
                case 20: {
                    //音乐播放暂停
                    ControllerManager.getInstance().getListener().onCallBack(20, 1);
                    MusicManagerUtil.initManager().startOrPause(BaseApplication.getInstance());
                    break;
                }
                case 21: {
                    //音乐下一曲
                    ControllerManager.getInstance().getListener().onCallBack(21, 1);
                    MusicManagerUtil.initManager().nextMusic(BaseApplication.getInstance());
                    break;
                }
                case 22: {
                    //音乐上一曲
                    ControllerManager.getInstance().getListener().onCallBack(22, 1);
                    MusicManagerUtil.initManager().lastMusic(BaseApplication.getInstance());
                    break;
                }
                case 23: {
                    //音量+
                    ControllerManager.getInstance().getListener().onCallBack(23, 1);
                    MusicManagerUtil.initManager().volumeUp(BaseApplication.getInstance());
                    break;
                }
                case 24: {
                    //音量-
                    ControllerManager.getInstance().getListener().onCallBack(24, 1);
                    MusicManagerUtil.initManager().volumeDown(BaseApplication.getInstance());
                    break;
                }
                case 8193: {
                    ControllerManager.getInstance().getListener().onCallBack(8193, 1);
                    break;
                }
                case 8194: {
                    ControllerManager.getInstance().getListener().onCallBack(8194, 1);
                    break;
                }
                // Daily step summary plus per-period segments. The stored day is created, or
                // overwritten when the connected device changed today or when any incoming total
                // is larger, so totals only grow except on a device change.
                case 4097: {
                    //设备步数
                    ControllerManager.getInstance().getListener().onCallBack(3, 20);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    // A null result or a null DailySteps inside it skips the whole branch without
                    // any write.
                    StepEntity stepEntity = new Gson().fromJson(json, StepEntity.class);
                    if (stepEntity != null) {
                        if(stepEntity.getDailySteps() != null) {
                            DailySteps dailySteps = null;
                            long dailyId = 0;
                            String date = "";
                            // Looks up by the user and date carried in the payload, not by the
                            // current user.
                            dailySteps = DataManager.getInstance().getDailyDataByDate(stepEntity.getDailySteps().getUserId(), stepEntity.getDailySteps().getDate());
                            if (dailySteps == null) {
                                dailyId = DataManager.getInstance().insertOrReplaceDaily(stepEntity.getDailySteps());
                                date = stepEntity.getDailySteps().getDate();
                            } else {
                                // Example: stored 5000 steps, incoming 5200 with the same device
                                // and a past date, so canChangeData is false but the steps check
                                // is true, and all four fields are overwritten with the incoming
                                // values.
                                if (canChangeData(dailySteps.getDate(), dailySteps.getDeviceId()) || dailySteps.getTotalDistance() < stepEntity.getDailySteps().getTotalDistance()
                                        || dailySteps.getTotalCalorie() < stepEntity.getDailySteps().getTotalCalorie()
                                        || dailySteps.getTotalSteps() < stepEntity.getDailySteps().getTotalSteps()) {
                                    //更换设备 更新数据
                                    if (canChangeData(dailySteps.getDate(), dailySteps.getDeviceId())) {
                                        // A device switch on today's record removes the old
                                        // segments first, so segments from two devices are not
                                        // mixed under one day.
                                        deleteSegment(dailySteps.getId());
                                    }
                                    dailySteps.setTotalSteps(stepEntity.getDailySteps().getTotalSteps());
                                    dailySteps.setTotalCalorie(stepEntity.getDailySteps().getTotalCalorie());
                                    dailySteps.setTotalDistance(stepEntity.getDailySteps().getTotalDistance());
                                    dailySteps.setDeviceId(stepEntity.getDailySteps().getDeviceId());
                                    DataManager.getInstance().insertOrReplaceDaily(dailySteps);

                                }
                                date = dailySteps.getDate();
                                dailyId = dailySteps.getId();
                            }
                            // Segments are tied to the day row through dailyId, which is cast to
                            // int here.
                            if (stepEntity.getList() != null && stepEntity.getList().size() > 0) {
                                for (DailyStepsSegment dailyStepsSegment : stepEntity.getList()) {
                                    dailyStepsSegment.setDailyId((int) dailyId);
                                    // Segment end times are minute offsets from the day's start.
                                    // Example: endTime 600 gives start of day + 600 * 60000 ms,
                                    // and a time still in the future is not stored.
                                    long deltaTimestamp = TimeUtil.transfromDate2Timestamp(date);
                                    // segments that end in the future are skipped
                                    if (deltaTimestamp + dailyStepsSegment.getEndTime() * 60 * 1000 > System.currentTimeMillis()) {
                                        continue;
                                    }
                                    DataManager.getInstance().insertOrReplaceDailySegment(dailyStepsSegment);
                                }
                            }
                            //check dailySteps
                            DailySteps dayData = DataManager.getInstance().getDailyDataByDate(stepEntity.getDailySteps().getUserId(), stepEntity.getDailySteps().getDate());
                            // Re-reads the day and recomputes its totals from all stored segments;
                            // each total is raised to the segment sum only if the sum is larger.
                            // The casts need the map to hold exactly these keys with Integer/Float
                            // values, otherwise the branch throws and the outer catch logs it.
                            HashMap<String, Object> map = DataManager.getInstance().getSumDailySegmentData(String.valueOf(dayData.getId()));
                            int totalSteps = (int) map.get("TOTAL_STEPS");
                            float totalCal = (float) map.get("TOTAL_CAL");
                            int totalDistance = (int) map.get("TOTAL_DISTANCE");
                            int totalSportTime = (int) map.get("TOTAL_SPORT_TIME");
                            if (totalSteps > dayData.getTotalSteps()) {
                                dayData.setTotalSteps(totalSteps);
                            }
                            if (totalCal > dayData.getTotalCalorie()) {
                                dayData.setTotalCalorie(totalCal);
                            }
                            if (totalDistance > dayData.getTotalDistance()) {
                                dayData.setTotalDistance(totalDistance);
                            }
                            if (totalSportTime > dayData.getTotalActiveTime()) {
                                dayData.setTotalActiveTime(totalSportTime);
                            }
                            DataManager.getInstance().insertOrReplaceDaily(dayData);
                        }
                    }
                    break;
                }
                case 4098: {
                    //设备心率
                    ControllerManager.getInstance().getListener().onCallBack(3, 20);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    // TypeToken keeps the List<HeartRate> element type for Gson at run time; a
                    // null list, as for payload "null", throws in the loop and is caught.
                    Type type = new TypeToken<List<HeartRate>>() {
                    }.getType();
                    List<HeartRate> mList = new Gson().fromJson(json, type);
                    for (HeartRate heartRate : mList) {
                        DataManager.getInstance().insertOrReplaceHeartRate(heartRate);
                    }
                    break;
                }
                // Single SpO2 value forwarded to the listener only; nothing is stored.
                case 4128: {
                    int bloodOxygen = Integer.parseInt(json);
                    ControllerManager.getInstance().getListener().onCallBack(4128, bloodOxygen);
                    break;
                }
                case 4129: {
                    ControllerManager.getInstance().getListener().onCallBack(4129, json);
                    return;
                }
                // Maps the payload to a listener value: "3" gives 0, "4" gives 2, any other string
                // gives 1. A null payload throws on equals and is caught.
                case 16: {
                    if (json.equals("3")) {
                        ControllerManager.getInstance().getListener().onCallBack(16, 0);
                    }else if (json.equals("4")) {
                        ControllerManager.getInstance().getListener().onCallBack(16, 2);
                    }else {
                        ControllerManager.getInstance().getListener().onCallBack(16, 1);
                    }
                    Log.d("trace_serviceDataParser", "parserData: ");
                    break;
                }
                case 2: {
                    new LogUploadHelper().uploadLog(BaseApplication.getInstance(), 2, 0, null);
                    break;
                }
                // Copies only the firmware version from the payload onto the currently bound
                // device; with no bound device nothing is stored.
                case 4101: {
                    if (!TextUtils.isEmpty(json)) {
                        Device device = new Gson().fromJson(json, Device.class);
                        Device bindDevice = DataManager.getInstance().getBindDevice();
                        if (bindDevice != null) {
                            bindDevice.setFirmwareVersion(device.getFirmwareVersion());
                            //save
                            DataManager.getInstance().insertOrReplaceDevice(bindDevice);
                        }
                    }
                    break;
                }
                // Single SpO2 reading stored as a Blood row of type 2. It is dropped when the
                // latest stored SpO2 for that user was created less than 60000 ms (one minute)
                // away from it, in either direction.
                case 4102: {
                    if (!TextUtils.isEmpty(json)) {
                        Blood blood = new Gson().fromJson(json, Blood.class);
                        Blood bloodOxygen = DataManager.getInstance().queryBloodOxygen(blood.getUserId());
                        // Both update times are set to now, while the create time comes from the
                        // device and drives the duplicate check below.
                        Blood saveBlood = new Blood(blood.getUserId(), blood.getDeviceId(), 2, blood.getValue() + "", blood.getCreateTime(), System.currentTimeMillis(), System.currentTimeMillis());
                        saveBlood.setDate(blood.getDate());
                        // Here break leaves the switch, so the duplicate is not saved.
                        if (bloodOxygen != null && Math.abs(bloodOxygen.getCreateTime() - saveBlood.getCreateTime()) < 1000 * 60) {
                            break;
                        }
                        //save
                        DataManager.getInstance().insertOrReplaceBlood(saveBlood);
                    }
                    break;
                }
                // Same one-minute duplicate rule as 4102, but for blood pressure rows of type 1.
                case 4103: {
                    if (!TextUtils.isEmpty(json)) {
                        Blood blood = new Gson().fromJson(json, Blood.class);
                        Blood bloodPressure = DataManager.getInstance().queryBloodPressure(blood.getUserId());
                        Blood saveBlood = new Blood(blood.getUserId(), blood.getDeviceId(), 1, blood.getValue() + "", blood.getCreateTime(), System.currentTimeMillis(), System.currentTimeMillis());
                        saveBlood.setDate(blood.getDate());
                        if (bloodPressure != null && Math.abs(bloodPressure.getCreateTime() - saveBlood.getCreateTime()) < 1000 * 60) {
                            break;
                        }
                        //save
                        DataManager.getInstance().insertOrReplaceBlood(saveBlood);
                    }
                    break;
                }
                // List of sports, each with optional segments. Segments are linked to the id
                // returned by inserting their sport; when the entry has no sport, sportId stays 0
                // and the segments are still saved under 0.
                case 4104: {
                    ControllerManager.getInstance().getListener().onCallBack(3, 20);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<SportEntity>>() {
                    }.getType();
                    List<SportEntity> mList = new Gson().fromJson(json, type);
                    for (SportEntity sportEntity : mList) {
                        Long sportId = 0L;
                        if (sportEntity != null) {
                            if (sportEntity.getSport() != null) {
                                sportId = DataManager.getInstance().insertOrReplaceSport(sportEntity.getSport());
                            }
                            if (sportEntity.getList() != null && sportId != null) {
                                for (SportSegment sportSegment : sportEntity.getList()) {
                                    sportSegment.setSportId(sportId);
                                    DataManager.getInstance().insertOrReplaceSportSegment(sportSegment);
                                }
                            }
                        }
                    }
                    break;
                }
                // Sleep summary, with or without segments. A summary for today without segments is
                // handled alone; everything else may replace another device's record and may be
                // merged with the same day's stored sleep.
                case 4100: {
                    ControllerManager.getInstance().getListener().onCallBack(3, 20);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    // For summaries that are not today, this Calendar is reset to the sleep date
                    // below and supplies the stored year, month and day.
                    Calendar today = Calendar.getInstance();
                    SleepEntity sleepEntity = new Gson().fromJson(json, SleepEntity.class);
                    if (sleepEntity != null) {
                        //当天
                        if (sleepEntity.getSleep() != null && sleepEntity.getList() == null && sleepEntity.getSleep().getDate().equals(TimeUtil.getCurrentDate())) {
                            //处理当天睡眠的逻辑
                            Sleep sleep = sleepEntity.getSleep();
                            // Today's summary is inserted if absent, otherwise it replaces total,
                            // light and deep time only when the new total is longer. Awake time
                            // and start/end are not updated here.
                            Sleep todaySleep = DataManager.getInstance().getSleepByDate(sleep.getUserId(), sleep.getDate());
                            if (todaySleep == null) {
                                todaySleep = new Sleep(sleep.getUserId(), sleep.getDeviceId(), sleep.getStartTime(),
                                        sleep.getEndTime(), sleep.getTotalTime(), sleep.getDeepSleepTime(), sleep.getLightSleepTime()
                                        , sleep.getAwakeSleepTime(), sleep.getDate(), today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                                DataManager.getInstance().insertOrReplaceSleep(todaySleep);
                            }else {
                                if (todaySleep.getTotalTime() < sleep.getTotalTime()) {
                                    //已存在，更新
                                    todaySleep.setTotalTime(sleep.getTotalTime());
                                    todaySleep.setLightSleepTime(sleep.getLightSleepTime());
                                    todaySleep.setDeepSleepTime(sleep.getDeepSleepTime());
                                    DataManager.getInstance().insertOrReplaceSleep(todaySleep);
                                }
                            }
                            break;
                        }
                        // From here on, sleep and old are compared using minute values around 11 *
                        // 60 = 660 and 24 * 60 = 1440.
                        Sleep sleep = sleepEntity.getSleep();
                        if (sleep != null) {
                            try {
                                // A stored past-day sleep from another device with a positive
                                // total is deleted so the incoming device's data takes its place.
                                // Errors here, such as a null stored device id, are only logged,
                                // and the branch goes on.
                                Sleep testSleep = DataManager.getInstance().getSleepByDate(sleep.getUserId(), sleep.getDate());
                                if (testSleep != null) {
                                    if (!testSleep.getDeviceId().equals(sleep.getDeviceId())) {
                                        if(testSleep.getTotalTime() > 0 && !testSleep.getDate().equals(TimeUtil.getCurrentDate())){
                                            DataManager.getInstance().deleteSleep(testSleep);
                                        }
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Example: date string of a day gives that day's midnight timestamp,
                            // and year, month + 1 and day of month are then read from it for the
                            // new record.
                            long deltaTimestamp = TimeUtil.transfromDate2Timestamp(sleep.getDate());
                            today.setTimeInMillis(deltaTimestamp);
                            //已经存在当前日期的睡眠
                            sleep = sleepEntity.getSleep();
                            // Re-read after the possible delete above, so a removed record is not
                            // merged.
                            Sleep old = DataManager.getInstance().getSleepByDate(sleep.getUserId(), sleep.getDate());
                            // Merges when the new start follows the old end on the same side of
                            // 660 (for example old end 700, new start 720), or when the new start
                            // is below 660 but the old end is above it and within new start + 1440
                            // (old end 1400, new start 30, 1400 <= 1470), or when canChangeData is
                            // true for the stored record.
                            if (old != null && (sleep.getStartTime() > 11 * 60 && old.getEndTime() > 11 * 60
                                    && old.getEndTime() <= sleep.getStartTime() ||
                                    sleep.getStartTime() < 11 * 60 && old.getEndTime() < 11 * 60 && old.getEndTime() <= sleep.getStartTime()
                                    || sleep.getStartTime() < 11* 60 && old.getEndTime() > 11*60 && old.getEndTime() <= sleep.getStartTime() + 24 * 60
                                    || canChangeData(old.getDate(),old.getDeviceId()))
                            ) {
                                // The merged record keeps the old user, device and start, takes
                                // the new end, and sums total, deep, light and awake times.
                                // Example: old total 200 plus new total 150 gives 350.
                                sleep = new Sleep(old.getUserId(), old.getDeviceId(), old.getStartTime(),
                                        sleepEntity.getSleep().getEndTime(), old.getTotalTime() + sleepEntity.getSleep().getTotalTime()
                                        , old.getDeepSleepTime() + sleepEntity.getSleep().getDeepSleepTime(), old.getLightSleepTime() + sleepEntity.getSleep().getLightSleepTime()
                                        , old.getAwakeSleepTime() + sleepEntity.getSleep().getAwakeSleepTime(), sleepEntity.getSleep().getDate(), today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                            } else {
                                // Without a merge, the incoming summary replaces the day's record
                                // as is.
                                sleep = new Sleep(sleepEntity.getSleep().getUserId(), sleepEntity.getSleep().getDeviceId(), sleepEntity.getSleep().getStartTime(),
                                        sleepEntity.getSleep().getEndTime(), sleepEntity.getSleep().getTotalTime(), sleepEntity.getSleep().getDeepSleepTime(), sleepEntity.getSleep().getLightSleepTime()
                                        , sleepEntity.getSleep().getAwakeSleepTime(), sleepEntity.getSleep().getDate(), today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                            }
                            // A return of -1 is treated as a failed insert id; the fallback below
                            // re-reads the row by date to get its id before any segment is
                            // attached.
                            long sleepId = DataManager.getInstance().insertOrReplaceSleep(sleep);
                            List<SleepSegment> list = sleepEntity.getList();
                            if (list != null && list.size() != 0) {
                                if (sleepId == -1) {
                                    Sleep tempSleep = DataManager.getInstance().getSleepByDate(sleep.getUserId(), sleep.getDate());
                                    if (tempSleep != null) {
                                        sleepId = tempSleep.getSleepId();
                                    }
                                }
                                if (sleepId != -1) {
                                    for (SleepSegment segment : list) {
                                        segment.setSleepId(sleepId);
                                        DataManager.getInstance().insertOrReplaceSleepSegment(segment);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // SpO2 list stored row by row, each checked against the latest stored SpO2 with
                // the same one-minute rule used for 4102.
                case 4112: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<Blood>>() {
                    }.getType();
                    List<Blood> bloods = new Gson().fromJson(json, type);
                    for (Blood blood : bloods) {
                        Blood bloodOxygen = DataManager.getInstance().queryBloodOxygen(blood.getUserId());
                        if (bloodOxygen != null && Math.abs(bloodOxygen.getCreateTime() - blood.getCreateTime()) < 1000 * 60) {
                            break;
                        }
                        //save
                        DataManager.getInstance().insertOrReplaceBlood(blood);
                    }
                    break;
                }
                // Blood pressure list, with the same one-minute check against the latest stored
                // blood pressure.
                case 4105: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<Blood>>() {
                    }.getType();
                    List<Blood> bloods = new Gson().fromJson(json, type);
                    for (Blood blood : bloods) {
                        Blood bloodPressure = DataManager.getInstance().queryBloodPressure(blood.getUserId());
                        if (bloodPressure != null && Math.abs(bloodPressure.getCreateTime() - blood.getCreateTime()) < 1000 * 60) {
                            break;
                        }
                        //save
                        DataManager.getInstance().insertOrReplaceBlood(blood);
                    }
                    break;
                }
                // Blood list stored without any duplicate check.
                case 4113: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<Blood>>() {
                    }.getType();
                    List<Blood> bloods = new Gson().fromJson(json, type);
                    for (Blood blood : bloods) {
                        DataManager.getInstance().insertOrReplaceBlood(blood);
                    }
                    break;
                }
                // One minute record. It is stored, counted toward progress, and may close its
                // date's range in indexList, which starts the minute-to-activity conversion for
                // that date.
                case 4115: {
                    //minData
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }

                    HealthMinDataBean data = new Gson().fromJson(json, HealthMinDataBean.class);
                    DataManager.getInstance().insertOrReplaceHealthMinData(data);
                    // Progress runs from 0 to 20 as an integer. Example: count 150 and current 45
                    // gives 45 * 20 / 150 = 6, sent as callback (3, 6) only if the last value sent
                    // was not 6.
                    current += 1;
                    // Called before the progress step; it needs indexList from command 4114,
                    // otherwise it throws and the outer catch logs it.
                    check(data.getDate(),data.getSeq());
                    int p = 0;
                    if (count != 0) {
                        p = current * 20 / count;
                    }
                    if (p != progress) {
                        progress = p;
                        ControllerManager.getInstance().getListener().onCallBack(3, progress);

                    }
                    break;
                }
                // Index of minute records to fetch, one entry per date with a start and end index.
                // Each date is narrowed by find6BStartAndEndByDate against rows already stored,
                // and accepted dates go into indexList and indexDate. An empty result at once
                // reports progress 100.
                case 4114: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<DateTable6BIndex>>() {
                    }.getType();
                    // Resets the per-sync date list and progress, while count keeps whatever
                    // earlier index commands added.
                    indexDate.clear();
                    progress = 0;
                    List<DateTable6BIndex> mList = new Gson().fromJson(json, type);
                    indexList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        DateTable6BIndex indexBean = mList.get(i);
                        // Builds a yyyy-MM-dd key; addZero is applied to month and day so the key
                        // matches stored date strings.
                        String date = indexBean.getYear() + "-" + TimeUtil.addZero(indexBean.getMonth()) + "-" + TimeUtil.addZero(indexBean.getDay());
                        int start = indexBean.getStart_index();
                        int end = indexBean.getEnd_index();
                        // End values above 4095 are reduced by 4096. Example: raw end 4200 becomes
                        // 104, which is then less than a start such as 4000.
                        if (end > 4095) {
                            end = end - 4096;
                        }
                        Device bindDevice = DataManager.getInstance().getBindDevice();
                        String devices = "";
                        if (bindDevice != null) {
                            devices = bindDevice.getDeviceId();
                        }
                        // Passes end - 1 as the last index to look up; the bean below adds 1 back,
                        // so bean end stays one past the last sequence and check compares seq with
                        // end - 1.
                        int[] is = find6BStartAndEndByDate(start, end - 1, date, TimeUtil.getNextDate2(date), DataManager.getInstance().getCurrentUserId(), devices);
                        if (is != null) {
                            IWDetailDataIndexBean bean = new IWDetailDataIndexBean(date, is[0], is[1] + 1);
                            indexList.add(bean);
                            // A range with end > start adds end - start; otherwise it adds end +
                            // 4095 - start. Example: start 4000, end 104 adds 104 + 4095 - 4000 =
                            // 199.
                            count += ((bean.getEnd() - bean.getStart()) > 0) ? (bean.getEnd() - bean.getStart()) : (bean.getEnd() - 0 + 4095 - bean.getStart());
                            if (!indexDate.contains(date)) {
                                indexDate.add(date);
                            }
                            current = 0;
                        }
                    }
                    if (indexList.size() == 0) {
                        ControllerManager.getInstance().getListener().onCallBack(3, 100);
                    }
                    break;
                }
                // One record for the 4116 index. Stored, counted toward progress, then checked for
                // completion by sequence number.
                case 4117: {
                    //rriData
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    HealthRriDataBean rriDataBean = new Gson().fromJson(json, HealthRriDataBean.class);
                    DataManager.getInstance().insertOrReplaceHealthRriData(rriDataBean);
                    current += 1;
                    int p = 0;
                    if (count != 0) {
                        p = current * 20 / count;
                    }
                    if (p != progress) {
                        progress = p;
                        ControllerManager.getInstance().getListener().onCallBack(3, progress);
                    }
                    checkRriDataOver(rriDataBean.getDate(), rriDataBean.getSeq());
                    break;
                }
                // Index for 4117 records, with the same narrowing as 4114 but through
                // find6AStartAndEndByDate. Ends above 2048 lose 2048, and the count wraps with
                // 2047. This index does not touch indexDate.
                case 4116: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<DateTable6AIndex>>() {
                    }.getType();
                    List<DateTable6AIndex> mList = new Gson().fromJson(json, type);
                    indexList2 = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        DateTable6AIndex indexBean = mList.get(i);
                        String date = indexBean.getYear() + "-" + TimeUtil.addZero(indexBean.getMonth()) + "-" + TimeUtil.addZero(indexBean.getDay());
                        int start = indexBean.getStart_index();
                        int end = indexBean.getEnd_index();
                        if (end > 2048) {
                            end = end - 2048;
                        }
                        Device bindDevice = DataManager.getInstance().getBindDevice();
                        String devices = "";
                        if (bindDevice != null) {
                            devices = bindDevice.getDeviceId();
                        }
                        // Example: start 10, raw end 2060 becomes 12, so the lookup covers 10 to
                        // 11 and an unmatched date is stored as range 10 to 12.
                        int[] is = find6AStartAndEndByDate(start, end - 1, date, TimeUtil.getNextDate2(date), DataManager.getInstance().getCurrentUserId(), devices);
                        if (is != null) {
                            IWDetailDataIndexBean bean = new IWDetailDataIndexBean(date, is[0], is[1] + 1);
                            indexList2.add(bean);
                            count += ((bean.getEnd() - bean.getStart()) > 0) ? (bean.getEnd() - bean.getStart()) : (bean.getEnd() - 0 + 2047 - bean.getStart());
                            current = 0;
                        }
                    }
                    // With nothing to fetch, the sleep step runs at once instead of waiting for
                    // checkRriDataOver.
                    if (indexList2.size() == 0) {
                        //当前天无数据可以生成睡眠
                        saveSleepByDate();
                    }
                    break;
                }
                // GPS index, built like 4114. Ends above 2047 lose 2048, the range goes to
                // indexList3 and dates go into indexDate.
                case 4118: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Type type = new TypeToken<List<DateTable62Index>>() {
                    }.getType();
                    indexDate.clear();
                    progress = 0;
                    List<DateTable62Index> mList = new Gson().fromJson(json, type);
                    indexList3 = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        DateTable62Index indexBean = mList.get(i);
                        String date = indexBean.getYear() + "-" + TimeUtil.addZero(indexBean.getMonth()) + "-" + TimeUtil.addZero(indexBean.getDay());
                        int start = indexBean.getStart_index();
                        int end = indexBean.getEnd_index();
                        // Example: raw end 2050 becomes 2; with start 2000 the count adds 2 + 2047
                        // - 2000 = 49.
                        if (end > 2047) {
                            end = end - 2048;
                        }
                        Device bindDevice = DataManager.getInstance().getBindDevice();
                        String devices = "";
                        if (bindDevice != null) {
                            devices = bindDevice.getDeviceId();
                        }
                        int[] is = find62StartAndEndByDate(start, end - 1, date, TimeUtil.getNextDate2(date), DataManager.getInstance().getCurrentUserId(), devices);
                        if (is != null) {
                            IWDetailDataIndexBean bean = new IWDetailDataIndexBean(date, is[0], is[1] + 1);
                            indexList3.add(bean);
                            count += ((bean.getEnd() - bean.getStart()) > 0) ? (bean.getEnd() - bean.getStart()) : (bean.getEnd() - 0 + 2047 - bean.getStart());
                            if (!indexDate.contains(date)) {
                                indexDate.add(date);
                            }
                            current = 0;
                        }
                    }
                    if (indexList3.size() == 0) {
                        ControllerManager.getInstance().getListener().onCallBack(3, 100);
                    }
                    break;
                }
                // One GPS block. Its date and time are rebuilt from the year, month, day, hour and
                // minute fields. The coordinate list is kept as a JSON string in the stored row,
                // and the user and device come from the current BLE connection rather than the
                // payload.
                case 4119: {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    IWGpsBean mMinData = new Gson().fromJson(json, IWGpsBean.class);
                    HealthGpsDataBean mCover = new HealthGpsDataBean();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.YEAR, mMinData.getYear());
                    // Calendar months start at 0, so the device month 1 to 12 is reduced by one.
                    mCalendar.set(Calendar.MONTH, mMinData.getMonth() - 1);
                    mCalendar.set(Calendar.DATE, mMinData.getDay());
                    mCalendar.set(Calendar.HOUR_OF_DAY, mMinData.getHour());
                    mCalendar.set(Calendar.MINUTE, mMinData.getMin());

                    mCover.setDate(TimeUtil.formatHMills(mCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                    mCover.setTime(mCalendar.getTimeInMillis());
                    mCover.setUserId(BLEManager.getInstance().getInfo().getUserId());
                    mCover.setDeviceId(BLEManager.getInstance().getInfo().getDeviceId());

                    // gpsData2ActivityData later parses this string back as a list of GpsItemBean,
                    // so the element fields must keep matching.
                    mCover.setMGnssMinDataList(new Gson().toJson(mMinData.getmGnssMinDataList()));
                    mCover.setIndex(mMinData.getIndex());
                    mCover.setCmd(mMinData.getCmd());
                    mCover.setDay(mMinData.getDay());
                    mCover.setHour(mMinData.getHour());
                    mCover.setMin(mMinData.getMin());
                    mCover.setYear(mMinData.getYear());
                    mCover.setMonth(mMinData.getMonth());
                    mCover.setCtrl(mMinData.getCtrl());
                    mCover.setFreq(mMinData.getFreq());
                    mCover.setNum(mMinData.getNum());

                    DataManager.getInstance().insertOrReplaceHealthGpsData(mCover);

                    current += 1;
                    int p = 0;
                    if (count != 0) {
                        p = current * 20 / count;
                    }
                    if (p != progress) {
                        progress = p;
                        ControllerManager.getInstance().getListener().onCallBack(3, progress);
                    }
                    // Uses the block index as the sequence number; the matching end is the one
                    // built by command 4118.
                    checkGps(mCover.getDate(), mMinData.getIndex());
                    break;
                }
                // Game scores stored only.
                case 4120: {
                    Type type = new TypeToken<List<GameScore>>() {
                    }.getType();
                    List<GameScore> mList = new Gson().fromJson(json, type);
                    for (GameScore gameScore : mList) {
                        DataManager.getInstance().insertOrReplaceGameScore(gameScore);
                    }
                    break;
                }
                // Same storing as 4120, then every best score is sent to the server.
                case 4121: {
                    Type type = new TypeToken<List<GameScore>>() {
                    }.getType();
                    List<GameScore> mList = new Gson().fromJson(json, type);
                    for (GameScore gameScore : mList) {
                        DataManager.getInstance().insertOrReplaceGameScore(gameScore);
                    }
                    uploadGameData();
                    break;
                }
                default:
                    break;
            }
        }catch (Exception e) {
            // Any failure in any branch ends here; the log label mentions JSON syntax, but every
            // exception type is caught.
            e.printStackTrace();
            LogcatHelper.getInstance().d("ServiceDataParser", "parserData: JsonSyntaxException --- " + e.getMessage());
        }
    }

    /**
     * Deletes today's data only when the connected device differs from the last one ConnectHelper
     * recorded, then records this device as the last one in every case.
     */
    private void checkTodayData(final String deviceId) {
        if (!new ConnectHelper().isSameDevice(deviceId)) {
            ((BLEController) ControllerManager.getInstance().getBLECtrl()).deleteTodayData();
        }
        new ConnectHelper().addLastDevice(deviceId);
    }

    private void deleteSegment(Long id) {
        DataManager.getInstance().deleteDailySegment(id);
    }

    /**
     * Turns the per-type best scores from DataManager into upload items. Nothing is sent when
     * there are none, and any exception is only logged.
     */
    private void uploadGameData() {
        try {
            List<GameMaxBean> list = DataManager.getInstance().getMaxGameScore();
            List<UploadGameItem> maxList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (GameMaxBean bean : list) {
                    UploadGameItem item = new UploadGameItem();
                    item.setDate(bean.getDate());
                    item.setId(bean.getId());
                    item.setType(bean.getType());
                    item.setUserId(bean.getUserId());
                    item.setVal(bean.getVal());
                    maxList.add(item);
                }
                uploadGame(maxList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the item at the head of the shared list and posts it. Each response callback calls
     * uploadGame again with the same list, so later items are taken from that list as it shrinks.
     */
    private void uploadGame(final List<UploadGameItem> indexList) {
        for (int i = 0; i < indexList.size(); i++) {
            UploadGameItem item = indexList.remove(0);
            new UploadUtil().postUploadGame(item, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T result) {
                    if (result != null) {
                        UploadGame bean = (UploadGame) result;
                        // On success, the server id is written back onto the local score found by
                        // item id. The method expects that score to exist and the result to be an
                        // UploadGame.
                        GameScore score = DataManager.getInstance().getGameScoreById(item.getId());
                        score.setUploadId((int) bean.getData().getId());
                        DataManager.getInstance().updateGameScore(score);
                    }
                    uploadGame(indexList);
                }

                @Override
                public <T> void onFail(T result) {
                    uploadGame(indexList);
                }
            });

        }
    }

    /**
     * Scans from the end, so a removal does not shift indexes still to be visited. Only the entry
     * for this date whose end - 1 equals the block index is closed.
     */
    private void checkGps(String date, int index) {
        for (int i = indexList3.size() - 1; i >= 0; i--) {
            IWDetailDataIndexBean bean = indexList3.get(i);
            if (date.equals(bean.getDate())) {
                // Example: a stored range start 5, end 9 is closed by block index 8.
                if (index == bean.getEnd() - 1) {
                    indexList3.remove(i);
                    if (indexList3.size() == 0) {
                        Log.d("ServiceDataParser", "check: is over 2");
                        ControllerManager.getInstance().getListener().onCallBack(1, 100);
                    }
                    // Runs for every closed date, even after the 100 callback for the final one.
                    gpsData2ActivityData(date);
                    break;
                }
            }
        }
    }

    /**
     * Fills the track points of each stored sport on the date from GPS blocks that fall between
     * the sport's start and end time. Sport times are stored as UTC seconds, so they are
     * multiplied by 1000 and turned into local time before the GPS lookup.
     */
    private void gpsData2ActivityData(String date) {
        //生成详情数据
        String userId = DataManager.getInstance().getCurrentUserId();
        String deviceId = DataManager.getInstance().getCurrentDeviceId();
        List<Sport> sports = DataManager.getInstance().getSportListByDate(userId, deviceId, date);
        for (Sport sport : sports) {
            List<HealthGpsDataBean> list = DataManager.getInstance().getHealthGpsList(TimeUtil.getLocalTimeByUTC(sport.getStartTime() * 1000L), TimeUtil.getLocalTimeByUTC(sport.getEndTime() * 1000L), deviceId);
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (int i = 0; i < list.size(); i++) {
                HealthGpsDataBean item = list.get(i);
                String mGnssMinDataList = item.getMGnssMinDataList();
                Type type = new TypeToken<List<GpsItemBean>>() {
                }.getType();
                // Each block's JSON list is the one written by command 4119. The position p inside
                // the block sets the point's time offset.
                List<GpsItemBean> indexList = new Gson().fromJson(mGnssMinDataList, type);
                for (int p = 0; p < indexList.size(); p++) {
                    GpsItemBean gpsItemBean = indexList.get(p);
                    SportSegment segment = new SportSegment();
                    segment.setSportId(sport.getId());
                    segment.setAltitude(gpsItemBean.getAltitude());
                    // Converting through String.valueOf then Float.parseFloat turns the coordinate
                    // into a float for SportSegment.
                    segment.setLatitude(Float.parseFloat(String.valueOf(gpsItemBean.getLatitude())));
                    segment.setLongitude(Float.parseFloat(String.valueOf(gpsItemBean.getLongitude())));
                    // Points are placed one second apart from the block time. Example: the third
                    // point (p 2) gets block time + 2000 ms.
                    segment.setDeltaTimestamp(item.getTime() + p * 1000);
                    DataManager.getInstance().insertOrReplaceSportSegment(segment);
                }
            }
        }
    }


    /**
     * Sends daily steps together with that day's sleep to the server. It needs a current user with
     * a web id and a device web info; otherwise nothing is sent.
     */
    private void uploadData() {
        final User user = DataManager.getInstance().getCurrentUserInfo();
        if (user == null) {
            return;
        }
        // Its result is later turned into an int with Integer.parseInt, so it must be numeric.
        final String userId = DataManager.getInstance().getWebIdByUserId(user.getUserId());
        DeviceWebInfo webInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        if (!StringUtils.isEmpty(userId) && webInfo!=null) {
            //step
            //sleep
            int deviceIdNet = webInfo.getDevice_id();
            // Only days not yet uploaded, as DataManager selects them. Days whose distance,
            // calorie and step totals are all zero are skipped.
            List<DailySteps> list = DataManager.getInstance().getDailyDataByDateNotUpload(user.getUserId());
            int addId = 0;
            List<UploadDayEntity> listUpload = new ArrayList<>();
            for (DailySteps dailySteps : list) {
                UploadDayEntity uploadDayEntity = new UploadDayEntity();
                if (dailySteps.getTotalDistance() == 0 && dailySteps.getTotalCalorie() == 0 && dailySteps.getTotalSteps() == 0) {
                    continue;
                }
                // Marks that today is already in the batch, so the separate today upload below is
                // not needed.
                if (dailySteps.getDate().equals(TimeUtil.getCurrentDate())) {
                    addId = 1;
                }
                Sleep sleep = DataManager.getInstance().getSleepByDate(dailySteps.getDate());
                if (sleep != null) {
                    uploadDayEntity.setAwakeSleepTime(sleep.getAwakeSleepTime());
                    if (sleep.getBedtimeState() != 0) {
                        uploadDayEntity.setBedtimeStatus(sleep.getBedtimeState());
                    }
                    if (sleep.getWakeUpState() != 0) {
                        uploadDayEntity.setWakeUpStatus(sleep.getWakeUpState());
                    }
                    uploadDayEntity.setTotalTime(sleep.getTotalTime());
                    uploadDayEntity.setStartTime(sleep.getStartTime());
                    uploadDayEntity.setEndTime(sleep.getEndTime());
                    uploadDayEntity.setLightSleepTime(sleep.getLightSleepTime());
                    // REM time is whatever is left after awake, light and deep. Example: total
                    // 480, awake 30, light 240, deep 120 gives 90.
                    uploadDayEntity.setRemSleepTime(sleep.getTotalTime() - sleep.getAwakeSleepTime() - sleep.getLightSleepTime() - sleep.getDeepSleepTime());
                    uploadDayEntity.setDeepSleepTime(sleep.getDeepSleepTime());
                }
                // Carries the upload id saved from earlier responses, so the server can match the
                // row already sent.
                uploadDayEntity.setId(dailySteps.getUploadId());
                uploadDayEntity.setUserId(Integer.parseInt(userId));
                uploadDayEntity.setCalorie(dailySteps.getTotalCalorie());
                uploadDayEntity.setDate(dailySteps.getDate());
                uploadDayEntity.setDeviceId(deviceIdNet);
                uploadDayEntity.setDistance(dailySteps.getTotalDistance());
                uploadDayEntity.setSteps(dailySteps.getTotalSteps());
                // Active time is multiplied by 60 before sending. Example: 25 becomes 1500.
                uploadDayEntity.setSportTime(dailySteps.getTotalActiveTime()*60);
                listUpload.add(uploadDayEntity);
            }
            // When today was not in the batch, today's record is posted on its own. If it has no
            // daily row, an empty list is posted, and its response is only logged.
            if (addId == 0) {
                List<UploadDayEntity> listUploadToday = new ArrayList<>();
                // Uses getDailyDataByDate with the user id, while the sleep lookups here use the
                // date only.
                DailySteps dailySteps = DataManager.getInstance().getDailyDataByDate(user.getUserId(),TimeUtil.getCurrentDate());
                if (dailySteps != null) {
                    UploadDayEntity todayentity = new UploadDayEntity();
                    Sleep sleepTodayEntity = DataManager.getInstance().getSleepByDate(dailySteps.getDate());
                    if (sleepTodayEntity != null) {
                        todayentity.setAwakeSleepTime(sleepTodayEntity.getAwakeSleepTime());
                        if (sleepTodayEntity.getBedtimeState() != 0) {
                            todayentity.setBedtimeStatus(sleepTodayEntity.getBedtimeState());
                        }
                        if (sleepTodayEntity.getWakeUpState() != 0) {
                            todayentity.setWakeUpStatus(sleepTodayEntity.getWakeUpState());
                        }
                        todayentity.setId(dailySteps.getUploadId());
                        todayentity.setTotalTime(sleepTodayEntity.getTotalTime());
                        todayentity.setStartTime(sleepTodayEntity.getStartTime());
                        todayentity.setEndTime(sleepTodayEntity.getEndTime());
                        todayentity.setLightSleepTime(sleepTodayEntity.getLightSleepTime());
                        todayentity.setRemSleepTime(sleepTodayEntity.getTotalTime() - sleepTodayEntity.getAwakeSleepTime() - sleepTodayEntity.getLightSleepTime() - sleepTodayEntity.getDeepSleepTime());
                        todayentity.setDeepSleepTime(sleepTodayEntity.getDeepSleepTime());
                    }
                    todayentity.setUserId(Integer.parseInt(userId));
                    todayentity.setCalorie(dailySteps.getTotalCalorie());
                    todayentity.setDate(dailySteps.getDate());
                    todayentity.setDeviceId(deviceIdNet);
                    todayentity.setDistance(dailySteps.getTotalDistance());
                    todayentity.setSteps(dailySteps.getTotalSteps());
                    todayentity.setSportTime(dailySteps.getTotalActiveTime()*60);
                    listUploadToday.add(todayentity);
                }
                UploadUtil uploadUtilDay = new UploadUtil();
                uploadUtilDay.postSetDay(listUploadToday, new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T result) {
                        Log.d("trace", "onSuccess: ");
                    }

                    @Override
                    public <T> void onFail(T result) {
                        Log.d("onFail", "onSuccess: ");
                    }
                });
            }
            // The batch response returns each day's server id, which is written onto the local row
            // for that date so later uploads send the same id.
            if (listUpload.size() > 0) {
                UploadUtil uploadUtilDay = new UploadUtil();
                uploadUtilDay.postSetDay(listUpload, new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T result) {
                        // The result is cast to UploadDayReturn without a type check. A failed
                        // upload leaves the rows unchanged, so they can be picked up again by a
                        // later call.
                        UploadDayReturn bean = (UploadDayReturn) result;
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (UploadDayEntity entity : bean.getData()) {
                                DailySteps dailySteps = DataManager.getInstance().getDailyDataByDate(DataManager.getInstance().getCurrentUserId(), entity.getDate());
                                if (dailySteps != null) {
                                    dailySteps.setUploadId(entity.getId());
                                    DataManager.getInstance().insertOrReplaceDaily(dailySteps);
                                }
                            }
                        }
                        Log.d("trace", "onSuccess: ");
                    }

                    @Override
                    public <T> void onFail(T result) {
                    }
                });
            }
        }
    }

    /**
     * Starts the device sync 5500 ms later on the main looper, after the handshake work posted by
     * command 32.
     */
    private void startSync() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((BLEController) ControllerManager.getInstance().getBLECtrl()).startSyncDevice(true);
                Log.d("ServiceDataParser", "start sync ");
            }
        }, 5500);
    }

    /**
     * Records the connected device as the bound one. A previously bound device with a different id
     * is marked unbound first, so only the connected one stays bound.
     */
    private void saveDevice() {
        PersonalInfo info = BLEManager.getInstance().getInfo();
        final String currentUserId = DataManager.getInstance().getCurrentUserId();
        Device lastDevice = DataManager.getInstance().getBindDevice();
        // Compares the stored id with the connected id; a null stored id would throw here.
        if (lastDevice != null && !lastDevice.getDeviceId().equals(info.getDeviceId())) {
            lastDevice.setBindStatus(false);
            DataManager.getInstance().insertOrReplaceDevice(lastDevice);
        }
        // Reuses the stored row for this device and user when present, otherwise creates a new
        // bound row with empty and zero fields.
        Device device = DataManager.getInstance().getDevice(info.getDeviceId(), currentUserId);
        if (device == null) {
            device = new Device(info.getDeviceId(), DataManager.getInstance().getCurrentUserId(), info.getDeviceName()
                    , "AcmeWatch",
                    "", true, null, null, "", 0L, 0L, 0L);
        }
        device.setBindStatus(true);
        // Only a non-empty name from the connection replaces the stored name.
        if (!StringUtils.isEmpty(info.getDeviceName())) {
            device.setDeviceName(info.getDeviceName());
        }
        DataManager.getInstance().insertOrReplaceDevice(device);
    }

    /**
     * Narrows one date's requested index range [start, end] against 4117 records already stored.
     * With none stored, the full range is returned. With exactly one, fetching restarts from the
     * sequence of the date's last stored record up to end, unless start equals end. With two or
     * more, null tells the caller to skip the date.
     */
    public int[] find6AStartAndEndByDate(int start, int end, String currentDate, String nextDate, String currentUserId, String currentDeviceId) {
        int[] index = new int[2];
        List<HealthRriDataBean> storedRriList = DataManager.getInstance().getHealthRriList(
                currentDate, nextDate, currentDeviceId, start, end);
        // Example: start 3, end 3 with one stored record gives null, since that single index is
        // already present.
        if (storedRriList.size() == 1) {
            if (start == end) {
                return null;
            }
            //最后一条数据的时间校验是否测试过数据
            HealthRriDataBean tempBean = DataManager.getInstance().getLastByDate(currentDate, currentUserId, currentDeviceId);
            // Restarting at the last stored sequence includes that record again, and the
            // insert-or-replace in DataManager overwrites it.
            index[0] = tempBean.getSeq();
            index[1] = end;
            return index;
        } else if (storedRriList.size() == 0) {
            index[0] = start;
            index[1] = end;
            return index;
        } else {
            return null;
        }
    }

    /**
     * Same narrowing rule as find6AStartAndEndByDate, applied to stored minute records and their
     * last sequence.
     */
    public int[] find6BStartAndEndByDate(int start, int end, String currentDate, String nextDate,
                                         String currentUserId, String currentDeviceId) {
        int[] index = new int[2];
        List<HealthMinDataBean> storedMinList = DataManager.getInstance().getHealthMinList(
                currentDate, nextDate, currentDeviceId, start, end);
        if (storedMinList.size() == 1) {
            if (start == end) {
                return null;
            }
            //最后一条数据的时间校验是否测试过数据
            HealthMinDataBean tempBean = DataManager.getInstance().getLastMinByDate(currentDate, currentUserId, currentDeviceId);
            index[0] = tempBean.getSeq();
            index[1] = end;
            return index;
        } else if (storedMinList.size() == 0) {
            index[0] = start;
            index[1] = end;
            return index;
        } else {
            return null;
        }
    }

    /**
     * Same narrowing rule, applied to stored GPS blocks; the restart point is the last block's
     * index, not a seq field.
     */
    public int[] find62StartAndEndByDate(int start, int end, String currentDate, String nextDate,
                                         String currentUserId, String currentDeviceId) {
        int[] index = new int[2];
        List<HealthGpsDataBean> storedGpsList = DataManager.getInstance().getHealthGpsList(
                currentDate, nextDate, currentDeviceId, start, end);
        if (storedGpsList.size() == 1) {
            if (start == end) {
                return null;
            }
            //最后一条数据的时间校验是否测试过数据
            HealthGpsDataBean tempBean = DataManager.getInstance().getLastGpsByDate(currentDate, currentUserId, currentDeviceId);
            index[0] = tempBean.getIndex();
            index[1] = end;
            return index;
        } else if (storedGpsList.size() == 0) {
            index[0] = start;
            index[1] = end;
            return index;
        } else {
            return null;
        }
    }

    /**
     * Closes the date's minute range once the record with sequence end - 1 arrives, then builds
     * that date's derived data. The list is scanned backwards so removing an entry does not
     * disturb the rest of the loop.
     */
    private void check(String date, Integer seq) {
        for (int i = indexList.size() - 1; i >= 0; i--) {
            IWDetailDataIndexBean bean = indexList.get(i);
            if (date.equals(bean.getDate())) {
                // seq is an Integer compared with an int expression, so it is unboxed; a null seq
                // throws NullPointerException.
                if (seq == bean.getEnd() - 1) {
                    indexList.remove(i);
                    if (indexList.size() == 0) {
                        Log.d("ServiceDataParser", "check: is over 2");
                    }
                    // Runs once for each closed date, even when other dates are still pending.
                    minData2ActivityData(date);
                    // Only today's date sends the 100 completion callback here; past dates finish
                    // silently.
                    if (date.equals(TimeUtil.getCurrentDate())) {
                        ControllerManager.getInstance().getListener().onCallBack(1, 100);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds one date's derived data from its stored minute records, in minute order. Each
     * minute may add a heart-rate row, a step segment, part of a sport, and blood pressure, SpO2
     * or temperature rows. The day's step, distance and calorie totals are then overwritten with
     * the sums from those minutes.
     */
    private void minData2ActivityData(final String date) {
        Log.d("onDataArrived1","minData2ActivityData 1 " + date);
        List<HealthMinDataBean> sportDataBeans = new ArrayList<>();
        Device bindDevice = DataManager.getInstance().getBindDevice();
        String deviceId = "";
        if (bindDevice != null) {
            deviceId = bindDevice.getDeviceId();
        }
        String userId = DataManager.getInstance().getCurrentUserId();
        List<HealthMinDataBean> list = DataManager.getInstance().getHealthMinList(date, deviceId);
        // Sorts by minute of day. Two records in the same minute are ordered by ascending seq,
        // except when one seq is above 1440 and the other below, where the order is reversed; for
        // example seq 1500 sorts before seq 100.
        Collections.sort(list, new Comparator<HealthMinDataBean>() {
            @Override
            public int compare(HealthMinDataBean o1, HealthMinDataBean o2) {
                if (o1.getMinOfDay().intValue() == o2.getMinOfDay().intValue()) {
                    if (Math.max(o1.getSeq(),o2.getSeq()) > 1440 && Math.min(o1.getSeq(),o2.getSeq()) < 1440) {
                        return -(o1.getSeq() - o2.getSeq());
                    }
                    return o1.getSeq() - o2.getSeq();
                }
                return o1.getMinOfDay() - o2.getMinOfDay();
            }
        });
        // A missing day row is created with zero totals so its id can be used for step segments.
        DailySteps dailySteps = DataManager.getInstance().getDailyDataByDate(userId, date);
        if (dailySteps == null) {
            long deltaTimestamp = TimeUtil.transfromDate2Timestamp(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(deltaTimestamp);
            dailySteps = new DailySteps(userId, deviceId, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0.0f, 0, 0);
            dailySteps.setId(DataManager.getInstance().insertOrReplaceDaily(dailySteps));
        }
        int stepsTotal = 0;
        int distanceTotal = 0;
        float caloriesTotal = 0;
        long deltaTimestamp = 0;
        int min;
        Calendar curCalendar = Calendar.getInstance();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HealthMinDataBean bean1 = list.get(i);
                // Sets the calendar to the record's date, hour, minute and second; the
                // milliseconds are left as they are.
                curCalendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(bean1.getDate()));
                curCalendar.set(Calendar.HOUR_OF_DAY, bean1.getHour());
                curCalendar.set(Calendar.MINUTE, bean1.getMin());
                curCalendar.set(Calendar.SECOND,bean1.getSecond());
                //check heartrate
                int avgBpm = bean1.getAvg_bpm();
                // Only values from 1 to 247 are stored. The stored minute is minOfDay * 60; for
                // example minute 600 gives 36000.
                if (avgBpm > 0 && avgBpm < 248) {
                    min = bean1.getMinOfDay() * 60;
                    HeartRate heartRate = new HeartRate(userId, deviceId, false,
                            TimeUtil.formatHMills(curCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"), min, avgBpm, null);
                    DataManager.getInstance().insertOrReplaceHeartRate(heartRate);
                }
                //check steps
                int currentSteps = 0;
                float currentDistance = 0;
                // Both paths take the record's step and distance values, so every record adds
                // them.
                if (bean1.getSport_type() == 3) {
                    if (!(bean1.getSport_type() == 1 || bean1.getSport_type() == 5
                            || bean1.getSport_type() == 7 || bean1.getSport_type() == 128 || bean1.getSport_type() == 129
                            || bean1.getSport_type() == 130 || bean1.getSport_type() == 132 || bean1.getSport_type() == 133
                            || bean1.getSport_type() == 134 || bean1.getSport_type() == 135 || bean1.getSport_type() == 136
                            || bean1.getSport_type() == 139 || bean1.getSport_type() == 145 || bean1.getSport_type() == 146
                            || bean1.getSport_type() == 147 || bean1.getSport_type() == 0)
                    ) {
                        currentSteps = bean1.getStep();
                        currentDistance = bean1.getDistance();
                    }
                } else {
                    currentSteps = bean1.getStep();
                    currentDistance = bean1.getDistance();
                }
                // A minute is counted and stored as a one-minute segment (minOfDay to minOfDay +
                // 1) when it has any steps, calories or distance. A minute whose segment ends in
                // the future hits continue, so it also reaches none of the saves that follow in
                // this iteration.
                float calorie = bean1.getCalorie();
                //save steps、distance 、calories
                if (currentSteps > 0||bean1.getCalorie() > 0 || currentDistance > 0) {
                    stepsTotal += currentSteps;
                    distanceTotal += currentDistance;
                    caloriesTotal += bean1.getCalorie();
                    DailyStepsSegment segment = new DailyStepsSegment((int) dailySteps.getId().longValue(), currentSteps, calorie, (int) currentDistance, bean1.getMinOfDay(), bean1.getMinOfDay() + 1, 1);
                    deltaTimestamp = TimeUtil.transfromDate2Timestamp(date);
                    if (deltaTimestamp + segment.getEndTime() * 60 * 1000 > System.currentTimeMillis()) {
                        continue;
                    }
                    DataManager.getInstance().insertOrReplaceDailySegment(segment);
                }
                //save activity
                if (bean1.getSport_type() > 1 || (sportDataBeans.size()>0&&bean1.getSport_type()==0)) {
                    if (bean1.getState_type() == 2) {
                        if (sportDataBeans.size() > 0) {
                            //结束插入数据库
                            sportDataBeans.add(bean1);
                            saveSport(sportDataBeans,false,date);
                            sportDataBeans.clear();
                        }
                    } else if (bean1.getState_type() == 1 || bean1.getState_type() == 4){
                        //统计开始
                        sportDataBeans.add(bean1);
                    }else {
                        sportDataBeans.add(bean1);
                    }
                }
                //save blood pressure
                long time = TimeUtil.transfromDate2Timestamp(bean1.getDate()) + bean1.getMinOfDay() * 60 * 1000;
                // time is the date's start plus minOfDay minutes. Blood pressure is written as
                // "dbp/10,sbp/10" with integer division; for example 805 and 1203 give "80,120".
                if (bean1.getSbp() > 0 && bean1.getDbp() > 0) {
                    Blood bloodPressure = new Blood(BLEManager.getInstance().getInfo().getUserId(),
                            BLEManager.getInstance().getInfo().getDeviceId(), 1, (bean1.getDbp()/10) + "," + (bean1.getSbp()/10), time, time, time);
                    DataManager.getInstance().insertOrReplaceBlood(bloodPressure);
                }
                //save spo2
                if (bean1.getSpo2() > 0) {
                    // SpO2 is stored as the raw integer text, as type 2.
                    Blood bloodOxygen = new Blood(BLEManager.getInstance().getInfo().getUserId(),
                            BLEManager.getInstance().getInfo().getDeviceId(), 2, bean1.getSpo2() + "", time, time, time);
                    DataManager.getInstance().insertOrReplaceBlood(bloodOxygen);
                }
                //save temperature
                if (bean1.getTemperDef() > 0) {
                    // Temperatures are scaled by 0.01 and stored as "body,def" of type 3; for
                    // example 3650 becomes 36.5. Only a positive def value stores a row.
                    Blood temperature = new Blood(BLEManager.getInstance().getInfo().getUserId(),
                            BLEManager.getInstance().getInfo().getDeviceId(), 3, (bean1.getTemperBody() * 0.01f) + "," + (bean1.getTemperDef() * 0.01f), bean1.getDate(), time, time, time);
                    DataManager.getInstance().insertOrReplaceBlood(temperature);
                }
            }

            // Totals here replace the stored ones rather than being added to them.
            dailySteps.setTotalCalorie(caloriesTotal);
            dailySteps.setTotalDistance(distanceTotal);
            dailySteps.setTotalSteps(stepsTotal);
            // Integer division comes first. Example: distance 1000 gives 1000 / 66 = 15, times 60
            // = 900.
            dailySteps.setTotalActiveTime(distanceTotal/66 * 60);
            DataManager.getInstance().insertOrReplaceDaily(dailySteps);
        }
    }

    /**
     * Builds one Sport and its per-minute segments from the minute records of one session. When
     * isToday is false, the previous date's records returned by getLastDataByState are put in
     * front, so a session open across midnight can be joined with its end.
     */
    private void saveSport(List<HealthMinDataBean> listSport, boolean isToday,String date) {
        List<HealthMinDataBean> list = listSport;
        if (!isToday) {
            list = new ArrayList<>();
            List<HealthMinDataBean> listLast = getLastDateList(date);
            if (listLast != null && listLast.size() > 0) {
                list.addAll(listLast);
            }
            if (listSport.size() > 0) {
                list.addAll(listSport);
            }
        }

        // Resets the shared accumulators; changeData adds to them while the loop runs.
        allHeartRate = 0;
        allCount = 0;
        allStep = 0;
        avgHeart = 0;
        allDistance = 0;
        allCalories = 0;
        allDuration = 0;
        activityDuration = 0;
        lastTime = 0;
        lastMin = 0;
        List<SportSegment> segmentList = new ArrayList<>();
        List<HealthMinDataBean> temp = new ArrayList<>();
        int sportType = 0;
        long curTime = 0;
        long endTime = 0;
        long deltaTime = 0;
        int lastState = 0;
        // Second of day at which the current running period began; -1 until the first state 1 or 4
        // record.
        int secondStart = -1;
        // States handled: 1 opens the session, 2 closes it, 4 and 3 change the running period, and
        // any other state is grouped by minute. Records before the first state 1 are skipped.
        for (int i = 0; i < list.size(); i++) {
            HealthMinDataBean bean = list.get(i);
            Log.d("acme123", "saveSport: min:" + bean.getMinOfDay() + " s:" + bean.getSecond() + " State:" + bean.getState_type());
            deltaTime = TimeUtil.transfromDate2Timestamp(bean.getDate());
            //ms
            int currentMill = (bean.getHour() * 60 * 60 + bean.getMin() * 60 + bean.getSecond()) * 1000;
            // tempTime keeps the earlier value so that only a state 1 record moves curTime. After
            // the loop, curTime is the time of the last start record, to the second.
            long tempTime = curTime;
            curTime = deltaTime + currentMill;
            // A start sets the sport type used for the whole Sport. If several state 1 records
            // appear, the last one sets the type and start time.
            if (bean.getState_type() == 1) {
                sportType = bean.getSport_type();
                lastTime = curTime;
                lastMin = bean.getMinOfDay();
                temp.add(bean);
            } else {
                // No start seen yet, so the record is ignored and curTime is put back.
                if (lastTime == 0) {
                    curTime = tempTime;
                    continue;
                }
                // The end record joins the open group and fixes endTime, which sets the sport's
                // date and duration.
                if (bean.getState_type() == 2) {
                    temp.add(bean);
                    endTime = curTime;
                }  else {
                    //not change
                    if (lastMin == bean.getMinOfDay()) {
                        // Records from the same minute stay in one group. A new minute closes the
                        // group into one SportSegment through changeData and starts the next
                        // group.
                        temp.add(bean);
                    }else {
                        if (temp.size() > 0) {
                            segmentList.add(changeData(temp));
                            temp.clear();
                            temp.add(bean);
                            lastMin = bean.getMinOfDay();
                        }
                    }
                }
                // only the start record moves the start time
                curTime = tempTime;
            }
            // Seconds since midnight by minute of day; for example minute 600 and second 10 give
            // 36010.
            int currentSecond = bean.getMinOfDay() * 60 + bean.getSecond();
            //计算运动时长
            if ((lastState == 1 || lastState == 4) && (bean.getState_type() == 3 || bean.getState_type() == 2)) {
                // Running time adds the span from the last state 1 or 4 record to the next state 3
                // or 2 record. Example: start at 36010, then state 3 at 36640 adds 630 seconds.
                activityDuration += currentSecond - secondStart;
            }
            //暂停运动和休息只计算一次
            if ((bean.getState_type() == 1 || bean.getState_type() == 4) && lastState !=1 && lastState != 4) {
                Log.d("acme124", "saveSport: min:" + bean.getMinOfDay() + " s:" + bean.getSecond() + " State:" + bean.getState_type());
                // The start second is set only on entering state 1 or 4, so consecutive 1 or 4
                // records keep the first one.
                secondStart = currentSecond;
            }
            lastState = bean.getState_type();
        }
        // The last open group, often the one ending with the state 2 record, becomes the final
        // segment.
        if (temp.size() > 0) {
            segmentList.add(changeData(temp));
        }
        // When an end was seen, the duration becomes end minus start in seconds and replaces what
        // changeData added. Example: 1800000 ms apart gives 1800.
        if (endTime != 0) {
            allDuration = (endTime - curTime)/1000.0f;
        }
        float avg = 0;
        // Seconds of running time per 1000 distance units. Example: 630 seconds over 2100 gives
        // 300.
        if (allDistance > 0) {
            avg = activityDuration/(allDistance/1000);
        }
        if (allCount != 0) {
            avgHeart = allHeartRate/allCount;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime);
        // The device sport type is mapped through IWSportType before it is stored and before pace
        // is chosen.
        int realSport = getIWRealSport(sportType);
        // getPace decides which pace value is stored for this sport type.
        int currentPace = getPace(realSport, (int) avg, (int) activityDuration, (int) allDistance);
        // Calories were scaled by 1000 in changeData and are divided back here. Start and end are
        // converted to UTC seconds, and the date fields come from the end time, so with no end (0)
        // they come from time 0.
        Sport sport = new Sport(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), allStep, allCalories / 1000, allDistance, 0, currentPace, avgHeart, 0
                , (int) allDuration, TimeUtil.getUTCTimeByLocal(curTime) / 1000, TimeUtil.getUTCTimeByLocal(endTime) / 1000, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                TimeUtil.formatHMills(endTime, "yyyy-MM-dd"), realSport);
        // Segments are linked only when the insert returns a non-null id.
        Long id = DataManager.getInstance().insertOrReplaceSport(sport);
        if (segmentList.size() > 0 && id != null) {
            for (SportSegment segment : segmentList) {
                segment.setSportId(id);
                DataManager.getInstance().insertOrReplaceSportSegment(segment);
            }
        }
    }

    /**
     * Maps a device sport type to the stored sport type through IWSportType.
     */
    private int getIWRealSport(int sportType) {
        IWSportType iwSportType = new IWSportType();
        return iwSportType.getDorlebexSportType(sportType);
    }

    /**
     * Turns one minute's group of records into a SportSegment and adds its steps, distance,
     * calories, seconds and heart rate to the session accumulators. The segment carries the
     * running session totals so far, not only this group's values.
     */
    private SportSegment changeData(List<HealthMinDataBean> temp) {
        int steps = 0;
        float distance = 0;
        float calories = 0;
        long time = 0;
        int lastSecond = 0;
        int heartRate = 0;
        int totalCount = 0;
        for (HealthMinDataBean healthMinDataBean : temp) {
            // The counted seconds are the rest of the minute after a start, or the seconds up to
            // an end. Example: a start at second 15 gives 45, an end at second 20 gives 20, and a
            // group with neither gives 60 through the check below.
            if (healthMinDataBean.getState_type() == 1) {
                lastSecond = 60 - healthMinDataBean.getSecond();
            }else if (healthMinDataBean.getState_type() == 2) {
                lastSecond = healthMinDataBean.getSecond();
            }
            // The segment time is the record's minute, with seconds left out.
            time = TimeUtil.transfromDate2Timestamp(healthMinDataBean.getDate()) + (healthMinDataBean.getHour() * 60 * 60 + healthMinDataBean.getMin() * 60) * 1000;
            //统计数据
            int sportType = healthMinDataBean.getSport_type();
            int stepCount = healthMinDataBean.getStep();
            float distanceCount = healthMinDataBean.getDistance();
            // Calories are scaled by 1000 while summing; saveSport and the segment below divide
            // them back.
            float calorieCount = healthMinDataBean.getCalorie() * 1000;
            // In state 3, steps and distance count only for sport types outside the listed set;
            // for the listed types and 0 they are zeroed.
            if (healthMinDataBean.getState_type() == 3) {
                if (!(healthMinDataBean.getSport_type() == 1 || healthMinDataBean.getSport_type() == 5
                        || healthMinDataBean.getSport_type() == 7 || healthMinDataBean.getSport_type() == 128 || healthMinDataBean.getSport_type() == 129
                        || healthMinDataBean.getSport_type() == 130 || healthMinDataBean.getSport_type() == 132 || healthMinDataBean.getSport_type() == 133
                        || healthMinDataBean.getSport_type() == 134 || healthMinDataBean.getSport_type() == 135 || healthMinDataBean.getSport_type() == 136
                        || healthMinDataBean.getSport_type() == 139 || healthMinDataBean.getSport_type() == 145 || healthMinDataBean.getSport_type() == 146
                        || healthMinDataBean.getSport_type() == 147 || healthMinDataBean.getSport_type() == 0)
                ) {
                    stepCount = healthMinDataBean.getStep();
                    distanceCount = healthMinDataBean.getDistance();
                } else {
                    stepCount = 0;
                    distanceCount = 0;
                }
            }
            steps += stepCount;
            distance += distanceCount;
            calories += calorieCount;
            int bpm = healthMinDataBean.getAvg_bpm();
            if (bpm > 0) {
                totalCount++;
                heartRate += bpm;
            }
        }
        // Session totals grow here, and the segment below reports these running totals.
        allStep += steps;
        allDistance += distance;
        allCalories += calories;
        // A zero or negative value from the state logic counts as a full minute.
        if (lastSecond <= 0) {
            lastSecond = 60;
        }
        allDuration += lastSecond;
        lastTime = time;
        // The group's average heart rate uses only positive readings. A non-zero group average
        // then adds one sample to a session average that weighs each group equally.
        int part = 0;
        if (totalCount != 0) {
            part = heartRate / totalCount;
        }
        if (part != 0) {
            allHeartRate += part;
            allCount += 1;
        }
        int avgHR = 0;
        if (allCount != 0) {
            avgHR = allHeartRate/allCount;
        }
        // Pace for this group only, in seconds per 1000 distance units. Example: 45 seconds over
        // 150 gives 300.
        float avgPace = 0;
        if (distance > 0) {
            avgPace = lastSecond/(distance/1000.0f);
        }

        // The sport id is left at 0 here and set by saveSport once the Sport row exists. The time
        // is converted to UTC seconds.
        SportSegment item = new SportSegment(Long.valueOf(0), com.dorlebex.ble.util.TimeUtil.getUTCTimeByLocal(time)/1000, allStep, allCalories / 1000
                , allDistance, avgPace, avgHR, 0, 0, 0);
        return item;
    }

    /**
     * Looks up the previous day's minute records that getLastDataByState selects for the current
     * user and device; saveSport puts them in front of a session.
     */
    private List<HealthMinDataBean> getLastDateList(String date) {
        return DataManager.getInstance().getLastDataByState(TimeUtil.getPreDate(date, "yyyy-MM-dd"), DataManager.getInstance().getCurrentUserId(), DataManager.getInstance().getCurrentDeviceId());
    }

    /**
     * Closes a range when a record's sequence equals its end - 1, without comparing the date. The
     * sleep step runs once the list is empty.
     */
    private void checkRriDataOver(String date, int seq) {
        for (int i = 0; i < indexList2.size(); i++) {
            IWDetailDataIndexBean bean = indexList2.get(i);
            // Example: range end 51 is closed by seq 50.
            if (seq == bean.getEnd() - 1) {
                indexList2.remove(i);
                if (indexList2.size() == 0) {
                    saveSleepByDate();
                }
            }
        }
    }

    /**
     * For each date gathered by the index commands that has no stored sleep yet, runs the sleep
     * file step with the date in yyyyMMdd form.
     */
    private void saveSleepByDate() {
        for (int i = 0; i < indexDate.size(); i++) {
            String date = indexDate.get(i);
            Sleep sleep = DataManager.getInstance().getSleepByDate(date);
            if (sleep == null) {
                // Example: a yyyy-MM-dd date is parsed to a timestamp and formatted again as
                // yyyyMMdd.
                saveTodayCmd(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(date, "yyyy-MM-dd"), "yyyyMMdd"));
            }
        }
    }




    /**
     * Takes a yyyyMMdd date and also handles the day before it. Each of the two days is checked
     * for stored minute records and has its folder and file name built; then both days' file paths
     * go to save61FileSleep together.
     */
    public void saveTodayCmd(String sDate) {
        List<String> datas = new ArrayList<>();
        String yesterdayDate = TimeUtil.getPreDate(sDate, "yyyyMMdd");
        datas.add(yesterdayDate);
        datas.add(sDate);
        for (int i = 0; i < datas.size(); i++) {
            // The yyyyMMdd key is turned back into yyyy-MM-dd, because the minute records are
            // stored under that form.
            List<HealthMinDataBean> list6Blist = DataManager.getInstance().getHealthMinList(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(datas.get(i), "yyyyMMdd"), "yyyy-MM-dd"),
                    DataManager.getInstance().getCurrentDeviceId());
            if (list6Blist.size() > 0) {
                getPathAndName(datas.get(i));
            }
        }
        // Index 0 is the previous day's file and index 1 is sDate's file.
        String[] twoDaysPath = getTwoDaysPath(sDate);
        //save 61Sleep
        save61FileSleep(twoDaysPath[0], twoDaysPath[1], sDate, "deviceName");

    }

    /**
     * An empty name gives false without touching the file system; a null name throws on equals.
     */
    public static boolean checkFileExists(String name) {
        boolean status;
        if (!name.equals("")) {
            File path = new File(name);
            status = path.exists();
        } else {
            status = false;
        }
        return status;
    }

    /**
     * Builds both files as rootPathDir + date + "/" + "uid-" + TestUid + "-date-" + date +
     * "-source-" + current user id + ".json". rootPathDir has no trailing separator, so the date
     * is joined straight onto the folder name.
     */
    public static String[] getTwoDaysPath(String sDate) {
        String[] path = new String[2];
        String yesterdayDate = TimeUtil.getPreDate(sDate, "yyyyMMdd");
        String tFilePath = rootPathDir + sDate + "/";
        String tFileName = "uid-" + TestUid + "-date-" + sDate + "-source-" + DataManager.getInstance().getCurrentUserId() + ".json";
        String yFilePath = rootPathDir + yesterdayDate + "/";
        String yFileName = "uid-" + TestUid + "-date-" + yesterdayDate + "-source-" + DataManager.getInstance().getCurrentUserId() + ".json";
        path[0] = yFilePath + yFileName;
        path[1] = tFilePath + tFileName;
        return path;
    }

    /**
     * Returns the folder and file name separately for one date, using the same pattern as
     * getTwoDaysPath.
     */
    private static String[] getPathAndName(String sDate) {
        String[] path = new String[2];
        String tFilePath = rootPathDir + sDate + "/";
        String tFileName = "uid-" + TestUid + "-date-" + sDate + "-source-" + DataManager.getInstance().getCurrentUserId() + ".json";

        path[0] = tFilePath;
        path[1] = tFileName;
        return path;
    }
    /**
     * True only when a connected device id is known, the record's date is today, and the record's
     * device differs; deviceId + "" makes a null record device compare as the text "null".
     */
    private boolean canChangeData(String date, String deviceId) {
        String tDeviceId = BLEManager.getInstance().getInfo().getDeviceId();
        if (!StringUtils.isEmpty(tDeviceId)) {
            if (date.equals(TimeUtil.getCurrentDate()) && !tDeviceId.equals(deviceId+"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pace used for a Sport: type 4 gives seconds per 1000 distance units, type 3 gives distance
     * units per hour, and other types keep the pace passed in. Example: type 3 with 5000 over 1800
     * seconds gives 5000 / 0.5 = 10000, and type 4 with 1800 seconds over 5000 gives 360.
     */
    int getPace(int realSport, int pace, int s, int distance) {
        if (4 == realSport) {
            return distance == 0 ? 0 : (int) (s / (distance / 1000f)); //秒/km
        }else if (3 == realSport) {
            return s == 0 ? 0 :(int) (distance / (s / 3600f));
        }
        return pace;
    }


    /**
     * Receives the previous day's and the given day's file paths from saveTodayCmd, plus the
     * yyyyMMdd date and a device name.
     */
    public void save61FileSleep(String mY, String mT, final String sDate, final String deviceName) {
    }
}
