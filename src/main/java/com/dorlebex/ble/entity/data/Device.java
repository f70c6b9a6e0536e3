package com.dorlebex.ble.entity.data;

import java.util.Date;

/**
 * The watch as the parsers report it (code 4101, firmware version). Its JSON reads back as
 * com.dorlebex.code.common.entity.Device.
 */
public class Device extends com.dorlebex.code.common.entity.Device {

    /**
     * All values go through unchanged. The two sync times are Date objects, while the other three
     * times are longs.
     */
    public Device(String deviceId, String userId, String deviceName, String deviceModel, String firmwareVersion, boolean bindStatus, Date syncDataTime, Date syncSettingTime, String settingJson, long createTime, long updateTime, long uploadTime) {
        super(deviceId, userId, deviceName, deviceModel, firmwareVersion, bindStatus, syncDataTime, syncSettingTime, settingJson, createTime, updateTime, uploadTime);
    }
}
