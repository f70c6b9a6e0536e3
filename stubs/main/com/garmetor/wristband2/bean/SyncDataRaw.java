/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one block of stored records handed over
 * by WristbandManager.syncData(). datas is plain: a UTF-8 JSON array of the record objects of
 * dataType (see packet.SyncDataParser), not the watch's byte layout.
 */
package com.garmetor.wristband2.bean;

public class SyncDataRaw {
    private final int dataType;
    private final byte[] datas;
    private final WristbandConfig config;

    public SyncDataRaw(int dataType, byte[] datas, WristbandConfig config) {
        this.dataType = dataType;
        this.datas = datas;
        this.config = config;
    }

    public int getDataType() {
        return dataType;
    }

    public byte[] getDatas() {
        return datas;
    }

    public WristbandConfig getConfig() {
        return config;
    }
}
