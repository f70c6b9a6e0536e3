package com.dorlebex.ble.entity.data;

/**
 * A blood pressure (type 1, "dbp,sbp"), oxygen (type 2) or temperature (type 3, "body,skin")
 * reading as the parsers send it. It is the stored record itself, so the JSON reads back as
 * com.dorlebex.code.common.entity.Blood.
 */
public class Blood extends com.dorlebex.code.common.entity.Blood {

    /**
     * This constructor takes no date string; use the other one when the reading's date text is
     * known. Both only pass their values to the stored record.
     */
    public Blood(String userId, String deviceId, int type, String value, long createTime, long updateTime, long uploadTime) {
        super(userId, deviceId, type, value, createTime, updateTime, uploadTime);
    }

    public Blood(String userId, String deviceId, int type, String value, String date, long createTime, long updateTime, long uploadTime) {
        super(userId, deviceId, type, value, date, createTime, updateTime, uploadTime);
    }
}
