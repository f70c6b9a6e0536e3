/*
 * Carries one device's descriptive values (an identifier string, a Bluetooth string, a module
 * number, several int ids and a model name) as a Serializable bean of private fields with getters
 * and setters. Every field starts as a non-null string or zero, so a new instance returns no null
 * until a setter is given one.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

public class DeviceWebInfo implements Serializable {

    private String   Id = "";
    /**
     * App_id is the only field whose default is neither empty nor zero; it starts as the string
     * "1".
     */
    private String   App_id = "1";
    private String   Bluetooth = "";
    /**
     * Module is a long, while the other numeric ids are ints.
     */
    private long   Module = 0;

    private int   Device_id = 0;
    private int   SdkId = 0;
    /**
     * If these ints are passed to the enum converters, the default 0 yields SQUARE_240_280 from
     * ScreenType.valueOf and HT_SDK from SdkType.valueOf.
     */
    private int   ScreenId = 0;
    private String  Model = "";

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public int getScreenId() {
        return ScreenId;
    }

    public void setScreenId(int screenId) {
        ScreenId = screenId;
    }


    public int getSdkId() {
        return SdkId;
    }

    public void setSdkId(int sdkId) {
        SdkId = sdkId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBluetooth() {
        return Bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        Bluetooth = bluetooth;
    }

    public String getApp_id() {
        return App_id;
    }

    public void setApp_id(String app_id) {
        App_id = app_id;
    }


    public int getDevice_id() {
        return Device_id;
    }

    public void setDevice_id(int device_id) {
        Device_id = device_id;
    }

    public long getModule() {
        return Module;
    }

    public void setModule(long module) {
        Module = module;
    }

    @Override
    public String toString() {
        return "DeviceWebInfo{" +
                "Id='" + Id + '\'' +
                ", Bluetooth='" + Bluetooth + '\'' +
                ", Module=" + Module +
                ", App_id='" + App_id + '\'' +
                ", Device_id=" + Device_id +
                ", SdkId=" + SdkId +
                ", ScreenId=" + ScreenId +
                '}';
    }
}
