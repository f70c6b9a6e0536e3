/*
 * Stand-in for the smartwatch itself. The three watch SDK stand-ins (HT com.garmetor.wristband2,
 * LO com.dalvanex.blesdk, ZH com.zjw.zhbraceletsdk) all talk to this one watch: it keeps what it is
 * sent (time, alarms, schedules, goals, settings, user info, weather, notifications, dials, camera
 * state, find-watch count, resets) and gives back what it holds (stored history, live values,
 * battery, version, dials), and it presses its own keys when a test or the start tells it to.
 * For each thing it keeps it prints one line to System.out ("  watch: alarms 2 [...]").
 *
 * Settings (system properties):
 *   watch.name     advertised name, default "AcmeWatch"
 *   watch.address  Bluetooth address, default "A1:B2:C3:D4:E5:F6"
 *   watch.data     path of a JSON data file loaded when the watch is first used (none by default)
 *
 * Data file (every key optional; times are local "yyyy-MM-dd HH:mm[:ss]", or "today HH:mm[:ss]" /
 * "today-N HH:mm[:ss]" for N days before today):
 * {
 *   "battery": 86,                                   percent, default 100
 *   "firmware": "000000000112",                      app version; its last 4 digits read V01.12
 *   "features": {"extSchedule": false, ...},         HT firmware features, all true by default:
 *       extAncsEmail extAncsExtra1 extDialMultiple extGameSkin extLockScreen extNotDisturb
 *       extSchedule extStepExtra extWeatherForecast gameEnabled sportConnectivity weatherEnabled
 *   "lcd": 1, "toolVersion": "1.0", "uiNum": 1, "uiSerial": 1,   dial screen and dial UI
 *   "dialSlots": 2,                                  slots for sent dials (flags 1..n; 0 is built in)
 *   "gameTypes": [1, 2],                             games the watch has
 *   "gameSkins": [{"gameType": 1, "skinNumber": 3}],
 *   "steps":         [{"time": "today 08:00", "step": 520, "distance": 0.36, "calories": 20.5}],
 *                        distance km, calories kcal
 *   "sleep":         [{"stages": [{"start": "today-1 23:10", "end": "today 01:30", "stage": "light"},
 *                                 {"start": "today 01:30", "end": "today 04:00", "stage": "deep"}]}],
 *                        stage is deep, light or awake; one entry per night
 *   "heartRate":     [{"time": "today 09:00", "value": 72}],
 *   "bloodPressure": [{"time": "today 09:00", "systolic": 118, "diastolic": 76}],
 *   "oxygen":        [{"time": "today 09:00", "value": 98}],
 *   "temperature":   [{"time": "today 09:00", "body": 36.6, "wrist": 33.2}],
 *   "sport":         [{"start": "today 07:00", "type": 1, "steps": 3000, "distance": 2.5,
 *                      "calories": 180, "duration": 1200,
 *                      "parts": [{"steps": 1500, "distance": 1.2, "calories": 90, "heartRate": 120,
 *                                 "duration": 600}]}],
 *                        type is the app's sport code (SportTypeConfig), distance km, duration s,
 *                        part duration counted from the start
 *   "games":         [{"time": "today 12:00", "type": 1, "duration": 60, "score": 300, "level": 2}],
 *   "live":          {"heartRate": 75, "oxygen": 98, "systolic": 120, "diastolic": 80}
 * }
 * A history record is handed over by one sync only, as a watch drops what it has synced.
 */
package com.watchstandin;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInWatch {

    /** Keys of the watch, numbered as the HT watch numbers its messages. */
    public static final int KEY_FIND_PHONE = 1;
    public static final int KEY_END_CALL = 2;
    public static final int KEY_CAMERA = 3;
    public static final int KEY_PLAY_PAUSE = 11;
    public static final int KEY_NEXT = 12;
    public static final int KEY_PREVIOUS = 13;
    public static final int KEY_VOLUME_UP = 14;
    public static final int KEY_VOLUME_DOWN = 15;

    /** An SDK stand-in through which the phone reaches the watch; it hears the key presses. */
    public interface Link {
        boolean isConnected();

        void onKey(int key);
    }

    // ---- history records (fields as in the data file) ----

    public static class Record {
        public String time;
        transient boolean synced;

        public long millis() {
            return parseTime(time);
        }
    }

    public static class Steps extends Record {
        public int step;
        public float distance;
        public float calories;
    }

    public static class SleepStage {
        public String start;
        public String end;
        public String stage;

        public SleepStage() {
        }

        public SleepStage(String start, String end, String stage) {
            this.start = start;
            this.end = end;
            this.stage = stage;
        }
    }

    public static class SleepNight extends Record {
        public List<SleepStage> stages = new ArrayList<>();

        @Override
        public long millis() {
            return stages.isEmpty() ? 0 : parseTime(stages.get(stages.size() - 1).end);
        }
    }

    public static class Sample extends Record {
        public int value;
    }

    public static class Pressure extends Record {
        public int systolic;
        public int diastolic;
    }

    public static class Temperature extends Record {
        public float body;
        public float wrist;
    }

    public static class SportPart {
        public int steps;
        public float distance;
        public float calories;
        public int heartRate;
        public int duration;
    }

    public static class Sport extends Record {
        public String start;
        public int type;
        public int steps;
        public float distance;
        public float calories;
        public int duration;
        public List<SportPart> parts = new ArrayList<>();

        @Override
        public long millis() {
            return parseTime(start);
        }
    }

    public static class Game extends Record {
        public int type;
        public int duration;
        public int score;
        public int level;
    }

    public static class GameSkin {
        public int gameType;
        public int skinNumber;
    }

    public static class Live {
        public int heartRate = 75;
        public int oxygen = 98;
        public int systolic = 120;
        public int diastolic = 80;
    }

    /** What the data file holds. */
    static class DataFile {
        Integer battery;
        String firmware;
        Map<String, Boolean> features;
        Integer lcd;
        String toolVersion;
        Integer uiNum;
        Integer uiSerial;
        Integer dialSlots;
        int[] gameTypes;
        List<GameSkin> gameSkins;
        List<Steps> steps;
        List<SleepNight> sleep;
        List<Sample> heartRate;
        List<Pressure> bloodPressure;
        List<Sample> oxygen;
        List<Temperature> temperature;
        List<Sport> sport;
        List<Game> games;
        Live live;
    }

    private static StandInWatch instance;

    /** The watch; the first call loads the data file named by watch.data, if any. */
    public static synchronized StandInWatch get() {
        if (instance == null) {
            instance = new StandInWatch();
            String path = System.getProperty("watch.data", "");
            if (path.length() > 0) {
                try {
                    instance.load(new File(path));
                } catch (IOException e) {
                    throw new IllegalStateException("watch.data " + path + " cannot be read", e);
                }
            }
        }
        return instance;
    }

    /** Test hook: a new, empty watch (links of the SDK stand-ins stay registered). */
    public static synchronized StandInWatch clear() {
        List<Link> links = instance == null ? new ArrayList<Link>() : instance.links;
        instance = new StandInWatch();
        instance.links.addAll(links);
        return instance;
    }

    private final List<Link> links = new CopyOnWriteArrayList<>();
    private boolean inRange = true;
    private int battery = 100;
    private String firmware = "000000000112";
    private final Map<String, Boolean> features = new HashMap<>();
    private int lcd = 1;
    private String toolVersion = "1.0";
    private int uiNum = 1;
    private int uiSerial = 1;
    private int dialSlots = 2;
    private int[] gameTypes = {1, 2};
    private final List<GameSkin> gameSkins = new ArrayList<>();

    private final List<Steps> steps = new ArrayList<>();
    private final List<SleepNight> sleep = new ArrayList<>();
    private final List<Sample> heartRate = new ArrayList<>();
    private final List<Pressure> bloodPressure = new ArrayList<>();
    private final List<Sample> oxygen = new ArrayList<>();
    private final List<Temperature> temperature = new ArrayList<>();
    private final List<Sport> sport = new ArrayList<>();
    private final List<Game> games = new ArrayList<>();
    private Live live = new Live();

    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final List<Object> notifications = new ArrayList<>();
    private final Map<Integer, String> dials = new LinkedHashMap<>();
    private String firmwareFile;
    private boolean cameraOpen;
    private int findCount;
    private int resetCount;
    private long timeSet;

    public synchronized void load(File file) throws IOException {
        loadJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Test hook: loads data in the data-file format (adds to what the watch holds). */
    public synchronized void loadJson(String json) {
        DataFile d = new Gson().fromJson(json, DataFile.class);
        if (d == null) return;
        if (d.battery != null) battery = d.battery;
        if (d.firmware != null) firmware = d.firmware;
        if (d.features != null) features.putAll(d.features);
        if (d.lcd != null) lcd = d.lcd;
        if (d.toolVersion != null) toolVersion = d.toolVersion;
        if (d.uiNum != null) uiNum = d.uiNum;
        if (d.uiSerial != null) uiSerial = d.uiSerial;
        if (d.dialSlots != null) dialSlots = d.dialSlots;
        if (d.gameTypes != null) gameTypes = d.gameTypes;
        if (d.gameSkins != null) gameSkins.addAll(d.gameSkins);
        if (d.steps != null) steps.addAll(d.steps);
        if (d.sleep != null) sleep.addAll(d.sleep);
        if (d.heartRate != null) heartRate.addAll(d.heartRate);
        if (d.bloodPressure != null) bloodPressure.addAll(d.bloodPressure);
        if (d.oxygen != null) oxygen.addAll(d.oxygen);
        if (d.temperature != null) temperature.addAll(d.temperature);
        if (d.sport != null) sport.addAll(d.sport);
        if (d.games != null) games.addAll(d.games);
        if (d.live != null) live = d.live;
    }

    /** Parses a data-file time into epoch milliseconds. */
    public static long parseTime(String time) {
        String t = time.trim();
        if (t.startsWith("today")) {
            int space = t.indexOf(' ');
            String day = space < 0 ? t : t.substring(0, space);
            int back = day.length() > 5 ? Integer.parseInt(day.substring(6)) : 0;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -back);
            t = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime())
                    + (space < 0 ? " 00:00" : t.substring(space));
        }
        String pattern = t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(t).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad watch time " + time, e);
        }
    }

    // ---- identity and radio ----

    public String getName() {
        return System.getProperty("watch.name", "AcmeWatch");
    }

    public String getAddress() {
        return System.getProperty("watch.address", "A1:B2:C3:D4:E5:F6");
    }

    /** True when the address is this watch's and the watch is in range. */
    public synchronized boolean answers(String address) {
        return inRange && address != null && address.equalsIgnoreCase(getAddress());
    }

    /** Test hook: out of range the watch answers no connect. */
    public synchronized void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public void register(Link link) {
        if (!links.contains(link)) links.add(link);
    }

    /** True while some SDK stand-in holds a connection to the watch. */
    public boolean isConnected() {
        for (Link link : links) {
            if (link.isConnected()) return true;
        }
        return false;
    }

    /** Test/start hook: the user presses a key on the watch (KEY_*); connected links hear it. */
    public void pressKey(int key) {
        for (Link link : links) {
            if (link.isConnected()) link.onKey(key);
        }
    }

    // ---- what the watch holds ----

    public synchronized int getBattery() {
        return battery;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    public synchronized String getFirmware() {
        return firmware;
    }

    /** Hardware info string (76 characters): hardware fields, then the 12-digit app version. */
    public synchronized String getHardwareInfo() {
        StringBuilder sb = new StringBuilder("STANDIN-HW-");
        while (sb.length() < 64) sb.append('0');
        String app = firmware;
        while (app.length() < 12) app = "0" + app;
        return sb.append(app.substring(app.length() - 12)).toString();
    }

    public synchronized boolean hasFeature(String name) {
        Boolean b = features.get(name);
        return b == null || b;
    }

    public synchronized int getLcd() {
        return lcd;
    }

    public synchronized String getToolVersion() {
        return toolVersion;
    }

    public synchronized int getUiNum() {
        return uiNum;
    }

    public synchronized int getUiSerial() {
        return uiSerial;
    }

    public synchronized int getDialSlots() {
        return dialSlots;
    }

    public synchronized int[] getGameTypes() {
        return gameTypes.clone();
    }

    public synchronized List<GameSkin> getGameSkins() {
        return new ArrayList<>(gameSkins);
    }

    public synchronized Live getLive() {
        return live;
    }

    /** Test hook: the values the watch measures now. */
    public synchronized void setLive(int heartRate, int oxygen, int systolic, int diastolic) {
        live = new Live();
        live.heartRate = heartRate;
        live.oxygen = oxygen;
        live.systolic = systolic;
        live.diastolic = diastolic;
    }

    // ---- history: test hooks to add, SDK stand-ins to take ----

    public synchronized void addSteps(String time, int step, float distanceKm, float kcal) {
        Steps s = new Steps();
        s.time = time;
        s.step = step;
        s.distance = distanceKm;
        s.calories = kcal;
        steps.add(s);
    }

    public synchronized void addSleepNight(SleepStage... stages) {
        SleepNight n = new SleepNight();
        Collections.addAll(n.stages, stages);
        sleep.add(n);
    }

    public synchronized void addHeartRate(String time, int bpm) {
        Sample s = new Sample();
        s.time = time;
        s.value = bpm;
        heartRate.add(s);
    }

    public synchronized void addBloodPressure(String time, int systolic, int diastolic) {
        Pressure p = new Pressure();
        p.time = time;
        p.systolic = systolic;
        p.diastolic = diastolic;
        bloodPressure.add(p);
    }

    public synchronized void addOxygen(String time, int spo2) {
        Sample s = new Sample();
        s.time = time;
        s.value = spo2;
        oxygen.add(s);
    }

    public synchronized void addTemperature(String time, float body, float wrist) {
        Temperature t = new Temperature();
        t.time = time;
        t.body = body;
        t.wrist = wrist;
        temperature.add(t);
    }

    public synchronized void addSport(Sport session) {
        sport.add(session);
    }

    public synchronized void addGame(String time, int type, int duration, int score, int level) {
        Game g = new Game();
        g.time = time;
        g.type = type;
        g.duration = duration;
        g.score = score;
        g.level = level;
        games.add(g);
    }

    private static <T extends Record> List<T> take(List<T> list) {
        List<T> out = new ArrayList<>();
        for (T r : list) {
            if (!r.synced) {
                r.synced = true;
                out.add(r);
            }
        }
        return out;
    }

    public synchronized List<Steps> takeSteps() {
        return take(steps);
    }

    public synchronized List<SleepNight> takeSleep() {
        return take(sleep);
    }

    public synchronized List<Sample> takeHeartRate() {
        return take(heartRate);
    }

    public synchronized List<Pressure> takeBloodPressure() {
        return take(bloodPressure);
    }

    public synchronized List<Sample> takeOxygen() {
        return take(oxygen);
    }

    public synchronized List<Temperature> takeTemperature() {
        return take(temperature);
    }

    public synchronized List<Sport> takeSport() {
        return take(sport);
    }

    public synchronized List<Game> takeGames() {
        return take(games);
    }

    /** Every step record, synced or not (for the day's totals). */
    public synchronized List<Steps> allSteps() {
        return new ArrayList<>(steps);
    }

    public synchronized List<SleepNight> allSleep() {
        return new ArrayList<>(sleep);
    }

    public synchronized List<Game> allGames() {
        return new ArrayList<>(games);
    }

    // ---- what the watch is sent ----

    /**
     * Keeps a setting as the SDK sent it. Keys: time, alarms, schedules, allowScheduleChange, goal,
     * userInfo, unit, timeFormat, language, weather, drinkWater, handWashing, sedentary, healthy,
     * function, notification, notDisturb, turnWrist, womenHealth, lockScreen, deviceConfig,
     * continuousHr, taiWan, measuring, realTimeHeart, realTimeOxygen, realTimePressure, sport.
     */
    public synchronized void put(String key, Object value) {
        settings.put(key, value);
        kept(key + (value instanceof List ? " " + ((List<?>) value).size() : ""), value);
    }

    /** Prints one line for a thing the watch keeps: what it is, and its fields as JSON (cut short). */
    private static void kept(String what, Object value) {
        String text;
        try {
            text = value == null || value instanceof String ? String.valueOf(value) : new Gson().toJson(value);
        } catch (RuntimeException e) {
            text = String.valueOf(value);
        }
        System.out.println("  watch: " + what + " " + (text.length() > 200 ? text.substring(0, 200) + "..." : text));
    }

    /** Test hook: a setting the watch was sent (see put for the keys), or null. */
    public synchronized Object getSetting(String key) {
        return settings.get(key);
    }

    public synchronized Map<String, Object> getSettings() {
        return new LinkedHashMap<>(settings);
    }

    public synchronized void setTime(long millis) {
        timeSet = millis;
        put("time", millis);
    }

    /** Test hook: the phone time last set on the watch (epoch ms), 0 if never. */
    public synchronized long getTimeSet() {
        return timeSet;
    }

    public synchronized void addNotification(Object notification) {
        notifications.add(notification);
        kept("notification", notification);
    }

    public synchronized List<Object> getNotifications() {
        return new ArrayList<>(notifications);
    }

    public synchronized void find() {
        findCount++;
        kept("find", findCount);
    }

    public synchronized int getFindCount() {
        return findCount;
    }

    public synchronized void setCameraOpen(boolean open) {
        cameraOpen = open;
        kept("camera", open ? "on" : "off");
    }

    public synchronized boolean isCameraOpen() {
        return cameraOpen;
    }

    /** Factory reset: the watch forgets its settings, messages and history. */
    public synchronized void factoryReset() {
        resetCount++;
        kept("reset", resetCount);
        settings.clear();
        notifications.clear();
        timeSet = 0;
        for (List<? extends Record> list : historyLists()) {
            list.clear();
        }
    }

    private List<List<? extends Record>> historyLists() {
        List<List<? extends Record>> all = new ArrayList<>();
        all.add(steps);
        all.add(sleep);
        all.add(heartRate);
        all.add(bloodPressure);
        all.add(oxygen);
        all.add(temperature);
        all.add(sport);
        all.add(games);
        return all;
    }

    public synchronized int getResetCount() {
        return resetCount;
    }

    /** Keeps a dial file sent into the given slot; the dial stays until another replaces it. */
    public synchronized void installDial(int slot, String fileName) {
        dials.put(slot, fileName);
        kept("dial " + slot, fileName);
    }

    /** Test hook: slot -> name of the dial file the watch holds there. */
    public synchronized Map<Integer, String> getDials() {
        return new LinkedHashMap<>(dials);
    }

    public synchronized void installFirmware(String fileName) {
        firmwareFile = fileName;
        kept("firmware", fileName);
    }

    /** Test hook: name of the last firmware file the watch took, or null. */
    public synchronized String getFirmwareFile() {
        return firmwareFile;
    }
}
