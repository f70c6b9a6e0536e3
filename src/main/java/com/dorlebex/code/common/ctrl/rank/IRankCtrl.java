/*
 * Declares leaderboard operations: fetching the config and the list for a rank type and branch,
 * marking a user for special attention, fetching per-user rank data, and sending likes. All of
 * them answer through OnBaseDataCallBack.
 */
package com.dorlebex.code.common.ctrl.rank;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

public interface IRankCtrl {

    void getRankConfig(int rankType, int branch, OnBaseDataCallBack callBack);

    /**
     * 获取排行榜
     */
    void getRankList(int rankType, int branch, String keys, OnBaseDataCallBack callBack);

    /**
     * 特别关注
     */
    void specialAttention(String userId, boolean isSpecial, OnBaseDataCallBack callBack);

    /**
     * 排行榜
     */
    void getRankDataByUser(String userId,int autoRefresh,OnBaseDataCallBack callBack);

    /**
     * 点赞
     */
    void sendLike(String targetId, boolean state, OnBaseDataCallBack callBack);
}
