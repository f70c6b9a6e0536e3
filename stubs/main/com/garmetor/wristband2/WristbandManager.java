/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the phone's link to an HT watch, here
 * the stand-in watch (com.watchstandin.StandInWatch).
 * - connect(...) reaches the watch when the device address is the watch's and the watch is in
 *   range: observerConnectionState() emits CONNECTING then CONNECTED (on the calling thread) and
 *   the watch's config is read again (getWristbandConfig(), which holds the watch's settings as
 *   last read). Otherwise observerConnectionError() emits a TimeoutException. close() emits
 *   DISCONNECTED.
 * - Setters are Completables and requests are Singles; both fail with IllegalStateException when no
 *   watch is connected. A setter hands the watch a copy of what it is sent (StandInWatch.put keys
 *   named at each setter).
 * - syncData() hands over the stored records the watch has not synced yet, one SyncDataRaw a record
 *   type (plain JSON layout, see packet.SyncDataParser), then today's totals (dataType -1).
 * - openHealthyRealTimeData emits the watch's live values once a second until disposed.
 * - Keys pressed on the watch (StandInWatch.pressKey) come out of observerWristbandMessage().
 */
package com.garmetor.wristband2;

import android.bluetooth.BluetoothDevice;

import com.garmetor.wristband2.bean.BatteryStatus;
import com.garmetor.wristband2.bean.ConnectionError;
import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.DialBinInfo;
import com.garmetor.wristband2.bean.DialSubBinInfo;
import com.garmetor.wristband2.bean.DialUiInfo;
import com.garmetor.wristband2.bean.GameSkin;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.bean.SyncDataRaw;
import com.garmetor.wristband2.bean.WristbandAlarm;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.WristbandNotification;
import com.garmetor.wristband2.bean.WristbandSchedule;
import com.garmetor.wristband2.bean.WristbandVersion;
import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.garmetor.wristband2.bean.config.FunctionConfig;
import com.garmetor.wristband2.bean.config.HandWashingReminderConfig;
import com.garmetor.wristband2.bean.config.HealthyConfig;
import com.garmetor.wristband2.bean.config.NotDisturbConfig;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.garmetor.wristband2.bean.config.SedentaryConfig;
import com.garmetor.wristband2.bean.config.TurnWristLightingConfig;
import com.garmetor.wristband2.bean.config.WomenHealthyConfig;
import com.garmetor.wristband2.bean.data.BloodPressureData;
import com.garmetor.wristband2.bean.data.GameData;
import com.garmetor.wristband2.bean.data.HeartRateData;
import com.garmetor.wristband2.bean.data.OxygenData;
import com.garmetor.wristband2.bean.data.SleepData;
import com.garmetor.wristband2.bean.data.SleepItemData;
import com.garmetor.wristband2.bean.data.SportData;
import com.garmetor.wristband2.bean.data.SportItem;
import com.garmetor.wristband2.bean.data.SportRealTimeData;
import com.garmetor.wristband2.bean.data.SportRealTimeStatus;
import com.garmetor.wristband2.bean.data.StepData;
import com.garmetor.wristband2.bean.data.TemperatureData;
import com.garmetor.wristband2.bean.data.TodayTotalData;
import com.garmetor.wristband2.bean.weather.WeatherForecast;
import com.garmetor.wristband2.bean.weather.WeatherToday;
import com.garmetor.wristband2.utils.WristbandLog;
import com.garmetor.wristband2.utils.a;
import com.google.gson.Gson;
import com.watchstandin.StandInWatch;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class WristbandManager implements StandInWatch.Link {

    private final Subject<ConnectionState> connectionState = PublishSubject.<ConnectionState>create().toSerialized();
    private final Subject<ConnectionError> connectionError = PublishSubject.<ConnectionError>create().toSerialized();
    private final Subject<Integer> wristbandMessage = PublishSubject.<Integer>create().toSerialized();
    private final Subject<SportRealTimeStatus> sportStatus = PublishSubject.<SportRealTimeStatus>create().toSerialized();
    private final Subject<SportRealTimeData> sportData = PublishSubject.<SportRealTimeData>create().toSerialized();

    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private volatile WristbandConfig config;

    WristbandManager() {
        StandInWatch w = StandInWatch.get();
        w.register(this);
        // The SDK starts from the config it saved of the last watch (the stand-in's); each connect
        // reads it afresh.
        config = readConfig(w);
    }

    private StandInWatch watch() {
        StandInWatch w = StandInWatch.get();
        w.register(this);
        return w;
    }

    // ---- connection ----

    public void connect(BluetoothDevice device, String userId, boolean isHTBand, boolean bind, int age, float height, float weight) {
        String address = device.getAddress();
        WristbandLog.d("connect " + address);
        state = ConnectionState.CONNECTING;
        connectionState.onNext(ConnectionState.CONNECTING);
        StandInWatch w = watch();
        if (!w.answers(address)) {
            // Nothing answered: the link is down again, the error tells why.
            connectionError.onNext(new ConnectionError(new TimeoutException("no answer from " + address)));
            return;
        }
        config = readConfig(w);
        a.set(w.getHardwareInfo());
        state = ConnectionState.CONNECTED;
        connectionState.onNext(ConnectionState.CONNECTED);
    }

    public void close() {
        WristbandLog.d("close");
        if (state != ConnectionState.DISCONNECTED) {
            state = ConnectionState.DISCONNECTED;
            connectionState.onNext(ConnectionState.DISCONNECTED);
        }
    }

    @Override
    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public void onKey(int key) {
        wristbandMessage.onNext(key);
    }

    public Observable<ConnectionState> observerConnectionState() {
        return connectionState;
    }

    public Observable<ConnectionError> observerConnectionError() {
        return connectionError;
    }

    public Observable<Integer> observerWristbandMessage() {
        return wristbandMessage;
    }

    public Observable<SportRealTimeStatus> observerSportRealTimeStatus() {
        return sportStatus;
    }

    public Observable<SportRealTimeData> observerSportRealTimeData() {
        return sportData;
    }

    /** The config the SDK holds of the watch (read again at each connect). */
    public WristbandConfig getWristbandConfig() {
        return config;
    }

    private WristbandConfig readConfig(StandInWatch w) {
        return new WristbandConfig(new WristbandVersion(w),
                held(w, "drinkWater", DrinkWaterConfig.class),
                held(w, "handWashing", HandWashingReminderConfig.class),
                held(w, "sedentary", SedentaryConfig.class),
                held(w, "healthy", HealthyConfig.class),
                held(w, "function", FunctionConfig.class),
                held(w, "notification", NotificationConfig.class),
                held(w, "notDisturb", NotDisturbConfig.class),
                held(w, "turnWrist", TurnWristLightingConfig.class));
    }

    /** A copy of the config the watch holds under key, or the watch's default one. */
    private static <T> T held(StandInWatch w, String key, Class<T> cls) {
        Object value = w.getSetting(key);
        try {
            return cls.cast(value != null ? copy(value) : cls.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Field copy of a bean (lists element by element), so the watch keeps what it was sent. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            return new LinkedHashMap<>((Map<Object, Object>) value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                out.add(copy(o));
            }
            return out;
        }
        try {
            Object out = value.getClass().newInstance();
            for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(out, f.get(value));
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInWatch connectedWatch() {
        if (!isConnected()) {
            throw new IllegalStateException("no watch connected");
        }
        return watch();
    }

    /** The watch keeps a copy of value under key. */
    private Completable send(final String key, final Object value) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                connectedWatch().put(key, copy(value));
            }
        });
    }

    private Completable run(final Action action) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                connectedWatch();
                action.run();
            }
        });
    }

    private <T> Single<T> request(final Callable<T> callable) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                connectedWatch();
                return callable.call();
            }
        });
    }

    // ---- setters ----

    /** Key "camera" state: StandInWatch.isCameraOpen(). */
    public Completable setCameraStatus(final boolean open) {
        return run(new Action() {
            @Override
            public void run() {
                watch().setCameraOpen(open);
            }
        });
    }

    /** Keys "weather" (WeatherToday), "weatherForecast" (List of WeatherForecast), "weatherCity". */
    public Completable setWeather(final String city, final long time, final WeatherToday today, final List<WeatherForecast> forecasts) {
        return run(new Action() {
            @Override
            public void run() {
                StandInWatch w = watch();
                w.put("weather", copy(today));
                w.put("weatherForecast", copy(forecasts));
                w.put("weatherCity", city);
                w.put("weatherTime", time);
            }
        });
    }

    /** Same keys as the forecast form, with an empty forecast. */
    public Completable setWeather(int current, int low, int high, Integer weatherCode, String city) {
        WeatherToday today = new WeatherToday();
        today.setCurrentTemperature(current);
        today.setLowTemperature(low);
        today.setHighTemperature(high);
        today.setWeatherCode(weatherCode);
        return setWeather(city, System.currentTimeMillis(), today, new ArrayList<WeatherForecast>());
    }

    /** Key "alarms": List of WristbandAlarm. */
    public Completable setAlarmList(List<WristbandAlarm> alarms) {
        return send("alarms", alarms);
    }

    /** Key "schedules": List of WristbandSchedule. */
    public Completable setScheduleList(List<WristbandSchedule> schedules) {
        return send("schedules", schedules);
    }

    /** Key "allowScheduleChange": Boolean. */
    public Completable setAllowWristbandChangeSchedule(boolean allow) {
        return send("allowScheduleChange", allow);
    }

    /** Key "userInfo": map male, age, height (cm), weight (kg). */
    public Completable setUserInfo(boolean male, int age, float height, float weight) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("male", male);
        user.put("age", age);
        user.put("height", height);
        user.put("weight", weight);
        return send("userInfo", user);
    }

    /** Counts on StandInWatch.getFindCount(). */
    public Completable findWristband() {
        return run(new Action() {
            @Override
            public void run() {
                watch().find();
            }
        });
    }

    /** Key "language": Byte. */
    public Completable setLanguage(byte language) {
        return send("language", language);
    }

    /** Key "goal": map step, distance, calories. */
    public Completable setExerciseTarget(int step, int distance, int calories) {
        Map<String, Object> goal = new LinkedHashMap<>();
        goal.put("step", step);
        goal.put("distance", distance);
        goal.put("calories", calories);
        return send("goal", goal);
    }

    /** Kept in StandInWatch.getNotifications(). */
    public Completable sendWristbandNotification(final WristbandNotification notification) {
        return run(new Action() {
            @Override
            public void run() {
                watch().addNotification(copy(notification));
            }
        });
    }

    /** Key "drinkWater". */
    public Completable setDrinkWaterConfig(DrinkWaterConfig c) {
        return send("drinkWater", c);
    }

    /** Key "handWashing". */
    public Completable setHandWashingReminderConfig(HandWashingReminderConfig c) {
        return send("handWashing", c);
    }

    /** Key "sedentary". */
    public Completable setSedentaryConfig(SedentaryConfig c) {
        return send("sedentary", c);
    }

    /** Key "healthy". */
    public Completable setHealthyConfig(HealthyConfig c) {
        return send("healthy", c);
    }

    /** Key "function". */
    public Completable setFunctionConfig(FunctionConfig c) {
        return send("function", c);
    }

    /** Key "notification". */
    public Completable setNotificationConfig(NotificationConfig c) {
        return send("notification", c);
    }

    /** Key "notDisturb". */
    public Completable setNotDisturbConfig(NotDisturbConfig c) {
        return send("notDisturb", c);
    }

    /** Key "turnWrist". */
    public Completable setTurnWristLightingConfig(TurnWristLightingConfig c) {
        return send("turnWrist", c);
    }

    /** Key "womenHealth". */
    public Completable setWomenHealthyConfig(WomenHealthyConfig c) {
        return send("womenHealth", c);
    }

    /** Keys "lockScreen" (Boolean) and "lockPassword" (String). */
    public Single<Boolean> setLockScreen(final boolean lock, final byte[] password) {
        return request(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StandInWatch w = watch();
                w.put("lockScreen", lock);
                w.put("lockPassword", new String(password, StandardCharsets.UTF_8));
                return true;
            }
        });
    }

    /** Factory reset of the watch (StandInWatch.getResetCount()); the cached config follows. */
    public Completable resetWristband() {
        return run(new Action() {
            @Override
            public void run() {
                StandInWatch w = watch();
                w.factoryReset();
                config = readConfig(w);
            }
        });
    }

    // ---- phone-led sport, key "sport": SportRealTimeStatus ----

    private SportRealTimeStatus sport(int sportId, int sportType, int status) {
        SportRealTimeStatus s = new SportRealTimeStatus();
        s.setSportId(sportId);
        s.setSportType(sportType);
        s.setStatus(status);
        watch().put("sport", s);
        return s;
    }

    private SportRealTimeStatus currentSport(int sportId) {
        Object s = watch().getSetting("sport");
        if (s instanceof SportRealTimeStatus && ((SportRealTimeStatus) s).getSportId() == sportId) {
            return (SportRealTimeStatus) s;
        }
        return null;
    }

    public Completable startSportRealTime(final int sportId, final int sportType) {
        return run(new Action() {
            @Override
            public void run() {
                sport(sportId, sportType, 0);
            }
        });
    }

    public Completable stopSportRealTime(final int sportId) {
        return run(new Action() {
            @Override
            public void run() {
                SportRealTimeStatus s = currentSport(sportId);
                sport(sportId, s == null ? 0 : s.getSportType(), 2);
            }
        });
    }

    /** True when the sport was running (pause) or paused (resume). */
    public Single<Boolean> pauseSportRealTime(final int sportId, final int sportType) {
        return request(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                SportRealTimeStatus s = currentSport(sportId);
                if (s == null || s.getStatus() != 0) return false;
                sport(sportId, sportType, 1);
                return true;
            }
        });
    }

    public Single<Boolean> resumeSportRealTime(final int sportId, final int sportType) {
        return request(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                SportRealTimeStatus s = currentSport(sportId);
                if (s == null || s.getStatus() != 1) return false;
                sport(sportId, sportType, 0);
                return true;
            }
        });
    }

    /** Key "sportData": SportRealTimeData (distance m, duration s). */
    public Completable reportSportRealTimeData(int sportId, float distance, int duration, int calories) {
        SportRealTimeData d = new SportRealTimeData();
        d.setSportId(sportId);
        d.setDistance(distance);
        d.setDuration(duration);
        d.setCalories(calories);
        return send("sportData", d);
    }

    // ---- requests ----

    public Single<BatteryStatus> requestBattery() {
        return request(new Callable<BatteryStatus>() {
            @Override
            public BatteryStatus call() {
                BatteryStatus b = new BatteryStatus();
                b.setPercentage(watch().getBattery());
                return b;
            }
        });
    }

    /** Slot 0 holds the built-in dial (type 0); slots 1..dialSlots take sent dials (type 1). */
    public Single<DialBinInfo> requestDialBinInfo() {
        return request(new Callable<DialBinInfo>() {
            @Override
            public DialBinInfo call() {
                StandInWatch w = watch();
                List<DialSubBinInfo> subs = new ArrayList<>();
                for (int i = 0; i <= w.getDialSlots(); i++) {
                    DialSubBinInfo s = new DialSubBinInfo();
                    s.setDialType(i == 0 ? 0 : 1);
                    s.setBinFlag((byte) i);
                    subs.add(s);
                }
                DialBinInfo info = new DialBinInfo();
                info.setLcd(w.getLcd());
                info.setToolVersion(w.getToolVersion());
                info.setSubBinList(subs);
                return info;
            }
        });
    }

    public Single<DialUiInfo> requestDialUiInfo() {
        return request(new Callable<DialUiInfo>() {
            @Override
            public DialUiInfo call() {
                DialUiInfo info = new DialUiInfo();
                info.setUiNum(watch().getUiNum());
                info.setUiSerial(watch().getUiSerial());
                return info;
            }
        });
    }

    public Single<List<GameSkin>> requestGameSkins() {
        return request(new Callable<List<GameSkin>>() {
            @Override
            public List<GameSkin> call() {
                List<GameSkin> list = new ArrayList<>();
                for (StandInWatch.GameSkin s : watch().getGameSkins()) {
                    GameSkin g = new GameSkin();
                    g.setGameType(s.gameType);
                    g.setSkinNumber(s.skinNumber);
                    list.add(g);
                }
                return list;
            }
        });
    }

    public Single<int[]> requestSupportGameTypes() {
        return request(new Callable<int[]>() {
            @Override
            public int[] call() {
                return watch().getGameTypes();
            }
        });
    }

    /** The best (highest score) game of the type the watch has played, or an empty list. */
    public Single<List<GameData>> requestHighestGameRecords(final int type) {
        return request(new Callable<List<GameData>>() {
            @Override
            public List<GameData> call() {
                StandInWatch.Game best = null;
                for (StandInWatch.Game g : watch().allGames()) {
                    if (g.type == type && (best == null || g.score > best.score)) best = g;
                }
                List<GameData> list = new ArrayList<>();
                if (best != null) list.add(gameData(best));
                return list;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public Single<List<WristbandSchedule>> requestScheduleList() {
        return request(new Callable<List<WristbandSchedule>>() {
            @Override
            public List<WristbandSchedule> call() {
                Object held = watch().getSetting("schedules");
                return held == null ? new ArrayList<WristbandSchedule>() : (List<WristbandSchedule>) copy(held);
            }
        });
    }

    /** Live values of the watch once a second; key "measuring" is true while it runs. */
    public Observable<HealthyDataResult> openHealthyRealTimeData(int type, int minutes) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, HealthyDataResult>() {
                    @Override
                    public HealthyDataResult apply(Long tick) {
                        StandInWatch.Live live = connectedWatch().getLive();
                        watch().put("measuring", true);
                        HealthyDataResult r = new HealthyDataResult();
                        r.setHeartRate(live.heartRate);
                        r.setOxygen(live.oxygen);
                        r.setSystolicPressure(live.systolic);
                        r.setDiastolicPressure(live.diastolic);
                        return r;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        watch().put("measuring", false);
                    }
                });
    }

    // ---- history ----

    public Observable<SyncDataRaw> syncData() {
        return Observable.defer(new Callable<Observable<SyncDataRaw>>() {
            @Override
            public Observable<SyncDataRaw> call() {
                StandInWatch w = connectedWatch();
                WristbandLog.d("syncData");
                List<SyncDataRaw> raws = new ArrayList<>();
                add(raws, 1, steps(w.takeSteps()));
                add(raws, 2, sleep(w.takeSleep()));
                add(raws, 3, heartRates(w.takeHeartRate()));
                add(raws, 4, oxygen(w.takeOxygen()));
                add(raws, 5, pressure(w.takeBloodPressure()));
                add(raws, 16, sports(w.takeSport()));
                add(raws, 17, temperatures(w.takeTemperature()));
                List<GameData> games = new ArrayList<>();
                for (StandInWatch.Game g : w.takeGames()) games.add(gameData(g));
                add(raws, 19, games);
                List<TodayTotalData> totals = new ArrayList<>();
                totals.add(todayTotals(w));
                add(raws, -1, totals);
                return Observable.fromIterable(raws);
            }
        });
    }

    private void add(List<SyncDataRaw> raws, int type, List<?> records) {
        if (records.isEmpty()) return;
        byte[] json = new Gson().toJson(records).getBytes(StandardCharsets.UTF_8);
        raws.add(new SyncDataRaw(type, json, config));
    }

    private static List<StepData> steps(List<StandInWatch.Steps> in) {
        List<StepData> out = new ArrayList<>();
        for (StandInWatch.Steps s : in) {
            StepData d = new StepData();
            d.setTimeStamp(s.millis());
            d.setStep(s.step);
            d.setDistance(s.distance);
            d.setCalories(s.calories);
            out.add(d);
        }
        return out;
    }

    private static int sleepStatus(String stage) {
        if ("deep".equals(stage)) return 1;
        if ("light".equals(stage)) return 2;
        return 3;
    }

    private static List<SleepData> sleep(List<StandInWatch.SleepNight> in) {
        List<SleepData> out = new ArrayList<>();
        for (StandInWatch.SleepNight n : in) {
            List<SleepItemData> items = new ArrayList<>();
            for (StandInWatch.SleepStage st : n.stages) {
                SleepItemData i = new SleepItemData();
                i.setStartTime(StandInWatch.parseTime(st.start));
                i.setEndTime(StandInWatch.parseTime(st.end));
                i.setStatus(sleepStatus(st.stage));
                items.add(i);
            }
            SleepData d = new SleepData();
            d.setTimeStamp(n.millis());
            d.setItems(items);
            out.add(d);
        }
        return out;
    }

    private static List<HeartRateData> heartRates(List<StandInWatch.Sample> in) {
        List<HeartRateData> out = new ArrayList<>();
        for (StandInWatch.Sample s : in) {
            HeartRateData d = new HeartRateData();
            d.setTimeStamp(s.millis());
            d.setHeartRate(s.value);
            out.add(d);
        }
        return out;
    }

    private static List<OxygenData> oxygen(List<StandInWatch.Sample> in) {
        List<OxygenData> out = new ArrayList<>();
        for (StandInWatch.Sample s : in) {
            OxygenData d = new OxygenData();
            d.setTimeStamp(s.millis());
            d.setOxygen(s.value);
            out.add(d);
        }
        return out;
    }

    private static List<BloodPressureData> pressure(List<StandInWatch.Pressure> in) {
        List<BloodPressureData> out = new ArrayList<>();
        for (StandInWatch.Pressure p : in) {
            BloodPressureData d = new BloodPressureData();
            d.setTimeStamp(p.millis());
            d.setSbp(p.systolic);
            d.setDbp(p.diastolic);
            out.add(d);
        }
        return out;
    }

    private static List<TemperatureData> temperatures(List<StandInWatch.Temperature> in) {
        List<TemperatureData> out = new ArrayList<>();
        for (StandInWatch.Temperature t : in) {
            TemperatureData d = new TemperatureData();
            d.setTimeStamp(t.millis());
            d.setBody(t.body);
            d.setWrist(t.wrist);
            out.add(d);
        }
        return out;
    }

    /** The watch's own sport numbers for the app's sport codes (SportTypeConfig); 0 = other. */
    private static int htSportType(int appType) {
        switch (appType) {
            case 0: return 13;
            case 1: return 5;
            case 2: return 1;
            case 3: return 17;
            case 6: return 21;
            case 8: return 29;
            case 11: return 37;
            case 12: return 41;
            case 13: return 33;
            case 14: return 9;
            case 15: return 65;
            case 16: return 45;
            case 17: return 49;
            case 19: return 73;
            default: return 0;
        }
    }

    private static List<SportData> sports(List<StandInWatch.Sport> in) {
        List<SportData> out = new ArrayList<>();
        for (StandInWatch.Sport s : in) {
            List<SportItem> items = new ArrayList<>();
            for (StandInWatch.SportPart p : s.parts) {
                SportItem i = new SportItem();
                i.setSteps(p.steps);
                i.setDistance(p.distance);
                i.setCalories(p.calories);
                i.setHeartRate(p.heartRate);
                i.setDuration(p.duration);
                items.add(i);
            }
            SportData d = new SportData();
            d.setTimeStamp(s.millis());
            d.setSportType(htSportType(s.type));
            d.setSteps(s.steps);
            d.setDistance(s.distance);
            d.setCalories(s.calories);
            d.setDuration(s.duration);
            d.setItems(items);
            out.add(d);
        }
        return out;
    }

    private static GameData gameData(StandInWatch.Game g) {
        GameData d = new GameData();
        d.setTimeStamp(g.millis());
        d.setType(g.type);
        d.setDuration(g.duration);
        d.setScore(g.score);
        d.setLevel(g.level);
        return d;
    }

    private static boolean isToday(long millis, Calendar today) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** Today's steps, distance, calories, and the sleep of the night that ended today. */
    private static TodayTotalData todayTotals(StandInWatch w) {
        Calendar today = Calendar.getInstance();
        int step = 0;
        float km = 0, kcal = 0;
        for (StandInWatch.Steps s : w.allSteps()) {
            if (isToday(s.millis(), today)) {
                step += s.step;
                km += s.distance;
                kcal += s.calories;
            }
        }
        int deep = 0, light = 0;
        for (StandInWatch.SleepNight n : w.allSleep()) {
            if (!isToday(n.millis(), today)) continue;
            for (StandInWatch.SleepStage st : n.stages) {
                int minutes = (int) ((StandInWatch.parseTime(st.end) - StandInWatch.parseTime(st.start)) / 60000);
                if ("deep".equals(st.stage)) deep += minutes;
                else if ("light".equals(st.stage)) light += minutes;
            }
        }
        TodayTotalData t = new TodayTotalData();
        t.setTimeStamp(today.getTimeInMillis());
        t.setStep(step);
        t.setDistance(Math.round(km * 1000));
        t.setCalorie(Math.round(kcal * 1000));
        t.setDeepSleep(deep);
        t.setLightSleep(light);
        return t;
    }
}
