/*
 * Manages the user profile by keeping it in the local store through DataManager and pushing it to
 * the server. setUserInfo saves the user locally, then builds an HTTP entity that also carries the
 * bound device and daily goals, and sends it only when the user has a web id. setUserIcon uploads
 * a file and, when a URL comes back, stores it as the current user's icon. resetUser switches the
 * current member and rebuilds the BLE connection, and initUser fills a user with default profile
 * values.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.ctrl.userinfo.IUserInfoCtrl;
import com.dorlebex.code.common.data.DataController;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.user.UserUtils;
import com.dorlebex.http.utils.user.entity.UserHttpEntity;

import java.io.File;
import java.util.Calendar;

class UserInfoController implements IUserInfoCtrl {

    @Override
    public void setUserInfo( User user, OnBaseDataCallBack callBack ){
        // The local save happens before and regardless of the upload, so the stored user changes
        // even if the request later fails.
        DataManager.getInstance().insertOrReplaceUser(user);
        UserHttpEntity entity = new UserHttpEntity();
        entity.setAccount(user.getAccount());
        entity.setBirthday(TimeUtil.formatHMills(user.getBirthday().getTime(), "yyyy-MM-dd"));
        entity.setEmail(user.getEmail());
        entity.setLastName(user.getLastName());
        entity.setGender(user.getGender());
        entity.setHeight(user.getHeight());
        entity.setWeight(user.getWeight());
        entity.setIconUrl(user.getIconUrl());
        entity.setMetricUnit(user.getMetricUnit());
        entity.setTempUnit(user.getTempUnit());
        entity.setProgress(user.getProgress());
        entity.setRelation(user.getRelation());
        entity.setWebId(user.getWebId());
        entity.setUserId(user.getUserId());
        Device bindDevice = DataManager.getInstance().getBindDevice();
        // Device fields are sent only when a device is bound; otherwise they stay unset on the
        // entity.
        if( bindDevice != null ){
            entity.setBluetoothId(bindDevice.getDeviceName());
            entity.setMacAddr(bindDevice.getDeviceId());
            entity.setBluetooth(bindDevice.getDeviceName());
        }
        Goal dailyGoals = DataManager.getInstance().getDailyGoals();
        if( dailyGoals != null ){
            entity.setTargetStep(dailyGoals.getDayStep());
            // Kcal is divided by 1000 and distance by 100 before sending.
            entity.setTargetKcal(dailyGoals.getDayKcals() / 1000);
            entity.setTargetDist(dailyGoals.getDayDistance() / 100);
        }
        entity.setCountry(StringUtils.getCountry(BaseApplication.getInstance()));

        // Without a web id no request is made and the callback is not invoked at all.
        if( entity.getWebId() != null ){
            new UserUtils().setUserInfoByUser(entity, BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess( T bean ){
                    if( callBack != null ){
                        // Success and failure both report action id 1 and differ only in the
                        // message string.
                        callBack.onDataCallBack(1, "suceess");
                    }
                }

                @Override
                public <T> void onFail( T bean ){
                    if( callBack != null ){
                        callBack.onDataCallBack(1, "fail");
                    }
                }
            });
        }
    }

    @Override
    public void setUserIcon( File file, OnBaseDataCallBack callBack ){
        // The upload result arrives as action id 1 with the URL string; any other id, a null
        // result or an empty URL reports action id 0 with "fail".
        new DataController().uploadLogFile(file, new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack( int actionId, T result ){
                if( actionId == 1 && result != null ){
                    String url = (String) result;
                    if( !StringUtils.isEmpty(url) ){
                        // The URL is written onto the user read from DataManager and saved back,
                        // so the new icon persists locally without a server update.
                        User currentUserInfo = UserInfoController.this.getCurrentUserInfo();
                        currentUserInfo.setIconUrl(url);
                        DataManager.getInstance().insertOrReplaceUser(currentUserInfo);
                        if( callBack != null ){
                            callBack.onDataCallBack(1, "Success");
                        }
                        // Returning here keeps the failure callback below from also firing after a
                        // success.
                        return;
                    }
                }
                if( callBack != null ){
                    callBack.onDataCallBack(0, "fail");
                }
            }
        });
    }

    @Override
    public User getCurrentUserInfo(){
        return DataManager.getInstance().getCurrentUserInfo();
    }

    @Override
    public User getMainUserInfo(){
        return DataManager.getInstance().getMainUser();
    }

    @Override
    public void resetUser( String userID ){
        // The new member id is stored first, then the current device is unbound and the BLE
        // controller is reinitialised, in that order.
        SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_MEMBER_USER_ID", userID);
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
        ((BLEController) ControllerManager.getInstance().getBLECtrl()).init();
    }

    @Override
    public User initUser( User user ){
        user.setExerciseType(3);
        user.setFirstName(ParamKey.TEMP_USER_ID);
        user.setGender(true);
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1990; the time-of-day fields keep
        // the current time.
        instance.set(1990,0,1);
        user.setBirthday(instance.getTime());
        user.setWeight(70);
        user.setHeight(170);
        user.setUserId(DataManager.getInstance().getCurrentUserId());
        return user;
    }
}
