/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): function switches as a bit set (0 left
 * hand, 2 24-hour, 3 metric, 4 Fahrenheit, 6 disconnect alert).
 */
package com.garmetor.wristband2.bean.config;

public class FunctionConfig {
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
