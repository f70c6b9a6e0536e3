/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): the commands the phone can send to an LO
 * watch, each built as bytes (com.dalvanex.CmdImpl) and sent with SNBLEManager.sendCMD.
 */
package com.dalvanex.blesdk.encapsulation.cmd;

import java.util.List;

public interface ICmd {
    byte[] setDeviceTime(long millis);

    byte[] getDeviceInfo();

    byte[] setDeviceUserInfo(int gender, int age, float height, float weight, int mode, int timeDisplay,
                             int unit, int tempUnit, int language, int stepGoal);

    byte[] setDeviceWeatherInfo(int icon, int now, int max, int min, int day);

    List<byte[]> setCallMessage(String title, String text);

    List<byte[]> setSMSMessage(String title, String text);

    List<byte[]> setAppMessage(String title, String text);

    byte[] setFindDeviceStatus(boolean find);

    byte[] setCameraModeStatus(boolean open);

    byte[] setDeviceConfigInfo(boolean a, boolean turnWake, boolean c, boolean autoHeart, boolean e, int f);

    byte[] setSedentaryReminderInfo(boolean open, boolean[] days, int startHour, int startMinute,
                                    int endHour, int endMinute, int interval);

    byte[] setDrinkReminderInfo(boolean open, boolean[] days, int startHour, int startMinute,
                                int endHour, int endMinute, int interval);

    byte[] setAlarmReminderInfo(boolean open, int index, boolean[] days, int hour, int minute, int type);

    byte[] setDeviceNightModeInfo(boolean open, int startHour, int startMinute, int endHour, int endMinute);

    byte[] setScheduleReminderInfo(boolean open, int index, String dateTime, int type);

    byte[] getRealTimeSportData();

    byte[] getHistorySportData();

    byte[] getHistoryHeartRateData();

    byte[] getHistorySportModelData();

    byte[] getHistorySleepData();

    byte[] setBloodPressureStatus(boolean open);

    byte[] setBloodOxygenStatus(boolean open);

    byte[] setHeartRateStatus(boolean open);

    byte[] setDeviceRestart();
}
