/*
 * Maps device screen shapes and sizes to int codes 1 to 4 and back again through valueOf(int).
 */
package com.dorlebex.code.common.ble.entity;

/**
 *此类为设备屏幕类型
 */
public enum ScreenType {
    CIRCULAR_360_360(1),
    CIRCULAR_240_240(2),
    SQUARE_240_240(3),
    SQUARE_240_280(4);

    private int value = 0;

    private ScreenType(int value) {
        this.value = value;
    }

    public static ScreenType valueOf(int value){
        switch (value){
            case 1: return CIRCULAR_360_360;
            case 2: return CIRCULAR_240_240;
            case 3: return SQUARE_240_240;
            case 4: return SQUARE_240_280;
            // Any code outside 1 to 4, such as 0 or 7, falls back to SQUARE_240_280 instead of
            // null or an exception.
            default : return SQUARE_240_280;
        }
    }

    public int value(){
        return this.value;
    }

}
