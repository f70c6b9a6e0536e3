package com.dorlebex.code.common.ble.manager;

public class WatchFunctionHelper {

    /**
     * 小孩手表功能
     * @param functions 手表功能
     * @return 是否是小孩手表功能
     */
    public static boolean isChildrenWatch(long functions){
        // Bit 0 of the feature mask; each check below tests one bit of the same value.
        int function = (int) (functions & 0x0001L);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有护手闹钟
     * @param functions 手表功能
     * @return 是否有护手闹钟
     */
    public static boolean isHasWashingHandSetting(long functions){
        // Bit 1 (value 2).
        int function = (int) (functions & 2);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有闹钟
     * @param functions 手表功能
     * @return 是否有闹钟
     */
    public static boolean isHasSchedule(long functions){
        // Bit 2 (value 4).
        int function = (int) (functions & 4);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有儿童锁
     * @param functions 手表功能
     * @return 是否有儿童锁
     */
    public static boolean isHasChildLock(long functions){
        // Bit 3 (value 8).
        int function = (int) (functions & 8);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有免打扰
     * @param functions 手表功能
     * @return 是否有免打扰
     */
    public static boolean isHasNoDisturb(long functions){
        // Bit 4 (value 16).
        int function = (int) (functions & 16);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有抽屉表盘
     * @param functions 手表功能
     * @return 是否有抽屉表盘
     */
    public static boolean isHasDrawerDial(long functions){
        // Bit 5 (value 32).
        int function = (int) (functions & 32);
        if (function != 0) {
        return true;
        }
        return false;
    }

    /**
     * 是否有断联提醒
     * @param functions 手表功能
     * @return 是否有断联提醒
     */
    public static boolean isHasDisconnectAlert(long functions){
        // Bit 6 (value 64); because the mask is applied before narrowing to int, bits above 31
        // cannot leak into this result.
        int function = (int) (functions & 64);
        if (function != 0) {
            return true;
        }
        return false;
    }

}
