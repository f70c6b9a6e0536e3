/*
 * Stores whether the child lock is on and its password. The empty constructor leaves it off with a
 * null password, and the setters take any value without checks.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

/**
 * 儿童锁设置 (part of DeviceSettingEntity, kept as json).
 */
public class ChildLockEntity implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean open;
    private String pwd;// 密码

    public ChildLockEntity() {
    }

    public ChildLockEntity(boolean open, String pwd) {
        this.open = open;
        this.pwd = pwd;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
