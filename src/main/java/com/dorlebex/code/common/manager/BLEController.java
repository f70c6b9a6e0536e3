/*
 * Connects the app's stored data to the watch SDK and carries data in both directions. It pushes
 * the current user, goals, reminders, alarms and weather from DataManager, shared preferences and
 * DeviceSettingManager to the SDK's watch IO object held by the BLEManager singleton. It also
 * reads watch state back, caching battery, dial position and game support in preferences. The SDK
 * type is chosen by looking up the bound device's Bluetooth name in the device catalog, and most
 * feature checks depend on that choice. The PersonalInfo held by BLEManager is shared state. init
 * or connectDevice must put it there before a sync, because initPersonalInfo returns null
 * otherwise and the settings push is skipped. A full sync sets the time first, then starts the
 * settings push on its own thread and starts the history sync at once, without waiting for the
 * settings push.
 */
package com.dorlebex.code.common.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.entity.cmd.WeatherBean;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ble.DeviceSettingManager;
import com.dorlebex.code.common.ble.entity.ChildLockEntity;
import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ble.entity.DrinkEntity;
import com.dorlebex.code.common.ble.entity.HandWashEntity;
import com.dorlebex.code.common.ble.entity.NoDisturbEntity;
import com.dorlebex.code.common.ble.entity.SedentaryEntity;
import com.dorlebex.code.common.ble.manager.DeviceManager;
import com.dorlebex.code.common.ble.manager.WatchFunctionHelper;
import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.ctrl.ble.IBleCtrl;
import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.bean.DeviceModuleEntity;
import com.dorlebex.code.common.manager.bean.ModuleType;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.layout.LayoutSaveManager;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.code.weather.WeatherEntity;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.BLEDeviceUtils;
import com.dorlebex.http.utils.ble.entity.WatchFirmwareInfo;
import com.dorlebex.http.utils.ble.entity.WatchFirmwareMessage;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.bean.WristbandSchedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * IBleCtrl implementation whose only instance state is deviceState; everything else is read from
 * or written to the BLEManager, DataManager and DeviceSettingManager singletons and shared
 * preferences on each call.
 */
public class BLEController implements IBleCtrl {
    static BLEController controller;
    /**
     * Holds the last value computed by getDeviceState, using the codes in its javadoc; it starts
     * at 3 (unbound) and is overwritten on every getDeviceState call.
     */
    int deviceState = 3;//连接状态

    /**
     * 初始化
     */
    public void init() {
        // Builds a fresh info from the stored user (or defaults) and goals; when a device is
        // bound, its id, user id and name replace the user-based fields below.
        PersonalInfo personalInfo = getPersonalInfo();
        Device bindDevice = DataManager.getInstance().getBindDevice();
        if (bindDevice != null) {
            personalInfo.setDeviceId(bindDevice.getDeviceId());
            personalInfo.setUserId(bindDevice.getUserId());
            personalInfo.setDeviceName(bindDevice.getDeviceName());
            // The SDK type is picked from the bound device's Bluetooth name; a false return is
            // ignored here, so the previously set SDK type stays in effect.
            initSDk(personalInfo.getDeviceName());
        }
        // Runs even with no bound device, so BLEManager always holds an info after init.
        BLEManager.getInstance().setInfo(personalInfo);
    }

    @Override
    public boolean initSDk(String deviceName) {
        // The catalog is keyed by the Bluetooth broadcast name; with no match the method logs,
        // returns false and leaves SDK_TYPE unchanged.
        DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), deviceName);
        if (deviceWebInfo != null) {
            int sdkId = deviceWebInfo.getSdkId();
            BLEManager.getInstance().setSDK_TYPE(sdkId);
            LogcatHelper.getInstance().d("BLECtrl", " sdk :" + sdkId);
        } else {
            LogcatHelper.getInstance().d("BLECtrl", " DeviceWebInfo : " + deviceWebInfo);
            return false;
        }
        return true;
    }

    /**
     * 连接蓝牙设备
     *
     * @param mac 设备mac地址
     */
    @Override
    public boolean connectDevice(String deviceName, String mac) {
        // On Android, getRemoteDevice throws IllegalArgumentException for a malformed MAC instead
        // of returning null, so a bad address fails here before any state changes.
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        if (bluetoothDevice != null) {
            PersonalInfo info = BLEManager.getInstance().getInfo();
            // When init has not run yet there is no info to update, so init builds one first.
            if (info == null) {
                init();
                info = BLEManager.getInstance().getInfo();
            }
            info.setDeviceId(mac);
            info.setDeviceName(deviceName);
            info.setUserId(DataManager.getInstance().getCurrentUserId());//用户id
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo != null) {
                info.setHeight(userInfo.getHeight());
                info.setWeight(userInfo.getWeight());
                // With no birthday the Calendar stays at the current moment, so today's date is
                // sent as the birth date.
                Calendar instance = Calendar.getInstance();
                if (userInfo.getBirthday() != null) {
                    instance.setTimeInMillis(userInfo.getBirthday().getTime());
                }
                info.setDay(instance.get(Calendar.DAY_OF_MONTH));
                // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3.
                info.setMonth(instance.get(Calendar.MONTH) + 1);
                info.setYear(instance.get(Calendar.YEAR));
            }
            BLEManager.getInstance().setInfo(info);//初始化设备个人信息
            LogcatHelper.getInstance().d("ScanActivity", "setSDKAndConnect: 1 " + bluetoothDevice.getName());
            //不管绑定与否只管去连手表
            BLEManager.getInstance().getWatchIOInstance().connectSelectedDevice(bluetoothDevice);
            return true;
        }
        return false;
    }

    /**
     * 获取当前SDK的蓝牙的id
     *
     * @param deviceName 蓝牙的广播名
     */
    @Override
    public String getBluetoothId(String deviceName) {
        // Returns an empty string when the name has no catalog entry.
        String bluetoothId = "";
        DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), deviceName);
        if (deviceWebInfo != null) {
            bluetoothId = deviceWebInfo.getId();
        }
        return bluetoothId;
    }

    @Override
    public DeviceWebInfo getDeviceWebInfo() {
        Device device = DataManager.getInstance().getBindDevice();
        if (device != null) {
            // The lookup uses the bound device's name rather than its MAC; the result is null when
            // nothing is bound or the name is unknown.
            DeviceWebInfo deviceInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
            return deviceInfo;
        }
        return null;
    }

    @Override
    public long getModuleByDevice() {
        DeviceWebInfo deviceWebInfo = getDeviceWebInfo();
        if (deviceWebInfo != null) {
            // Returns the module value that the WatchFunctionHelper checks in this class take, or
            // 0 when there is no bound device or no catalog entry.
            return deviceWebInfo.getModule();
        }
        return 0;
    }

    @Override
    public boolean isBLEConnected() {
        return BLEManager.getInstance().getWatchIOInstance().connectState() == BLEConfig.STATE_BLE_CONNECTED;
    }

    @Override
    public boolean isBLEConnecting() {
        return BLEManager.getInstance().getWatchIOInstance().connectState() == BLEConfig.STATE_BLE_CONNECTING;
    }

    /**
     * 是否是手表设备
     *
     * @return true 是 false 不是
     */
    @Override
    public boolean isBandDevice() {
        // True for any bound device, whatever its kind and whether or not it is connected.
        Device bindDevice = DataManager.getInstance().getBindDevice();
        if (bindDevice == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取设备连接状态
     *
     * @return 1 已连接 2 已绑定未连接 3 未绑定 4 正在连接
     */
    @Override
    public int getDeviceState() {
        // Reset on each call so a stale code never carries over. Connected is checked before
        // connecting, and binding only when neither applies; a bound device that is connecting
        // therefore gives 4, not 2.
        deviceState = 3;
        if (isBLEConnected()) {
            deviceState = 1;
        } else if (isBLEConnecting()) {
            deviceState = 4;
        } else {
            Device bindDevice = DataManager.getInstance().getBindDevice();
            if (bindDevice != null) {
                deviceState = 2;
            }
        }
        return deviceState;
    }

    public boolean canDeviceConnect() {
        // True only when a device is bound but not connected and neither update flag is set, so a
        // reconnect is not started during a firmware or dial update.
        return getDeviceState() == 2 && !isUpdateFirmware();
    }

    public boolean isUpdateFirmware() {
        // Either of the two preference flags counts as an update in progress.
        return SharedPreferencesHelper.getBoolean(BaseApplication.getInstance(), "UPDATE_FIRMWARE", false)
                || SharedPreferencesHelper.getBoolean(BaseApplication.getInstance(), "DIAL_UPDATE", false);
    }

    /**
     * 获取基本信息 推送给SDK
     */
    public PersonalInfo getPersonalInfo() {
        User userInfo = DataManager.getInstance().getCurrentUserInfo();
        if (userInfo == null) {
            // When no user is stored, the in-memory defaults from initUser are used and nothing is
            // saved.
            userInfo = initUser();
        }
        PersonalInfo info = new PersonalInfo();
        info.setUserId(userInfo.getUserId());
        Date date = userInfo.getBirthday();
        if (date == null) {
            // A missing birthday becomes today's date.
            date = new Date();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(date.getTime());
        info.setYear(instance.get(Calendar.YEAR));
        info.setMonth(instance.get(Calendar.MONTH) + 1);
        info.setDay(instance.get(Calendar.DAY_OF_MONTH));
        info.setWeight(userInfo.getWeight());
        info.setHeight(userInfo.getHeight());
        info.setUnit(userInfo.getMetricUnit());
        // Defaults used only when no daily goal is stored: 8000 steps, 500 * 500 = 250000 calories
        // and 500 * 1000.0 = 500000 distance.
        int step = 8000, calories = 500 * 500;
        double distance = 500 * 1000.0;
        Goal dayGoal = DataManager.getInstance().getDailyGoals();
        if (dayGoal != null) {
            step = dayGoal.getDayStep();
            calories = dayGoal.getDayKcals();
            distance = dayGoal.getDayDistance();
        }

        // This Goal is the SDK command type, not the app's Goal entity; the distance is truncated
        // to int, so 5000.7 is sent as 5000.
        info.setGoal(new com.dorlebex.ble.entity.cmd.Goal(step, calories, (int) distance));
        return info;
    }

    /**
     * Builds a user that is not saved anywhere: first name set to the temporary id key, exercise
     * type 3, weight 70, height 170, and the current user id.
     */
    public User initUser() {//系统初始化 信息
        User user = new User();
        user.setExerciseType(3);
        user.setFirstName(ParamKey.TEMP_USER_ID);
        user.setGender(true);
        Calendar instance = Calendar.getInstance();
        // Month 0 is January, so the birthday is 1 January 1990; only the date fields are set, and
        // the time of day is kept from the current moment.
        instance.set(1990, 0, 1);
        user.setBirthday(instance.getTime());
        user.setWeight(70f);
        user.setHeight(170f);
        user.setUserId(DataManager.getInstance().getCurrentUserId());
        return user;
    }

    /**
     * 取消设备的绑定
     */
    @Override
    public void unPairDevice() {
        // The saved layout message is cleared and the watch is told to unbind before the local
        // state is cleared.
        LayoutSaveManager.getInstance().saveLayoutMessage(BaseApplication.getInstance(), "");
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
        PersonalInfo info = BLEManager.getInstance().getInfo();
        if (info != null) {
            // Only the device id is cleared, to the all-zero MAC; the rest of the info, such as
            // the goal and body data, stays in BLEManager.
            info.setDeviceId("00:00:00:00:00:00");
        }

        // After this, DeviceSettingManager.getEntity holds null until a new entity is set, and
        // setDeviceSetting and setWatchAlarmLock both dereference that entity.
        DeviceSettingManager.getInstance().setEntity(null);
        BLEManager.getInstance().setInfo(info);
        String userId = DataManager.getInstance().getCurrentUserId();
        // Removes the current user's binding from storage, so getBindDevice, isBandDevice and
        // getDeviceState then report an unbound state.
        DataManager.getInstance().unbindDevice(userId);
    }

    /**
     * 查找手表
     *
     * @param callBack
     */
    @Override
    public void findWatch(OnBaseDataCallBack callBack) {
        BLEManager.getInstance().getWatchIOInstance().findConnectedDevices();
    }


    /**
     * 重置设备并删除当天数据
     */
    @Override
    public void reset(OnBaseDataCallBack callBack) {
        try {
            // Nothing happens unless connected; today's local data is deleted before the reset
            // command is sent, and any exception from either step is printed and swallowed.
            if (isBLEConnected()) {
                deleteTodayData();
                BLEManager.getInstance().getWatchIOInstance().resetDevice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteTodayData() {
        try {
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo == null) {
                // Nothing is deleted when there is no current user.
                return;
            }
            // The day record is fetched first because its segments are deleted by its id; sleep
            // follows the same pattern using the sleep id.
            DailySteps dayData = DataManager.getInstance().getDailyDataByDate(userInfo.getUserId(), TimeUtil.getCurrentDate());
            if (dayData != null) {
                DataManager.getInstance().deleteDailyStep(dayData);
                DataManager.getInstance().deleteDailySegment(dayData.getId());
            }
            Sleep sleep = DataManager.getInstance().getSleepByDate(userInfo.getUserId(), TimeUtil.getCurrentDate());
            if (sleep != null) {
                DataManager.getInstance().deleteSleep(sleep);
                DataManager.getInstance().deleteSleepSegment(sleep.getSleepId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备mac地址
     *
     * @return String
     */
    @Override
    public String getDeviceMac() {
        Device deviceInfo = DataManager.getInstance().getBindDevice();
        if (deviceInfo != null) {
            return deviceInfo.getDeviceId();
        }
        return "";
    }

    /**
     * 喝水提醒设置
     *
     * @param drinkEntity 设置信息
     */
    @Override
    public void setDrinking(DrinkEntity drinkEntity, OnBaseDataCallBack callBack) {
        AlarmBean bean = new AlarmBean();
        // Copies the interval, start, end and open state unchanged into an AlarmBean, in whatever
        // units the entity stores them.
        bean.setInterval(drinkEntity.getIntervals());
        bean.setStart(drinkEntity.getStart());
        bean.setEnd(drinkEntity.getEnd());
        bean.setOpen(drinkEntity.isOpen());
        BLEManager.getInstance().getWatchIOInstance().setDrinkWaterReminderWithModel(bean);

    }

    /**
     * 久坐提醒设置
     *
     * @param callBack
     */
    @Override
    public void setSedentary(SedentaryEntity sedentaryEntity, OnBaseDataCallBack callBack) {
        AlarmBean bean = new AlarmBean();
        bean.setInterval(sedentaryEntity.getInterval());
        bean.setStart(sedentaryEntity.getStartTime());
        bean.setEnd(sedentaryEntity.getEndTime());
        bean.setOpen(sedentaryEntity.isOpen());
        // The lunch-break flag travels in the AlarmBean's disturb field.
        bean.setDisturb(sedentaryEntity.isLunchBreak());
        BLEManager.getInstance().getWatchIOInstance().setSedentaryAlert(bean);
    }


    /**
     * 勿扰模式设置
     *
     * @param noDisturbEntity
     */
    @Override
    public void setNoDisturb(NoDisturbEntity noDisturbEntity, OnBaseDataCallBack callBack) {
        AlarmBean bean = new AlarmBean();
        // Do-not-disturb sends only a window and an on/off state, with no interval.
        bean.setStart(noDisturbEntity.getStart());
        bean.setEnd(noDisturbEntity.getEnd());
        bean.setOpen(noDisturbEntity.isOpen());
        BLEManager.getInstance().getWatchIOInstance().setDoNotDisturbModeWithModel(bean);

    }

    /**
     * 左右手佩戴设置
     *
     * @param callBack
     */
    @Override
    public void setLeftOrRightHand(boolean isLeft, OnBaseDataCallBack callBack) {
        //左右手切换
        BLEManager.getInstance().getWatchIOInstance().switchLeftHandOrRightHand(isLeft);
    }

    /**
     * 其它设置（通知开关、心率、单位、左右手、时间制式、断开提醒、抬腕亮屏）
     *
     * @param callBack
     */
    @Override
    public void setOtherSetting(DeviceSettingEntity typeEntity, OnBaseDataCallBack callBack) {
        // Every SDK except IW gets the combined config call below; the IW branch only checks for a
        // user and sends no command.
        if (BLEManager.getInstance().getSDK_TYPE() != BLEConfig.IW_SDK) {//5: IW
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo == null) {
                return;
            }
            // 0 means 24-hour time and 1 means 12-hour time, as setDeviceSetting codes it for the
            // watch, taken from the entity that the other-settings screen sets.
            int unit = typeEntity.isTimeFormat() ? 0 : 1;
            Gson gson = new Gson();
            // The Gson round trip copies each field of the app's switch entity whose JSON name
            // matches a field of the SDK's NotificationSwitch; any SDK field with no match keeps
            // its default.
            NotificationSwitch entity = gson.fromJson(gson.toJson(typeEntity.getNotificationSwitchEntity()), NotificationSwitch.class);
            // The user's temperature and metric unit codes become booleans, true only when the
            // code is 1.
            BLEManager.getInstance().getWatchIOInstance().setOtherConfig(entity, typeEntity.isHeartRateOpen(),
                    userInfo.getTempUnit() == 1, userInfo.getMetricUnit() == 1, typeEntity.isLeftHand(), unit, typeEntity.isDisconnectAlarm());
            // The same switch object is also kept in BLEManager, so later SDK calls can read the
            // current notification switches.
            BLEManager.getInstance().setNotification(entity);
            BLEManager.getInstance().getWatchIOInstance().setRaiseHandToBrightScreen(typeEntity.isGestureControl());
        } else {
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo == null) {
                return;
            }
            DateFormat.is24HourFormat(BaseApplication.getInstance());
        }
        // These SDK-specific calls run after the if/else, in addition to the calls of the non-IW
        // branch.
        if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.LO_SDK) {//2: NOON
            BLEManager.getInstance().getWatchIOInstance().setDeviceConfigInfo(typeEntity.isGestureControl(), typeEntity.isHeartRateOpen());
        }
        if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.ZH_SDK) {//3: ZH
            // ZH devices also take the heart-rate switch through setHeartRateTimeZone.
            BLEManager.getInstance().getWatchIOInstance().setHeartRateTimeZone(typeEntity.isHeartRateOpen());
            BLEManager.getInstance().getWatchIOInstance().setRaiseHandToBrightScreen(typeEntity.isGestureControl());
        }
    }

    /**
     * 洗手设置
     *
     * @param handWashEntity 洗手数据
     * @param callBack
     */
    @Override
    public void setHandWashing(HandWashEntity handWashEntity, OnBaseDataCallBack callBack) {
        AlarmBean bean = new AlarmBean();
        // Copies the start, end, open state and interval unchanged into an AlarmBean for the
        // hand-washing command.
        bean.setStart(handWashEntity.getStart());
        bean.setEnd(handWashEntity.getEnd());
        bean.setOpen(handWashEntity.isOpen());
        bean.setInterval(handWashEntity.getIntervals());
        BLEManager.getInstance().getWatchIOInstance().setHandWashingTimeZone(bean);

    }

    /**
     * 儿童锁设置，关闭且无密码时使用默认密码
     *
     * @param childLockEntity 儿童锁设置
     * @param callBack
     */
    @Override
    public void setChildLock(ChildLockEntity childLockEntity, OnBaseDataCallBack callBack) {
        String pwd = childLockEntity.getPwd();
        // The entity's password is used when the lock is on or when a password is stored; only a
        // lock that is off with an empty password falls back to "000000".
        if (childLockEntity.isOpen() || !StringUtils.isEmpty(childLockEntity.getPwd())) {
            pwd = childLockEntity.getPwd();
        } else {
            pwd = "000000";
        }
        // Only a 6-character password is sent; any other length, such as a 4-digit one, sends
        // nothing and reports nothing.
        if (pwd.length() == 6) {
            BLEManager.getInstance().getWatchIOInstance().setChildLock(childLockEntity.isOpen(), pwd);
        }
    }

    /**
     * @param alarmType 闹钟类型
     */
    @Override
    public void syncAlarmList(int alarmType) {
        Device deviceInfo = DataManager.getInstance().getBindDevice();
        if (deviceInfo != null) {
            // Nothing is sent when no device is bound; otherwise all stored alarms of that type
            // for the bound MAC are converted.
            List<Alarm> alarmList = DataManager.getInstance().getAlarmByDevice(deviceInfo.getDeviceId(), alarmType);
            List<AlarmBean> list = new ArrayList<>();
            for (Alarm alarm : alarmList) {
                list.add(alarm2AlarmBean(alarm));
            }

            // Type 1 goes out as a schedule list; every other type goes out as an alarm-clock
            // list.
            if (alarmType == 1){

                BLEManager.getInstance().getWatchIOInstance().setScheduleWithModel(list);
            }else {
                BLEManager.getInstance().getWatchIOInstance().setAlarmClockWithModel(list);
            }
        }
    }

    private AlarmBean alarm2AlarmBean(Alarm alarm) {
        AlarmBean bean = new AlarmBean();
        bean.setRepeat(alarm.getRepeat());
        // reminderTime is in seconds since midnight, as getAlarm compares it with hour * 3600 +
        // minute * 60, and the watch gets minutes: 7:30 is 27000 seconds and is sent as 450.
        bean.setTime(alarm.getReminderTime() / 60);
        bean.setOpen(alarm.getStatus());
        bean.setMessage(alarm.getMessage());
        bean.setType(alarm.getMessageType());
        return bean;
    }

    public void syncWeather() {
        // Unchecked cast of the cached weather object; null (nothing cached) sends nothing.
        List<WeatherEntity> saveList = (List<WeatherEntity>) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), "WEATHER_DATA");
        List<WeatherBean> list = new ArrayList<>();
        if (saveList != null) {
            for (WeatherEntity weatherEntity : saveList) {
                WeatherBean bean = new WeatherBean();
                bean.setCity(weatherEntity.getCity());
                bean.setCityId(weatherEntity.getCityId());
                bean.setDate(weatherEntity.getDate());
                bean.setMaxTemp(weatherEntity.getMaxTemp());
                bean.setMinTemp(weatherEntity.getMinTemp());
                bean.setNowTemp(weatherEntity.getNowTemp());
                bean.setPress(weatherEntity.getPress());
                bean.setWeatherCode(weatherEntity.getWeatherCode());
                bean.setWeek(weatherEntity.getWeek());
                list.add(bean);
            }
            // An empty cached list sends no weather command.
            if (list.size() > 0) {
                BLEManager.getInstance().getWatchIOInstance().setWeatherWithModel(list);
            }
        }
    }

    @Override
    public boolean hasDrawerDial() {
        // Runs the catalog lookup twice and only checks the module when the first lookup finds an
        // entry.
        return getDeviceWebInfo() != null && WatchFunctionHelper.isHasDrawerDial(getDeviceWebInfo().getModule());
    }


    @Override
    public boolean setAlarm(int alarmType, Alarm alarm) {
        // Writes only to the local store and always returns true; the watch receives alarms only
        // when syncAlarmList is later called.
        DataManager.getInstance().insertOrReplaceAlarm(alarm);
        return true;
    }

    @Override
    public boolean deleteAlarm(int alarmType, Alarm alarm) {
        // Deletes the alarm by its id from local storage only and always returns true.
        DataManager.getInstance().deleteAlarm(alarm.getAlarmId());
        return true;
    }

    @Override
    public void getAlarm(int alarmType, OnBaseDataCallBack baseDataCallBack) {
        // Local alarms of the given type stored for the bound MAC; an unbound device gives an
        // empty MAC from getDeviceMac.
        List<Alarm> list = DataManager.getInstance().getAlarmByDevice(ControllerManager.getInstance().getBLECtrl().getDeviceMac(), alarmType);
        List<Alarm> arrayList = new ArrayList<>();

        if (ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
            // The watch's schedule list is read only for HT devices whose version reports extended
            // schedules; this is the same test getAlarmType uses.
            if (ControllerManager.getInstance().getBLECtrl().isHT() && WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion().isExtSchedule()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<WristbandSchedule> schedules;
                        try {
                            // blockingGet holds this worker thread until the watch answers; a
                            // failure leaves an empty list, so only the local alarms are returned.
                            schedules = WristbandApplication.getWristbandManager().requestScheduleList().blockingGet();
                        } catch (Exception e) {
                            e.printStackTrace();
                            schedules = new ArrayList<>();
                        }
                        Collections.sort(schedules, new Comparator<WristbandSchedule>() {
                            @Override
                            public int compare(WristbandSchedule wristbandSchedule, WristbandSchedule t1) {
                                // Sorts the watch schedules by ascending schedule id.
                                return wristbandSchedule.getScheduleId() - t1.getScheduleId();
                            }
                        });
                        arrayList.addAll(list);
                        Collections.sort(arrayList, new Comparator<Alarm>() {
                            @Override
                            public int compare(Alarm alarm, Alarm t1) {
                                // Sorts the local alarms by ascending reminder time in seconds.
                                return (int) (alarm.getReminderTime() - t1.getReminderTime());
                            }
                        });
                        // 以手表上的开关状态为准，更新本地相同时间和重复规则的日程
                        if (schedules.size() != 0 && arrayList.size() != 0) {
                            for (int i = 0; i < schedules.size(); i++) {
                                for (int j = 0; j < arrayList.size(); j++) {
                                    // A match needs equal time and repeat plus a differing on/off
                                    // state: a 7:30 schedule gives 27000 and matches an alarm with
                                    // reminderTime 27000 whose repeat string getRepeat turns into
                                    // the same byte; the alarm then takes the watch's state and is
                                    // saved.
                                    if ((schedules.get(i).getHour() * 3600 + schedules.get(i).getMinute() * 60 == arrayList.get(j).getReminderTime())
                                            && (schedules.get(i).getRepeat() == getRepeat(arrayList.get(j).getRepeat())) && schedules.get(i).isEnable() != arrayList.get(j).getStatus()) {
                                        arrayList.get(j).setStatus(schedules.get(i).isEnable());
                                        DataManager.getInstance().insertOrReplaceAlarm(arrayList.get(j));
                                    }
                                }
                            }
                        }
                        if (baseDataCallBack != null) {
                            // On this path the callback runs on the worker thread; in the two
                            // other paths it runs on the calling thread.
                            baseDataCallBack.onDataCallBack(alarmType, arrayList);
                        }
                    }
                }).start();
            } else {
                // Connected devices without extended schedules get the local list unchanged.
                arrayList.addAll(list);
                if (baseDataCallBack != null) {
                    baseDataCallBack.onDataCallBack(alarmType, arrayList);
                }
            }
        } else {
            arrayList.addAll(list);
            if (baseDataCallBack != null) {
                baseDataCallBack.onDataCallBack(alarmType, arrayList);
            }
        }

    }

    @Override
    public boolean getAlarmType() {
        // True exactly when getAlarm would read the schedule list from the watch.
        if (ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
            if (ControllerManager.getInstance().getBLECtrl().isHT() && WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion().isExtSchedule()) {
                return true;
            }
        }
        return false;
    }

    // 首位不动，其余位倒序后按二进制解析
    public byte getRepeat(String repeatDaily) {
        // Example: "1000001" keeps '1', then appends chars 6 down to 1 ("100000"), giving
        // "1100000" = 96. An empty string, or a result above 127 such as 8 digits starting with 1,
        // makes Byte.parseByte throw NumberFormatException.
        char[] chars = repeatDaily.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (i != 0) {
                stringBuilder.append(chars[chars.length - i]);
            } else {
                stringBuilder.append(chars[0]);
            }
        }
        return Byte.parseByte(stringBuilder.toString(), 2);
    }

    public void setDeviceSetting(PersonalInfo info) {
        // Needs a non-null settings entity; after unPairDevice clears it, the first dereference
        // below throws.
        DeviceSettingEntity settingEntity = DeviceSettingManager.getInstance().getEntity();
        // A true flag maps to 0 for both fields, so 24-hour time is 0 and a left-hand wearer is 0.
        info.setTimeDisplay(settingEntity.isTimeFormat() ? 0 : 1);
        info.setLeft(settingEntity.isLeftHand() ? 0 : 1);
        // The info is stored before the individual commands are sent and is also sent last through
        // setUserInfoWithModel.
        BLEManager.getInstance().setInfo(info);
        setDrinking(settingEntity.getDrinkEntity(), null);
        setLeftOrRightHand(settingEntity.isLeftHand(), null);
        // The child lock is sent only when the module marks a children's watch, and hand washing
        // only when the module supports it; each check runs its own catalog lookup.
        if (getDeviceWebInfo() != null && WatchFunctionHelper.isChildrenWatch(getDeviceWebInfo().getModule())) {
            setChildLock(settingEntity.getChildLockEntity(), null);//儿童锁
        }
        if (getDeviceWebInfo() != null && WatchFunctionHelper.isHasWashingHandSetting(getDeviceWebInfo().getModule())) {
            setHandWashing(settingEntity.getHandWashEntity(), null);//洗手
        }
        setHeartRate(settingEntity.isHeartRateOpen());//心率设置
        setSedentary(settingEntity.getSedentaryEntity(), null);//久坐设置
        setOtherSetting(settingEntity, null);//心率,抬腕亮屏，手机信息推送，24小时制--12小时制

        // The full user info goes out after all the individual setting commands.
        BLEManager.getInstance().getWatchIOInstance().setUserInfoWithModel(info);

    }

    /**
     * 同步设备配置
     *
     * @param isSyncAll true 同步目标和天气后再同步设备设置  false 只同步设备设置
     */
    @Override
    public void syncDeviceSetting(boolean isSyncAll) {
        // Runs on its own thread, so when called from startSyncDevice this is a second thread that
        // the caller does not wait for.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isSyncAll) {
                    Goal dailyGoal = DataManager.getInstance().getDailyGoals();
                    if (dailyGoal != null) {
                        // Pushes the stored goal directly; unlike getPersonalInfo, the stored
                        // distance is passed here without an int cast.
                        BLEManager.getInstance().getWatchIOInstance().setStepGoalWithModel(new com.dorlebex.ble.entity.cmd.Goal(dailyGoal.getDayStep(), dailyGoal.getDayKcals(), dailyGoal.getDayDistance()));
                    }
                    syncWeather();//处理天气
                }
                // When BLEManager holds no info, initPersonalInfo returns null and the whole
                // settings push is skipped.
                PersonalInfo info = initPersonalInfo();
                if (info != null) {
                    setDeviceSetting(info);
                }
            }
        }).start();
    }

    /**
     * 同步设备设置之类
     *
     * @param isAGPS true 时额外设置AGPS、闹钟锁并同步闹钟列表
     */
    public void startSyncDevice(boolean isAGPS) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isAGPS) {
                    // The AGPS step, the alarm lock and the alarm list are sent only when isAGPS
                    // is true.
                    setAGPS();
                    setWatchAlarmLock();
                    // Devices whose module includes schedules get the type 1 list; all others get
                    // the type 0 alarm-clock list.
                    if (getDeviceWebInfo() != null && WatchFunctionHelper.isHasSchedule(getDeviceWebInfo().getModule())){
                        syncAlarmList(1);
                    }else {
                        syncAlarmList(0);
                    }
                }
                // The time is set first; syncDeviceSetting only starts its thread, so
                // syncHistoryData begins without waiting for the settings to be sent.
                BLEManager.getInstance().getWatchIOInstance().setTime();
                syncDeviceSetting(isAGPS);
                BLEManager.getInstance().getWatchIOInstance().syncHistoryData();//运动健康数据不在syncDeviceSetting 里面做
            }
        }).start();
    }

    @Override
    public void startSyncDevice() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same sequence as startSyncDevice(true), but without the AGPS step, the alarm
                // lock and the alarm list.
                BLEManager.getInstance().getWatchIOInstance().setTime();
                syncDeviceSetting(true);
                BLEManager.getInstance().getWatchIOInstance().syncHistoryData();//运动健康数据不在syncDeviceSetting 里面做
            }
        }).start();
    }


    private PersonalInfo initPersonalInfo() {
        // Reuses the info instance already held by BLEManager and changes it in place; returns
        // null when neither init nor connectDevice has stored one.
        PersonalInfo info = BLEManager.getInstance().getInfo();
        if (info != null) {
            Goal dailyGoal = DataManager.getInstance().getDailyGoals();
            if (dailyGoal == null) {//系统默认的步数目标
                // Built-in goal when none is stored: 8000 steps, 250 calories and 500 * 1000 =
                // 500000 distance.
                info.setGoal(new com.dorlebex.ble.entity.cmd.Goal(8000, 250, 500 * 1000));
            } else {
                info.setGoal(new com.dorlebex.ble.entity.cmd.Goal(dailyGoal.getDayStep(), dailyGoal.getDayKcals(), dailyGoal.getDayDistance()));
            }
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo != null) {
                info.setHeight(userInfo.getHeight());
                info.setWeight(userInfo.getWeight());
                // Copies both unit codes along with height and weight; a missing birthday gives
                // today's date, as in connectDevice.
                info.setTmepUnit(userInfo.getTempUnit());
                info.setUnit(userInfo.getMetricUnit());
                Calendar instance = Calendar.getInstance();
                if (userInfo.getBirthday() != null) {
                    instance.setTimeInMillis(userInfo.getBirthday().getTime());
                }
                info.setDay(instance.get(Calendar.DAY_OF_MONTH));
                info.setMonth(instance.get(Calendar.MONTH) + 1);
                info.setYear(instance.get(Calendar.YEAR));
            }
        }
        return info;
    }

    private void setAGPS() {
    }


    @Override
    public void reConnectDevice() {
        try {
            Device bindDevice = DataManager.getInstance().getBindDevice();
            if (bindDevice != null && bindDevice.getDeviceId() != null) {
                // Android's getRemoteDevice accepts only upper-case hex addresses, so the stored
                // id is upper-cased first; an invalid address throws and is swallowed below.
                BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bindDevice.getDeviceId().toUpperCase());
                BLEManager.getInstance().getWatchIOInstance().connectSelectedDevice(bluetoothDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isHT() {
        if (isBandDevice()) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
                // True when the current SDK type is HT or the bound name's catalog entry has the
                // HT sdk id; false when nothing is bound.
                if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.HT_SDK || (deviceWebInfo != null && deviceWebInfo.getSdkId() == BLEConfig.HT_SDK))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean isNOON() {
        if (isBandDevice()) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
                // Same test as isHT, using LO_SDK.
                if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.LO_SDK || (deviceWebInfo != null && deviceWebInfo.getSdkId() == BLEConfig.LO_SDK))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean isZH() {
        if (isBandDevice()) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
                // Same test as isHT, using ZH_SDK.
                if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.ZH_SDK
                        || (deviceWebInfo != null && (deviceWebInfo.getSdkId() == BLEConfig.ZH_SDK)))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean isKCT() {
        if (isBandDevice()) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
                // Same test as isHT, using KCT_SDK.
                if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.KCT_SDK
                        || (deviceWebInfo != null && (deviceWebInfo.getSdkId() == BLEConfig.KCT_SDK)))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void unbindCurrentDevice() {
        // Only sends the unbind command to the watch; unlike unPairDevice, stored data and the
        // settings entity are left as they are.
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
    }

    @Override
    public void setWatchAlarmLock() {
        DeviceSettingEntity settingEntity = DeviceSettingManager.getInstance().getEntity();
        // Sends the negation of the stored switch flag, so a stored true is sent as false; the
        // settings entity must not be null.
        BLEManager.getInstance().getWatchIOInstance().switchWatchAlarmLock(!settingEntity.isSwitchWatchAlarm());
    }

    public void setGestureControl(boolean open) {

    }

    public void setHeartRate(boolean open) {

    }

    public void getGameScoreInfo(int data) {
        // Passes the value straight to the watch's game-score request.
        BLEManager.getInstance().getWatchIOInstance().getGameScore(data);
    }

    @Override
    public boolean hasGameScore() {//是否支持游戏分数
        boolean hasGameScore = false;
        // While connected, the answer comes from the watch and is cached; when bound but
        // disconnected, the last cached value is returned; with no bound device the result is
        // false.
        if (ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
            hasGameScore = BLEManager.getInstance().getWatchIOInstance().hasGameScore();
            SharedPreferencesHelper.putBoolean(BaseApplication.getInstance(), "hasGameScore", hasGameScore);
        } else if (ControllerManager.getInstance().getBLECtrl().isBandDevice()) {
            hasGameScore = SharedPreferencesHelper.getBoolean(BaseApplication.getInstance(), "hasGameScore", false);
        }
        return hasGameScore;
    }

    /**
     * 是否是IW SDK的设备
     */
    @Override
    public boolean isIW() {
        if (isBandDevice()) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                DeviceWebInfo deviceWebInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
                // Same test as isHT, using IW_SDK.
                if (BLEManager.getInstance().getSDK_TYPE() == BLEConfig.IW_SDK || (deviceWebInfo != null && (deviceWebInfo.getSdkId() == BLEConfig.IW_SDK)))
                    return true;
            }
        }
        return false;
    }


    /**
     * 该设备是否支持游戏皮肤
     */
    @Override
    public boolean supportGameSkin() {
        // Asks the watch IO object directly; no cache is kept, unlike hasGameScore.
        return BLEManager.getInstance().getWatchIOInstance().supportSkin();
    }

    /**
     * 检查固件版本
     *
     * @param callBack
     */
    @Override
    public void checkHTFirmwareVersion(OnBaseDataCallBack callBack) {
        // Runs in the background; nothing happens unless connected and the bound device has a
        // catalog entry, and any exception thrown on this thread is printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
                        DeviceWebInfo deviceWebInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
                        if (deviceWebInfo != null) {
                            String uiVersion = BLEManager.getInstance().getWatchIOInstance().getHTUIVersion();
                            // The watch's UI version is cached in preferences before the server
                            // request is made.
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_UI_VERSION", uiVersion);
                            BLEDeviceUtils bleDeviceUtils = new BLEDeviceUtils();
                            // The catalog id is parsed as an Integer; a non-numeric id throws
                            // NumberFormatException, which the outer catch handles.
                            bleDeviceUtils.getFirmWareByWeb(Integer.valueOf(deviceWebInfo.getId()), uiVersion, new HttpBaseUtils.OnResponseListenerBase() {
                                @Override
                                public <T> void onSuccess(T bean) {
                                    WatchFirmwareInfo watchFirmwareInfo = (WatchFirmwareInfo) bean;
                                    String uivar = BLEManager.getInstance().getWatchIOInstance().getHTUIVersion();
                                    // An update is reported only when the server's first entry has
                                    // a minVer higher than the watch's UI version, compared by
                                    // the part of that version before any "-".
                                    if (watchFirmwareInfo != null && watchFirmwareInfo.getData().size() > 0
                                            && Integer.valueOf(((WatchFirmwareMessage) watchFirmwareInfo.getData().get(0)).getMinVer()) > Integer.parseInt(uivar.split("-")[0])) {
                                        // Example: UI version "12-3" compares as 12, so a first
                                        // entry with minVer "13" triggers the callback with code 1
                                        // and that entry; the UI version is read again inside this
                                        // callback.
                                        if (callBack != null) {
                                            callBack.onDataCallBack(1, watchFirmwareInfo.getData().get(0));
                                        }
                                    }
                                }

                                @Override
                                public <T> void onFail(T bean) {
                                    // A failed request is only logged; the callback is not called.
                                    if (bean != null) {
                                        Log.v("YHF_TEST", "bean =" + bean.toString());
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public boolean hasOutlook() {
        // Asks the watch IO object directly; no cached value is used.
        return BLEManager.getInstance().getWatchIOInstance().hasOutlook();
    }

    @Override
    public boolean hasTwitter() {
        return BLEManager.getInstance().getWatchIOInstance().hasTwitter();
    }

    @Override
    public void controlPhoneTakePhoto(boolean isOpen, OnBaseDataCallBack callBack) {
        // Passes the switch and the callback through to the watch IO object unchanged.
        BLEManager.getInstance().getWatchIOInstance().controlPhoneTakePhoto(isOpen, callBack);
    }

    /**
     * 获取手表电量，返回缓存值并在后台更新
     * */
    @Override
    public int getPower() {
        // Returns the value saved by an earlier refresh, or 0 before the first one; this call's
        // refresh only affects later calls.
        int watchPower = SharedPreferencesHelper.getInt(BaseApplication.getInstance(), ParamKey.MY_WATCH_ELECTRIC_QUANTITY, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesHelper.putInt(BaseApplication.getInstance(), ParamKey.MY_WATCH_ELECTRIC_QUANTITY,
                        BLEManager.getInstance().getWatchIOInstance().getPowerCount());
            }
        }).start();
        return watchPower;
    }

    @Override
    public List<Byte> getDialPosition() {
        // Same cache-then-refresh pattern as getPower: null before the first refresh completes,
        // and the background thread stores the watch's answer for later calls.
        List<Byte> watchPosition = (List<Byte>) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), ParamKey.MY_PUSH_WATCH_POSITION_VALUE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesHelper.putObject(BaseApplication.getInstance(), ParamKey.MY_PUSH_WATCH_POSITION_VALUE,BLEManager.getInstance().getWatchIOInstance().getDialPosition());
            }
        }).start();
        return watchPosition;
    }

    @Override
    public String getDeviceName() {
        Device deviceInfo = DataManager.getInstance().getBindDevice();
        if (deviceInfo != null) {
            return deviceInfo.getDeviceName();
        }
        // Returns an empty string when no device is bound, as getDeviceMac and getFirmwareView do.
        return "";
    }

    @Override
    public String getFirmwareView() {
        Device deviceInfo = DataManager.getInstance().getBindDevice();
        if (deviceInfo != null) {
            // Returns the firmware version saved with the bound device, not a value read from the
            // watch.
            return deviceInfo.getFirmwareVersion();
        }
        return "";
    }

    @Override
    public String getFirmwareUIVersion() {
        // The SDK is asked twice; an empty string is returned when the first answer is empty as
        // StringUtils.isEmpty judges it.
        if (!StringUtils.isEmpty(BLEManager.getInstance().getWatchIOInstance().getHTUIVersion())) {
            return BLEManager.getInstance().getWatchIOInstance().getHTUIVersion();
        }
        return "";
    }

    @Override
    public List<Integer> getDeviceModule() {
        List<Integer> list = new ArrayList<>();
        // Checks the module ids 0 through 17 in order and keeps each id whose entity reports that
        // the device has it.
        for (int i = 0; i < 18; i++) {
            DeviceModuleEntity entity = getEntity(i);
            if (entity.isDeviceHas()) {
                list.add(entity.getType());
            }
        }

        return list;
    }

    @Override
    public DeviceSettingEntity getDeviceSettingEntity() {
        // Returns the shared entity itself, which is null after unPairDevice until a new one is
        // set.
        return DeviceSettingManager.getInstance().getEntity();
    }


    private DeviceModuleEntity getEntity(int type) {
        DeviceModuleEntity entity = new DeviceModuleEntity();
        entity.setType(type);
        // The int is mapped through ModuleType.valueOf. Some cases are fixed true or false; others
        // depend on the module value or on the SDK checks, and each of those runs its own catalog
        // lookup.
        switch (ModuleType.valueOf(type)) {
            case APP_ALERT://信息推送
                entity.setDeviceHas(true);
                break;
            case WATCH_ALARM://闹钟
                entity.setDeviceHas(WatchFunctionHelper.isHasSchedule(getModuleByDevice()));
                break;
            case UNITS_OF_MEASURE://单位（公制、英制）
                entity.setDeviceHas(false);
                break;
            case TIME_DISPLAY://时间同步—12/24小时制
                entity.setDeviceHas(false);
                break;
            case FIRMWARE://固件
                entity.setDeviceHas(false);
                break;
            case CAMERA://相机
                entity.setDeviceHas(!isKCT());
                break;
            case FIND_WATCH://查找手表
                entity.setDeviceHas(!isIW() && !isKCT());
                break;
            case DO_NOT_DISTURB://勿扰
                // Do-not-disturb is offered only for ZH, NOON, IW and KCT devices.
                entity.setDeviceHas(isZH() || isNOON() || isIW() || isKCT());
                break;
            case LIFT_WRIST_OT_VIEW_INFO://扭转手腕息屏或查看信息
                entity.setDeviceHas(isHT());
                break;
            case CHILD_LOCK://儿童锁
                entity.setDeviceHas(WatchFunctionHelper.isHasChildLock(getModuleByDevice()));
                break;
            case DRINK_WATER_REMINDER://喝水提醒
                entity.setDeviceHas(!isIW() && !isKCT());
                break;
            case HEART_RATE_DETECTION://心率检测
                entity.setDeviceHas(!isKCT());
                break;
            case HAND_WASHING_SETTING://洗手设置
                entity.setDeviceHas(WatchFunctionHelper.isHasWashingHandSetting(getModuleByDevice()));
                break;
            case SEDENTARY_REMINDER://久坐提醒
                entity.setDeviceHas(true);
                break;
            case RESET://重置
                entity.setDeviceHas(true);
                break;
            case BAND_LOCATION://手表位置
                entity.setDeviceHas(!isKCT());
                break;
            case DISCONNECT_ALARM://断开警报
                entity.setDeviceHas(WatchFunctionHelper.isHasDisconnectAlert(getModuleByDevice()));
                break;
            case TEMPERATURE://温度
                entity.setDeviceHas(false);
                break;
        }
        return entity;
    }

    @Override
    public boolean setDeviceSettingEntity(DeviceSettingEntity entity) {
        // Sets the shared entity and then persists it; always returns true.
        DeviceSettingManager.getInstance().setEntity(entity);
        DeviceSettingManager.getInstance().saveManager();
        return true;
    }
}
