/*
 * Lists sync states, each with a fixed integer code that value() returns and valueOf(int) maps
 * back to a constant. No constant uses code 5, and any code without a constant maps to UNKNOWN
 * instead of throwing.
 */
package com.dorlebex.code.dial;

public enum SyncStatusType {
    /**
     * 停止
     */
    STOP (0),

    /**
     * 同步中
     */
    SENDING (1),

    /**
     * Pause
     */
    PAUSE (2),

    /**
     * 同步完成
     */
    FINISH (3),


    /**
     * 初始化中
     */
    INITING (4),

    /**
     * 超时
     */
    TIMEOUT (6),

    /**
     * 失败
     */
    FAIL (7),

    /**
     * 下载中
     */
    DOWNLOAD (8),

    /**
     * 数据同步
     */
    SYNCDATA (9),
    /**
     * 下载失败
     */
    DOWNLOAD_FAIL (10),
    /**
     * 未知
     */
    UNKNOWN (99);

    /**
     * This initial 0 is always replaced, because the constructor runs for every constant.
     */
    private int value = 0;

    /**
     * 构造函数，设置值
     */
    private SyncStatusType(int value) {

        this.value = value;
    }

    /**
     * @return Returns the status for the given value.
     */
    public static SyncStatusType valueOf(int value) {
        // Unlike the enum's built-in valueOf(String), which throws on an unknown name, this
        // overload never throws: valueOf(5) and valueOf(-1) give UNKNOWN, and valueOf(99) reaches
        // UNKNOWN through the default branch.
        switch (value) {
            case 0:return STOP;
            case 1:return SENDING;
            case 2:return PAUSE;
            case 3:return FINISH;
            case 4:return INITING;
            case 6:return TIMEOUT;
            case 7:return FAIL;
            case 8:return DOWNLOAD;
            case 9:return SYNCDATA;
            case 10:return SyncStatusType.DOWNLOAD_FAIL;
            default:
                return UNKNOWN;

        }
    }

    /**
     * @return Returns the value.
     */
    public int value() {
        return value;
    }
}
