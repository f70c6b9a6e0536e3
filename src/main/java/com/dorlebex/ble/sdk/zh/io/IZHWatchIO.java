/*
 * Declares optional watch commands; each default body does nothing, so implementers override only
 * what they support.
 */
package com.dorlebex.ble.sdk.zh.io;

public interface IZHWatchIO {

    // 12/24小时制 true：24小时制
    default void setTimeUnit(boolean is24Hour){}

    // 心率持续开关 true：开启
    default void setHeartRateTimeZone(boolean isDurationHeartRate){}

    // 发送关闭通话
    default void sendCloseCall(){}

}
