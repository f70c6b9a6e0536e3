/*
 * Connects the app's generic watch interface to one wristband SDK, which it reaches through
 * WristbandApplication.getWristbandManager(). It turns app-side beans such as alarms, weather,
 * goals, notification switches and personal info into SDK config objects and sends them to the
 * band. Most setters read the cached WristbandConfig, change one sub-config, and subscribe to the
 * returned RxJava call, logging success or failure on the main thread. Queries for battery, dial
 * layout, lock screen, game records and sport pause or resume use blockingGet, so they block their
 * thread and are wrapped in try/catch or run on a new thread. The count field tallies connection
 * attempts, while the activity field and two disposables track a live sport session started by
 * startSportConnect and fed by initSportCallBack.
 */
package com.dorlebex.ble.sdk.ht.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.Goal;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.entity.cmd.WeatherBean;
import com.dorlebex.ble.entity.cmd.WomenHealth;
import com.dorlebex.ble.entity.data.GameScore;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.manager.impl.IBaseWatchIO;
import com.dorlebex.ble.sdk.ht.parser.HTWatchParser;
import com.dorlebex.ble.util.TimeUtil;
import com.dorlebex.ble.util.WeatherUtil;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.WristbandManager;
import com.garmetor.wristband2.bean.BatteryStatus;
import com.garmetor.wristband2.bean.DialBinInfo;
import com.garmetor.wristband2.bean.DialSubBinInfo;
import com.garmetor.wristband2.bean.DialUiInfo;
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
import com.garmetor.wristband2.bean.data.GameData;
import com.garmetor.wristband2.bean.data.SportRealTimeData;
import com.garmetor.wristband2.bean.data.SportRealTimeStatus;
import com.garmetor.wristband2.bean.weather.WeatherForecast;
import com.garmetor.wristband2.bean.weather.WeatherToday;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HTWatchIO implements IBaseWatchIO {
    /**
     * Subscription to the sport status stream. initSportCallBack creates it once and it then stays
     * non-null, so later calls do not subscribe again.
     */
    private Disposable observable;
    /**
     * Subscription to the sport data stream, guarded the same way as observable, so this class
     * holds at most one subscriber per stream.
     */
    private Disposable observableData;

    @Override
    public int getConnectCount() {
        // Returns the attempt tally held in count. connectSelectedDevice resets it to 0 and each
        // reConnect call raises it by one.
        return count;
    }

    @Override
    public void setConnectCount(int count) {
        this.count = count;
    }

    /**
     * Connection attempt counter shared by getConnectCount, setConnectCount, connectSelectedDevice
     * and reConnect. It is package-visible and not synchronized.
     */
    int count;

    @Override
    public int getPowerCount() {
        // -1 means unknown. It is returned when the band is not connected or when the battery
        // request throws.
        int count = -1;
        try {
            if (WristbandApplication.getWristbandManager().isConnected()) {
                // blockingGet waits on the calling thread for the battery reply. A failed request
                // surfaces as an exception, which the catch below turns into the -1 result.
                BatteryStatus batteryStatus = (BatteryStatus) WristbandApplication.getWristbandManager().
                        requestBattery().blockingGet();
                count = batteryStatus.getPercentage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public List<Byte> getDialPosition() {
        // Stays null when the band is disconnected, reports no version, or lacks multiple external
        // dials, so callers must tell null apart from an empty list.
        List<Byte> list = null;
        try {
            if (WristbandApplication.getWristbandManager().isConnected()) {
                final WristbandConfig config = WristbandApplication.getWristbandManager()
                        .getWristbandConfig();
                WristbandVersion wristbandVersion = config.getWristbandVersion();
                if (wristbandVersion != null) {
                    // Only bands with several external dial slots are queried, and the bin info
                    // request blocks until the band answers.
                    if (wristbandVersion.isExtDialMultiple()) {
                        DialBinInfo binInfo = (DialBinInfo) WristbandApplication.getWristbandManager()
                                .requestDialBinInfo().blockingGet();
                        List<DialSubBinInfo> subBinInfos = binInfo.getSubBinList();
                        list = new ArrayList<>();
                        for (int i = 0; i < subBinInfos.size(); i++) {
                            // Sub-bins with dial type 0 are left out, so the result holds only the
                            // bin flags of slots with a non-zero type, in the order the band
                            // reported them.
                            if (subBinInfos.get(i).getDialType() != 0) {
                                list.add(subBinInfos.get(i).getBinFlag());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void connectSelectedDevice(BluetoothDevice device) {
        // A connection started by the user resets the attempt counter. connectSelectedDevice2,
        // which reConnect uses, does not, so retries keep adding up.
        count = 0;
        Log.d("HTWatchIO", "connectSelectedDevice: ");
        PersonalInfo info = BLEManager.getInstance().getInfo();
        // With no stored personal info the SDK gets fixed defaults of age 20, height 170 and
        // weight 68. Otherwise the user's age, height and weight are passed, together with the
        // parser's band-type flag.
        if (info == null) WristbandApplication.getWristbandManager().
                connect(device, "2", HTWatchParser.getInstance().isHTBand(), true, 20, 170f, 68f);
        else
            WristbandApplication.getWristbandManager().
                    connect(device, "2", HTWatchParser.getInstance().isHTBand(), true, info.getAge(), info.getHeight(), info.getWeight());
    }

    /**
     * Makes the same connect call as connectSelectedDevice but leaves count untouched, which makes
     * it the path for automatic retries.
     */
    public void connectSelectedDevice2(BluetoothDevice device) {
        Log.d("HTWatchIO", "connectSelectedDevice2: ");
        PersonalInfo info = BLEManager.getInstance().getInfo();
        if (info == null) WristbandApplication.getWristbandManager().
                connect(device, "2", HTWatchParser.getInstance().isHTBand(), true, 20, 170f, 68f);
        else
            WristbandApplication.getWristbandManager().
                    connect(device, "2", HTWatchParser.getInstance().isHTBand(), true, info.getAge(), info.getHeight(), info.getWeight());
    }

    @Override
    public void unbindCurrentDevice() {
        // Unbinding is handed to the parser singleton's disconnect. No SDK call is made here
        // directly.
        HTWatchParser.getInstance().disconnect();
    }

    @Override
    public void reConnect(String mac) {
        // The counter rises before any check, so an empty MAC or a failed lookup still counts as
        // an attempt.
        count++;
        try {
            if (!TextUtils.isEmpty(mac)) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // BluetoothAdapter.getRemoteDevice accepts only upper-case hex addresses, hence
                // toUpperCase. Any exception raised here is caught and printed, including one from
                // a null default adapter on a device without Bluetooth.
                BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac.toUpperCase());
                if (remoteDevice != null) connectSelectedDevice2(remoteDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int connectState() {
        // Returns 2 for connected, 1 while the parser reports a connection in progress, and 3
        // otherwise. The connected check is made first, so it wins if both hold.
        if (WristbandApplication.getWristbandManager().isConnected()) {
            return 2;
        }

        if (HTWatchParser.getInstance().isConnecting()) {
            return 1;
        }
        return 3;
    }

    @Override
    public void controlPhoneTakePhoto(boolean open, OnBaseDataCallBack callBack) {
        LogcatHelper.getInstance().d("HTWatchIO", "m1\t" + open);
        // Without observeOn, the callback runs on whichever thread the SDK completes on. The
        // callback gets 1 with "Success" or 0 with "fail", and a null callback is allowed.
        WristbandApplication.getWristbandManager().setCameraStatus(open)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setCameraStatus");
                        if (callBack != null)
                            callBack.onDataCallBack(1, "Success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setCameraStatus");
                        if (callBack != null)
                            callBack.onDataCallBack(0, "fail");
                    }
                });
    }

    @Override
    public void setWeatherWithModel(List<WeatherBean> data) {
        LogcatHelper.getInstance().d("HTWatchIO", "send weather 1");
        long millis = System.currentTimeMillis();
        // Null or empty input sends nothing.
        if (data == null) return;
        if (data.size() <= 0) return;
        WeatherBean todayWeather = data.get(0);
        // The first entry must carry today's local date as yyyy-MM-dd, formatted by TimeUtil. If
        // it does not, the whole list is ignored and nothing reaches the band.
        String format = TimeUtil.formatHMills(System.currentTimeMillis(), "yyyy-MM-dd");
        if (todayWeather.getDate().equals(format)) {
            WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
            // Bands that advertise forecast support get today's weather plus a forecast list. A
            // null config, or a band without the feature, takes the single-day call in the else
            // branch.
            if (config != null && config.getWristbandVersion().isExtWeatherForecast()) {
                WeatherToday weatherToday = new WeatherToday();
                weatherToday.setLowTemperature(todayWeather.getMinTemp());
                weatherToday.setHighTemperature(todayWeather.getMaxTemp());
                // App weather codes are translated through WeatherUtil.weatherCodeHTMap, and the
                // lookup result is passed unchanged to the SDK setter.
                weatherToday.setWeatherCode(WeatherUtil.weatherCodeHTMap().get(todayWeather.getWeatherCode()));
                weatherToday.setCurrentTemperature(todayWeather.getNowTemp());
                LogcatHelper.getInstance().d("HTWatchIO", weatherToday.getCurrentTemperature() +
                        " " + millis + " " + todayWeather.getCity() + " " + config.getWristbandVersion().isWeatherEnabled());
                List<WeatherForecast> list = new ArrayList<>();
                // The forecast is built from every entry, including today's at index 0, so n beans
                // give n forecast days. Each day carries a low, a high and a mapped code, but no
                // current temperature.
                for (int j = 0; j < data.size(); j++) {
                    WeatherForecast forecast = new WeatherForecast();
                    forecast.setLowTemperature(data.get(j).getMinTemp());
                    forecast.setHighTemperature(data.get(j).getMaxTemp());
                    forecast.setWeatherCode(WeatherUtil.weatherCodeHTMap().get(data.get(j).getWeatherCode()));
                    list.add(forecast);
                }
                for (WeatherForecast forecast : list) {
                    LogcatHelper.getInstance().d("HTWatchIO", forecast.getHighTemperature() +
                            " " + forecast.getLowTemperature() + " " + forecast.getWeatherCode());
                }

                // millis was taken on entry and is sent as the report time, along with the city of
                // the first entry.
                WristbandApplication.getWristbandManager().setWeather(todayWeather.getCity(), millis, weatherToday, list).
                        subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogcatHelper.getInstance().d("HTWatchIO", "run: success setWeather_11111");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogcatHelper.getInstance().d("HTWatchIO", "run: fail setWeather");
                            }
                        });
            } else {
                // This path sends only today's current, minimum and maximum temperatures, the
                // mapped code and the city.
                WristbandApplication.getWristbandManager().
                        setWeather(todayWeather.getNowTemp(), todayWeather.getMinTemp(), todayWeather.getMaxTemp(),
                                WeatherUtil.weatherCodeHTMap().get(todayWeather.getWeatherCode()), todayWeather.getCity())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogcatHelper.getInstance().d("HTWatchIO", "run: success setWeather");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogcatHelper.getInstance().d("HTWatchIO", "run: fail setWeather");
                            }
                        });
            }
            LogcatHelper.getInstance().d("HTWatchIO", "send weather 2");

        }
    }

    @Override
    public void setAlarmClockWithModel(List<AlarmBean> data) {
        // Each alarm takes its position in data as its id, so ids start at 0 and follow the
        // caller's order; the whole list is sent in one request.
        List<WristbandAlarm> list = getWristbandAlarmList(data);
        WristbandApplication.getWristbandManager().setAlarmList(list).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setAlarmList");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setAlarmList");
                    }
                });
    }

    @Override
    public void setUserInfoWithModel(PersonalInfo data) {
        // A null bean sends nothing.
        if (data == null) return;
        Calendar birthDay = Calendar.getInstance();
        // Age is the current calendar year minus the stored year, counting whole years with month
        // and day ignored. Gender 1 is sent as true and any other value as false.
        WristbandApplication.getWristbandManager()
                .setUserInfo(data.getGender() == 1, birthDay.get(Calendar.YEAR) - data.getYear(),
                        data.getHeight(), data.getWeight())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                LogcatHelper.getInstance().d("HTWatchIO", "run: success setPersonalInfo");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogcatHelper.getInstance().d("HTWatchIO", "run: fail setPersonalInfo");
            }
        });
    }

    @Override
    public void findConnectedDevices() {
        WristbandApplication.getWristbandManager().
                findWristband().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                LogcatHelper.getInstance().d("HTWatchIO", "run: success findwristband");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogcatHelper.getInstance().d("HTWatchIO", "run: fail findwristband");
            }
        });
    }

    @Override
    public void setLanguage() {
        byte code = 0;
        // Language detection matches substrings of the upper-cased default locale language. If
        // nothing matches, code stays 0.
        String language = Locale.getDefault().getLanguage();
        LogcatHelper.getInstance().d("HTWatchIO", "language =" + language);
        // Each matching test overwrites code, so when several substrings match, the last matching
        // test decides. For example, "zh" becomes "ZH" and gives 1.
        if (language.toUpperCase().contains("EN")) {
            code = 3;

        }
        if (language.toUpperCase().contains("ZH")) {
            code = 1;

        }
        if (language.toUpperCase().contains("DE")) {
            code = 4;

        }
        if (language.toUpperCase().contains("ES")) {
            code = 6;

        }
        if (language.toUpperCase().contains("IT")) {
            code = 12;

        }
        if (language.toUpperCase().contains("PT")) {
            code = 7;
        }
        if (language.toUpperCase().contains("RU")) {
            code = 5;
        }
        if (language.toUpperCase().contains("FR")) {
            code = 8;
        }

        if (language.toUpperCase().contains("CS")) {
            code = 15;
        }
        if (language.toUpperCase().contains("HU")) {
            code = 20;
        }
        if (language.toUpperCase().contains("PL")) {
            code = 25;
        }
        if (language.toUpperCase().contains("RO")) {
            code = 26;
        }
        if (language.toUpperCase().contains("JA")) {
            code = 9;
        }
        if (language.toUpperCase().contains("TR")) {
            code = 30;
        }
        if (language.toUpperCase().contains("SK")) {
            code = 37;
        }
        if (language.toUpperCase().contains("HR")) {
            code = 14;
        }
        if (language.toUpperCase().contains("RO")) {
            code = 26;
        }
        if (language.toUpperCase().contains("NL")) {
            code = 11;
        }

        LogcatHelper.getInstance().d("HTWatchIO", "language = " + (int) code);

        // The chosen byte goes to the band in one request whose outcome is only logged.
        WristbandApplication.getWristbandManager()
                .setLanguage(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setLanguage");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setLanguage");
                    }
                });
    }

    @Override
    public void setStepGoalWithModel(Goal data) {
        // The step, distance and calorie goals are passed on unchanged. A null bean throws before
        // any request is made.
        WristbandApplication.getWristbandManager()
                .setExerciseTarget(data.getStepGoal(), data.getDistanceGoal(), data.getCalGoal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setExerciseTarget");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setExerciseTarget");
                    }
                });
    }

    @Override
    public void setMessagePushWithModel(int type, Object... msg) {
        // Needs at least three arguments. msg[0] must be a boxed Byte, since the cast unboxes it
        // and throws ClassCastException for any other type. msg[1] becomes the content and msg[2]
        // the name through String.valueOf. With fewer arguments nothing is sent.
        if (msg.length > 2) {
            WristbandNotification wristbandNotification = new WristbandNotification();
            wristbandNotification.setType((byte) msg[0]);
            wristbandNotification.setContent(String.valueOf(msg[1]));
            wristbandNotification.setName(String.valueOf(msg[2]));
            LogcatHelper.getInstance().d("HTWatchIO", "message push " + msg[0] + " " + msg[1]);
            // The notification is sent only while the band is connected; otherwise the built
            // object is dropped.
            if (WristbandApplication.getWristbandManager().isConnected()) {
                WristbandApplication.getWristbandManager()
                        .sendWristbandNotification(wristbandNotification)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogcatHelper.getInstance().d("HTWatchIO", "run: success message push");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }
    }

    @Override
    public void setScheduleWithModel(List<AlarmBean> data) {
        // The beans are converted and sorted, then the band's schedule list is replaced in one
        // request.
        List<WristbandSchedule> list = getWristbandScheduleList(data);
        WristbandApplication.getWristbandManager().setScheduleList(list)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setAlarmList");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setAlarmList");
                    }
                });
    }

    private List<WristbandSchedule> getWristbandScheduleList(List<AlarmBean> data) {
        // Sorts the caller's list in place by ascending time. The schedule ids assigned below
        // therefore follow time order, and the caller sees its own list reordered.
        Collections.sort(data, new Comparator<AlarmBean>() {
            @Override
            public int compare(AlarmBean lhs, AlarmBean rhs) {
                return (int) (lhs.getTime() - rhs.getTime());
            }
        });
        List<WristbandSchedule> alarms = new ArrayList<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                AlarmBean bean = data.get(i);
                // The repeat string keeps its first character and reverses the rest. For "1000001"
                // the loop appends chars[0], then chars[6] down to chars[1], giving "1100000",
                // which parses in base 2 to 96.
                char[] chars = bean.getRepeat().toCharArray();
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < chars.length; j++) {
                    if (j != 0) {
                        sb.append(chars[chars.length - j]);
                    } else {
                        sb.append(chars[0]);
                    }

                }
                String s = sb.toString();
                // The rebuilt string must be binary digits with a value of at most 127, which any
                // seven-digit string meets; otherwise Byte.parseByte throws NumberFormatException
                // out of this method.
                byte binaryRepeat = Byte.parseByte(s, 2);
                LogcatHelper.getInstance().d("HTWatchIO", "syncAlarmSetting: " + s + "  " + binaryRepeat);
                // time counts minutes since midnight. For example, 450 gives hour 450 / 60 = 7 and
                // minute 450 % 60 = 30.
                WristbandSchedule wristbandAlarm = createWristbandSchedule(i, bean, binaryRepeat, (int) (bean.getTime() / 60), (int) (bean.getTime() % 60));
                alarms.add(wristbandAlarm);
            }
        }
        return alarms;
    }

    /**
     * Builds one schedule entry. Year, month and day come from the bean's update time, with
     * Calendar.MONTH shifted by one because Calendar counts months from 0.
     */
    private WristbandSchedule createWristbandSchedule(int id, AlarmBean alarmEntity, byte repeat, int hour, int minute) {
        WristbandSchedule wristbandSchedule = new WristbandSchedule();
        wristbandSchedule.setScheduleId(id);
        WristbandApplication.getWristbandManager().getWristbandConfig();
        wristbandSchedule.setLabel(alarmEntity.getMessage());
        wristbandSchedule.setHour(hour);
        wristbandSchedule.setMinute(minute);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarmEntity.getUpdateTime());
        wristbandSchedule.setYear(calendar.get(Calendar.YEAR));
        wristbandSchedule.setMonth(calendar.get(Calendar.MONTH) + 1);
        wristbandSchedule.setDay(calendar.get(Calendar.DATE));
        wristbandSchedule.setEnable(alarmEntity.isOpen());
        wristbandSchedule.setRepeat(repeat);
        // The message label is kept only for type 1; every other type is sent with an empty label.
        // The type itself is passed on as the schedule type.
        if (alarmEntity.getType() == 1) {
            wristbandSchedule.setLabel(alarmEntity.getMessage());
        } else {
            wristbandSchedule.setLabel("");
        }
        wristbandSchedule.setScheduleType(alarmEntity.getType());
        return wristbandSchedule;
    }

    /**
     * Uses the same repeat and time conversion as getWristbandScheduleList but does not sort, so
     * alarm ids are positions in the caller's list. An empty list gives an empty result.
     */
    private List<WristbandAlarm> getWristbandAlarmList(List<AlarmBean> data) {
        List<WristbandAlarm> alarms = new ArrayList<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                AlarmBean bean = data.get(i);
                char[] chars = bean.getRepeat().toCharArray();
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < chars.length; j++) {
                    if (j != 0) {
                        sb.append(chars[chars.length - j]);
                    } else {
                        sb.append(chars[0]);
                    }

                }
                String s = sb.toString();
                byte binaryRepeat = Byte.parseByte(s, 2);
                LogcatHelper.getInstance().d("HTWatchIO", "syncAlarmSetting: " + s + "  " + binaryRepeat);
                WristbandAlarm wristbandAlarm = createWristbandAlarm(i, bean, binaryRepeat, (int) (bean.getTime() / 60), (int) (bean.getTime() % 60));
                alarms.add(wristbandAlarm);
            }
        }
        return alarms;
    }

    /**
     * Alarm entries always carry an empty label. Their date fields come from the bean's update
     * time, with the month made 1-based.
     */
    private WristbandAlarm createWristbandAlarm(int id, AlarmBean alarmEntity, byte repeat, int hour, int minute) {
        WristbandAlarm wristbandAlarm = new WristbandAlarm();
        wristbandAlarm.setAlarmId(id);
        WristbandApplication.getWristbandManager().getWristbandConfig();
        wristbandAlarm.setLabel("");
        wristbandAlarm.setHour(hour);
        wristbandAlarm.setMinute(minute);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarmEntity.getUpdateTime());
        wristbandAlarm.setYear(calendar.get(Calendar.YEAR));
        wristbandAlarm.setMonth(calendar.get(Calendar.MONTH) + 1);
        wristbandAlarm.setDay(calendar.get(Calendar.DATE));
        wristbandAlarm.setEnable(alarmEntity.isOpen());
        wristbandAlarm.setRepeat(repeat);
        return wristbandAlarm;
    }

    @Override
    public void setDrinkWaterReminderWithModel(AlarmBean data) {
        boolean isOpen = data.isOpen();
        int start = data.getStart();
        int end = data.getEnd();
        int interval = data.getInterval();

        // Starts from the band's current drink-water config, so fields not set here keep the
        // values that object already had. A missing config throws.
        DrinkWaterConfig waterConfig = WristbandApplication.getWristbandManager().getWristbandConfig().getDrinkWaterConfig();
        waterConfig.setEnable(isOpen);
        waterConfig.setStart(start);
        // Times are minutes of the day, and an end of 1440 is sent as 1439. For example, 480 to
        // 1440 becomes 480 to 1439, while other ends pass unchanged.
        waterConfig.setEnd(end == 1440 ? 1439 : end);
        waterConfig.setInterval(interval);
        LogcatHelper.getInstance().d("HTWatchIO", "oldInterval =" + interval + " ; open=" + isOpen + " ;" + waterConfig.getStart() + " " + waterConfig.getEnd());

        WristbandApplication.getWristbandManager().setDrinkWaterConfig(waterConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setDrinkWaterTimeZone");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setDrinkWaterTimeZone");
                    }
                });
    }

    @Override
    public void setHandWashingTimeZone(AlarmBean data) {
        boolean isOpen = data.isOpen();
        int start = data.getStart();
        int end = data.getEnd();
        int interval = data.getInterval();
        HandWashingReminderConfig handWashingReminderConfig = WristbandApplication.getWristbandManager().getWristbandConfig().getHandWashingReminderConfig();
        // A missing hand-washing config is replaced with a new default one rather than stopping
        // the update.
        if (handWashingReminderConfig == null) {
            LogcatHelper.getInstance().d("HTWatchIO", "HandWashingConfig == null ");
            handWashingReminderConfig = new HandWashingReminderConfig();
        }
        handWashingReminderConfig.setEnable(isOpen);
        // Start and end arrive as half-hour slot numbers and are turned into minutes. Slot 16
        // gives 480; slot 48 would give 1440, so it is sent as 1439.
        handWashingReminderConfig.setStart(start * 30);
        handWashingReminderConfig.setEnd(end == 48 ? 1439 : end * 30);
        handWashingReminderConfig.setInterval(interval);
        LogcatHelper.getInstance().d("HTWatchIO", "setHandWashingTimeZone: " + end + " " + start);
        WristbandApplication.getWristbandManager().setHandWashingReminderConfig(handWashingReminderConfig).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setHandWashingTimeZonee");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setHandWashingTimeZone");
                    }
                });
    }

    @Override
    public void setSedentaryAlert(AlarmBean data) {
        int start = data.getStart();
        int end = data.getEnd();
        boolean open = data.isOpen();
        boolean disturb = data.isDisturb();
        // Enable, start, end and the no-disturb flag are copied onto the band's current sedentary
        // config before it is sent back.
        SedentaryConfig sedentaryConfig = WristbandApplication.getWristbandManager().getWristbandConfig().getSedentaryConfig();
        sedentaryConfig.setEnable(open);
        sedentaryConfig.setStart(start);
        sedentaryConfig.setEnd(end);
        sedentaryConfig.setNotDisturbEnable(disturb);
        LogcatHelper.getInstance().d("HTWatchIO", "isDisturbEnable =" + disturb + " ; open=" + open + " ;" + sedentaryConfig.getStart() + " " + sedentaryConfig.getEnd());
        WristbandApplication.getWristbandManager().setSedentaryConfig(sedentaryConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setSedentaryAlert");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setSedentaryAlert");
                    }
                });
    }

    @Override
    public void setOtherConfig(NotificationSwitch entity, boolean isHeart, boolean isF, boolean isI, boolean isLeft, int timeDisplay) {
        // Nothing is sent, including notification and language, when no config is cached.
        WristbandConfig wristbandConfig = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (wristbandConfig != null) {
            HealthyConfig healthyConfig = wristbandConfig.getHealthyConfig();
            // Heart monitoring is switched on or off for the whole day, from minute 0 to minute
            // 1439.
            healthyConfig.setEnable(isHeart);
            healthyConfig.setStart(0);
            healthyConfig.setEnd(1439);
            WristbandApplication.getWristbandManager().setHealthyConfig(healthyConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: success healthyConfig");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: fail healthyConfig");
                        }
                    });

            FunctionConfig functionConfig = wristbandConfig.getFunctionConfig();
            // timeDisplay 0 means 24-hour mode. Function flag 0 takes isLeft, flag 1 is always
            // cleared, flag 2 takes the hour mode, flag 3 isI and flag 4 isF.
            boolean is24Hour = timeDisplay == 0;
            functionConfig.setFlagEnable(0, isLeft);
            functionConfig.setFlagEnable(1, false);
            functionConfig.setFlagEnable(2, is24Hour);
            functionConfig.setFlagEnable(3, isI);
            functionConfig.setFlagEnable(4, isF);

            // The notification and language requests are issued before the function config. Each
            // is its own asynchronous request, so their results arrive independently of each
            // other.
            setNotification(entity);
            setLanguage();
            WristbandApplication.getWristbandManager().setFunctionConfig(functionConfig).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: success functionConfig");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: fail functionConfig");
                        }
                    });
        }
    }

    /**
     * Same steps as the six-argument overload, plus function flag 6 set from isLost.
     */
    @Override
    public void setOtherConfig(NotificationSwitch entity, boolean isHeart, boolean isF, boolean isI, boolean isLeft, int timeDisplay, boolean isLost) {
        WristbandConfig wristbandConfig = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (wristbandConfig != null) {
            HealthyConfig healthyConfig = wristbandConfig.getHealthyConfig();
            healthyConfig.setEnable(isHeart);
            healthyConfig.setStart(0);
            healthyConfig.setEnd(1439);
            WristbandApplication.getWristbandManager().setHealthyConfig(healthyConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: success healthyConfig");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: fail healthyConfig");
                        }
                    });

            FunctionConfig functionConfig = wristbandConfig.getFunctionConfig();
            boolean is24Hour = timeDisplay == 0;
            functionConfig.setFlagEnable(0, isLeft);
            functionConfig.setFlagEnable(1, false);
            functionConfig.setFlagEnable(2, is24Hour);
            functionConfig.setFlagEnable(3, isI);
            functionConfig.setFlagEnable(4, isF);
            // Flag 6 is the only function flag this overload adds.
            functionConfig.setFlagEnable(6, isLost);
            setNotification(entity);
            setLanguage();
            WristbandApplication.getWristbandManager().setFunctionConfig(functionConfig).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: success functionConfig");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "run: fail functionConfig");
                        }
                    });
            LogcatHelper.getInstance().d("HTWatchIO", "run: Config left " + isLeft+" ");
        }
    }

    /**
     * Maps each NotificationSwitch toggle onto a numbered flag of the band's notification config
     * and sends it. When no config is cached it only logs an error.
     */
    private void setNotification(NotificationSwitch entity) {
        // The JSON dump is only for the log. Wrapping it keeps a Gson failure from stopping the
        // update.
        try {
            LogcatHelper.getInstance().d("HTWatchIO", "setNotification: " + new Gson().toJson(entity) + " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WristbandConfig wristbandConfig = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (wristbandConfig != null) {
            boolean isSms = entity.isSms();
            boolean isCall = entity.isCall();
            boolean isGmail = entity.isGmail();
            boolean isQQ = entity.isQq();
            boolean isSkype = entity.isSkype();
            boolean isTwitter = entity.isTwitter();
            boolean isWhatApp = entity.isWhatapp();
            boolean isWeChat = entity.isWechat();
            boolean isFaceBook = entity.isFaceBook();
            boolean isOutlook = entity.isOutlook();
            boolean isInstagram = entity.isInstagram();
            boolean isLinkedIn = entity.isLinkedin();
            boolean isSnapchat = entity.isSnapchat();
            boolean isPinterest = entity.isPinterest();
            boolean isLine = entity.isLine();
            boolean isKakao = entity.isKakao();
            boolean isTelegram = entity.isTelegram();
            boolean isViber = entity.isViber();
            NotificationConfig notificationConfig = wristbandConfig.getNotificationConfig();
            notificationConfig.setFlagEnable(0, isCall);//来电提醒
            notificationConfig.setFlagEnable(1, isSms);//短信提醒

            notificationConfig.setFlagEnable(2, isQQ);//QQ推送
            notificationConfig.setFlagEnable(3, isWeChat);//微信推送

            // Facebook drives both flag 4 and flag 11, so the two always match.
            notificationConfig.setFlagEnable(4, isFaceBook);

            notificationConfig.setFlagEnable(5, isTwitter);
            notificationConfig.setFlagEnable(6, isLinkedIn);
            notificationConfig.setFlagEnable(7, isInstagram);
            notificationConfig.setFlagEnable(8, isPinterest);
            notificationConfig.setFlagEnable(9, isWhatApp);

            notificationConfig.setFlagEnable(10, isLine);
            notificationConfig.setFlagEnable(11, isFaceBook);
            notificationConfig.setFlagEnable(12, isKakao);
            notificationConfig.setFlagEnable(13, isSkype);
            notificationConfig.setFlagEnable(15, isTelegram);
            notificationConfig.setFlagEnable(16, isViber);
            notificationConfig.setFlagEnable(18, isSnapchat);
            // Flag 14 is shared by Gmail and Outlook and is set only when the band reports
            // extended email support; otherwise it is cleared.
            if (wristbandConfig.getWristbandVersion().isExtAncsEmail()) {
                notificationConfig.setFlagEnable(14, isGmail || isOutlook);
            } else
                notificationConfig.setFlagEnable(14, false);
            // Flag 31 is always cleared. Flags 17 and 19 to 30 are not touched and keep whatever
            // the config already held.
            notificationConfig.setFlagEnable(31, false);
            WristbandApplication.getWristbandManager().setNotificationConfig(notificationConfig).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO", "success ");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().e("HTWatchIO", "fail ");
                        }
                    });
        } else {
            LogcatHelper.getInstance().e("HTWatchIO", "fail ");
        }
    }

    @Override
    public void setDoNotDisturbModeWithModel(AlarmBean data) {
        // Bands without not-disturb support are skipped without a log. The cached config and its
        // version must be present for this check.
        if (WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion().isExtNotDisturb()) {
            NotDisturbConfig config = WristbandApplication.getWristbandManager().getWristbandConfig().getNotDisturbConfig();
            config.setStart(data.getStart());
            config.setEnd(data.getEnd());
            // The bean's open flag is sent as all-day enable, while start and end are copied as
            // given.
            config.setEnableAllDay(data.isOpen());
            WristbandApplication.getWristbandManager().setNotDisturbConfig(config).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogcatHelper.getInstance().d("HTWatchIO setDoNotDisturbModeWithModel", "success ");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogcatHelper.getInstance().e("HTWatchIO setDoNotDisturbModeWithModel", "fail ");
                        }
                    });
        }
    }

    @Override
    public void syncHistoryData() {
        // History sync is handed to the parser singleton.
        HTWatchParser.getInstance().syncData();
        Log.d("TAG", "syncHistoryData: ");
    }

    @Override
    public void setRaiseHandToBrightScreen(boolean isOpen) {
        TurnWristLightingConfig config = WristbandApplication.getWristbandManager().getWristbandConfig().getTurnWristLightingConfig();
        // Raise-to-wake is applied over the whole day, from minute 0 to minute 1439.
        config.setStart(0);
        config.setEnd(1439);
        config.setEnable(isOpen);
        WristbandApplication.getWristbandManager().setTurnWristLightingConfig(config)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "success ");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().e("HTWatchIO", "fail ");
                    }
                });
    }

    @Override
    public void setChildLock(boolean isLock, String lockContent) {
        try {
            WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
            // Only bands that advertise lock-screen support get the request. It blocks until the
            // band answers true or false, and any exception, including one from a null config or
            // content, is caught.
            if (config.getWristbandVersion().isExtLockScreen()) {
                // The content is encoded with String.getBytes(), which uses the platform default
                // charset.
                boolean blockingGet = WristbandApplication.getWristbandManager().setLockScreen(isLock, lockContent.getBytes())
                        .blockingGet();
                if (blockingGet) {
                    LogcatHelper.getInstance().d("HTWatchIO", "setChildLock success!");
                } else {
                    LogcatHelper.getInstance().d("HTWatchIO", "setChildLock fail!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMenstruationWithModel(WomenHealth data, final OnDataCallBack callBack1) {
        final boolean isOpen = data.isOpen();
        // When enabled, the full cycle config is built and sent; when disabled, only mode 0 is
        // sent.
        if (isOpen) {
            int menstrualLength = data.getMenstrualLength();
            int periodLength = data.getPeriodLength();
            String strDate = data.getStrDate();
            WomenHealthyConfig config = new WomenHealthyConfig();
            // periodLength becomes the cycle length and menstrualLength the duration. Mode 1, an
            // advance of 1, end day 0 and a reminder at 9 * 60 = 540 minutes are fixed.
            config.setMenstruationCycle(periodLength);
            config.setMenstruationDuration(menstrualLength);
            config.setMode(1);
            config.setMenstruationAdvance(1);
            config.setMenstruationEndDay(0);
            config.setRemindTime(9 * 60);
            // An empty start date returns without sending anything, even though the config was
            // already built.
            if (TextUtils.isEmpty(strDate)) return;
            // The date must be in yyyy-MM-dd form. A ParseException is printed and nothing is
            // sent.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date parse = simpleDateFormat.parse(strDate);
                config.setMenstruationLatest(parse);
                WristbandApplication.getWristbandManager().setWomenHealthyConfig(config).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success setWomenHealthyConfig_1111");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail setWomenHealthyConfig_1111");
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Switching off sends a new config with mode 0 and every other field at its default.
            WomenHealthyConfig config = new WomenHealthyConfig();
            config.setMode(0);
            WristbandApplication.getWristbandManager().setWomenHealthyConfig(config).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    LogcatHelper.getInstance().d("HTWatchIO", "run: success setWomenHealthyConfig_1111");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogcatHelper.getInstance().d("HTWatchIO", "run: fail setWomenHealthyConfig_1111");
                }
            });
        }
    }

    @Override
    public void switchLeftHandOrRightHand(boolean isLeft) {
        // Only flag 0 changes; the other function flags are sent as they stand in the current
        // config.
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        FunctionConfig functionConfig = config.getFunctionConfig();
        functionConfig.setFlagEnable(0, isLeft);
        WristbandApplication.getWristbandManager().setFunctionConfig(functionConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            LogcatHelper.getInstance().d("HTWatchIO", "switchLeftHandOrRightHand success：" + isLeft);
                        }
                        , error -> {
                            LogcatHelper.getInstance().d("HTWatchIO", "switchLeftHandOrRightHand fail: " + error);
                        });
    }

    @Override
    public void resetDevice() {
        // Sends the reset request and only logs the outcome.
        WristbandApplication.getWristbandManager().resetWristband().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", " reset success");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "reset fail");

                    }
                });
    }

    @Override
    public void controlDynamicHeartRateSwitch(boolean isStart) {
        // Starting any of the three live measurements calls the same syncRealTimeStart, while
        // stopping calls a stop specific to each measurement.
        if (isStart) {
            HTWatchParser.getInstance().syncRealTimeStart();
        } else {
            HTWatchParser.getInstance().syncHeartRateStop();
        }
    }

    @Override
    public void controlDynamicBloodOxygenSwitch(boolean isStart) {
        if (isStart) {
            HTWatchParser.getInstance().syncRealTimeStart();
        } else {
            HTWatchParser.getInstance().syncBloodOxygenStop();
        }
    }

    @Override
    public void controlDynamicBloodPressureSwitch(boolean isStart) {
        if (isStart) {
            HTWatchParser.getInstance().syncRealTimeStart();
        } else {
            HTWatchParser.getInstance().syncBloodPressureStop();
        }
    }

    @Override
    public void switchBetweenMetricAndImperial(boolean isM) {
        // Flags 0 to 4 are rebuilt from stored PersonalInfo. Left 0, time display 0, unit 0 and
        // temperature unit 0 each set their flag, and flag 1 is cleared. Stored info must be
        // present.
        PersonalInfo personalInfo = BLEManager.getInstance().getInfo();
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        FunctionConfig functionConfig = config.getFunctionConfig();
        functionConfig.setFlagEnable(0, personalInfo.getLeft() == 0);
        functionConfig.setFlagEnable(1, false);
        functionConfig.setFlagEnable(2, personalInfo.getTimeDisplay() == 0);
        functionConfig.setFlagEnable(3, personalInfo.getUnit() == 0);
        functionConfig.setFlagEnable(4, personalInfo.getTmepUnit() == 0);
        WristbandApplication.getWristbandManager().setFunctionConfig(functionConfig).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: success functionConfig");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogcatHelper.getInstance().d("HTWatchIO", "run: fail functionConfig");
                    }
                });
    }

    @Override
    public boolean hasOutlook() {
        // Returns false when no config is cached; otherwise reads one feature bit from the band
        // version. hasTwitter below follows the same pattern.
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (config == null) return false;
        return config.getWristbandVersion().isExtAncsEmail();
    }

    @Override
    public boolean hasTwitter() {
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (config == null) return false;
        return config.getWristbandVersion().isExtAncsExtra1();
    }

    @Override
    public void switchWatchAlarmLock(boolean isLock) {
        // isLock is passed straight through as the SDK's allow-change flag.
        WristbandApplication.getWristbandManager().setAllowWristbandChangeSchedule(isLock).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("dorlebexM1", "run: success setAllowWristbandChangeSchedule");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("sample", "", throwable);
                        Log.d("dorlebexM1", "run: fail setAllowWristbandChangeSchedule");
                    }
                });
    }

    @Override
    public boolean hasGameScore() {
        // Returns false when no config is cached; otherwise reports whether the band version
        // enables games.
        if (WristbandApplication.getWristbandManager().getWristbandConfig() != null) {
            return WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion().isGameEnabled();
        } else {
            return false;
        }
    }

    @Override
    public void getGameScore(int type) {
        // Runs on a new thread because both SDK requests use blockingGet.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    List<GameData> list;
                    if (WristbandApplication.getWristbandManager().getWristbandConfig() != null &&
                            WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion().isGameEnabled()) {
                        // The supported game types are fetched only for the log. The records
                        // request uses the caller's type.
                        int[] supportGameTypes = WristbandApplication.getWristbandManager().requestSupportGameTypes().blockingGet();
                        Log.d("ruken", "run: " + new Gson().toJson(supportGameTypes));
                        list = WristbandApplication.getWristbandManager().requestHighestGameRecords(type).blockingGet();
                        if (list != null) {
                            getGameScore(list);
                        }
                    }
                } catch (Exception e) {
                    // If anything fails, the parser callback still gets code 4121 with an empty
                    // JSON array "[]", so a failed request produces a reply.
                    e.printStackTrace();
                    if (HTWatchParser.getInstance().getCallBack() != null) {
                        List<GameScore> list = new ArrayList<>();
                        HTWatchParser.getInstance().getCallBack().onCallBack(4121, new Gson().toJson(list));
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Converts band game records into GameScore beans and reports them as JSON through the parser
     * callback.
     */
    public void getGameScore(List<GameData> list) {
        if (list != null) {
            List<GameScore> gameScoreList = new ArrayList<>();
            for (GameData data : list) {
                GameScore gameScore = new GameScore();
                gameScore.setDuration(data.getDuration());
                // Entries of type 255 are skipped, as are entries whose type, duration and score
                // are all 0. For example, {type 0, duration 0, score 0} is dropped, while {type 0,
                // duration 5, score 0} is kept.
                if (data.getType() == 255 || (data.getType() == 0 && data.getDuration() == 0 && data.getScore() == 0)) {
                    continue;
                }
                gameScore.setLevel(data.getLevel());
                gameScore.setType(data.getType());
                gameScore.setScore(data.getScore());
                // Stored personal info must be present, because its user and device ids are
                // stamped on every score.
                gameScore.setUserId(BLEManager.getInstance().getInfo().getUserId());
                gameScore.setDeviceId(BLEManager.getInstance().getInfo().getDeviceId());
                gameScore.setCreateTime(data.getTimeStamp());
                gameScore.setUpdateTime(System.currentTimeMillis());
                // The band's timestamp becomes both the create time and the yyyy-MM-dd date, while
                // the update time is the phone's current time.
                gameScore.setDate(TimeUtil.formatHMills(data.getTimeStamp(), "yyyy-MM-dd"));
                gameScoreList.add(gameScore);
            }
            String json = new Gson().toJson(gameScoreList);
            Log.d("ruken_test", "apply: " + json);
            // The list, possibly empty, is sent as JSON under code 4121, the same code the error
            // path uses.
            if (HTWatchParser.getInstance().getCallBack() != null)
                HTWatchParser.getInstance().getCallBack().onCallBack(4121, json);
        }
    }

    @Override
    public boolean supportSkin() {
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        // Returns false without a cached config; otherwise reads the game-skin feature bit.
        if (config == null) {
            return false;
        } else {
            return config.getWristbandVersion().isExtGameSkin();

        }
    }

    @Override
    public String getFirmwareVersion() {
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        // Returns an empty string when no config is cached.
        return config != null ? config.getWristbandVersion().getApp() : "";
    }

    @Override
    public String getHTUIVersion() {
        // Blocks until the band returns its dial UI info. The result joins the UI number, passed
        // through TimeUtil.addZero, to the UI serial with a hyphen.
        DialUiInfo info = (DialUiInfo) WristbandApplication.getWristbandManager().requestDialUiInfo().blockingGet();
        return TimeUtil.addZero(info.getUiNum()) + "-" + info.getUiSerial();
    }

    /**
     * Last started sport session. Its status is 0 after a successful start or report and 2 after a
     * successful stop.
     */
    SportActivity activity;

    @Override
    public void startSportConnect(final int sportId, final int sportType) {
        Log.d("Test_ruken", "run: success start sport  " + sportId + "  " + sportType);
        WristbandConfig config = WristbandApplication.getWristbandManager().getWristbandConfig();
        if (config != null) {
            // The request is sent only when the band supports sport connectivity; otherwise the
            // call does nothing.
            if (config.getWristbandVersion().isSportConnectivity()) {
                WristbandApplication.getWristbandManager().
                        startSportRealTime(sportId, sportType).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // The session object is created on the first success and reused
                                // afterwards, with id, type and status overwritten each time.
                                if (activity == null) activity = new SportActivity();
                                activity.setId(sportId);
                                activity.setSportType(sportType);
                                activity.setStatus(0);
                                Log.d("Test_ruken", "run: success start sport");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("sample", "", throwable);
                                Log.d("Test_ruken", "run:  fail start sport");
                            }
                        });
            }
        }
    }

    @Override
    public void stopSportConnect(final int sportId) {
        Log.d("Test_ruken", "stopSportConnect: " + sportId + " " +
                (activity == null ? " null " : activity.getStatus()));
        // With no started session, or once its status is 2, no stop request is sent, so a repeated
        // stop after a successful one does nothing.
        if (activity != null) {
            if (activity.getStatus() != 2) {
                WristbandApplication.getWristbandManager().stopSportRealTime(sportId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Status becomes 2 only after the band confirms, so a failed stop
                                // leaves the session stoppable again.
                                activity.setStatus(2);
                                Log.d("Test_ruken", "run: success stop sport");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("sample", "", throwable);
                                Log.d("Test_ruken", "run:  fail stop sport");

                            }
                        });
            }
        }
    }

    /**
     * @param status 0：恢复 其他：暂停
     */
    @Override
    public void setSportStatus(final int status, final int sportId, final int sportType) {
        Log.d("Test_ruken", "setSportStatus: " + status + " " + sportId + " " + sportType);
        // status 0 resumes and any other value pauses. Both run blockingGet on a new thread and
        // only log the boolean outcome or the exception.
        if (status == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean blockingGet = WristbandApplication.getWristbandManager().resumeSportRealTime(sportId, sportType).blockingGet();
                        Log.d("Test_ruken", "run: " + blockingGet);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean blockingGet = WristbandApplication.getWristbandManager().pauseSportRealTime(sportId, sportType).blockingGet();
                        Log.d("Test_ruken", "run: " + blockingGet);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }
    }

    /**
     * Package-private. Hooks the two real-time sport streams once each, using the disposables as
     * guards, so calling it again while they are set changes nothing.
     */
    void initSportCallBack() {
        final WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (observable == null) {
            observable = wristbandManager.observerSportRealTimeStatus().
                    subscribe(new Consumer<SportRealTimeStatus>() {
                        @Override
                        public void accept(SportRealTimeStatus sportRealTimeStatus) throws Exception {
                            Log.d("Test_ruken", "accept: " + new Gson().toJson(sportRealTimeStatus));
                        }
                    });
        }
        if (observableData == null) {
            observableData = wristbandManager.observerSportRealTimeData().
                    subscribe(new Consumer<SportRealTimeData>() {
                        @Override
                        public void accept(SportRealTimeData data) throws Exception {
                            Log.d("Test_ruken", "accept: " + new Gson().toJson(data));
                            // Each incoming sport data packet asks the GPS sport controller to
                            // send phone-side data back to the watch.
                            ControllerManager.getInstance().getGpsSportCtrl().sendData2Watch();
                        }
                    });
        }
    }

    @Override
    public void sendSportData2Watch(int sportId, float distance,int calorie, int second) {
        Log.d("Test_ruken", "sendSportData2Watch: "+sportId+" " + distance + " " + calorie+"  "+second);
        // distance is multiplied by 1000 before sending; for example, 2.5 becomes 2500. The SDK
        // call takes seconds before calories, the reverse of this method's parameter order.
        WristbandApplication.getWristbandManager().reportSportRealTimeData(sportId, distance*1000, second, calorie).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // A successful report sets the session status back to 0. This relies on
                        // startSportConnect having already created activity.
                        activity.setStatus(0);
                        Log.d("dorlebexM1", "run: success start sport");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("sample", "", throwable);
                        Log.d("dorlebexM1", "run:  fail start sport");

                    }
                });
    }
}
