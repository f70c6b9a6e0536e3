/*
 * Declares watch-face operations, most of them asynchronous calls that answer through
 * OnBaseDataCallBack: listing shop dials by page and class, viewing one dial, liking, purchasing
 * and pushing a dial. getDownloadDialList and getAllDial instead return their results
 * synchronously.
 */
package com.dorlebex.code.common.ctrl.dial;

import android.app.Activity;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.http.utils.ble.entity.WatchFaceAllMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceShopMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceStyleItem;

import java.util.List;

public interface IWatchFaceCtrl {

    /**
     * 获取商店表盘列表
     */
    void getDialList(String watchType, int page, String watchClass, OnBaseDataCallBack callBack);

    /**
     * 获取单个商店表盘详情
     */
    void getDialShopInfo(int watchId, OnBaseDataCallBack callBack);


    /**
     * Takes the WatchFaceShopMessage that describes the dial to push; the outcome is reported
     * through the callback.
     */
    void startDialPush(WatchFaceShopMessage watchFaceShopMessage, OnBaseDataCallBack callBack);

    /**
     * 表盘点赞
     */
    void setDialLike(boolean state, int watchId, OnBaseDataCallBack callBack);

    /**
     * 表盘购买
     */
    void purchaseDial(Activity context, int watchId, String payType, OnBaseDataCallBack callBack);

    /**
     * 表盘点赞、购买列表
     */
    void getLikeOrPurchaseDialList(int listType, OnBaseDataCallBack callBack);

    /**
     * 表盘下载
     */
    void getDialInfo(OnBaseDataCallBack callBack);

    /**
     * Takes a watch-type string, as getDialList does, and returns the list directly instead of
     * through a callback.
     */
    List<WatchFaceStyleItem> getDownloadDialList(String watchType);

    WatchFaceAllMessage getAllDial();
}
