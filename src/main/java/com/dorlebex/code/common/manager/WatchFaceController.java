/*
 * Watch face (dial) operations that mostly forward to HTTP helpers or read cached data from
 * SharedPreferences. Cached shop data and the per-device downloaded-dial map are read from
 * preferences, while purchase, shop info and like or purchase lists are delegated to
 * HttpController. getDialInfo reads version and dial bin info from the wristband on a background
 * thread and reports it through the callback. Callbacks use action id 0 for success and 1 for
 * failure in the methods that report.
 */
package com.dorlebex.code.common.manager;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.ctrl.dial.IWatchFaceCtrl;
import com.dorlebex.code.common.http.HttpController;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.bean.HTWatchBinInfo;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.BLEDeviceUtils;
import com.dorlebex.http.utils.ble.entity.WatchFaceAllMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceDataMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceShopMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceStyleItem;
import com.dorlebex.http.utils.dial.DialUtils;
import com.dorlebex.http.utils.dial.entity.UploadLikeDial;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.bean.DialBinInfo;
import com.garmetor.wristband2.bean.WristbandVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class WatchFaceController implements IWatchFaceCtrl {
    @Override
    public WatchFaceAllMessage getAllDial(){
        // The cached object is expected to be a WatchFaceDataMessage; null is returned when
        // nothing is cached.
        WatchFaceDataMessage object = (WatchFaceDataMessage) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), "DIAL_SHOP_LIST");
        if(object!=null){
            return object.getData();
        }
        return null;
    }



    @Override
    public void startDialPush( WatchFaceShopMessage message, OnBaseDataCallBack callBack ){

    }

    @Override
    public void setDialLike( boolean isLike, int styleId, OnBaseDataCallBack callBack ){
        DeviceWebInfo deviceWebInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        if( deviceWebInfo != null ){
            UploadLikeDial dial = new UploadLikeDial();
            dial.setDeviceId(deviceWebInfo.getDevice_id());
            dial.setStyleId(styleId);
            if( isLike ){
                // When isLike is true this branch sends setUnlikeDial, and the other branch sends
                // setLikeDial; results are only logged.
                new DialUtils().setUnlikeDial(dial, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T extends Object> void onSuccess( T result ){
                        Log.d("ruken_test", "onSuccess: ");
                    }

                    @Override
                    public <T extends Object> void onFail( T result ){
                        Log.d("ruken_test", "onFail: ");
                    }
                });
            }else{
                new DialUtils().setLikeDial(dial, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T extends Object> void onSuccess( T result ){
                        Log.d("ruken_test", "onSuccess:1 ");
                    }

                    @Override
                    public <T extends Object> void onFail( T result ){
                        Log.d("ruken_test", "onFail:1 ");
                    }
                });
            }


        }
    }

    @Override
    public void getDialInfo( OnBaseDataCallBack callBack ){
        // A new thread is used because blockingGet blocks until the wristband answers, so the
        // callback runs on that background thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public void run(){
                try {
                WristbandVersion wristbandVersion = WristbandApplication.getWristbandManager().getWristbandConfig().getWristbandVersion();
                // A failed request throws from blockingGet on this thread; it is caught below and
                // reported to the callback with action id 1 and null.
                DialBinInfo requestDialBinInfo = (DialBinInfo) WristbandApplication.getWristbandManager().requestDialBinInfo().blockingGet();
                String rawVersion = wristbandVersion.getRawVersion();
                int lcd = requestDialBinInfo.getLcd();
                String toolVersion = requestDialBinInfo.getToolVersion();
                if(callBack!=null){
                    // Action id 0 carries the raw firmware version, LCD type and tool version
                    // needed by getDialList.
                    callBack.onDataCallBack(0,new HTWatchBinInfo(rawVersion,lcd,toolVersion));
                }
                Log.d("TAG", "getDialInfo: "+new Gson().toJson(wristbandVersion));
                } catch (Exception e) {
                    Log.e("TAG", "getDialInfo failed", e);
                    if(callBack!=null){
                        callBack.onDataCallBack(1,null);
                    }
                }
            }
        }).start();
    }

    @Override
    public void purchaseDial( Activity activity, int shopId, String goods, OnBaseDataCallBack callBack ){
        new HttpController().sendPurchase(activity, shopId, goods, callBack);

    }

    @Override
    public List<WatchFaceStyleItem> getDownloadDialList( String deviceType ){
        // The cached map is keyed by device type and holds each type's downloaded dial styles.
        HashMap<String, List<WatchFaceStyleItem>> dialMap = (HashMap<String, List<WatchFaceStyleItem>>) SharedPreferencesHelper.getObject(BaseApplication.getInstance(), ParamKey.WATCH_FACE_MY_MAP);
        if( dialMap != null ){
            List<WatchFaceStyleItem> result = dialMap.get(deviceType);
            return result == null ? new ArrayList<>() : result;
        }
        return new ArrayList<>();
    }

    @Override
    public void getLikeOrPurchaseDialList( int type, OnBaseDataCallBack callBack ){
        // Type 0 requests the purchased list; every other value requests the liked list.
        if( type == 0 ){
            new HttpController().getBuyList(callBack);
        }else{
            new HttpController().getLikeList(callBack);
        }

    }

    @Override
    public void getDialShopInfo( int shopId, OnBaseDataCallBack callBack ){
        new HttpController().getDialShopInfo(shopId, callBack);
    }

    @Override
    public void getDialList( String deviceType, int lcd, String toolVersion, OnBaseDataCallBack callBack ){
        new BLEDeviceUtils().getWatchFaceByHT(deviceType, lcd, toolVersion, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess( T result ){
               if(callBack!=null){
                   callBack.onDataCallBack(0,result);
               }
            }

            @Override
            public <T> void onFail( T result ){
                if(callBack!=null){
                    callBack.onDataCallBack(1,null);
                }
            }
        });

    }
}
