/*
 * Maps each sdk type to an int code and back again through valueOf(int).
 */
package com.dorlebex.code.common.ble.entity;

/**
 *此类为设备的sdk类型
 */
public enum SdkType {
    HT_SDK(4),
    KCT_SDK(1) ,
    LO_SDK(2),
    ZH_SDK(3),
    IW_SDK(5);

    private int value = 0;

    private SdkType(int value) {
        this.value = value;
    }

    public static SdkType valueOf(int value){
        switch (value){
            case 1: return KCT_SDK;
            case 2: return LO_SDK;
            case 3: return ZH_SDK;
            case 5: return IW_SDK;
            // HT_SDK is returned for 0, for its own code 4 through the default branch, and for any
            // unknown code such as 9.
            case 0: return HT_SDK;
            default : return HT_SDK;
        }
    }

    public int value(){
        return this.value;
    }

}
