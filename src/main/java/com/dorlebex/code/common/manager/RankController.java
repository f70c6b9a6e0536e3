/*
 * Requests leaderboard data over HTTP through LeaderBoardUtil and passes the results to an
 * OnBaseDataCallBack. getRankList chooses one of eight requests from two inputs: type picks the
 * plain, weekly, game or weekly game list, and rankType picks the ByType form when null or the
 * ByArea form, which also receives it, when not. Successful non-null results are cast to
 * RankEntity and delivered with code 1, and failures are delivered with code 0 and a fixed text.
 * getRankConfig fetches game configuration for the device known to the BLE controller.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ctrl.rank.IRankCtrl;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.leader.LeaderBoardUtil;
import com.dorlebex.http.utils.leader.entity.GetGameConfig;
import com.dorlebex.http.utils.leader.entity.RankEntity;

class RankController implements IRankCtrl {
    @Override
    public void getRankList(int type, int rankListType, String rankType, OnBaseDataCallBack callBack) {
        // rankType acts both as a selector and as an argument: null picks the ByType calls, any
        // other value picks the ByArea calls and is forwarded to them.
        if (rankType == null) {
            // A type outside 0 to 3 matches no branch, so no request is made and the callback is
            // never called.
            if (type == 0) {
                // type 0 asks for the plain list for rankListType.
                new LeaderBoardUtil().getRankByType(rankListType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        // A null success result is dropped, so the caller hears nothing in that
                        // case; the cast relies on the helper delivering a RankEntity for this
                        // request.
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            // Failure sends this fixed text with code 0, trailing space included,
                            // instead of the helper's failure object, so callers comparing the
                            // text must match it exactly.
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 1) {
                // type 1 is the weekly form of the same request.
                new LeaderBoardUtil().getRankWeekByType(rankListType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 2) {
                // type 2 uses the game rank request.
                new LeaderBoardUtil().getGameRankByType(rankListType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 3) {
                // type 3 uses the weekly game rank request.
                new LeaderBoardUtil().getGameRankWeekByType(rankListType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        // Same null guard and cast as the other branches; each branch builds its
                        // own listener with identical handling.
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            }
        } else {
            // The same four-way choice as above, except that every call also passes rankType.
            if (type == 0) {
                // type 0 with rankType: the plain list filtered by the given rankType.
                new LeaderBoardUtil().getRankByArea(rankListType, rankType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 1) {
                // type 1 with rankType: the weekly list.
                new LeaderBoardUtil().getRankWeekByArea(rankListType, rankType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 2) {
                // type 2 with rankType: the game list.
                new LeaderBoardUtil().getGameRankByArea(rankListType, rankType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            } else if (type == 3) {
                // type 3 with rankType: the weekly game list.
                new LeaderBoardUtil().getGameRankWeekByArea(rankListType, rankType, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T data) {
                        if (data != null) {
                            RankEntity rankEntity = (RankEntity) data;
                            if (callBack != null)
                                callBack.onDataCallBack(1, rankEntity);
                        }
                    }

                    @Override
                    public <T> void onFail(T data) {
                        if (callBack != null) {
                            callBack.onDataCallBack(0, "request fail ");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void sendLike(String attentionUserId, boolean isLike, OnBaseDataCallBack callBack) {

    }

    @Override
    public void specialAttention(String attentionUserId, boolean isLike, OnBaseDataCallBack callBack) {

    }

    @Override
    public void getRankDataByUser(String userId, int type, OnBaseDataCallBack callBack) {

    }

    @Override
    public void getRankConfig(int type, int fullTime, OnBaseDataCallBack callBack) {
        // Only type 1 leads to a request; for any other type the callback is never called.
        if (type == 1) {
            // The request needs the device id from the BLE controller's web info; when that is
            // missing nothing is sent and the callback is never called.
            DeviceWebInfo info = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
            if (info != null) {
                // The device id and the current language code are sent together in one request.
                new LeaderBoardUtil().getRankGameConfig(info.getDevice_id(), LanguageUtil.getLanguage(), new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T bean) {
                        if (bean != null) {
                            GetGameConfig entity = (GetGameConfig) bean;
                            if (callBack != null) {
                                // On success the callback receives only the inner data of
                                // GetGameConfig, not the wrapper object.
                                callBack.onDataCallBack(1, entity.getData());
                            }
                        } else {
                            if (callBack != null) {
                                // Unlike getRankList, a null success result is reported as a
                                // failure with code 0 and the text "bean null".
                                callBack.onDataCallBack(0, "bean null");
                            }
                        }
                    }

                    @Override
                    public <T> void onFail(T bean) {
                        if (callBack != null) {
                            // A request failure reports the text "request fail" with code 0,
                            // without the trailing space used by getRankList.
                            callBack.onDataCallBack(0, "request fail");
                        }
                    }
                });
            }
        }
    }
}
