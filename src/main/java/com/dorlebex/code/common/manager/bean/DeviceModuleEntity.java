/*
 * A plain mutable pair of an int module code and a support flag; built with the empty constructor,
 * both start at 0 and false until the setters fill them.
 */
package com.dorlebex.code.common.manager.bean;

/**
 * Whether the bound device offers one settings module.
 */
public class DeviceModuleEntity {
    private int type;// ModuleType 值
    private boolean deviceHas;// 设备是否支持

    public DeviceModuleEntity() {
    }

    public DeviceModuleEntity(int type, boolean deviceHas) {
        this.type = type;
        this.deviceHas = deviceHas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDeviceHas() {
        return deviceHas;
    }

    public void setDeviceHas(boolean deviceHas) {
        this.deviceHas = deviceHas;
    }

}
