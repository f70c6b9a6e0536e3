/*
 * Connects a wristband manager's reactive streams to a single OnDataCallBack listener and
 * translates everything the band reports into numeric callback codes with string payloads, mostly
 * Gson JSON. getInstance builds the singleton, and init subscribes to band messages, connection
 * states and connection errors, which drive reconnect or close actions. syncData pulls stored
 * history from the band, parses each raw block by its data type into health, sleep, sport, step,
 * temperature and game records, and emits them as JSON. syncRealTimeStart streams live readings
 * into the shared results list and startTime, which the stop methods later fold into a record and
 * reset.
 */
package com.dorlebex.ble.sdk.ht.parser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.config.SportTypeConfig;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.entity.data.Blood;
import com.dorlebex.ble.entity.data.DailySteps;
import com.dorlebex.ble.entity.data.DailyStepsSegment;
import com.dorlebex.ble.entity.data.Device;
import com.dorlebex.ble.entity.data.GameScore;
import com.dorlebex.ble.entity.data.HeartRate;
import com.dorlebex.ble.entity.data.Sleep;
import com.dorlebex.ble.entity.data.SleepBean;
import com.dorlebex.ble.entity.data.SleepSegment;
import com.dorlebex.ble.entity.data.Sport;
import com.dorlebex.ble.entity.data.SportBean;
import com.dorlebex.ble.entity.data.SportSegment;
import com.dorlebex.ble.entity.data.StepBean;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.StringUtils;
import com.dorlebex.ble.util.TelephoneUtil;
import com.dorlebex.ble.util.TimeUtil;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.WristbandManager;
import com.garmetor.wristband2.bean.ConnectionError;
import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.bean.SyncDataRaw;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.data.BloodPressureData;
import com.garmetor.wristband2.bean.data.GameData;
import com.garmetor.wristband2.bean.data.HeartRateData;
import com.garmetor.wristband2.bean.data.OxygenData;
import com.garmetor.wristband2.bean.data.SleepData;
import com.garmetor.wristband2.bean.data.SleepItemData;
import com.garmetor.wristband2.bean.data.SportData;
import com.garmetor.wristband2.bean.data.SportItem;
import com.garmetor.wristband2.bean.data.StepData;
import com.garmetor.wristband2.bean.data.TemperatureData;
import com.garmetor.wristband2.bean.data.TodayTotalData;
import com.garmetor.wristband2.exceptions.AuthenticatedException;
import com.garmetor.wristband2.packet.SleepCalculateHelper;
import com.garmetor.wristband2.packet.SyncDataParser;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleGattCannotStartException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

/**
 * The instance is itself the Consumer<Integer> for band message codes, so the subscription made in
 * init delivers those codes to accept below.
 */
public class HTWatchParser implements Consumer<Integer>, Serializable {
    /**
     * Lazily created singleton; getInstance runs init only once, when it creates this object.
     */
    private static HTWatchParser parser;
    /**
     * True while the last observed connection state was neither CONNECTED nor DISCONNECTED;
     * isConnecting reads it.
     */
    boolean connecting = false;
    WristbandManager mWristbandManager;
    private OnDataCallBack mCallBack;
    private Disposable mTestingHealthyDisposable;
    /**
     * Live readings gathered by syncRealTimeStart; syncHeartRateStop, syncBloodPressureStop and
     * syncBloodOxygenStop empty it after use.
     */
    List<HealthyDataResult> results = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the first live reading since the last reset; 0 means no reading
     * has arrived yet.
     */
    long startTime;
    /**
     * Static message subscription; init subscribes again only when it is null or disposed, so
     * calling init twice does not deliver each message code twice.
     */
    private static Disposable disposable;
    /**
     * Set true around the delayed reconnect after an authentication error; such errors schedule a
     * retry only while it is false.
     */
    private boolean isHTBand;

    /**
     * Later calls return the same object without re-running init, so subscriptions are made once
     * per process unless the static field is cleared.
     */
    public static HTWatchParser getInstance() {
        if (parser == null) {
            parser = new HTWatchParser();
            parser.init();
        }

        return parser;
    }

    /**
     * Must run before any other method relies on mWristbandManager; getInstance guarantees this
     * order.
     */
    private void init() {
        if (mWristbandManager == null) {
            mWristbandManager = WristbandApplication.getWristbandManager();
        }
        if (disposable == null || disposable.isDisposed()) {
            // observeOn the main thread means accept(Integer) always runs on the main thread,
            // where it may touch UI-bound listeners.
            disposable=  mWristbandManager.observerWristbandMessage()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }

        // Maps DISCONNECTED to code 25 and CONNECTED to code 32; any other state is treated as a
        // connection in progress.
        mWristbandManager.observerConnectionState()
                .subscribe(new Consumer<ConnectionState>() {
                    @Override
                    public void accept(ConnectionState connectionState) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchParser", "accept: " + connectionState);
                        if (connectionState == ConnectionState.DISCONNECTED) {
                            connecting = false;
                            if (mCallBack != null) {
                                mCallBack.onCallBack(25, "");
                            }
                        } else if (connectionState == ConnectionState.CONNECTED) {
                            connecting = false;
                            Log.d("HTWatchParser", "accept: * " + (mCallBack == null));
                            if (mCallBack != null) {
                                mCallBack.onCallBack(32, "");
                            }
                            // Resetting the shared connect count restarts the
                            // BleDisconnectedException thresholds below from zero after every
                            // successful connection.
                            BLEManager.getInstance().getWatchIOInstance().setConnectCount(0);
                        } else {
                            connecting = true;
                        }
                    }
                });

        // Errors are sorted by the throwable's type; the authentication and disconnect branches
        // and the timeout and GATT branches test different exception classes, so at most one
        // action runs per error.
        mWristbandManager.observerConnectionError()
                .subscribe(new Consumer<ConnectionError>() {
                    @Override
                    public void accept(ConnectionError connectionError) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchParser", "accept: connectionError ");
                        // After an authentication failure, waits 1500 ms on the main looper, then
                        // reconnects to the stored device id with isHTBand raised during the
                        // reConnect call and lowered right after.
                        if (connectionError.getThrowable() instanceof AuthenticatedException) {
                            if (!isHTBand) {
                                final Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setHTBand(true);
                                        // With no stored device id the delayed task only toggles
                                        // isHTBand and makes no reconnect attempt.
                                        if (!TextUtils.isEmpty(BLEManager.getInstance().getInfo().getDeviceId())) {
                                            BLEManager.getInstance().getWatchIOInstance().reConnect(BLEManager.getInstance().getInfo().getDeviceId());
                                        }
                                        setHTBand(false);
                                    }
                                }, 1500);
                            }
                            LogcatHelper.getInstance().d("HTWatchParser", "accept: Band error ");
                        } else {
                            // Uses the shared connect count: up to 2 closes the connection; from 3
                            // to 6 it reacts only when the message contains "133" or "-1"; from 7
                            // on it does nothing.
                            if (connectionError.getThrowable() instanceof BleDisconnectedException) {
                                Log.d("HTWatchParser", "BleDisconnectedException count  " + BLEManager.getInstance().getWatchIOInstance().getConnectCount());
                                // Example: with a count of 3 and a message containing "133", code
                                // 8194 is sent and the count becomes 8, so further disconnect
                                // errors fall into the no-op range until CONNECTED resets it to 0.
                                if (BLEManager.getInstance().getWatchIOInstance().getConnectCount() > 2) {
                                    if (BLEManager.getInstance().getWatchIOInstance().getConnectCount() < 7) {
                                        if (connectionError.getThrowable() != null && connectionError.getThrowable().getMessage() != null) {
                                            if (connectionError.getThrowable().getMessage().contains("133") || connectionError.getThrowable().getMessage().contains("-1")) {
                                                Log.d("HTWatchParser", "BleDisconnectedException 133 || -1 ");
                                                if (mCallBack != null) {
                                                    mCallBack.onCallBack(8194, "");
                                                }
                                                BLEManager.getInstance().getWatchIOInstance().setConnectCount(BLEManager.getInstance().getWatchIOInstance().getConnectCount() + 5);
                                            }
                                        } else {
                                            Log.d("HTWatchParser", "accept: getBleScanException is null ");
                                        }
                                    }
                                } else {
                                    disconnect();
                                    LogcatHelper.getInstance().d("HTWatchParser", " BleDisconnectedException ");
                                }
                            }
                        }


                        // Checked after the block above on its own; a connect timeout or a GATT
                        // operation that cannot start closes the manager through disconnect.
                        if (connectionError.getThrowable() instanceof TimeoutException) {
                            disconnect();
                            LogcatHelper.getInstance().d("HTWatchParser", "accept: connect Time out ");
                        } else if (connectionError.getThrowable() instanceof BleGattCannotStartException) {
                            disconnect();
                            LogcatHelper.getInstance().d("HTWatchParser", "accept: gatt Error ");
                        }
                    }
                });
    }

    /**
     * Falls back to the application's manager when init has not stored one, so close is still
     * attempted.
     */
    public void disconnect() {
        if (mWristbandManager != null) {
            mWristbandManager.close();
        } else {
            WristbandApplication.getWristbandManager().close();
        }

    }

    /**
     * Only one listener is held; a new call replaces the previous one, and passing null silences
     * every emission that checks for it.
     */
    public void setOnDataChangeListener(OnDataCallBack callBack) {
        mCallBack = callBack;

    }

    /**
     * Opens the band's live health stream with the arguments 1 and 255 and delivers results on the
     * main thread; the disposable is kept so a stop method can end the stream.
     */
    public void syncRealTimeStart() {
        mTestingHealthyDisposable = WristbandApplication.getWristbandManager()
                .openHealthyRealTimeData(1, 255)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchParser", "accept: stop");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<HealthyDataResult>() {
                             @Override
                             public void accept(HealthyDataResult healthyDataResult) throws Exception {
                                 if (mCallBack != null) {
                                     // Each live result is sent three ways: heart rate as code
                                     // 4099, oxygen as 4128, and "systolic,diastolic" as 4129.
                                     mCallBack.onCallBack(4099, "" + healthyDataResult.getHeartRate());
                                     mCallBack.onCallBack(4128, "" + healthyDataResult.getOxygen());
                                     mCallBack.onCallBack(4129, "" + healthyDataResult.getSystolicPressure() + "," + healthyDataResult.getDiastolicPressure());
                                 }
                                 // Readings pile up until a stop method clears them, so a session
                                 // that never stops keeps growing this list.
                                 results.add(healthyDataResult);
                                 // Only the first reading of a session sets startTime; later
                                 // readings leave it unchanged until a reset writes 0 back.
                                 if (startTime == 0) {
                                     startTime = System.currentTimeMillis();
                                 }
                                 LogcatHelper.getInstance().d("HTWatchParser", "accept: " + healthyDataResult.getHeartRate());
                             }
                         }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A stream error is only logged; results and startTime stay as
                                // they were for a later stop call.
                                LogcatHelper.getInstance().d("RealTimeData", "RealTimeData" + throwable.getMessage());
                            }
                        });
    }

    /**
     * Derives a display version from the band's app version string and emits it inside a Device
     * object as code 4101.
     */
    public void saveDeviceFirmware(WristbandConfig wristbandConfig) {

        try {
            if (wristbandConfig != null) {
                String fireware = wristbandConfig.getWristbandVersion().getApp();
                // Strings of four characters or fewer produce no emission at all.
                if (TextUtils.isEmpty(fireware) || fireware.length() <= 4) {
                    return;
                }

                // Uses only the last four characters: for "123456" the result is "V34.56",
                // characters 3 and 4 then 5 and 6.
                fireware = "V" + fireware.substring(fireware.length() - 4, fireware.length() - 2) + "." + fireware.substring(fireware.length() - 2);
                Device device=new Device("","","","DorlebexWatch",""+fireware,true,null,null,"",0,0,0);
                if (mCallBack != null) {
                    mCallBack.onCallBack(4101, new Gson().toJson(device));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null version object, is printed and swallowed, so a failure
            // here never stops syncData from continuing.
            e.printStackTrace();
        }


    }

    /**
     * Disposes the live stream before folding the collected readings, so no reading can be added
     * while saveHeartRate builds the record.
     */
    public void syncHeartRateStop() {
        if (mTestingHealthyDisposable != null) {
            mTestingHealthyDisposable.dispose();
        }

        saveHeartRate();


    }

    /**
     * Discards the collected readings without emitting anything and resets startTime for the next
     * session.
     */
    public void syncBloodPressureStop() {
        if (mTestingHealthyDisposable != null)
            mTestingHealthyDisposable.dispose();
        results.clear();
        startTime = 0;


    }

    /**
     * Folds the collected readings through saveHeartRate, so they are reported under code 4098 as
     * a heart-rate record.
     */
    public void syncBloodOxygenStop() {
        if (mTestingHealthyDisposable != null) {
            mTestingHealthyDisposable.dispose();
        }

        saveHeartRate();
    }

    /**
     * Builds one HeartRate whose value array holds the heart rate of each collected reading,
     * including zeros, emits the list as code 4129 and then clears results.
     */
    private void saveBloodOxygen() {
        startTime = 0;
        if (results.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < results.size(); i++) {
                jsonArray.put(results.get(i).getHeartRate());
            }
            int index = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
            HeartRate heartRate = new HeartRate(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), false, TimeUtil.formatHMills(startTime, "yyyy-MM-dd HH:mm:ss"), index, 0, jsonArray.toString());
            List<HeartRate> rates = new ArrayList<>();
            rates.add(heartRate);
            if (rates.size() > 0) {

                mCallBack.onCallBack(4129, new Gson().toJson(rates));

            }

        }
        results.clear();
    }

    /**
     * Folds the live session into one HeartRate record; readings with a heart rate of 0 or below
     * are left out of both the JSON array and the average.
     */
    private void saveHeartRate() {
        if (results.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            JSONArray jsonArray = new JSONArray();
            int average = 0, count = 0;
            // Example: readings 0, 70, 75, 80 give the array [70,75,80] and an integer average of
            // 225 / 3 = 75; if no reading is positive the average is 0.
            for (int i = 0; i < results.size(); i++) {
                int data = results.get(i).getHeartRate();
                if (data > 0) {
                    jsonArray.put(data);
                    average += data;
                    count++;
                }
            }
            // Seconds since local midnight of the session start: 14:05:30 gives 14*3600 + 5*60 +
            // 30 = 50730.
            int index = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
            HeartRate heartRate = new HeartRate(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), true, TimeUtil.formatHMills(startTime, "yyyy-MM-dd HH:mm:ss"), index, count == 0 ? 0 : (average / count), jsonArray.toString());
            // Update time is the moment of folding, while creation time is the first reading of
            // the session.
            heartRate.setUpdateTime(System.currentTimeMillis());
            heartRate.setCreateTime(startTime);
            List<HeartRate> rates = new ArrayList<>();
            rates.add(heartRate);
            if (rates.size() > 0) {
                mCallBack.onCallBack(4098, new Gson().toJson(rates));
            }

        }
        // Both resets run even when results was empty, so the next session always starts with a
        // clean list and a zero startTime.
        results.clear();
        startTime = 0;
    }

    /**
     * Emits firmware info first, then processes every stored block; the listener receives code 1
     * when the sync stream completes and codes 2 then 1 when it fails.
     */
    public void syncData() {
        saveDeviceFirmware(WristbandApplication.getWristbandManager().getWristbandConfig());
        // observeOn(io, true) moves parsing and all callbacks of this method onto an io thread,
        // and with delayError set, an upstream error is delivered only after already queued blocks
        // have been handled.
        WristbandApplication.getWristbandManager().syncData()
                .observeOn(Schedulers.io(), true)
                .flatMapCompletable(new Function<SyncDataRaw, CompletableSource>() {
                    // Each block is handled synchronously inside apply, which always returns an
                    // already completed Completable, so completion follows the last block.
                    @Override
                    public CompletableSource apply(SyncDataRaw syncDataRaw) throws Exception {
                        if (syncDataRaw != null) {
                            LogcatHelper.getInstance().d("HTWatchParser", "" + new Gson().toJson(syncDataRaw));
                            Log.d("HTWatchParser", "" + new Gson().toJson(syncDataRaw));
                        }


                        // Dispatches on the block's data type: 3 heart rate, 5 blood pressure, 4
                        // oxygen, 2 sleep, 16 sport, 1 steps, 17 temperature, 19 games, -1 today's
                        // totals; any other type is skipped.
                        if (syncDataRaw.getDataType() == 3) {

                            historyHeart(syncDataRaw);

                        } else if (syncDataRaw.getDataType() == 5) { //血压
                            // A null or empty parse result emits nothing for this block.
                            List<BloodPressureData> bloodDatas = SyncDataParser.parserBloodPressureData(syncDataRaw.getDatas());
                            if (bloodDatas != null && bloodDatas.size() > 0) {
                                List<Blood> bloods = new ArrayList<>();
                                for (BloodPressureData data : bloodDatas) {
                                    // Drops rows with diastolic above 250 or systolic below 40;
                                    // kept rows become Blood entries of kind 1 with the value
                                    // "dbp,sbp" and the timestamp in all three time slots.
                                    if (data.getDbp() > 250 || data.getSbp() < 40) {
                                        continue;
                                    }
                                    bloods.add(new Blood(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(),
                                            1, data.getDbp() + "," + data.getSbp(), data.getTimeStamp(), data.getTimeStamp(), data.getTimeStamp()));
                                }
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(4105, new Gson().toJson(bloods));
                                }
                            }
                        } else if (syncDataRaw.getDataType() == 4) { //血氧
                            // A null or empty parse result emits nothing for this block.
                            List<OxygenData> oxygenDataList = SyncDataParser.parserOxygenData(syncDataRaw.getDatas());
                            if (oxygenDataList != null && oxygenDataList.size() > 0) {
                                List<Blood> bloods = new ArrayList<>();
                                for (OxygenData data : oxygenDataList) {
                                    // Keeps oxygen values from 50 to 100 inclusive, stored as
                                    // Blood entries of kind 2 and emitted as code 4112.
                                    if (data.getOxygen() < 50 || data.getOxygen() > 100) {
                                        continue;
                                    }
                                    bloods.add(new Blood(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(),
                                            2, "" + data.getOxygen(), data.getTimeStamp(), data.getTimeStamp(), data.getTimeStamp()));
                                }
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(4112, new Gson().toJson(bloods));
                                }
                            }

                        }

                        // sleep
                        else if (syncDataRaw.getDataType() == 2) {
                            // Parsing uses the band's current configuration; each SleepData night
                            // becomes one SleepBean emitted as code 4100.
                            List<SleepData> sleepDatas = SyncDataParser.parserSleepData(syncDataRaw.getDatas(), WristbandApplication.getWristbandManager().getWristbandConfig());
                            if (sleepDatas != null && sleepDatas.size() > 0) {
                                Calendar calendar = Calendar.getInstance();
                                for (SleepData data : sleepDatas) {
                                    // This local array shadows the results field; the first two
                                    // entries summed give the total, and each duration is divided
                                    // by 60 with integer truncation.
                                    int[] results = SleepCalculateHelper.calculateDuration(data.getItems());
                                    List<SleepItemData> datas = data.getItems();
                                    if (datas != null && datas.size() > 0) {
                                        // Start and end are minutes since midnight of the first
                                        // item's start and the last item's end: 23:40 gives 1420
                                        // and 07:15 gives 435.
                                        calendar.setTimeInMillis(datas.get(0).getStartTime());
                                        int startTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                                        calendar.setTimeInMillis(datas.get(datas.size() - 1).getEndTime());
                                        int endTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                                        calendar.setTimeInMillis(data.getTimeStamp());

                                        String dateTime = TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd");

                                        Sleep sleep = new Sleep(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), startTime, endTime, (results[0] + results[1]) / 60, results[0] / 60,
                                                (results[1]) / 60, results[2] / 60, dateTime, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                                        SleepBean sleepBean = new SleepBean();
                                        sleepBean.setSleep(sleep);
                                        List<SleepSegment> segments = new ArrayList<>();
                                        // Once a non-awake item has been seen the flag stays true,
                                        // so leading awake items are dropped but awake items in
                                        // the middle are kept as segments.
                                        boolean flag = false;// 是否有非清醒状态
                                        for (int i = 0; i < datas.size(); i++) {
                                            SleepItemData itemData = datas.get(i);
                                            if (getSleepType(itemData.getStatus()) != 0) {
                                                flag = true;
                                            }
                                            if (flag) {
                                                calendar.setTimeInMillis(itemData.getStartTime());
                                                int itemStartTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                                                calendar.setTimeInMillis(itemData.getEndTime());
                                                int itemEndTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                                                // Each segment stores its own start and end as
                                                // minutes since midnight and the mapped status from
                                                // getSleepType.
                                                segments.add(new SleepSegment(Long.valueOf(0L), itemStartTime, itemEndTime, getSleepType(itemData.getStatus())));
                                            }
                                        }
                                        //从后向前删除错误数据 如果一段时间并非都为清醒状态结尾的清醒状态可以删除
                                        for (int i = segments.size() - 1; i >= 0; i--) {
                                            // Removes awake segments from the tail back to the
                                            // last non-awake one: statuses [2,1,0,0] become [2,1];
                                            // the loop stops at the first non-awake segment from
                                            // the end.
                                            if (segments.get(i).getSleepStatus() == 0) {
                                                segments.remove(i);
                                            } else {
                                                break;
                                            }
                                        }
                                        sleepBean.setList(segments);

                                        //睡眠
                                        if (mCallBack != null) {
                                            // A night whose item list is null or empty is never
                                            // emitted.
                                            mCallBack.onCallBack(4100, new Gson().toJson(sleepBean));
                                        }
                                    }
                                }

                            }

                        }

                        // sport data

                        else if (syncDataRaw.getDataType() == 16) {

                            // Converts each sport record into a Sport summary plus per-item
                            // SportSegment entries and emits the collected list as code 4104.
                            List<SportData> datas = SyncDataParser.parserSportData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
                            if (datas != null && datas.size() > 0) {
                                List<SportBean> sportBeans = new ArrayList<>();
                                for (SportData data : datas) {
                                    // Records with zero steps, zero distance and zero calories are
                                    // treated as empty and skipped.
                                    if (data.getSteps() == 0 && data.getDistance() == 0 && data.getCalories() == 0) {
                                        continue;
                                    }
                                    // Skips records more than 30 days away from now in either
                                    // direction; 30 days is 2,592,000,000 ms, beyond int range, so
                                    // the L suffix keeps this product in long arithmetic.
                                    if (Math.abs(data.getTimeStamp() - System.currentTimeMillis()) > 30L * 24 * 60 * 60 * 1000) {
                                        continue;
                                    }

                                    Log.v("ABC_TEST", "sport " + data.getDistance() + " " + data.getDistance() + " " + data.getCalories() + " " + data.getDuration());
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(data.getTimeStamp());
                                    // Maps the band's sport type to this app's numbering before
                                    // any pace conversion, since transitionPaceBySportType depends
                                    // on the mapped value.
                                    int type = getSprotType(data, 0);
                                    // Duration per unit of the record's distance; a zero distance
                                    // yields 0 instead of dividing by zero.
                                    float pace = data.getDistance() == 0 ? 0 : data.getDuration() / data.getDistance();
                                    // Start time is the local timestamp shifted by
                                    // TimeUtil.getUTCTimeByLocal and converted to seconds; end
                                    // time adds the duration to that start; distance is scaled by
                                    // 1000 for the record.
                                    Sport sportRecord = new Sport(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), data.getSteps(), data.getCalories(), data.getDistance() * 1000, 0, pace,0,0,
                                            data.getDuration(), (TimeUtil.getUTCTimeByLocal(data.getTimeStamp()) / 1000), (TimeUtil.getUTCTimeByLocal(data.getTimeStamp()) / 1000) + data.getDuration(),
                                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd"), type);
                                    SportBean sportBean = new SportBean();
                                    sportBean.setSport(sportRecord);
                                    // Only records that carry items are added to sportBeans.
                                    if (data.getItems() != null && data.getItems().size() > 0) {
                                        List<SportSegment> sportList = new ArrayList<>();
                                        // Item durations are cumulative, so secondTime holds the
                                        // previous item's duration and each item's own span is the
                                        // difference: items at 60 and 130 give spans of 60 and 70.
                                        int hearSize = 0, heartRateTotal = 0,secondTime = 0;
                                        float totalDistance=0;
                                        for (int i = 0; i < data.getItems().size(); i++) {
                                            SportItem sportTotal = data.getItems().get(i);
                                            totalDistance=totalDistance+sportTotal.getDistance();
                                            if (sportTotal.getHeartRate() > 0) {
                                                heartRateTotal += sportTotal.getHeartRate();
                                                hearSize++;
                                            }
                                            // Pace for the item's own span; items with no distance
                                            // get 0 before the type-specific conversion.
                                            float itemPace = sportTotal.getDistance() > 0 ? (sportTotal.getDuration()-secondTime)/sportTotal.getDistance() : 0;
                                            // The item distance is scaled by 1000 and truncated to
                                            // int before conversion, as is the pace.
                                            float segmentPace = transitionPaceBySportType(type,(int) itemPace,(int) (sportTotal.getDistance() * 1000),(sportTotal.getDuration()-secondTime));
                                            // Each segment's timestamp in seconds is the record
                                            // start plus the item's cumulative duration.
                                            sportList.add(new SportSegment(Long.valueOf(0L), (TimeUtil.getUTCTimeByLocal(data.getTimeStamp()) / 1000) + sportTotal.getDuration(), sportTotal.getSteps(), sportTotal.getCalories(), sportTotal.getDistance() * 1000, segmentPace, sportTotal.getHeartRate(), 0, 0, 0));
                                            secondTime=sportTotal.getDuration();
                                            Log.d("dorlebex1","apply: size"+itemPace + "   " +segmentPace);
                                        }
                                        // Averages heart rate only over items with a positive
                                        // reading, using integer division, and 0 when none has
                                        // one.
                                        sportRecord.setAvgHeartRate(hearSize == 0 ? 0 : heartRateTotal / hearSize);
                                        sportBean.setSport(sportRecord);

                                        Log.d("dorlebex1","apply: size"+data.getItems().size());
                                        // When the summary reports no distance, the summed item
                                        // distances scaled by 1000 take its place.
                                        if(sportRecord.getTotalDistance()==0){
                                            sportRecord.setTotalDistance(totalDistance*1000);
                                            sportBean.setSport(sportRecord);
                                        }

                                        sportBean.setList(sportList);
                                        sportBeans.add(sportBean);

                                    }
                                    if (mCallBack != null) {
                                        mCallBack.onCallBack(4104, new Gson().toJson(sportBeans));
                                    }

                                }

                            }
                        }else  if (syncDataRaw.getDataType() == 1) { //步数

                            // Builds per-day lists of step segments; missing personal info falls
                            // back to 170 height, 70 weight and male.
                            List<StepData> stepDataList = SyncDataParser.parserStepData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
                            float height = 170;
                            float weight = 70;
                            boolean man = true;
                            PersonalInfo info = BLEManager.getInstance().getInfo();
                            if (info != null) {
                                height = info.getHeight();
                                weight = info.getWeight();
                                man = info.getGender() == 1;
                            }
                            StepBean stepBean = new StepBean();
                            if (stepDataList != null && stepDataList.size() > 0) {
                                String beginDate = "";
                                List<String> errorDates = new ArrayList<>();
                                List<DailyStepsSegment> stepList = new ArrayList<>();

                                // Consecutive rows with the same date form one group; when the
                                // date changes the finished group is emitted as code 4097 and a
                                // new list begins.
                                for (StepData data : stepDataList) {
                                    String currentDate = TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd");
                                    if (beginDate.equals("")) {
                                        beginDate = currentDate;
                                    }
                                    if (!beginDate.equals(currentDate)) {
                                        // The same StepBean is reused for every day; list and
                                        // daily summary are overwritten before each emission, and
                                        // the daily totals are passed as zeros.
                                        stepBean.setList(stepList);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(beginDate));
                                        stepBean.setDailySteps(new DailySteps(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), beginDate, calendar.get(Calendar.YEAR),
                                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0));

                                        //save steps data
                                        if (mCallBack != null) {
                                            String jsonData = new Gson().toJson(stepBean);
                                            Log.d("alpha_test", "apply: " + jsonData);
                                            mCallBack.onCallBack(4097, jsonData);
                                        }
                                        stepList = new ArrayList<>();
                                        beginDate = currentDate;
                                    }

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(data.getTimeStamp());
                                    //如果此步数不是今天，并且尚未记录此日期
                                    if (!currentDate.equals(TimeUtil.getCurrentDate())) {
                                        // Records each distinct date other than today, checking
                                        // the list so no date is added twice.
                                        boolean isExist = false;
                                        for (String date : errorDates) {
                                            if (date.equals(currentDate)) {
                                                isExist = true;
                                                break;
                                            }
                                        }
                                        if (!isExist) {
                                            errorDates.add(currentDate);
                                        }
                                    }
                                    float distantces, calories;
                                    // Uses the band's own distance and calories when its version
                                    // reports extra step fields and the row has zero steps or
                                    // nonzero calories or distance; otherwise both are estimated
                                    // from the step count.
                                    if (syncDataRaw.getConfig().getWristbandVersion().isExtStepExtra() && (data.getStep() == 0 || data.getCalories() != 0 || data.getDistance() != 0)) {
                                        distantces = data.getDistance() * 1000;
                                        calories = data.getCalories();
                                    } else {
                                        // Example: 1000 steps, height 170, male gives a step
                                        // length of 0.7055 m, 705.5 m of distance and 70 * 0.78 *
                                        // 0.7055, about 38.5 calories.
                                        distantces = step2Km(data.getStep(), getStepLength(height, man)) * 1000;
                                        calories = km2Calories(distantces / 1000, weight);
                                    }



                                    // Minutes since midnight of the row; the segment spans index
                                    // to index + 5, so each row is treated as a five-minute slot.
                                    int index = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                                    // Distance divided by 66 and multiplied by 60, then truncated:
                                    // 705.5 gives 641.
                                    int duration = (int) (distantces / 66f * 60);
                                    stepList.add(new DailyStepsSegment(Integer.parseInt(0 + ""), data.getStep(), calories, (int) (distantces), index, index + 5, duration));
                                }

                                // The last group is never closed by a date change, so it is
                                // emitted here after the loop.
                                if (stepList.size() > 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(beginDate));
                                    stepBean.setDailySteps(new DailySteps(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), beginDate, calendar.get(Calendar.YEAR),
                                            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0));
                                    stepBean.setList(stepList);
                                    if (mCallBack != null) {
                                        String jsonData = new Gson().toJson(stepBean);
                                        Log.d("alpha_test", "apply: " + jsonData);
                                        mCallBack.onCallBack(4097, jsonData);
                                    }
                                }
                            }
                        }

                        // 体温

                        else if (syncDataRaw.getDataType() == 17) { //体温
                            List<TemperatureData> temperatureDatas = SyncDataParser.parserTemperatureData(syncDataRaw.getDatas());
                            if (temperatureDatas != null && temperatureDatas.size() > 0) {
                                LogcatHelper.getInstance().d("HTWatchParser", "apply: temp list size=" + temperatureDatas.size());
                                List<Blood> bloods = new ArrayList<>();
                                for (TemperatureData data : temperatureDatas) {
                                    double bodyTemperature = StringUtils.formatDoubleNumber(data.getBody(), 1, 0.0);
                                    double skinTemperature = StringUtils.formatDoubleNumber(data.getWrist(), 1, 0.0);
                                    // Keeps readings whose rounded body temperature is from 14 to
                                    // 50 inclusive; kept rows are Blood entries of kind 3 with
                                    // "body,wrist" as the value.
                                    if (bodyTemperature < 14 || bodyTemperature > 50) {
                                        continue;
                                    }
                                    bloods.add(new Blood(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), 3, bodyTemperature + "," + skinTemperature, TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd"), data.getTimeStamp(), data.getTimeStamp(), data.getTimeStamp()));
                                }
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(4113, new Gson().toJson(bloods));
                                }
                            }

                        }

                        // 游戏分数
                        else if (syncDataRaw.getDataType() == 19) { //游戏
                            // A null list emits nothing, while an empty one still emits "[]" as
                            // code 4120.
                            List<GameData> gameDataList = SyncDataParser.parserGameData(syncDataRaw.getDatas());
                            if (gameDataList != null) {
                                List<GameScore> gameScores = new ArrayList<>();
                                for (GameData gameData : gameDataList) {
                                    GameScore g = new GameScore();
                                    g.setDuration(gameData.getDuration());
                                    // Skips games of type 255, and of type 0 with zero duration
                                    // and zero score.
                                    if (gameData.getType() == 255 || (gameData.getType() == 0 && gameData.getDuration() == 0 && gameData.getScore() == 0)) {
                                        continue;
                                    }
                                    g.setLevel(gameData.getLevel());
                                    g.setType(gameData.getType());
                                    g.setScore(gameData.getScore());
                                    g.setUserId(BLEManager.getInstance().getInfo().getUserId());
                                    g.setDeviceId(BLEManager.getInstance().getInfo().getDeviceId());
                                    g.setCreateTime(gameData.getTimeStamp());
                                    g.setUpdateTime(System.currentTimeMillis());
                                    g.setDate(TimeUtil.formatHMills(gameData.getTimeStamp(), "yyyy-MM-dd"));
                                    gameScores.add(g);
                                }
                                String json = new Gson().toJson(gameScores);
                                Log.d("alpha_test", "apply: " + json);
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(4120, json);
                                }
                            }

                        }

                        // today's totals: daily steps and sleep summary
                        else if (syncDataRaw.getDataType() == -1) {
                            // Turns the band's running totals into a StepBean and a SleepBean for
                            // the total's date, emitting sleep as 4100 before steps as 4097.
                            TodayTotalData totalData = SyncDataParser.parserTotalData(syncDataRaw.getDatas());
                            if (totalData != null) {
                                String dateTime = TimeUtil.formatHMills(totalData.getTimeStamp(), "yyyy-MM-dd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(totalData.getTimeStamp());
                                // Integer division rounds the distance down to a multiple of 10:
                                // 1234 gives 1230.
                                int distance = totalData.getDistance() / 10 * 10;
                                // Calories are divided by 1000 as a float, and duration is
                                // distance / 66 * 60 in integer steps: 1234 gives 18 * 60 = 1080.
                                DailySteps dailySteps = new DailySteps(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), dateTime, calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), totalData.getStep(), totalData.getCalorie() / 1000.0f, distance,
                                        totalData.getDistance() / 66 * 60);
                                StepBean stepBean = new StepBean();
                                stepBean.setDailySteps(dailySteps);
                                SleepBean sleepBean = new SleepBean();
                                sleepBean.setSleep(new Sleep(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), 0, 0,
                                        totalData.getDeepSleep() + totalData.getLightSleep(), totalData.getDeepSleep(), totalData.getLightSleep(),
                                        0, dateTime, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(4100, new Gson().toJson(sleepBean));
                                }
                                if (mCallBack != null) {
                                    String jsonData = new Gson().toJson(stepBean);
                                    Log.d("alpha_test", "apply: " + jsonData);
                                    mCallBack.onCallBack(4097, jsonData);
                                }
                            }
                        }


                        return Completable.complete();
                    }
                })
                .doOnComplete(new Action() {
                                  @Override
                                  public void run() throws Exception {

                                  }
                              }

                )
                .subscribe(new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Success always ends with code 1; the failure handler below
                                   // sends code 2 first and then the same code 1.
                                   LogcatHelper.getInstance().d("HTWatchParser", "Sync Data Success");
                                   if (mCallBack != null) {
                                       mCallBack.onCallBack(1, "Sync Data over");
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only logged and reported; no retry is made.
                                LogcatHelper.getInstance().d("HTWatchParser", "Sync Data Failed");
                                if (mCallBack != null) {
                                    mCallBack.onCallBack(2, "Sync Data over");
                                    mCallBack.onCallBack(1, "Sync Data over");

                                }
                            }
                        });
    }

    /**
     * Turns a heart-rate history block into HeartRate entries emitted together as code 4098.
     */
    private void historyHeart(SyncDataRaw syncDataRaw) {
        List<HeartRateData> datas = SyncDataParser.parserHeartRateData(syncDataRaw.getDatas());
        if (datas != null && datas.size() > 0) {
            List<HeartRate> heartRates = new ArrayList<>();
            for (HeartRateData data : datas) {
                String dataDate = TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data.getTimeStamp());
                // Rates below 30 or above 240 are dropped before any entry is built.
                if (data.getHeartRate() < 30 || data.getHeartRate() > 240) {
                    continue;
                }
                // Seconds since local midnight: 06:02:09 gives 6*3600 + 2*60 + 9 = 21729.
                int index = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                heartRates.add(new HeartRate(BLEManager.getInstance().getInfo().getUserId(), BLEManager.getInstance().getInfo().getDeviceId(), false, dataDate, index, data.getHeartRate(), null));
            }
            if (heartRates.size() > 0) {
                mCallBack.onCallBack(4098, new Gson().toJson(heartRates));
            }
        }
    }


    @Override
    public void accept(Integer actionType) throws Exception {
        Log.d("alpha_HTWatchParser", "accept: " + actionType + " " + (mCallBack == null));
        // Translates band message codes into listener codes: 1 to 19, 3 to 16, 11 to 20, 12 to 21,
        // 13 to 22, 14 to 23, 15 to 24; unknown codes are ignored.
        switch (actionType) {

            case 1:
                if (mCallBack != null) {
                    mCallBack.onCallBack(19, "1");
                }
                break;

            case 2:
                // Code 2 ends a phone call directly through TelephoneUtil instead of telling the
                // listener.
                TelephoneUtil.endCall();
                break;

            case 3:
                if (mCallBack != null) {
                    mCallBack.onCallBack(16, "1");
                }
                break;

            case 11:
                // Codes 11, 12 and 13 reach the listener only when TimeUtil.isCanClick allows it
                // for 800 ms or 1000 ms, so rapid repeats can be dropped.
                if (TimeUtil.isCanClick(800)) {
                    if (mCallBack != null) {
                        mCallBack.onCallBack(20, "1");
                    }
                }
                break;

            case 12:
                if (TimeUtil.isCanClick(1000)) {
                    if (mCallBack != null) {
                        mCallBack.onCallBack(21, "1");
                    }
                }
                break;

            case 13:
                if (TimeUtil.isCanClick(1000)) {
                    if (mCallBack != null) {
                        mCallBack.onCallBack(22, "1");
                    }
                }
                break;

            case 14:
                if (mCallBack != null) {
                    mCallBack.onCallBack(23, "1");
                }
                break;
            case 15:
                if (mCallBack != null) {
                    mCallBack.onCallBack(24, "1");
                }
                break;

            default:
                break;
        }
    }

    private int getSprotType(SportData data, int type) {
        Log.d("HTWatchParser", "getSprotType: " + data.getSportType());
        // The incoming type argument is always overwritten; each known band type maps to a fixed
        // app type and any other to 999.
        switch (data.getSportType()) {
            case 1:
                type = 2;

                break;
            case 5:
                type = 1;

                break;
            case 9:
                type = 14;

                break;
            case 13:
                type = 0;

                break;
            case 17:
                type = 3;

                break;
            case 21:
                type = 6;

                break;
            case 29:
                type = 8;

                break;
            case 33:
                type = 13;

                break;
            case 37:
                type = 11;

                break;
            case 41:
                type = 12;

                break;
            case 45:
                type = 16;

                break;
            case 49:
                type = SportTypeConfig.ROPE_SKIPPING;

                break;
            case 65:
                type = 15;

                break;
            case 73:
                type = SportTypeConfig.BASEBALL;

                break;
            default:
                type = 999;
                break;
        }
        return type;
    }


    public boolean isConnecting() {
        return connecting;
    }

    public boolean isHTBand() {
        return isHTBand;
    }

    public void setHTBand(boolean HTBand) {
        isHTBand = HTBand;
    }

    public OnDataCallBack getCallBack() {
        return mCallBack;
    }

    //sleep status

    private int getSleepType(int s) {
        // Band status 1 maps to 2 and 2 maps to 1; every other status becomes 0, which the sleep
        // trimming above treats as awake.
        switch (s) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                break;
        }
        return 0;
    }


    /**
     * 返回用户一步的步距
     */
    public static float getStepLength(float height, boolean man) {
        // Step length as a share of height, clamped to 30–100 and divided by 100: 170 for a man
        // gives 70.55, so 0.7055; 250 gives 103.75, clamped to 1.0.
        float length = height * (man ? 0.415f : 0.413f);
        length = length < 30 ? 30 : length;
        length = length > 100 ? 100 : length;
        return length / 100;
    }

    /**
     * 根据距离计算出卡路里
     *
     * @param km     千米
     * @param weight 公斤
     * @return 卡路里
     */
    public static float km2Calories(float km, float weight) {
        // Linear estimate with no time factor: 70 kg over 5 km gives 70 * 0.78 * 5 = 273.
        return weight * 0.78f * km;
    }

    /**
     * 一步换算成公里
     *
     * @param step 步数
     */
    public static float step2Km(int step, float stepLength) {
        // Example: 10000 steps at 0.7 m per step gives 7 km.
        return step * stepLength / 1000;
    }


    /**
     * 转换不同类型下的速度
     */
    private int transitionPaceBySportType(int sportType, int avgPace, int distance, int sportTime) {
        // Type 2 scales the pace by 10; type 4 gives seconds per 1000 distance units; type 3 gives
        // distance per hour; every other type returns the pace unchanged.
        if (2 == sportType) {
            return avgPace * 10;
        } else if (4 == sportType) {
            if (distance == 0) {
                return 0;
            } else {
                // Example: distance 2000 and sportTime 600 give 600 / 2.0 = 300; zero distance
                // returns 0 instead of dividing.
                return (int) (sportTime / (distance / 1000.0f));
            }
        } else if (3 == sportType) {
            if (sportTime == 0) {
                return 0;
            } else {
                // Example: distance 5000 and sportTime 1800 give 5000 / 0.5 = 10000; zero time
                // returns 0.
                return (int) (distance / (sportTime / 3600.0f));
            }

        } else {
            return avgPace;
        }
    }
}
