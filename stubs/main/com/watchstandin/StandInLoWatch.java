/*
 * Stand-in for the LO watch's side of the LO SDK (com.dalvanex.blesdk): reads the commands that
 * com.dalvanex.CmdImpl builds (layout described there), keeps what they carry in the stand-in watch
 * (StandInWatch.put keys below), and answers requests with packets (layout described in
 * com.dalvanex.blesdk.util.SNDeviceData) through its Radio:
 *   device info -> 0x200008 DeviceInfoBean; steps -> 0x100001 list of SportBean (one a day);
 *   heart rate -> 0x100003 list of HeartRateBean; sleep -> 0x100002 list of SleepBean;
 *   sport sessions -> 20-byte records {HEAD 07 0B index mode begin(4, s since 2000-01-01 local)
 *   minutes(2) steps(2) distance m(2) calories cal(2) hrMax hrMin hrAvg}, then {HEAD 07 F9 01};
 *   heart-rate measuring on -> 0x200002 HeartRateValue once a second until off;
 *   oxygen / pressure measuring on -> one 0x200003 BloodOxygenValue / 0x200004 BloodPressureValue.
 * Keys pressed: camera 0x200000, end call 0x200005, find phone 0x200007, play/pause 0x200009,
 * next 0x200010, previous 0x200011 (no volume keys).
 * Keys: time, userInfo, weather (map day -> map), alarms / schedules (5 slots, maps), sedentary,
 * drinkWater, notDisturb, deviceConfig, measuring; notifications as maps kind, title, text.
 */
package com.watchstandin;

import com.dalvanex.CmdImpl;
import com.dalvanex.blesdk.decode.entity.device.DeviceInfoBean;
import com.dalvanex.blesdk.decode.entity.health.BloodOxygenValue;
import com.dalvanex.blesdk.decode.entity.health.BloodPressureValue;
import com.dalvanex.blesdk.decode.entity.health.HeartRateBean;
import com.dalvanex.blesdk.decode.entity.health.HeartRateValue;
import com.dalvanex.blesdk.decode.entity.sleep.SleepBean;
import com.dalvanex.blesdk.decode.entity.sport.SportBean;
import com.dalvanex.blesdk.encapsulation.cmd.SNCMD;
import com.dalvanex.blesdk.util.SNDeviceData;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class StandInLoWatch {

    /** How the watch's packets reach the phone. */
    public interface Radio {
        void toPhone(byte[] packet);
    }

    private final Radio radio;
    private ByteBuffer message;
    private int messageKind;
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> heartMeasure;

    public StandInLoWatch(Radio radio) {
        this.radio = radio;
    }

    private static StandInWatch watch() {
        return StandInWatch.get();
    }

    private static boolean[] days(int bits) {
        boolean[] d = new boolean[7];
        for (int i = 0; i < 7; i++) d[i] = (bits & (1 << i)) != 0;
        return d;
    }

    private static String str(ByteBuffer b) {
        byte[] s = new byte[b.getShort() & 0xFFFF];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private static boolean bool(ByteBuffer b) {
        return b.get() != 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Object> slots(String key) {
        Object held = watch().getSetting(key);
        return held instanceof Map ? new TreeMap<>((Map<Integer, Object>) held) : new TreeMap<Integer, Object>();
    }

    /** Reads one command from the phone. */
    public synchronized void receive(byte[] cmd) {
        if (cmd.length < 2 || cmd[0] != SNCMD.HEAD) return;
        ByteBuffer b = ByteBuffer.wrap(cmd, 2, cmd.length - 2);
        StandInWatch w = watch();
        Map<String, Object> m = new LinkedHashMap<>();
        switch (cmd[1]) {
            case CmdImpl.TIME:
                w.setTime(b.getLong());
                break;
            case CmdImpl.DEVICE_INFO:
                DeviceInfoBean info = new DeviceInfoBean();
                String firmware = w.getFirmware().replaceAll("\\D", "0");
                info.setDeviceVersion(Integer.parseInt(firmware.substring(Math.max(0, firmware.length() - 4))));
                radio.toPhone(SNDeviceData.dataPacket(0x200008, info));
                break;
            case CmdImpl.USER_INFO:
                for (String k : new String[]{"gender", "age"}) m.put(k, b.getInt());
                m.put("height", b.getFloat());
                m.put("weight", b.getFloat());
                for (String k : new String[]{"mode", "timeDisplay", "unit", "tempUnit", "language", "stepGoal"}) {
                    m.put(k, b.getInt());
                }
                w.put("userInfo", m);
                break;
            case CmdImpl.WEATHER:
                for (String k : new String[]{"icon", "now", "max", "min"}) m.put(k, b.getInt());
                Map<Integer, Object> weather = slots("weather");
                weather.put(b.getInt(), m);
                w.put("weather", weather);
                break;
            case CmdImpl.MESSAGE:
                messageKind = b.get();
                message = ByteBuffer.allocate(b.getShort() & 0xFFFF);
                break;
            case CmdImpl.MESSAGE_PART:
                b.get();
                if (message == null) break;
                message.put(b);
                if (!message.hasRemaining()) {
                    message.flip();
                    m.put("kind", messageKind);
                    m.put("title", str(message));
                    m.put("text", str(message));
                    w.addNotification(m);
                    message = null;
                }
                break;
            case CmdImpl.FIND_DEVICE:
                if (bool(b)) w.find();
                break;
            case CmdImpl.CAMERA:
                w.setCameraOpen(bool(b));
                break;
            case CmdImpl.CONFIG:
                for (String k : new String[]{"a", "turnWake", "c", "autoHeart", "e"}) m.put(k, bool(b));
                m.put("f", b.getInt());
                w.put("deviceConfig", m);
                break;
            case CmdImpl.SEDENTARY:
            case CmdImpl.DRINK:
                m.put("open", bool(b));
                m.put("days", days(b.get()));
                for (String k : new String[]{"startHour", "startMinute", "endHour", "endMinute", "interval"}) {
                    m.put(k, b.getInt());
                }
                w.put(cmd[1] == CmdImpl.SEDENTARY ? "sedentary" : "drinkWater", m);
                break;
            case CmdImpl.ALARM: {
                m.put("open", bool(b));
                int index = b.getInt();
                m.put("days", days(b.get()));
                m.put("hour", b.getInt());
                m.put("minute", b.getInt());
                m.put("type", b.getInt());
                Map<Integer, Object> alarms = slots("alarms");
                alarms.put(index, m);
                w.put("alarms", alarms);
                break;
            }
            case CmdImpl.NIGHT_MODE:
                m.put("open", bool(b));
                for (String k : new String[]{"startHour", "startMinute", "endHour", "endMinute"}) m.put(k, b.getInt());
                w.put("notDisturb", m);
                break;
            case CmdImpl.SCHEDULE: {
                m.put("open", bool(b));
                int index = b.getInt();
                m.put("dateTime", str(b));
                m.put("type", b.getInt());
                Map<Integer, Object> schedules = slots("schedules");
                schedules.put(index, m);
                w.put("schedules", schedules);
                break;
            }
            case CmdImpl.HISTORY_SPORT:
                radio.toPhone(SNDeviceData.dataPacket(0x100001, steps(w.takeSteps())));
                break;
            case CmdImpl.HISTORY_HEART:
                radio.toPhone(SNDeviceData.dataPacket(0x100003, hearts(w.takeHeartRate())));
                break;
            case CmdImpl.HISTORY_SPORT_MODE:
                sessions(w.takeSport());
                break;
            case CmdImpl.HISTORY_SLEEP:
                radio.toPhone(SNDeviceData.dataPacket(0x100002, sleep(w.takeSleep())));
                break;
            case CmdImpl.HEART_RATE:
                measureHeart(bool(b));
                break;
            case CmdImpl.BLOOD_OXYGEN:
                if (bool(b)) {
                    BloodOxygenValue v = new BloodOxygenValue();
                    v.setBloodOxygen(w.getLive().oxygen);
                    radio.toPhone(SNDeviceData.dataPacket(0x200003, v));
                }
                break;
            case CmdImpl.BLOOD_PRESSURE:
                if (bool(b)) {
                    BloodPressureValue v = new BloodPressureValue();
                    v.setSystolic(w.getLive().systolic);
                    v.setDiastolic(w.getLive().diastolic);
                    radio.toPhone(SNDeviceData.dataPacket(0x200004, v));
                }
                break;
            case CmdImpl.RESTART:
                w.factoryReset();
                break;
            default:
                // REAL_TIME_SPORT: this watch keeps no running totals apart from its records.
                break;
        }
    }

    /** A key pressed on the watch. */
    public void onKey(int key) {
        int event;
        switch (key) {
            case StandInWatch.KEY_CAMERA: event = 0x200000; break;
            case StandInWatch.KEY_END_CALL: event = 0x200005; break;
            case StandInWatch.KEY_FIND_PHONE: event = 0x200007; break;
            case StandInWatch.KEY_PLAY_PAUSE: event = 0x200009; break;
            case StandInWatch.KEY_NEXT: event = 0x200010; break;
            case StandInWatch.KEY_PREVIOUS: event = 0x200011; break;
            default: return;
        }
        radio.toPhone(SNDeviceData.eventPacket(event));
    }

    /** The link is gone: measuring stops. */
    public synchronized void disconnected() {
        measureHeart(false);
    }

    private synchronized void measureHeart(boolean on) {
        if (on && heartMeasure == null) {
            if (timer == null) {
                timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "lo-measure");
                        t.setDaemon(true);
                        return t;
                    }
                });
            }
            watch().put("measuring", true);
            heartMeasure = timer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    HeartRateValue v = new HeartRateValue();
                    v.setHeartRate(watch().getLive().heartRate);
                    radio.toPhone(SNDeviceData.dataPacket(0x200002, v));
                }
            }, 0, 1, TimeUnit.SECONDS);
        } else if (!on && heartMeasure != null) {
            heartMeasure.cancel(false);
            heartMeasure = null;
            watch().put("measuring", false);
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private static int minutes(String from, String to) {
        return (int) ((StandInWatch.parseTime(to) - StandInWatch.parseTime(from)) / 60000);
    }

    private static List<SportBean> steps(List<StandInWatch.Steps> steps) {
        Map<String, SportBean> days = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (StandInWatch.Steps s : steps) {
            String day = format(s.millis(), "yyyy-MM-dd");
            SportBean bean = days.get(day);
            if (bean == null) {
                bean = new SportBean();
                bean.setDate(day);
                for (int i = 0; i < 48; i++) {
                    bean.getSteps().add(new SportBean.StepBean());
                    bean.getCalories().add(new SportBean.CalorieBean());
                    bean.getDistances().add(new SportBean.DistanceBean());
                }
                days.put(day, bean);
            }
            c.setTimeInMillis(s.millis());
            int slot = (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 30;
            int meters = Math.round(s.distance * 1000);
            SportBean.StepBean st = bean.getSteps().get(slot);
            st.setValue(st.getValue() + s.step);
            SportBean.CalorieBean ca = bean.getCalories().get(slot);
            ca.setValue(ca.getValue() + s.calories);
            SportBean.DistanceBean di = bean.getDistances().get(slot);
            di.setValue(di.getValue() + meters);
            bean.setStepTotal(bean.getStepTotal() + s.step);
            bean.setCalorieTotal(bean.getCalorieTotal() + s.calories);
            bean.setDistanceTotal(bean.getDistanceTotal() + meters);
        }
        return new ArrayList<>(days.values());
    }

    private static List<HeartRateBean> hearts(List<StandInWatch.Sample> samples) {
        Map<String, HeartRateBean> days = new TreeMap<>();
        for (StandInWatch.Sample s : samples) {
            String day = format(s.millis(), "yyyy-MM-dd");
            HeartRateBean bean = days.get(day);
            if (bean == null) {
                bean = new HeartRateBean();
                bean.setDate(day);
                days.put(day, bean);
            }
            HeartRateBean.HeartRateDetailsBean d = new HeartRateBean.HeartRateDetailsBean();
            d.setValue(s.value);
            d.setDateTime(format(s.millis(), "yyyy-MM-dd HH:mm:ss"));
            bean.getHeartRateDetails().add(d);
        }
        return new ArrayList<>(days.values());
    }

    private static List<SleepBean> sleep(List<StandInWatch.SleepNight> nights) {
        List<SleepBean> out = new ArrayList<>();
        for (StandInWatch.SleepNight n : nights) {
            if (n.stages.isEmpty()) continue;
            SleepBean bean = new SleepBean();
            bean.setDate(format(n.millis(), "yyyy-MM-dd"));
            SleepBean.SleepDetailsBean details = new SleepBean.SleepDetailsBean();
            details.setBeginDateTime(format(StandInWatch.parseTime(n.stages.get(0).start), "yyyy-MM-dd HH:mm:ss"));
            details.setEndDateTime(format(n.millis(), "yyyy-MM-dd HH:mm:ss"));
            for (StandInWatch.SleepStage st : n.stages) {
                SleepBean.SleepDetailsBean.SleepData d = new SleepBean.SleepDetailsBean.SleepData();
                int length = minutes(st.start, st.end);
                d.setMinutes(length);
                d.setValue(1);
                if ("deep".equals(st.stage)) {
                    d.setStatus(1);
                    bean.setDeepTotal(bean.getDeepTotal() + length);
                } else if ("light".equals(st.stage)) {
                    d.setStatus(0);
                    bean.setLightTotal(bean.getLightTotal() + length);
                } else {
                    d.setStatus(2);
                    bean.setSoberTotal(bean.getSoberTotal() + length);
                }
                details.getSleepData().add(d);
            }
            bean.getSleepDetailsBeans().add(details);
            out.add(bean);
        }
        return out;
    }

    /** The watch's own mode numbers for the app's sport codes; 0 for the ones it has no mode for. */
    private static int mode(int appType) {
        switch (appType) {
            case 1: return 2;
            case 2: return 4;
            case 7: return 10;
            case 18: return 11;
            default: return 0;
        }
    }

    private static void put16(byte[] b, int at, int v) {
        v = Math.max(0, Math.min(0xFFFF, v));
        b[at] = (byte) (v >>> 8);
        b[at + 1] = (byte) v;
    }

    private void sessions(List<StandInWatch.Sport> sessions) {
        Calendar epoch = Calendar.getInstance();
        epoch.clear();
        epoch.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        int index = 0;
        for (StandInWatch.Sport s : sessions) {
            byte[] r = new byte[20];
            r[0] = SNCMD.HEAD;
            r[1] = 0x07;
            r[2] = 0x0B;
            r[3] = (byte) index++;
            r[4] = (byte) mode(s.type);
            long begin = (s.millis() - epoch.getTimeInMillis()) / 1000;
            for (int i = 0; i < 4; i++) r[5 + i] = (byte) (begin >>> (24 - 8 * i));
            put16(r, 9, s.duration / 60);
            put16(r, 11, s.steps);
            put16(r, 13, Math.round(s.distance * 1000));
            put16(r, 15, Math.round(s.calories * 1000));
            int max = 0, min = 0, sum = 0, count = 0;
            for (StandInWatch.SportPart p : s.parts) {
                if (p.heartRate <= 0) continue;
                max = Math.max(max, p.heartRate);
                min = min == 0 ? p.heartRate : Math.min(min, p.heartRate);
                sum += p.heartRate;
                count++;
            }
            r[17] = (byte) max;
            r[18] = (byte) min;
            r[19] = (byte) (count == 0 ? 0 : sum / count);
            radio.toPhone(r);
        }
        radio.toPhone(new byte[]{SNCMD.HEAD, 0x07, (byte) 0xF9, 0x01});
    }
}
