package com.dorlebex.code.common.ctrl.gps;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

/**
 * GPS sport session; startGps should precede startGpsSport so location data is available.
 */
public interface IGpsSportCtrl {

    /**
     * 开始gps定位服务
     */
    void startGps();

    /**
     * 获取gps 数据
     */
    void getGpsData();

    /**
     * 停止gps定位服务
     */
    void stopGps();

    /**
     * 设置回调
     */
    void setCallBack(OnBaseDataCallBack callBack);

    /**
     * Returns the callback stored by setCallBack.
     */
    OnBaseDataCallBack getCallBack();

    /**
     * 获取手表数据
     */
    void getGpsData2Watch();

    /**
     * Separate callback for data coming from the watch, independent of the phone GPS callback.
     */
    OnBaseDataCallBack getWatchDataCallBack();


    /**
     * 发送手表数据
     */
    void sendData2Watch();

    /**
     * 启动运动
     *
     * @param sportId   运动id
     * @param sportType 运动类型
     */
    void startGpsSport(int sportId, int sportType);

    /**
     * 暂停运动
     */
    void pauseGpsSport();

    /**
     * 恢复暂停的运动
     */
    void RestartPauseGpsSport();

    /**
     * 结束运动
     */
    void stopGpsSport();

    /**
     * Id passed to startGpsSport for the current session.
     */
    int getSportId();

}
