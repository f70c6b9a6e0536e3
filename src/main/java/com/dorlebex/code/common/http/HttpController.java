/*
 * Wraps the networking helper classes (dial, device, leaderboard, log, report, sleep) behind
 * IHttpController and turns their OnResponseListenerBase results into OnBaseDataCallBack calls.
 * Most methods build a fresh helper, start one request, and map success to code 1 and failure to
 * code 0, sometimes swapping the payload for a fixed value. Requests tied to a device first read
 * the DeviceWebInfo from the BLE controller held by ControllerManager and use its device id. Some
 * results are stored in SharedPreferences instead of being returned: app info through
 * DeviceManager, log settings as JSON, and the dial shop list, whose stored copy is compared with
 * the new one to decide whether listeners are told.
 */
package com.dorlebex.code.common.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ble.manager.DeviceManager;
import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.service.msg.WatchInfoMsg;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.BLEDeviceUtils;
import com.dorlebex.http.utils.ble.entity.GetAppInfo;
import com.dorlebex.http.utils.ble.entity.WatchFaceDataMessage;
import com.dorlebex.http.utils.dial.DialUtils;
import com.dorlebex.http.utils.dial.entity.UploadLikeDial;
import com.dorlebex.http.utils.leader.LeaderBoardUtil;
import com.dorlebex.http.utils.leader.entity.GetGameConfig;
import com.dorlebex.http.utils.leader.entity.GetGameTotal;
import com.dorlebex.http.utils.leader.entity.RankEntity;
import com.dorlebex.http.utils.log.GetLogConfig;
import com.dorlebex.http.utils.log.UploadLogUtil;
import com.dorlebex.http.utils.report.ReportUtil;
import com.dorlebex.http.utils.sleep.SleepUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields, so each call is independent and every request gets its own newly built helper
 * instance.
 */
public class HttpController implements IHttpController {
    @Override
    public void watchFacePushFlag(int type) {
        // The outcome is only logged: callers get no result, and a failure is ignored.
        BLEDeviceUtils deviceUtils = new BLEDeviceUtils();
        deviceUtils.getWatchFacePush(type, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                Log.v("YHF_TEST","success");
            }
            @Override
            public <T> void onFail(T o) {
            }
        });
    }

    @Override
    public void getAppInfoByWeb(Context context) {
        // The catch only covers exceptions raised while this method runs. If the helper calls the
        // listener later on another thread, errors there are not caught here.
        try {
            BLEDeviceUtils deviceUtils = new BLEDeviceUtils();
            deviceUtils.getAppInfo(new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    Log.d("ruken", "onSuccess: ");
                    // A null payload skips the save, so this code leaves whatever was stored
                    // earlier as it is.
                    if (o != null) {
                        GetAppInfo getAppInfo = (GetAppInfo) o;

                        //  保存版本信息
                        DeviceManager.getInstance().saveAppInfoBleMessage(context, getAppInfo);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    Log.d("ruken", "onFail: ");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getFirmWareByWeb(int lowCustom, OnBaseDataCallBack dataCallBack) {

    }

    @Override
    public void sendPurchase(Activity activity,int type, String msg,OnBaseDataCallBack dataCallBack) {
    }



    //获取商店数据接口
    @Override
    public void getMainWatchFace(OnBaseDataCallBack callBack) {
        // The lookup and the request run on a new thread and the method returns at once. Results
        // arrive only through the callback or the WatchInfoMsg event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without device web info no request is made, and neither the callback nor the
                    // event fires, so callers must not wait for a reply in that case.
                    DeviceWebInfo deviceWebInfo=ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
                    if (deviceWebInfo!=null){
                        DialUtils dialUtils = new DialUtils();
                        dialUtils.getMainWatchFace(deviceWebInfo.getDevice_id(),LanguageUtil.getLanguage(), new HttpBaseUtils.OnResponseListenerBase() {
                            @Override
                            public <T> void onSuccess(T o) {
                                Log.d("ruken_test", "onSuccess: ");

                                // The cached list must be read before the put below. Otherwise the
                                // old and new values would both come from the new reply and no
                                // change could ever be detected.
                                WatchFaceDataMessage oldBeanData = (WatchFaceDataMessage) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), "DIAL_SHOP_LIST");
                                if (o != null) {
                                    WatchFaceDataMessage  watchFaceDataMessage=(WatchFaceDataMessage) o;
                                    SharedPreferencesHelper.putObject(BaseApplication.getInstance(), "DIAL_SHOP_LIST",watchFaceDataMessage);
                                }
                                boolean isFresh;
                                // Because && binds tighter than ||, this reads as (cache present
                                // and reply null) or (cache absent and reply present), and either
                                // case counts as a change. Example: on first launch, an empty
                                // cache plus a non-null reply gives true and notifies. A cached
                                // list plus a null reply also gives true, and the callback then
                                // receives null with code 1.
                                if (oldBeanData != null&&o==null||oldBeanData == null&&o!=null){
                                    isFresh=true;
                                }else if (oldBeanData == null&&o==null){
                                    isFresh=false;
                                }else {
                                    // When both are present, the new value is read back from
                                    // storage rather than taken from o, so checkFresh compares two
                                    // values that were both loaded from the same preference key.
                                    WatchFaceDataMessage newBeanData = (WatchFaceDataMessage) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), "DIAL_SHOP_LIST");
                                    isFresh=checkFresh(oldBeanData,newBeanData);
                                }
                                // When nothing changed, neither the callback nor the WatchInfoMsg
                                // event fires, so a repeated fetch with identical data produces
                                // nothing.
                                if (isFresh){
                                    if (callBack != null) {
                                        callBack.onDataCallBack(1, o);
                                    }
                                    EventBus.getDefault().post(new WatchInfoMsg());
                                }
                            }

                            @Override
                            public <T> void onFail(T o) {
                                if (callBack != null) {
                                    callBack.onDataCallBack(0, o);
                                }
                                Log.d("ruken_test", "onFail: ");
                            }
                        });
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //获取商店详情
    @Override
    public void getDialShopInfo(int id, OnBaseDataCallBack CallBack) {
         // Pure pass-through: code 1 with the helper's payload on success, and code 0 with its
         // payload on failure.
         DialUtils dialUtils = new DialUtils();
        dialUtils.getDialShopInfo(id, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                if(CallBack!=null){
                    CallBack.onDataCallBack(1, o);
                }
            }

            @Override
            public <T> void onFail(T o) {
                if(CallBack!=null){
                    CallBack.onDataCallBack(0, o);
                }
            }
        });
    }

    //喜欢表盘
    @Override
    public void setLikeDial(boolean isLike, int id, OnBaseDataCallBack CallBack) {
        // Without device web info nothing is sent. In every branch the supplied callback is never
        // invoked, so callers learn nothing of the outcome.
        DeviceWebInfo deviceWebInfo=ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        if (deviceWebInfo!=null){
            UploadLikeDial uploadLikeDial = new UploadLikeDial();
            uploadLikeDial.setDeviceId(deviceWebInfo.getDevice_id());
            uploadLikeDial.setStyleId(id);
            // isLike is the current state: true sends the unlike request and false sends the like
            // request, both with the same device id and style id.
            if (isLike){
                //取消喜欢表盘
                DialUtils dialUtils = new DialUtils();
                dialUtils.setUnlikeDial(uploadLikeDial, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T o) {
                        Log.d("ruken_test", "onSuccess: ");
                    }

                    @Override
                    public <T> void onFail(T o) {
                        Log.d("ruken_test", "onFail: ");
                    }
                });
            }else {
                //喜欢表盘
                DialUtils dialUtils = new DialUtils();
                dialUtils.setLikeDial(uploadLikeDial, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T o) {

                        Log.d("ruken_test", "onSuccess:1 ");
                    }

                    @Override
                    public <T> void onFail(T o) {
                        Log.d("ruken_test", "onFail:1 ");

                    }
                });
            }
        }
    }

    //购买列表
    @Override
    public void getBuyList(OnBaseDataCallBack dataCallBack) {
        // With no device web info, the failure callback (0, null) fires on the calling thread
        // before this method returns. The other outcomes come through the listener.
        DeviceWebInfo deviceWebInfo=ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        if (deviceWebInfo!=null){
            int deviceId=deviceWebInfo.getDevice_id();
            DialUtils dialUtils = new DialUtils();
            dialUtils.getBuyList(deviceId, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    if(dataCallBack!=null){
                        dataCallBack.onDataCallBack(1, o);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    // The helper's failure payload is dropped. Callers see null with code 0, the
                    // same as in the missing-device case.
                    if(dataCallBack!=null){
                        dataCallBack.onDataCallBack(0, null);
                    }
                }
            });

        }else {
            if(dataCallBack!=null){
                dataCallBack.onDataCallBack(0, null);
            }
        }
    }

    //喜欢列表
    @Override
    public void getLikeList(OnBaseDataCallBack dataCallBack) {
        // Same shape as getBuyList: a missing device gives (0, null) straight away, and failures
        // also report (0, null).
        DeviceWebInfo deviceWebInfo=ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        if (deviceWebInfo!=null){
            int deviceId=deviceWebInfo.getDevice_id();
            DialUtils dialUtils = new DialUtils();
            dialUtils.getLikeList(deviceId, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    if(dataCallBack!=null){
                        dataCallBack.onDataCallBack(1, o);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if(dataCallBack!=null){
                        dataCallBack.onDataCallBack(0, null);
                    }
                }
            });
        }else {
            if(dataCallBack!=null){
                dataCallBack.onDataCallBack(0, null);
            }
        }
    }

    @Override
    public void getBlogList(int page, OnBaseDataCallBack dataCallBack) {
    }


    //获取日志上传参数
    @Override
    public void getLogConfig() {
        // Runs on a new thread and reports nothing to callers. The result is visible only through
        // the LOG_CONFIG preference once it has been written.
        new Thread(new Runnable() {
            @Override
            public void run() {
              // The current user id is turned into text, then mapped through DataManager to the
              // web id that the log config request is sent with.
              String userId= DataManager.getInstance().getWebIdByUserId(DataManager.getInstance().getCurrentUserId()+"");
                UploadLogUtil uploadLogUtil = new UploadLogUtil();
                uploadLogUtil.getLogConfig(userId + "", new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T o) {
                        // A null payload leaves any config stored earlier unchanged. A non-null
                        // one is serialized with Gson and overwrites it.
                        if (o != null) {
                            GetLogConfig getLogConfig= (GetLogConfig) o;
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), ParamKey.LOG_CONFIG, new Gson().toJson(getLogConfig));
                        }
                        Log.d("TAG", "onSuccess: ");
                    }

                    @Override
                    public <T> void onFail(T o) {
                        Log.d("TAG", "onFail: ");
                    }
                });
            }
        }).start();

    }

    //上报错误
    @Override
    public void reportError(String detail, String oper, String page, OnBaseDataCallBack dataCallBack) {
        // The current user is dereferenced without a check, so this method expects a current user
        // to exist.
        User user= DataManager.getInstance().getCurrentUserInfo();
        String userId=user.getWebId();
        // When StringUtils reports the web id empty, the method returns without sending anything
        // and without calling the callback.
        if (StringUtils.isEmpty(userId)){
            return;
        }
        ReportUtil reportUtil = new ReportUtil();
        // Results are reduced to fixed strings, (1, "success") or (0, "Fail"), and the helper's
        // payload is dropped.
        reportUtil.postReportError(BaseApplication.getInstance(), userId, detail, user.getAccount(), oper, page, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                Log.d("TAG", " postReportError onSuccess: ");
                if(dataCallBack!=null){
                    dataCallBack.onDataCallBack(1, "success");
                }
            }

            @Override
            public <T> void onFail(T o) {
                Log.d("TAG", " postReportError onFail: ");

                if(dataCallBack!=null){
                    dataCallBack.onDataCallBack(0, "Fail");
                }
            }
        });
    }

    @Override
    public void getSleepRank(int rank, int type, OnBaseDataCallBack callBack) {
        SleepUtil sleepUtil = new SleepUtil();
        // rank and type are forwarded unchanged. A successful reply with a null payload produces
        // no callback at all, while failure always gives (0, "request fail").
        sleepUtil.postDeepSleepRank(rank, type, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                if (o != null) {
                    if (callBack != null) {
                        callBack.onDataCallBack(1, o);
                    }
                }
            }

            @Override
            public <T> void onFail(T o) {
                if (callBack != null) {
                    callBack.onDataCallBack(0, "request fail");
                }
            }
        });
    }

    @Override
    public void getRankList(int rankType, int pageIndex, String countryName, OnBaseDataCallBack callBack) {
        // rankType picks the endpoint: 1 overall, 2 overall by country, 3 weekly, 4 weekly by
        // country, and 5 to 8 the same four for game ranks. Only the even types send countryName.
        // Any other value starts no request and never calls back. Every failure returns rankType
        // itself as the payload, so a failed weekly-by-country request gives (0, 4).
        if (rankType == 1) {
            //总榜
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getRankByType(pageIndex, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    // The cast lets a null payload through as null, so success can deliver (1,
                    // null).
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 2) {
            //国家总榜
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            // Same as type 1 but filtered by countryName.
            leaderBoardUtil.getRankByArea(pageIndex, countryName, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 3) {
            //周榜
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            // Weekly board; countryName is ignored.
            leaderBoardUtil.getRankWeekByType(pageIndex, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 4) {
            //国家周榜
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getRankWeekByArea(pageIndex, countryName, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 5) {
            // Types 5 to 8 mirror types 1 to 4 but call the game-rank endpoints.
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getGameRankByType(pageIndex, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 6) {
            // Game rank filtered by countryName, like type 2.
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getGameRankByArea(pageIndex, countryName, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 7) {
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getGameRankWeekByType(pageIndex, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        } else if (rankType == 8) {
            LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
            leaderBoardUtil.getGameRankWeekByArea(pageIndex, countryName, new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T o) {
                    RankEntity rankEntity = (RankEntity) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, rankEntity);
                    }
                }

                @Override
                public <T> void onFail(T o) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, rankType);
                    }
                }
            });
        }
    }

    @Override
    public void getRankGameConfig(int requestType, OnBaseDataCallBack callBack) {
        LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
        // The current app language is sent with the request. A null success payload yields no
        // callback, and failure yields (0, "").
        leaderBoardUtil.getRankGameConfig(requestType, LanguageUtil.getLanguage(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                if (o != null) {
                    GetGameConfig getGameConfig = (GetGameConfig) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, getGameConfig);
                    }
                }
            }

            @Override
            public <T> void onFail(T o) {
                if (callBack != null) {
                    callBack.onDataCallBack(0, "");
                }
            }
        });
    }

    @Override
    public void getGameTotalList(int game_id, OnBaseDataCallBack callBack) {
        LeaderBoardUtil leaderBoardUtil = new LeaderBoardUtil();
        // Same pattern as getRankGameConfig: the language is sent along, a null success payload is
        // silent, and failure gives (0, "").
        leaderBoardUtil.getGameTotal(game_id, LanguageUtil.getLanguage(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T o) {
                if (o != null) {
                    GetGameTotal getGameTotal = (GetGameTotal) o;
                    if (callBack != null) {
                        callBack.onDataCallBack(1, getGameTotal);
                    }
                }
            }

            @Override
            public <T> void onFail(T o) {
                if (callBack != null) {
                    callBack.onDataCallBack(0, "");
                }
            }
        });
    }
    /**
     * Decides whether the dial shop list changed by comparing the Gson JSON of both objects. If
     * old is null the result is false whatever new is; if old is present and new is null the
     * result is true; if both are present it is true only when the JSON strings differ. For
     * example, old and new with identical field values give equal JSON and return false.
     * getMainWatchFace handles the one-side-null cases itself and calls this only when both the
     * cached list and the reply are non-null.
     */
    public boolean checkFresh(WatchFaceDataMessage oldBeanData,WatchFaceDataMessage newBeanData){

           if (oldBeanData!=null){
               String oldJson=new Gson().toJson(oldBeanData);
               if (newBeanData!=null){
                   String newJson=new Gson().toJson(newBeanData);
                   if (oldJson.equals(newJson)){
                       return false;
                   }else {
                       return true;
                   }
               }else {
                   return true;
               }
           }else {
               return false;
           }
    }

}
