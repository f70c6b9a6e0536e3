/*
 * Issues leaderboard requests: every public method builds one call on the httpPost() interface of
 * the HttpUtils singleton and hands it, with the caller's listener and the expected response
 * class, to the inherited post method, so results reach the caller only through that listener. The
 * eight ranking methods differ on three axes: overall versus per-game, plain versus weekly, and
 * rankType alone versus rankType plus areaCode. All eight expect RankEntity, while the two config
 * methods take a device id and a language instead. No method keeps state or checks its arguments
 * locally.
 */
package com.dorlebex.http.utils.leader;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.leader.entity.GetGameConfig;
import com.dorlebex.http.utils.leader.entity.GetGameTotal;
import com.dorlebex.http.utils.leader.entity.RankEntity;

/**
 * 排行榜
 */

public class LeaderBoardUtil extends HttpBaseUtils {

    /**
     * 按类型-获取综合运动榜
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     */
    public void getRankByType(int rankType, OnResponseListenerBase l) {
        // Nothing here enforces the 1 to 4 range listed above, so an out-of-range rankType is
        // passed through unchanged.
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getRankByType(rankType));
    }

    /**
     * 根据地区代码-获取综合运动榜
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     * @param areaCode 地区代码：0-6（对应区域）、国家编码（如:CN）
     */
    public void getRankByArea(int rankType, String areaCode, OnResponseListenerBase l) {
        // areaCode is forwarded as given, so whether it is a region digit or a country code has to
        // match the rankType chosen by the caller.
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getRankByArea(rankType, areaCode));
    }

    /**
     * 按类型-获取综合运动榜(周)
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     */
    public void getRankWeekByType(int rankType, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getRankWeekByType(rankType));
    }

    /**
     * 根据地区代码-获取综合运动榜(周)
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     * @param areaCode 地区代码：0-6（对应区域）、国家编码（如:CN）
     */
    public void getRankWeekByArea(int rankType, String areaCode, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getRankWeekByArea(rankType, areaCode));
    }

    /**
     * 按类型-获取体育项目排行榜
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     */
    public void getGameRankByType(int rankType, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getGameRankByType(rankType));
    }

    /**
     * 根据地区代码-获取体育项目排行榜
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     * @param areaCode 地区代码：0-6（对应区域）、国家编码（如:CN）
     */
    public void getGameRankByArea(int rankType, String areaCode, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getGameRankByArea(rankType, areaCode));
    }

    /**
     * 按类型-获取体育项目排行榜(周)
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     */
    public void getGameRankWeekByType(int rankType, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getGameRankWeekByType(rankType));
    }

    /**
     * 根据地区代码-获取体育项目排行榜(周)
     *
     * @param rankType 排行榜分类(自定义：1、区域：2、国家(大洲)：3、国家：4)
     * @param areaCode 地区代码：0-6（对应区域）、国家编码（如:CN）
     */
    public void getGameRankWeekByArea(int rankType, String areaCode, OnResponseListenerBase l) {
        post(l, RankEntity.class, HttpUtils.getInstance().httpPost().getGameRankWeekByArea(rankType, areaCode));
    }

    /**
     * 获取综合运动配置
     */
    public void getRankGameConfig(int deviceId, int lang, OnResponseListenerBase l) {
        // Unlike the ranking calls, this expects GetGameConfig rather than RankEntity, and the
        // interface method it calls carries an Info suffix.
        post(l, GetGameConfig.class, HttpUtils.getInstance().httpPost().getRankGameConfigInfo(deviceId, lang));
    }

    /**
     * 获取比赛项目
     */
    public void getGameTotal(int deviceId, int lang, OnResponseListenerBase l) {
        post(l, GetGameTotal.class, HttpUtils.getInstance().httpPost().getRankGameTotal(deviceId, lang));
    }

}
