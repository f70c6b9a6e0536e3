/*
 * Tracks one phone-recorded workout, taking steps from the hardware step counter through
 * PedometerUtil or, failing that, from StepSensorAcceleration, and taking location fixes from
 * SportGPSUtils. Each accepted fix (outdoor types) or each step increase (indoor run) appends a
 * SportSegment and adds to the running distance in km, calories and pace. state is 1 while
 * running, 3 while paused and 2 once stopped; active seconds are banked into time at pause and
 * stop, measured from lastRestartTime. getData and getData2Watch copy the totals into the shared
 * entity for the callback. stopGpsSport saves the Sport and its segments on a background thread
 * only when distance reaches 0.1 km.
 */
package com.dorlebex.code.sport.gpssport.manager;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.sport.entity.SportType;
import com.dorlebex.code.sport.gpssport.callback.OnGpsLocationCallBack;
import com.dorlebex.code.sport.gpssport.callback.OnGpsSportDataCallback;
import com.dorlebex.code.sport.gpssport.callback.OnPedometerCallBack;
import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;
import com.dorlebex.code.sport.gpssport.entity.LatLng;
import com.dorlebex.code.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GpsSportManager implements OnPedometerCallBack, OnGpsLocationCallBack, StepSensorBase.StepCallBack, SportGPSUtils.onStatusListener {
    /**
     * Lazily created process-wide instance returned by getInstance.
     */
    private static GpsSportManager manager = null;
    /**
     * Steps since the start of this sport: the raw count minus stepBaseline.
     */
    private int step = 0;
    /**
     * Kilometres; isCanSave compares it with 0.1 and getSport multiplies it by 1000 to store
     * metres.
     */
    private float distance = 0;
    /**
     * Whole seconds of active sport, excluding paused spans; it is updated only when pausing or
     * stopping.
     */
    private int time = 0;
    private float calorie = 0.f;


    /**
     * Seconds per km of the latest GPS segment, or the foot or bike unit of the latest indoor
     * segment; getData shows it only for bikes.
     */
    private float pace = 0.0f;
    /**
     * First raw step reading after the start; 0 means no baseline has been captured yet.
     */
    private int stepBaseline = 0;
    /**
     * Accumulated ascent in metres: only rises between successive fixes are added.
     */
    private double altitude;
    private int state;
    private Timer timer;
    private TimerTask timerTask;
    private int sportType;
    private float userWeight;
    private float userHeight;

    /**
     * Wall-clock ms of the start or of the last resume; seconds since then are not yet in time
     * while running.
     */
    long lastRestartTime;
    /**
     * Value of step when the previous segment was written, so each segment's deltaStep is step -
     * lastStep.
     */
    int lastStep;
    boolean gpsCallback;
    long startTime;
    /**
     * Wall-clock ms of the previous accepted fix or indoor update; it sets segment time gaps and
     * the saved end time.
     */
    long lastTime;
    OnGpsSportDataCallback callback;
    List<LatLng> temp = new ArrayList<>();
    /**
     * Segments of the current sport, cleared in initData and persisted by saveData under the new
     * sport id.
     */
    List<SportSegment> list = new ArrayList<>();
    /**
     * Route points handed out by getData; cleared on stop.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * One instance refilled on every snapshot, so a receiver keeping it will see later values.
     */
    GpsSportDataEntity entity = new GpsSportDataEntity();
    int gpsStatus;
    /**
     * Set once the hardware counter reports while running, after which Step ignores accelerometer
     * steps.
     */
    private boolean hasPedometer;

    /**
     * Runs saveData off the calling thread, so sportOver is delivered on this executor's thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    StepSensorAcceleration mStepSensor;
    /**
     * NaN after initData, so the first comparison with it is false; the first fix only sets the
     * baseline and adds no ascent.
     */
    double lastAltitude;

    public static GpsSportManager getInstance() {
        if (manager == null) {
            manager = new GpsSportManager();
        }
        return manager;
    }

    /**
     * 开启gps，进入运动状态
     */
    public void startGps() {
        gpsCallback = false;
        // Requests location first, then registers this object for both location fixes and status
        // updates.
        SportGPSUtils.instanceUtils().getLocationInfo();
        SportGPSUtils.instanceUtils().setCallBack(this, this);
    }

    /**
     * 停止gps，退出运动状态
     */
    public void stopGps() {
        SportGPSUtils.instanceUtils().removeListener();
    }

    /**
     * 开启运动
     *
     * @param context
     */
    public void startGpsSport(Context context, int sportType) {
        // The code compares sportType with SportType.value() and also uses it as an index into
        // SportType.values(), so it must be a valid ordinal that matches value().
        this.sportType = sportType;//设置运动类型
        // Prefers the hardware step counter and falls back to the accelerometer detector. With
        // neither, step stays 0 and outdoor non-bike fixes are then ignored.
        if (PedometerUtil.getInstance().initPedometer(context)) {
            PedometerUtil.getInstance().registeredPedometer();
            PedometerUtil.getInstance().addListener(this);
        } else {
            mStepSensor = new StepSensorAcceleration(context, this);
            boolean support = mStepSensor.registerStep();
            if (!support) {
                Log.d("tempcan", "startGpsSport:  not sensor ");
            }
        }

        // Totals are reset and state becomes 1 only here, after the step listeners are registered.
        initData();
        // Weight feeds the calorie formulas; height in cm feeds the indoor stride length. The user
        // returned must not be null.
        getUserData();
    }

    private void initData() {
        time = 0;
        stepBaseline = 0;
        step = 0;
        lastStep = 0;
        distance = 0.0f;
        calorie = 0.0f;
        pace = 0.0f;
        list.clear();

        hasPedometer = false;
        altitude = 0;
        lastAltitude = Double.NaN;
        // Running from now; setting lastRestartTime to startTime makes the first pause or stop
        // measure from the start.
        state = 1;
        startTime = System.currentTimeMillis();
        lastRestartTime = startTime;
    }

    private void getUserData() {
        User user = DataManager.getInstance().getCurrentUserInfo();
        userWeight = user.getWeight();
        userHeight = user.getHeight();
    }

    /**
     * 关闭运动
     *
     * @param context
     */
    public void stopGpsSport(Context context) {
        Log.d("sportlog", "stopGpsSport: ");
        PedometerUtil.getInstance().unregisteredPedometer();
        SportGPSUtils.instanceUtils().removeListener();
        if (mStepSensor != null) {
            mStepSensor.unregisterStep();
        }
        //时间记录
        if (state != 3) {
            time += (System.currentTimeMillis() - lastRestartTime) / 1000;
        }
        //状态
        state = 2;
        //清除list
        latLngs.clear();
        //判断距离，超过100米就保存数据
        if (isCanSave()) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    saveData();
                    Log.d("sportlog", "stopGpsSport: can save ");
                }
            });
        } else {
            Log.d("sportlog", "stopGpsSport:  no can save ");
            if (callback != null) {
                callback.sportOver(-1);
            }
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Stays -1 if inserting the sport throws; if a segment insert throws, the later segments
        // are skipped, yet the callback still fires.
        long id = -1;
        try {
            Sport sport = getSport();//总数据
            id = DataManager.getInstance().insertOrReplacePhoneSport(sport);
            for (SportSegment item : list) {//分段数据
                item.setSportId(id);
                DataManager.getInstance().insertOrReplaceSportSegment(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.sportOver((int) id);
        }
    }

    /**
     * 返回sport
     *
     * @return
     */
    private Sport getSport() {
        // Date fields come from the moment of saving. Average pace passes time as ms, e.g. 1500 s
        // over 5 km for a run gives 1500000 ms, then 1500 / 5 = 300 s per km.
        Calendar calendar = Calendar.getInstance();
        Sport item = new Sport();
        item.setAvgHeartRate(0);//平均心率暂时为0
        item.setTotalDistance(distance * 1000);//距离m
        item.setAvgPace(getDeltaPaceBySport(distance, time * 1000));
        item.setDate(TimeUtil.formatHMills(System.currentTimeMillis(), "yyyy-MM-dd"));
        item.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        item.setMonth(calendar.get(Calendar.MONTH) + 1);
        item.setYear(calendar.get(Calendar.YEAR));
        item.setDeviceId("PHONE");
        // End time is the last fix or indoor update, not the stop moment.
        item.setEndTime(TimeUtil.getUTCTimeByLocal(lastTime) / 1000);
        item.setStartTime(TimeUtil.getUTCTimeByLocal(startTime) / 1000);
        item.setTotalSteps(step);
        item.setMaxHeartRate(0);//暂时为0，需要判断
        item.setTotalCalorie(calorie);
        item.setSportType(sportType);
        item.setSportTime(time);
        item.setTotalAltitude((int) altitude);

        return item;
    }

    /**
     * 判断距离，是否能保存数据
     *
     * @return true代表可以保存 false代表不可以保存
     */
    private boolean isCanSave() {
        if (distance >= 0.1) return true;
        else return false;
    }

    /**
     * 硬件计步回调
     *
     * @param pedometer 总步数
     */
    @Override
    public void onCallBack(int pedometer) {

        // Only counted while running. The counter reports steps since boot, so the first reading
        // becomes the baseline, e.g. baseline 12000 and reading 12050 give 50; step stays 0 on the
        // first reading.
        if (state == 1) {//运动开始
            hasPedometer = true;
            if (stepBaseline == 0) {//初始
                stepBaseline = pedometer;
            } else {//第n次
                step = pedometer - stepBaseline;
            }

            runIndoorData();

        }
        Log.d("sport1", "onGridCallBack: " + pedometer + " " + step);
    }

    /**
     * gps回调
     *
     * @param location
     */
    @Override
    public void onLocationCallBack(Location location) {

        // The position is forwarded to the callback for every fix, even while paused or before a
        // zero-speed check.
        Log.d("sport gps", " ** onLocationCallBack: getSpeed:" + location.getSpeed() + " getBearing: " + location.getBearing() + " getAccuracy:" + location.getAccuracy() + " ");
        gpsCallback = true;
        if (callback != null) {
            callback.locationCallBack(location.getLatitude(), location.getLongitude());
        }
        if (location.getSpeed() == 0) {//速度为0，位置无变化
            return;
        }

        if (sportType != SportType.RUN_INDOOR.value()) {//非室内跑
            // Without steps, fixes for foot sports are treated as drift; bikes have no steps, so
            // they are exempt.
            if (step == 0 && SportType.BIKE.value() != sportType) {//没有步数，并且不是自行车
                return;
            }
            // Only altitudes within ±8500 m count, and only rises are added: 100, 103, 101, 105
            // gives 3 + 4 = 7 m.
            if (location.getAltitude() < 8500 && location.getAltitude() > -8500) {
                if (location.getAltitude() > lastAltitude) {
                    altitude += location.getAltitude() - lastAltitude;
                }
                lastAltitude = location.getAltitude();
            }
            // The route point is recorded even while paused, because state is checked only
            // afterwards.
            latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            long time = System.currentTimeMillis();
            if (state == 1) {//运动开始
                SportSegment sportSegment = new SportSegment();

                if (list.size() == 0) {//第一段数据为0
                    firstLocation(location, time, sportSegment);
                    list.add(sportSegment);
                } else if (time != lastTime) {
                    noFirstLocation(location, time, sportSegment, list.get(list.size() - 1));
                    list.add(sportSegment);
                }
            }
            // Also updated for fixes taken while paused, so the first segment after a resume
            // measures its time gap from the last paused fix.
            lastTime = time;
        }
    }

    /**
     * Leg length is measured from the previous segment's stored point with
     * Location.distanceBetween, in metres, then converted to km.
     */
    private void noFirstLocation(Location location, long time, SportSegment sportSegment, SportSegment previousSegment) {
        LatLng previousPoint = new LatLng(previousSegment.getLatitude(), previousSegment.getLongitude());

        //时间间隔
        long deltaTime = time - lastTime;
        if (deltaTime == 0) return;

        LatLng currentPoint = Location2Latlng(location);
        double km = getDistanceByLocation(currentPoint, previousPoint) / 1000;
        //校偏离
        if (distance == 0 && km > 0.02) {
            km = 0.01;
        }

        float deltaCal = getDeltaCalorieBySport((float) km, deltaTime);
        // deltaPace goes into the segment in its sport-specific unit; pace2, in seconds per km,
        // becomes the live pace.
        float deltaPace = getDeltaPaceBySport((float) km, deltaTime);
        float pace2 = getDeltaPace((float) km, deltaTime);
        Log.d("sport_gps", "noFirstLocation: " + deltaPace);
        distance += km;
        calorie += deltaCal;
        pace = pace2;

        sportSegment.setDeltaDistance((float) km * 1000);//m
        sportSegment.setDeltaCalorie(deltaCal);
        sportSegment.setDeltaPace(deltaPace);
        sportSegment.setAltitude((float) location.getAltitude());
        sportSegment.setLatitude((float) location.getLatitude());
        sportSegment.setLongitude((float) location.getLongitude());
        sportSegment.setDeltaStep(step - lastStep);
        sportSegment.setHeartRate(0);
        sportSegment.setDeltaTimestamp(TimeUtil.getUTCTimeByLocal(time) / 1000);

        lastStep = step;
    }

    /**
     * The first segment records the starting point and any steps taken so far, with zero distance,
     * calories and pace.
     */
    private void firstLocation(Location location, long time, SportSegment sportSegment) {
        sportSegment.setDeltaCalorie(0.f);//cal
        sportSegment.setDeltaDistance(0.f);//m
        sportSegment.setAltitude((float) location.getAltitude());
        sportSegment.setLatitude((float) location.getLatitude());
        sportSegment.setLongitude((float) location.getLongitude());
        sportSegment.setDeltaPace(0.f);//s
        sportSegment.setDeltaStep(step - lastStep);
        sportSegment.setHeartRate(0);
        sportSegment.setDeltaTimestamp(TimeUtil.getUTCTimeByLocal(time) / 1000);
        lastStep = step;
    }

    /**
     * Seconds per km from ms and km: 0.05 km in 15000 ms gives 15000 / 0.05 / 1000 = 300. It
     * returns 0 when either input is 0.
     */
    private float getDeltaPace(float dDistance, long dTime) {
        Log.d("sport_gps", "getDeltaPaceBySport:dDistance " + dDistance + " dTime: " + dTime);
        float speed = 0.f;
        if (dDistance == 0 || dTime == 0) {
            return speed;
        }
        float time = dTime;
        speed = time / dDistance / 1000;
        return speed;
    }

    private float getDeltaPaceBySport(float dDistance, long dTime) {
        // Looked up by ordinal; sport types without a case below get 0.
        SportType sportType = SportType.values()[this.sportType];
        float speed = 0.f;
        Log.d("sport_gps", "getDeltaPaceBySport:dDistance " + dDistance + " dTime: " + dTime);
        if (dDistance == 0 || dTime == 0) {
            return speed;
        }
        float time = dTime;
        switch (sportType) {
            case RUN:
            case TRAIL_RUN:
            case RUN_INDOOR:
            case WALK:
                // Seconds per km: 0.05 km in 15000 ms gives 15 / 0.05 = 300.
                time = dTime / 1000f;
                speed = time / dDistance;
                break;
            case BIKE:
            case HIKE:
                // Metres per hour: 0.1 km in 20000 ms gives 100 / (20 / 3600) = 18000, i.e. 18
                // km/h.
                speed = (dDistance * 1000) / ((time / 1000) / 60 / 60);
                break;
        }
        return speed;
    }

    private float getDeltaCalorieBySport(float km, float ms) {
        SportType sportType = SportType.values()[this.sportType];
        float cal = 0;
        switch (sportType) {
            case RUN:
            case RUN_INDOOR:
                // Weight times km times a factor, e.g. 60 kg running 0.1 km gives 60 × 0.1 × 1.25
                // = 7.5.
                cal = userWeight * km * 1.25f;
                break;
            case WALK:
                cal = userWeight * km * 0.8214f;
                break;
            case HIKE:
                // Hiking is priced by time, with each gap capped at 8 s: 60 kg over 8000 ms gives
                // 60 × (8 / 60) / 7.5 ≈ 1.07.
                if (ms >= 8000) {
                    ms = 8000;
                }
                cal = userWeight * (ms / 1000 / 60) / 7.5f;
                break;
            case BIKE:
                cal = userWeight * km * 0.6142f;
                break;
            case TRAIL_RUN:
                cal = userWeight * km * 1.25f;

                break;
        }


        return cal;
    }


    /**
     * Ticks every 1000 ms from now on the Timer thread, adding one second per tick while running
     * and refreshing entity without notifying the callback; the null check prevents a second
     * timer.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (state == 1) {
                        time++;
                    }
                    if (sportType == SportType.BIKE.value()) {//如果是自行车，速度直接从回调取，gps不计算
                        entity.setPace(pace);
                    } else { //其他运动在定时器中算
                        entity.setPace(getPace(distance, time));
                    }
                    entity.setCal(calorie);
                    entity.setDistance(distance);
                    Log.d("sport_gps", "run: " + pace);
                    entity.setStep(step);
                    entity.setTime(time);
                    entity.setStartTime(startTime);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Both references are cleared so that startTimer can create a new timer afterwards.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置状态
     */
    public void setState(int state) {
        // Pausing banks the whole seconds since the last resume; resuming moves lastRestartTime so
        // the pause is not counted. Start at 0, pause at 95.7 s (time 95), resume at 200 s, stop
        // at 260 s: 95 + 60 = 155. Other transitions only change state.
        if (this.state == 1 && state == 3) {//暂停
            time += (System.currentTimeMillis() - lastRestartTime) / 1000;
            lastRestartTime = System.currentTimeMillis();
        } else if (this.state == 3 && state == 1) {//继续
            lastRestartTime = System.currentTimeMillis();
        }
        this.state = state;
    }

    public LatLng Location2Latlng(Location location) {
        LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        return currentPoint;
    }

    /**
     * 返回单位是米
     *
     * @return
     */
    public double getDistanceByLocation(LatLng currentPoint1, LatLng currentPoint2) {
        // If distanceBetween throws, result[0] keeps its initial 0, so that leg counts as 0 m.
        float[] result = new float[1];
        try {
            Location.distanceBetween(currentPoint1.getLatitude(), currentPoint1.getLongitude(), currentPoint2.getLatitude(), currentPoint2.getLongitude(), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (double) result[0];

    }

    @Override
    public void Step(int s) {
        // The accelerometer is ignored once the hardware counter has reported. Unlike onCallBack,
        // runIndoorData still runs when not running.
        if (hasPedometer) return;
        Log.d("tempcan", "Step: " + s);

        if (state == 1) {//运动开始
            if (stepBaseline == 0) {//初始
                stepBaseline = s;
            } else {//第n次
                step = s - stepBaseline;
            }
        }


        runIndoorData();
    }

    /**
     * Acts only for indoor runs. Each step update may become a segment, and lastTime moves even
     * when none is added.
     */
    private void runIndoorData() {

        if (sportType == SportType.RUN_INDOOR.value()) {
            long time = System.currentTimeMillis();
            SportSegment sportSegment = new SportSegment();

            if (list.size() == 0) {//第一段数据为0
                firstSegment(sportSegment, time);
                list.add(sportSegment);
            } else {
                if (noFirstSegment(sportSegment, list.get(list.size() - 1), time)) {
                    list.add(sportSegment);
                }
            }
            lastTime = time;
        }


    }

    private boolean noFirstSegment(SportSegment sportSegment, SportSegment previousSegment, long time) {
        // A segment needs new steps and elapsed time; otherwise nothing is added.
        if (step - lastStep <= 0) return false;

        //时间间隔
        long deltaTime = time - lastTime;
        if (deltaTime == 0) return false;

        // Stride is 0.56 of the height: 10 steps at 175 cm give 10 × 1.75 × 0.56 = 9.8 m = 0.0098
        // km.
        double km = (step - lastStep) * (userHeight / 100.0) * 0.56 / 1000.0;
        float deltaCal = getDeltaCalorieBySport((float) km, deltaTime);
        float deltaPace = getDeltaPaceBySport((float) km, deltaTime);

        distance += km;
        calorie += deltaCal;
        pace = deltaPace;

        sportSegment.setDeltaCalorie(deltaCal);
        sportSegment.setDeltaDistance((float) km * 1000);//m
        // Indoor segments carry no position, so altitude and coordinates are 0.
        sportSegment.setAltitude(0);
        sportSegment.setLatitude(0);
        sportSegment.setLongitude(0);
        sportSegment.setDeltaPace(deltaPace);
        sportSegment.setDeltaStep(step - lastStep);
        sportSegment.setHeartRate(0);
        sportSegment.setDeltaTimestamp(TimeUtil.getUTCTimeByLocal(time) / 1000);

        lastStep = step;
        return true;
    }

    private void firstSegment(SportSegment sportSegment, long time) {
        sportSegment.setDeltaCalorie(0.f);//cal
        sportSegment.setDeltaDistance(0.f);//m
        sportSegment.setAltitude(0);
        sportSegment.setLatitude(0);
        sportSegment.setLongitude(0);
        sportSegment.setDeltaPace(0.f);//s
        sportSegment.setDeltaStep(step - lastStep);
        sportSegment.setHeartRate(0);
        sportSegment.setDeltaTimestamp(TimeUtil.getUTCTimeByLocal(time) / 1000);
        lastStep = step;
    }

    /**
     * Holds a single receiver; setting another replaces the previous one.
     */
    public void setCallback(OnGpsSportDataCallback callback) {
        this.callback = callback;
    }

    /**
     * 返回运动状态
     *
     * @return
     */
    public int getState() {
        return state;
    }

    @Override
    public void onStatusUpdate(int even) {
        gpsStatus = even;
        if (callback != null) {
            callback.gpsStatusCallBack(even);
        }
    }

    public void getData() {
        entity.setCal(calorie);
        entity.setDistance(distance);
        Log.d("sport_gps", "run: " + pace);
        entity.setStep(step);
        // Paused: only the banked seconds. Otherwise the seconds since the last resume are added,
        // e.g. 155 banked plus 30.4 s gives 185. Both fields are 0 only before any start.
        if (state == 3) {
            entity.setTime(time);
        } else if (lastRestartTime == 0 && time == 0) {
            entity.setTime(0);
        } else {
            entity.setTime(time + (int) ((System.currentTimeMillis() - lastRestartTime) / 1000));
        }

        if (sportType == SportType.BIKE.value()) {//如果是自行车，速度直接从回调取，gps不计算
            entity.setPace(pace);
        } else { //其他运动按总时间和距离计算
            // Average over the whole sport, e.g. 185 s over 0.5 km gives 370 s per km.
            entity.setPace(getPace(distance, entity.getTime()));
        }

        entity.setStartTime(startTime);
        entity.setLatLngList(latLngs);
        if (callback != null) {
            callback.dataCallBack(entity);
        }
    }

    /**
     * Builds the same snapshot as getData but delivers it through sendWatchDataCallBack.
     */
    public void getData2Watch() {
        entity.setCal(calorie);
        entity.setDistance(distance);
        Log.d("sport_gps", "run: " + pace);
        entity.setStep(step);
        if (state == 3) {
            entity.setTime(time);
        } else if (lastRestartTime == 0 && time == 0) {
            entity.setTime(0);
        } else {
            entity.setTime(time + (int) ((System.currentTimeMillis() - lastRestartTime) / 1000));
        }

        if (sportType == SportType.BIKE.value()) {//如果是自行车，速度直接从回调取，gps不计算
            entity.setPace(pace);
        } else { //其他运动按总时间和距离计算
            entity.setPace(getPace(distance, entity.getTime()));
        }

        entity.setStartTime(startTime);
        entity.setLatLngList(latLngs);
        if (callback != null) {
            callback.sendWatchDataCallBack(entity);
        }
    }

    /**
     * Seconds per km from total seconds and km; 0 if either is 0.
     */
    private float getPace(float distance, int time) {
        float pace = 0;
        if (distance != 0 && time != 0) {
            //秒/公里
            pace = time / distance;
        }
        return pace;
    }

    private boolean noDistance() {
        return false;
    }
}
