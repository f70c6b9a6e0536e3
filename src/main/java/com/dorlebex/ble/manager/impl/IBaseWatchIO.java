package com.dorlebex.ble.manager.impl;

import android.bluetooth.BluetoothDevice;

import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.Goal;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.entity.cmd.WeatherBean;
import com.dorlebex.ble.sdk.ht.io.IHTWatchIO;
import com.dorlebex.ble.sdk.lo.io.ILOWatchIO;
import com.dorlebex.ble.sdk.zh.io.IZHWatchIO;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

import java.util.List;

/**
 * The commands every watch family answers (HTWatchIO, LOWatchIO, ZHWatchIO), plus the optional ones
 * of each family through IHTWatchIO, ILOWatchIO and IZHWatchIO. Commands a family lacks have a
 * no-op default here, so callers can use any IO that BLEManager hands out.
 */
public interface IBaseWatchIO extends IHTWatchIO, ILOWatchIO, IZHWatchIO {

    // 连接所选设备
    void connectSelectedDevice(BluetoothDevice device);

    // 取消绑定当前设备
    void unbindCurrentDevice();

    // 按地址重新连接
    void reConnect(String mac);

    /**
     * 2 connected, 1 connecting, 3 not connected (ZH: 0 when its service is missing).
     */
    int connectState();

    // 同步历史数据
    void syncHistoryData();

    // 查找手环
    void findConnectedDevices();

    // 手环拍照模式开关
    void controlPhoneTakePhoto(boolean open, OnBaseDataCallBack callBack);

    /**
     * Every family implements this; each alarm's time is minutes of the day.
     */
    void setAlarmClockWithModel(List<AlarmBean> list);

    void setScheduleWithModel(List<AlarmBean> list);

    void setSedentaryAlert(AlarmBean data);

    void setDrinkWaterReminderWithModel(AlarmBean data);

    void setDoNotDisturbModeWithModel(AlarmBean data);

    /**
     * Each family reads its own arguments: HT (Byte type, content, name), LO (title, text) with
     * type 0 call / 1 SMS / 2 app, ZH (Integer type, text).
     */
    void setMessagePushWithModel(int type, Object... msg);

    /**
     * In info, month is 1-based, height is in cm and weight is in kg.
     */
    void setUserInfoWithModel(PersonalInfo info);

    // 恢复出厂设置
    void resetDevice();

    void controlDynamicHeartRateSwitch(boolean open);

    void switchBetweenMetricAndImperial(boolean isMetric);

    // 同步时间
    default void setTime() {

    }

    /**
     * This is a no-op unless the family's IO overrides it, so calling it on another family does
     * nothing and raises no error.
     */
    default void setLanguage() {

    }

    /**
     * Same no-op default; a family without a step goal ignores the goal.
     */
    default void setStepGoalWithModel(Goal goal) {

    }

    default void setRaiseHandToBrightScreen(boolean open) {

    }

    /**
     * Same no-op default; the list is ignored by any family that does not override this.
     */
    default void setWeatherWithModel(List<WeatherBean> list) {

    }
}
