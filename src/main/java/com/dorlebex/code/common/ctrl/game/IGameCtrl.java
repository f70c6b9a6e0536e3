/*
 * Declares game operations. Fetching the full list, fetching played games, purchasing and pushing
 * a GameItem all answer through callbacks. The liked and purchased lists are returned
 * synchronously.
 */
package com.dorlebex.code.common.ctrl.game;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.http.utils.leader.entity.GameItem;

import java.util.List;

public interface IGameCtrl {

    /**
     * 获取游戏列表
     */
    void getTotalGameList(OnBaseDataCallBack callBack);

    /**
     * 游戏收藏列表
     */
    List<GameItem> likeGameList();

    /**
     * 游戏购买列表
     */
    List<GameItem> purchasedList();

    /**
     * 游戏购买
     */
    void purchaseGame(int gameId, OnBaseDataCallBack callBack);

    /**
     * 游戏推送
     */
    void startGamePush(GameItem gameItem, OnBaseDataCallBack callBack);

    /**
     * 获取我玩过的游戏
     */
    void getMyGameList(OnBaseDataCallBack callBack);

    /**
     * Takes a binary URL string; the size comes back through the callback.
     */
    void getBinSize(String binUrl, OnBaseDataCallBack callBack);
}
