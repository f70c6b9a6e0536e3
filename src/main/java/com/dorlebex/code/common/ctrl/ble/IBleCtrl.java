/*
 * Declares the contract for controlling a paired Bluetooth LE wearable: connecting and
 * reconnecting, syncing settings and data, alarms, reminders, camera control, firmware checks and
 * device queries. Many setters report their outcome asynchronously through an OnBaseDataCallBack.
 * Others, such as setAlarm and setDeviceSettingEntity, return a boolean directly. Queries such as
 * getPower, getDeviceState and getDeviceName return their values synchronously.
 */
package com.dorlebex.code.common.ctrl.ble;

import com.dorlebex.code.common.ble.entity.ChildLockEntity;
import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ble.entity.DrinkEntity;
import com.dorlebex.code.common.ble.entity.HandWashEntity;
import com.dorlebex.code.common.ble.entity.NoDisturbEntity;
import com.dorlebex.code.common.ble.entity.SedentaryEntity;
import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

import java.util.List;

public interface IBleCtrl {

    boolean isNOON();

    boolean isIW();

    boolean isHT();

    boolean isKCT();

    boolean isZH();
    /**
     * 同步设备参数
     */
    void syncDeviceSetting(boolean isConnect);

    /**
     * 启动同步设备数据
     */
    void startSyncDevice();

    /**
     * 设置左右手
     */
    void setLeftOrRightHand(boolean isLeft, OnBaseDataCallBack callBack);

    /**
     * 重新发现失联设备
     */
    void reConnectDevice();

    /**
     * 解绑设备
     */
    void unbindCurrentDevice();

    /**
     * 同步闹钟列表
     */
    void syncAlarmList(int syncDataType);

    /**
     * 设置闹钟
     *
     * @param syncDataType alarmIndex 第几个
     * @param alarmModel   闹钟模型
     */
    boolean setAlarm(int syncDataType, Alarm alarmModel);

    /**
     * 获取闹钟详情
     */
    void getAlarm(int absInteger, OnBaseDataCallBack callBack);

    /**
     * 删除某个闹钟
     */
    boolean deleteAlarm(int absInteger, Alarm alarmModel);

    /**
     * 心率、睡眠时间段查询
     */
    DeviceSettingEntity getDeviceSettingEntity();

    /**
     * Returns a boolean rather than taking a callback, so the caller gets the result at once. It
     * writes the same entity type that getDeviceSettingEntity reads.
     */
    boolean setDeviceSettingEntity(DeviceSettingEntity settingEntity);

    /**
     * Takes the target's MAC address and remote name and returns a boolean immediately. Connection
     * state is queried separately through isBLEConnecting and isBLEConnected.
     */
    boolean connectDevice(String macAddressTemp, String remoteName);


    boolean getAlarmType();

    String getDeviceName();

    String getDeviceMac();

    List<Integer> getDeviceModule();

    /**
     * Each reminder and lock setter from here down takes one entity plus an OnBaseDataCallBack, so
     * its result arrives through the callback, not as a return value.
     */
    void setSedentary(SedentaryEntity sedentaryEntity, OnBaseDataCallBack callBack);

    void setDrinking(DrinkEntity drinkEntity, OnBaseDataCallBack callBack);

    void setHandWashing(HandWashEntity handWashEntity, OnBaseDataCallBack callBack);

    void setNoDisturb(NoDisturbEntity noDisturbEntity, OnBaseDataCallBack callBack);

    void setChildLock(ChildLockEntity childLockEntity, OnBaseDataCallBack callBack);

    void setOtherSetting(DeviceSettingEntity deviceSettingEntity, OnBaseDataCallBack callBack);

    void reset(OnBaseDataCallBack callBack);

    void findWatch(OnBaseDataCallBack callBack);

    void controlPhoneTakePhoto(boolean isLeave, OnBaseDataCallBack callBack);


    void setWatchAlarmLock();

    String getFirmwareView();

    void unPairDevice();

    /**
     * 设备电量查询
     */
    int getPower();

    int getDeviceState();

    boolean initSDk(String deviceType);

    void checkHTFirmwareVersion(OnBaseDataCallBack callBack);

    boolean hasTwitter();

    boolean supportGameSkin();

    List<Byte> getDialPosition();

    boolean hasDrawerDial();

    boolean hasOutlook();

    boolean hasGameScore();

    boolean isBandDevice();

    long getModuleByDevice();

    /**
     * Unlike getDeviceMac, which takes no argument, this looks up an identifier for a MAC address
     * supplied by the caller.
     */
    String getBluetoothId(String mac);

    String getFirmwareUIVersion();

    boolean isBLEConnected();

    boolean isBLEConnecting();

    DeviceWebInfo getDeviceWebInfo();
}
