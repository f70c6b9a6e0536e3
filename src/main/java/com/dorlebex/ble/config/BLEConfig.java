/*
 * Holds int constants used as codes: sync outcome flags, connection states, SDK identifiers, data
 * type tags, connection error codes and device event codes, plus one String key. The groups share
 * a numeric space, so a value only means something within its own group. For example, 1 is both
 * CMD_SYNC_OVER and STATE_BLE_CONNECTING, and 0x2001 is both ERROR_DEVICE_CONNECT_TIME_OUT and
 * EVENT_MAIN_LAYOUT_CHANGE. A caller therefore has to know which group a code came from before
 * comparing it.
 */
package com.dorlebex.ble.config;

public class BLEConfig {

    //同步数据
    //数据同步结束标识
    public static final int CMD_SYNC_OVER = 1;
    //数据同步失败标识
    public static final int CMD_SYNC_FAIL = 2;
    //数据同步进度
    public static final int CMD_SYNC_PROGRESS = 3;
    /**
     * This is the only String constant, and its value is identical to its own name.
     */
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";
    //连接中
    public static final int STATE_BLE_CONNECTING = 1;
    //连接成功
    public static final int STATE_BLE_CONNECTED = 2;
    //连接断开
    public static final int STATE_BLE_DISCONNECT = 3;


    /**
     * The SDK identifiers run from 1 to 5 in the order KCT, LO, ZH, HT, IW, which differs from the
     * order they are declared in.
     */
    public static final int HT_SDK = 4;

    public static final int ZH_SDK = 3;

    public static final int IW_SDK = 5;

    public static final int LO_SDK = 2;

    public static final int KCT_SDK = 1;

    //数据类型 历史数据
    public static final int  DATA_HISTORY_STEP = 0x1001;//历史计步数据
    public static final int  DATA_HISTORY_HEART = 0x1002;//历史心率数据
    public static final int  DATA_REAL_HEART = 0x1003;//实时心率数据
    public static final int  DATA_HISTORY_SLEEP = 0x1004;//历史睡眠数据
    public static final int  DATA_DEVICE_INFO = 0x1005;//设备信息
    public static final int  DATA_HEALTH_BLOOD_OXYGEN = 0x1006;//血氧数据
    public static final int  DATA_HEALTH_BLOOD_PRESSURE = 0x1007;//血压数据
    public static final int  DATA_HISTORY_SPORT = 0x1008;//历史活动数据
    public static final int  DATA_HISTORY_BLOOD_PRESSURE = 0x1009;//历史血压数据
    /**
     * This is a hex literal, so 0x1010 (decimal 4112) comes directly after 0x1009, and 0x100A
     * through 0x100F stay unassigned.
     */
    public static final int  DATA_HISTORY_BLOOD_OXYGEN = 0x1010;//历史血氧数据
    public static final int  DATA_HISTORY_BODY_TEMPERATURE = 0x1011;//历史体温数据

    public static final int  DATA_REAL_BLOOD_OXYGEN = 0x1020;//实时血氧的数据
    public static final int  DATA_REAL_BLOOD_PRESSURE = 0x1021;//实时血压数据

    /**
     * The paired INDEX and data codes occupy 0x1012 to 0x1017, filling the range between body
     * temperature (0x1011) and game score (0x1018).
     */
    public static final int DATA_HEALTH_MIN_INDEX = 0X1012;

    public static final int DATA_HEALTH_MIN = 0X1013;

    public static final int DATA_HEALTH_SLEEP_INDEX = 0X1014;

    public static final int DATA_HEALTH_SLEEP = 0X1015;

    public static final int DATA_HEALTH_GPS_INDEX = 0X1016;

    public static final int DATA_HEALTH_GPS= 0X1017;

    public static final int DATA_HISTORY_BLOOD_MEASURE = 0X1022;


    /**
     * This code has the same value as EVENT_MAIN_LAYOUT_CHANGE, so an error and that event cannot
     * be told apart by value alone.
     */
    public static final int ERROR_DEVICE_CONNECT_TIME_OUT = 0x2001;//连接超时
    public static final int ERROR_DEVICE_CONNECT_UNKNOW_ERROR = 0x2002;//连接未知错误

    /**
     * The game score codes continue the 0x10xx data range after 0x1017, while the real-time blood
     * codes resume separately at 0x1020.
     */
    public static final int DATA_GAME_SCORE = 0x1018;// 游戏分数
    public static final int DATA_GAME_SCORE_MAX = 0x1019;// 游戏最高分数

    //设备拍照 app接到这个事件 打开拍照页面
    public static final int EVENT_DEVICE_CAMERA_TAKE_PHOTO = 0x10;

    //手机打完电话后，设备推送这个状态 挂断电话
    public static final int EVENT_DEVICE_CALL_END_CALL = 0x11;

    //设备来电推送 静音
    public static final int EVENT_DEVICE_CALL_MUTE = 0x12;

    //设备查找手机
    public static final int EVENT_DEVICE_FIND_PHONE = 0x13;

    //设备推送 音乐播放或者暂停
    public static final int EVENT_DEVICE_MUSIC_PLAY_OR_PAUSE = 0x14;

    //设备推送 播放下一首音乐
    public static final int EVENT_DEVICE_MUSIC_NEXT = 0x15;

    //设备推送 播放上一首音乐
    public static final int EVENT_DEVICE_MUSIC_PREVIOUS = 0x16;

    //设备推送 音量增加
    public static final int EVENT_DEVICE_VOLUME_UP = 0x17;

    //设备推送 音量减少
    public static final int EVENT_DEVICE_VOLUME_DOWN = 0x18;

    //主页 主页面改变 底部导航栏 显隐
    public static final int EVENT_MAIN_LAYOUT_CHANGE = 0x2001;

    //设备已连接
    public static final int EVENT_DEVICE_CONNECTED = 0x20;

    //设备连接断开
    public static final int EVENT_DEVICE_DISCONNECT = 0x19;

    //设置完成，通知设备界面 更新状态
    public static final int EVENT_DEVICE_SET_UNIT = 0x21;
}
