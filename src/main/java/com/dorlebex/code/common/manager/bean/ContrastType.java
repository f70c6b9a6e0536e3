/*
 * Three-way comparison result with integer codes. valueOf(int) maps 1 and 2 and sends every other
 * code, including 0, to SAME.
 */
package com.dorlebex.code.common.manager.bean;

public enum ContrastType {
    MORE(1),
    LESS(2),
    SAME(0);

    private final int value;

    private ContrastType(int value) {
        this.value = value;
    }

    public static ContrastType valueOf(int value) {
        switch (value) {
            case 1:
                return MORE;
            case 2:
                return LESS;
            default:
                return SAME;
        }

    }
}
