/*
 * Lists the server requests the app makes for dials, ranks, logs, error reports and app info.
 * Results come back through OnBaseDataCallBack, where the implementation uses code 1 for success
 * and 0 for failure.
 */
package com.dorlebex.code.common.http;

import android.app.Activity;
import android.content.Context;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

public interface IHttpController {
    /**
     * The implementation names this parameter type and passes it straight to the watch face push
     * request.
     */
    void watchFacePushFlag(int lowCustom);
    void getMainWatchFace(OnBaseDataCallBack dataCallBack);
    void getBuyList(OnBaseDataCallBack dataCallBack);
    void getLikeList(OnBaseDataCallBack dataCallBack);
    void getBlogList(int page, OnBaseDataCallBack dataCallBack);
    void getDialShopInfo(int id, OnBaseDataCallBack dataCallBack);
    /**
     * isLike is the dial's current state, so true asks the server to remove the like. The
     * implementation never reports back through CallBack.
     */
    void setLikeDial(boolean isLike, int id, OnBaseDataCallBack CallBack);
    void getLogConfig();

    void reportError(String detail,String oper, String page,OnBaseDataCallBack dataCallBack);

    /**
     *     获取睡眠排名
     * */
    void getSleepRank(int seconds, int sleep_type, OnBaseDataCallBack dataCallBack);

    /**
     *     获取排行榜
     * */
    void getRankList(int type, int pageIndex, String countryName, OnBaseDataCallBack dataCallBack);

    /**
     *     获取游戏排行配置
     * */
    void getRankGameConfig(int game_id, OnBaseDataCallBack dataCallBack);

    void getGameTotalList(int game_id, OnBaseDataCallBack dataCallBack);
    void getFirmWareByWeb(int lowCustom, OnBaseDataCallBack dataCallBack);
    void getAppInfoByWeb(Context context);
    void sendPurchase(Activity activity ,int type, String msg,OnBaseDataCallBack dataCallBack);

}
