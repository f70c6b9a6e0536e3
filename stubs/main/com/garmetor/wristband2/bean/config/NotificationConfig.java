/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): notification switches as a bit set (0
 * call, 1 SMS, 2 QQ, 3 WeChat, ... 31 all off).
 */
package com.garmetor.wristband2.bean.config;

public class NotificationConfig {
    private int flags;

    public int getFlags() {
        return flags;
    }

    /** Flag i (0..31) of the bit set. */
    public void setFlagEnable(int i, boolean enable) {
        if (enable) {
            flags |= 1 << i;
        } else {
            flags &= ~(1 << i);
        }
    }

    public boolean isFlagEnable(int i) {
        return (flags & (1 << i)) != 0;
    }
}
