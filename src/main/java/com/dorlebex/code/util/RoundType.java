/*
 * Two rounding modes, each with an int code, plus a lookup from a code back to its mode.
 */
package com.dorlebex.code.util;

public enum  RoundType {
    ROUND_UP(0),
    ROUND_DOWN(1);

    private int value = 0;
    RoundType(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * Any code other than 0 or 1 falls back to ROUND_UP.
     */
    public static RoundType valueOf(int value) {
        switch (value) {
            case 0:
                return ROUND_UP;
            case 1:
                return ROUND_DOWN;
            default:
                return ROUND_UP;
        }
    }

    public int value() {
        return this.value;
    }
}
