/*
 * Drives one watch family by building command byte arrays with the SNCMD singleton and writing
 * them through the SNBLEManager singleton, logging most steps. Connecting passes LOWatchParser to
 * SNBLEManager, so device replies are handled there, not in these methods. None of the send
 * methods waits for an answer from the watch. Most setters convert app models into the fields
 * SNCMD expects: times stored as minutes since midnight are split into hours and minutes, and
 * repeat strings of '1'/'0' characters become boolean day arrays.
 */
package com.dorlebex.ble.sdk.lo.io;

import android.bluetooth.BluetoothDevice;

import com.google.gson.Gson;
import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.entity.cmd.WeatherBean;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.manager.impl.IBaseWatchIO;
import com.dorlebex.ble.sdk.lo.parser.LOWatchParser;
import com.dorlebex.ble.util.TimeUtil;
import com.dorlebex.ble.util.WeatherUtil;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dalvanex.blesdk.encapsulation.ble.SNBLEManager;
import com.dalvanex.blesdk.encapsulation.cmd.SNCMD;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LOWatchIO implements IBaseWatchIO {

    @Override
    public void connectSelectedDevice(BluetoothDevice device) {
        LogcatHelper.getInstance().d("ruken", "connectSelectedDevice: " + device.getAddress());
        // Only the MAC address is used; LOWatchParser receives the incoming data for the
        // connection.
        SNBLEManager.getInstance().connect(device.getAddress(), LOWatchParser.getInstance());
    }

    @Override
    public void unbindCurrentDevice() {
        LogcatHelper.getInstance().d("ruken", "unbindCurrentDevice: ");
        // Disconnects only when fully connected (state 2); a connection still in progress is left
        // alone.
        if (connectState() == 2) {
            SNBLEManager.getInstance().disconnect();
        }
    }

    @Override
    public void reConnect(String mac) {
        LogcatHelper.getInstance().d("ruken", "reConnect: " + mac);
        SNBLEManager.getInstance().connect(mac, LOWatchParser.getInstance());
    }

    @Override
    public int connectState() {
        if (SNBLEManager.getInstance().isConnected()) {
            return 2;
        } else if (SNBLEManager.getInstance().isConnecting()) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public void setTime() {
        byte[] cmd = SNCMD.getInstance().setDeviceTime(System.currentTimeMillis());
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "setTime: success");
    }

    @Override
    public void getDeviceData() {
        byte[] cmd = SNCMD.getInstance().getDeviceInfo();
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "getDeviceData: success");
    }

    @Override
    public void setUserInfoWithModel(PersonalInfo model) {
        if (model != null) {
            Calendar calendar = Calendar.getInstance();
            byte[] cmd = SNCMD.getInstance().setDeviceUserInfo(model.getGender(),
                    calendar.get(Calendar.YEAR) - model.getYear(), model.getHeight(),
                    model.getWeight(), 1, model.getTimeDisplay(),
                    model.getUnit() == 1 ? 1 : 0,
                    model.getTmepUnit() == 1 ? 1 : 0,
                    getLanguage(),
                    model.getGoal().getStepGoal());

            SNBLEManager.getInstance().sendCMD(cmd);
            LogcatHelper.getInstance().d("LOWatchIO", "setUserInfoWithModel: success " + new Gson().toJson(model));
        }
    }


    /**
     * Matches on the upper-cased default locale language, so "de" becomes "DE" and returns 2. Any
     * unmatched language is logged and returns 99.
     */
    public int getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (language.toUpperCase().contains("EN")) {
            return 1;
        } else if (language.toUpperCase().contains("ZH")) {
            return 0;
        } else if (language.toUpperCase().contains("DE")) {
            return 2;
        } else if (language.toUpperCase().contains("IT")) {
            return 3;
        } else if (language.toUpperCase().contains("PT")) {
            return 6;
        } else if (language.toUpperCase().contains("ES")) {
            return 5;
        } else if (language.toUpperCase().contains("TR")) {
            return 10;
        } else if (language.toUpperCase().contains("SK")) {
            return 24;
        } else if (language.toUpperCase().contains("CS")) {
            return 25;
        } else if (language.toUpperCase().contains("HU")) {
            return 26;
        } else LogcatHelper.getInstance().d("LOWatchIO", "getLanguage: " + language);

        return 99;
    }

    @Override
    public void setWeatherWithModel(List<WeatherBean> list) {
        // Each list position i is sent as the forecast slot index, so list order decides which
        // slot a day lands in. The app weather code is translated through WeatherUtil.initLOMap
        // before sending.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WeatherBean model = list.get(i);
                Map<Integer, Integer> keyMap = WeatherUtil.initLOMap();
                int key = keyMap.get(model.getWeatherCode());
                byte[] cmd = SNCMD.getInstance().setDeviceWeatherInfo(key, model.getNowTemp(), model.getMaxTemp(), model.getMinTemp(), i);
                SNBLEManager.getInstance().sendCMD(cmd);
            }
        }
        LogcatHelper.getInstance().d("LOWatchIO", "setWeather ");
    }

    @Override
    public void setMessagePushWithModel(int messageType, Object... values) {
        try {
            // Needs at least two values: the first is cast to the title and the second to the
            // text. Fewer values send nothing, and a non-String value throws ClassCastException,
            // which is caught and printed.
            if (values.length > 1) {
                String msgTitle = (String) values[0];
                String msgText = (String) values[1];
                switch (messageType) {
                    // Calls are sent unconditionally; SMS and app messages are sent only when
                    // checkTime returns false. Any other messageType sends nothing but is still
                    // logged.
                    case 0://call
                        List<byte[]> listCall = SNCMD.getInstance().setCallMessage(msgTitle, msgText);
                        SNBLEManager.getInstance().sendCMD(listCall);
                        break;
                    case 1://sms
                        if (!checkTime()) {
                            List<byte[]> listMsg = SNCMD.getInstance().setSMSMessage(msgTitle, msgText);
                            SNBLEManager.getInstance().sendCMD(listMsg);
                        }
                        break;
                    case 2://APP
                        if (!checkTime()) {
                            List<byte[]> listApp = SNCMD.getInstance().setAppMessage(msgTitle, msgText);
                            SNBLEManager.getInstance().sendCMD(listApp);
                        }
                        break;
                }
                LogcatHelper.getInstance().d("LOWatchIO", "sendMessage ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean checkTime() {
        return false;
    }

    @Override
    public void findConnectedDevices() {
        byte[] cmd = SNCMD.getInstance().setFindDeviceStatus(true);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "findWatch ");
    }

    @Override
    public void controlPhoneTakePhoto(boolean open, OnBaseDataCallBack onDataCallBack) {
        byte[] cmd = SNCMD.getInstance().setCameraModeStatus(open);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "openOrCloseCamera ");
        // Reports code 1 "Success" right after queuing the command, without any confirmation from
        // the watch.
        if (onDataCallBack != null) onDataCallBack.onDataCallBack(1, "Success");
    }

    @Override
    public void setDeviceConfigInfo(boolean isTurnWake, boolean isAutoHeart) {
        // Only the wrist-wake and auto-heart-rate flags come from the caller; the other arguments
        // are fixed on every call.
        byte[] cmd = SNCMD.getInstance().setDeviceConfigInfo(true, isTurnWake, false, isAutoHeart, true, 1);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "setDeviceConfigInfo: wrist=" + isTurnWake + " heart=" + isAutoHeart);
    }

    @Override
    public void setSedentaryAlert(AlarmBean data) {
        int interval = data.getInterval();
        int start = data.getStart();
        int end = data.getEnd();
        boolean[] repeats = new boolean[7];
        boolean isOpen = data.isOpen();
        String s = data.getRepeat();
        // Character i of the repeat string sets day i, for example "1100000" enables the first two
        // days. A string shorter than 7 leaves the remaining days false.
        for (int i = 0; i < s.toCharArray().length; i++) {
            repeats[i] = s.toCharArray()[i] == '1';
        }

        // Start and end are minutes since midnight, so a start of 510 is sent as 8 and 30.
        byte[] cmd = SNCMD.getInstance().setSedentaryReminderInfo(isOpen, repeats,
                start / 60, start % 60,
                end / 60, end % 60,
                interval);
        SNBLEManager.getInstance().sendCMD(cmd);
    }

    @Override
    public void setAlarmClockWithModel(List<AlarmBean> list) {
        // All five device alarm slots are written on every call. Slots past the end of the list
        // are sent as disabled, with no repeat days and 0:00, which clears any alarm stored there
        // before.
        for (int i = 0; i < 5; i++) {
            boolean[] repeats = new boolean[7];
            if (list.size() > i) {
                AlarmBean model = list.get(i);
                char[] array = model.getRepeat().toCharArray();
                for (int j = 0; j < array.length; j++) {
                    repeats[j] = String.valueOf(array[j]).equals("1");
                }
                // getTime is minutes since midnight here, so 450 becomes hour 7, minute 30.
                int hour = (int) (model.getTime() / 60);
                int minute = (int) (model.getTime() % 60);
                byte[] cmd = SNCMD.getInstance().setAlarmReminderInfo(model.isOpen(), i, repeats, hour, minute, 0);
                SNBLEManager.getInstance().sendCMD(cmd);
            } else {
                byte[] cmd = SNCMD.getInstance().setAlarmReminderInfo(false, i, repeats, 0, 0, 0);
                SNBLEManager.getInstance().sendCMD(cmd);
            }
        }
        LogcatHelper.getInstance().d("LOWatchIO", "syncAlarmSetting:");

    }

    @Override
    public void setDrinkWaterReminderWithModel(AlarmBean cls) {
        boolean[] repeats = new boolean[7];
        boolean isOpen = cls.isOpen();
        int start = cls.getStart();
        int end = cls.getEnd();
        int interval = cls.getInterval();
        String s = cls.getRepeat();
        // Same repeat-string and minutes-since-midnight conversion as the sedentary alert, for
        // example a start of 1260 becomes 21:00.
        for (int i = 0; i < s.toCharArray().length; i++) {
            repeats[i] = s.toCharArray()[i] == '1';
        }
        byte[] cmd = SNCMD.getInstance().setDrinkReminderInfo(isOpen, repeats,
                start / 60, start % 60,
                end / 60, end % 60,
                interval);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "setDrinkWaterTimeZone: " + new Gson().toJson(cls));
    }


    @Override
    public void setDoNotDisturbModeWithModel(AlarmBean cls) {
        boolean isOpen = cls.isOpen();
        int start = cls.getStart();
        int end = cls.getEnd();
        // Night mode takes only the on/off flag and the start and end times split into hours and
        // minutes; the repeat string and interval are not sent.
        byte[] cmd = SNCMD.getInstance().setDeviceNightModeInfo(isOpen, start / 60, start % 60, end / 60, end % 60);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "setDisturb: " + new Gson().toJson(cls));
    }

    @Override
    public void setScheduleWithModel(List<AlarmBean> list) {
        // All five schedule slots are written on every call. Here getTime is formatted as a
        // "yyyy-MM-dd HH:mm" date-time, and slots with no entry are sent the fixed "1970-01-01
        // 0:0" string.
        for (int i = 0; i < 5; i++) {
            if (list.size() > i) {
                AlarmBean model = list.get(i);
                byte[] cmd = SNCMD.getInstance().setScheduleReminderInfo(model.isOpen(), i, TimeUtil.formatHMills(model.getTime(), "yyyy-MM-dd HH:mm"), 0);
                SNBLEManager.getInstance().sendCMD(cmd);
            } else {
                byte[] cmd = SNCMD.getInstance().setScheduleReminderInfo(true, i, "1970-01-01 0:0", 0);
                SNBLEManager.getInstance().sendCMD(cmd);
            }
        }
        LogcatHelper.getInstance().d("LOWatchIO", "syncScheduleSetting: success ");
    }

    @Override
    public void syncHistoryData() {
        // Five requests are queued back to back in this order: real-time sport, then history
        // sport, heart rate, sport mode and sleep. The replies arrive through LOWatchParser.
        byte[] cmd_1 = SNCMD.getInstance().getRealTimeSportData();
        SNBLEManager.getInstance().sendCMD(cmd_1);

        byte[] cmd_2 = SNCMD.getInstance().getHistorySportData();
        SNBLEManager.getInstance().sendCMD(cmd_2);

        byte[] cmd_3 = SNCMD.getInstance().getHistoryHeartRateData();
        SNBLEManager.getInstance().sendCMD(cmd_3);

        byte[] cmd_4 = SNCMD.getInstance().getHistorySportModelData();
        SNBLEManager.getInstance().sendCMD(cmd_4);

        byte[] cmd_5 = SNCMD.getInstance().getHistorySleepData();
        SNBLEManager.getInstance().sendCMD(cmd_5);
        LogcatHelper.getInstance().d("LOWatchIO", "syncData:  start ");
    }

    @Override
    public void startBloodPressureTest(boolean open) {
        byte[] cmd = SNCMD.getInstance().setBloodPressureStatus(open);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "startBloodPressureTest:  " + open);
    }

    @Override
    public void startBloodOxygenTest(boolean open) {
        byte[] cmd = SNCMD.getInstance().setBloodOxygenStatus(open);
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "startBloodOxygenTest:  " + open);
    }

    @Override
    public void resetDevice() {
        byte[] cmd = SNCMD.getInstance().setDeviceRestart();
        SNBLEManager.getInstance().sendCMD(cmd);
        LogcatHelper.getInstance().d("LOWatchIO", "resetDevice ");
    }

    @Override
    public void controlDynamicHeartRateSwitch(boolean open) {
        byte[] cmd = SNCMD.getInstance().setHeartRateStatus(open);
        SNBLEManager.getInstance().sendCMD(cmd);
    }


    @Override
    public void switchBetweenMetricAndImperial(boolean isMetricUnit) {
        // The argument is not read: the unit sent comes from the PersonalInfo held by BLEManager,
        // so that stored model must already contain the new unit before this is called.
        setUserInfoWithModel(BLEManager.getInstance().getInfo());
    }


}
