/*
 * Combines the game catalogue from the server with the game skins installed on the connected
 * watch. getTotalGameList fetches the catalogue for the current device and language and caches it
 * in the list field. getMyGameList then reads the watch's skins on a background thread and matches
 * them against that cache, so the catalogue must be loaded first. getBinSize asks a URL for its
 * content length on a thread of its own. Results go to the callback with code 1 on success and 0
 * on failure.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ctrl.game.IGameCtrl;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.leader.LeaderBoardUtil;
import com.dorlebex.http.utils.leader.entity.DataGameSkin;
import com.dorlebex.http.utils.leader.entity.GameItem;
import com.dorlebex.http.utils.leader.entity.GetGameTotal;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.bean.GameSkin;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class GameController implements IGameCtrl {

    /**
     * Catalogue cached by getTotalGameList; it stays null until a non-empty catalogue arrives.
     */
    List<GameItem> list;


    /*
    请求watch 已有的游戏信息标识
     */
    @Override
    public void getMyGameList(final OnBaseDataCallBack callBack) {

        // The work runs on a new thread because blockingGet waits for the watch to answer, so the
        // callback is called off the calling thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // When the watch is not connected or lacks skin support, nothing is sent to
                    // the callback.
                    if (ControllerManager.getInstance().getBLECtrl().isBLEConnected() && ControllerManager.getInstance().getBLECtrl().supportGameSkin()) {
                        List<GameSkin> list1 = WristbandApplication.getWristbandManager().requestGameSkins().blockingGet();
                        List<GameItem> gameItemList = new ArrayList<>();

                        if (list != null) {
                            // Each skin reported by the watch is checked against every skin of
                            // every catalogue game, so one watch skin can yield more than one
                            // entry if several catalogue skins match it.
                            for (GameSkin gameSkin : list1) {
                                boolean isHave = false;
                                for (GameItem item : list) {
                                    for (DataGameSkin gameSkin1 : item.getGameSkins()) {
                                        // A skin matches when its game type equals the item's game
                                        // id and its skin number equals the catalogue's bin id.
                                        // A copy of the item with that skin's picture is added, so
                                        // the cached catalogue keeps its own picture.
                                        if (item.getGameId() == gameSkin.getGameType() && gameSkin1.getBinId() == gameSkin.getSkinNumber()) {
                                            isHave = true;
                                            GameItem myItem = new GameItem();
                                            myItem.setGameId(item.getGameId());
                                            myItem.setName(item.getName());
                                            myItem.setGameSkins(item.getGameSkins());
                                            myItem.setPicUrl(gameSkin1.getSkinPic());
                                            gameItemList.add(myItem);
                                        }
                                    }
                                }
                                // A watch skin that matches nothing still gets an empty GameItem,
                                // so every skin on the watch appears at least once in the result.
                                if (isHave == false) {
                                    GameItem item = new GameItem();
                                    gameItemList.add(item);
                                }
                            }
                            if (callBack != null) {
                                callBack.onDataCallBack(1, gameItemList);
                            }
                        } else {
                            // Without a cached catalogue nothing can be matched, so failure is
                            // reported.
                            if (callBack != null) {
                                callBack.onDataCallBack(0, " total game null");
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including one from the watch request, ends as code 0.
                    if (callBack != null) {
                        callBack.onDataCallBack(0, " request watch game null");
                    }
                }

            }
        };
        new Thread(runnable).start();

    }

    @Override
    public void getTotalGameList(final OnBaseDataCallBack callBack) {

        DeviceWebInfo deviceWebInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        // Without device web info, no request is made and the callback is not called.
        if (deviceWebInfo == null) {
            return;
        }

        new LeaderBoardUtil().getGameTotal(deviceWebInfo.getDevice_id(), LanguageUtil.getLanguage(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T bean) {
                if (bean != null) {
                    GetGameTotal entity = (GetGameTotal) bean;
                    // Only a non-empty catalogue replaces the cache and is reported. An empty one
                    // gets no callback and leaves the old cache in place.
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        list = entity.getData();

                        if (callBack != null) {
                            callBack.onDataCallBack(1, list);
                        }

                    }
                }
            }

            @Override
            public <T> void onFail(T bean) {
                if (callBack != null) {
                    callBack.onDataCallBack(0, "request fail");
                }
            }
        });
    }

    @Override
    public void startGamePush(GameItem gameItem, OnBaseDataCallBack callBack) {

    }

    @Override
    public void purchaseGame(final int shopId, final OnBaseDataCallBack callBack) {


    }

    @Override
    public List<GameItem> likeGameList() {
        return null;
    }

    @Override
    public List<GameItem> purchasedList() {
        return null;
    }

    @Override
    public void getBinSize(final String fileUrl, final OnBaseDataCallBack callBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(fileUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asking for the length opens the connection and sends the request.
                    // getContentLength returns -1 when the server gives no length, and that value
                    // is still passed on with code 1.
                    int length = conn.getContentLength();
                    if (callBack != null) {
                        callBack.onDataCallBack(1, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onDataCallBack(0, "request fail");
                    }
                }
            }
        }).start();


    }
}
