/*
 * Implements a mixed set of controller tasks: fetching blog lists, building FAQ and feedback web
 * addresses, sending feedback, uploading logs, reading weather and listing the dates that have
 * stored data. Network results come back through listener callbacks and are passed on to the
 * caller's OnBaseDataCallBack, generally with code 1 for success and 0 for failure. Device and
 * user details come from the ControllerManager singleton and DataManager. Building the feedback
 * address also starts a background copy and upload of the current logcat file, saved under the log
 * name that the address carries.
 */
package com.dorlebex.code.common.manager;

import android.util.Log;

import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ctrl.other.IOtherCtrl;
import com.dorlebex.code.common.ctrl.other.UploadLog;
import com.dorlebex.code.common.data.DataController;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.http.HttpController;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.layout.LayoutSaveManager;
import com.dorlebex.code.log.LogUploadHelper;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.weather.WeatherEntity;
import com.dorlebex.code.weather.WeatherManager;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.blog.BlogUtil;
import com.dorlebex.http.utils.log.FeedbackEntity;
import com.dorlebex.http.utils.log.UploadLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

class OtherController implements IOtherCtrl {
    @Override
    public void getBlog(int group, OnBaseDataCallBack callBack) {
        // The blog request runs on a new thread, so the method returns at once and the callback
        // fires on whatever thread the HTTP helper uses to deliver its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int language = LanguageUtil.getLanguage();
                new BlogUtil().getBlogList(group, language, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T t) {
                        // A null success result is dropped silently, so the caller gets no
                        // callback at all in that case.
                        if (t == null) return;
                        if (callBack != null) {
                            callBack.onDataCallBack(1, t);
                        }
                    }

                    @Override
                    public <T> void onFail(T t) {
                        Log.d("SleepDayFragment", "getBlogList onFail: ");
                        if (callBack != null) {
                            // A failure passes the helper's own failure object on with code 0,
                            // unlike success, which is guarded against null.
                            callBack.onDataCallBack(0, t);
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public String getFaqUrl() {
        // The device id is only known when the BLE controller holds web info for the device;
        // without it the parameter is left out rather than sent empty.
        DeviceWebInfo info = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        String deviceId;
        if (info != null) {
            deviceId = String.valueOf(info.getDevice_id());
        } else {
            deviceId = null;
        }
        int language = LanguageUtil.getLanguage();
        // A system property named http.web.faq can replace the default base address; appId and
        // lang are always present, so the device id can safely be appended with an ampersand.
        String url = System.getProperty("http.web.faq", "https://manager.vendor.example/faq/hitfitpro.html") + "?appId=" + ControllerManager.getInstance().getAppId() + "&lang=" + language;
        if (deviceId != null) url = url + "&deviceId=" + deviceId;
        return url;
    }



    @Override
    public String getFeedbackUrl() {
        // Every field starts as an empty string, so any value the lookups below do not fill is
        // skipped by the isEmpty checks further down.
        String bluetoothId = "", account = "", lastName = "", userId = "", bleName = "", firmwareVersion = "", logName = "", uiVersion = "";
        // Any exception while gathering details is printed and swallowed; fields filled before it
        // keep their values and the rest stay empty, so a URL is still returned.
        try {
            User user = DataManager.getInstance().getCurrentUserInfo();
            if (user != null) {
                account = user.getAccount();
                lastName = user.getLastName();
                userId = user.getUserId();
                // The log name joins the user id and the current time in milliseconds, e.g. user
                // id 42 gives log_42_<millis>.log, and the same name is used for the log parameter
                // and for the copied file.
                logName = "log_" + user.getUserId() + "_" + System.currentTimeMillis() + ".log";
            }
            // The UI version is only read from preferences when isHT() holds and the watch is
            // connected at this moment.
            if (ControllerManager.getInstance().getBLECtrl().isHT() && ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
                uiVersion = SharedPreferencesHelper.getString(BaseApplication.getInstance(), "CURRENT_UI_VERSION", "");
            }
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null) {
                bleName = device.getDeviceName();
                firmwareVersion = device.getFirmwareVersion();
                // The Bluetooth id is looked up by the bound device's name and is sent as the
                // deviceId parameter.
                bluetoothId = ControllerManager.getInstance().getBLECtrl().getBluetoothId(device.getDeviceName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int language = LanguageUtil.getLanguage();
        // 添加设备ID
        String url = System.getProperty("http.web.feedback", "https://manager.vendor.example/feedback/feedback.html") + "?appId=" + ControllerManager.getInstance().getAppId() + "&lang=" + language;
        if (!StringUtils.isEmpty(bluetoothId)) url = url + "&deviceId=" + bluetoothId;
        if (!StringUtils.isEmpty(userId)) url = url + "&userId=" + userId;
        // 添加国家
        String country = StringUtils.getCountry(BaseApplication.getInstance());
        // Country and log are appended without an emptiness check, unlike the optional parameters
        // around them.
        url = url + "&country=" + country;
        // 日志
        url = url + "&log=" + logName;
        if (!StringUtils.isEmpty(bleName)) url = url + "&bleName=" + bleName;
        if (!StringUtils.isEmpty(firmwareVersion)) url = url + "&software=" + firmwareVersion;
        if (!StringUtils.isEmpty(uiVersion)) url = url + "&ui=" + uiVersion;
        if (!StringUtils.isEmpty(lastName)) url = url + "&name=" + lastName;
        if (!StringUtils.isEmpty(account)) url = url + "&email=" + account;
        // The anonymous Runnable can only capture effectively final locals, and logName is
        // reassigned above, so a final copy is taken here.
        String finalLogName = logName;
        // The copy and upload run on a new thread after the URL is built, so the URL is returned
        // without waiting and the upload result is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String dirPath = new File(BaseApplication.getInstance().getCacheDir(), "HitFit_Pro_Log").getAbsolutePath();
                File file = new File(LogcatHelper.getInstance().getFileName2());
                // If LogcatHelper's file does not exist, nothing is copied or uploaded, but the
                // URL still names the log.
                if (file.exists()) {
                    File newFile = new File(dirPath, finalLogName);
                    try {
                        // Copying into the cache folder gives the uploaded file the same name as
                        // the log parameter in the URL, while the logcat file itself stays in
                        // place.
                        FileUtils.copyFile(file, newFile);
                        new DataController().uploadLogFile(newFile, new OnBaseDataCallBack() {
                            @Override
                            public <T> void onDataCallBack(int dataType, T data) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        return url;
    }

    @Override
    public void setFeedback(FeedbackEntity entity, OnBaseDataCallBack callBack) {
        new UploadLogUtil().sendFeedback(entity, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T data) {
                // Both outcomes use data type 0, so the caller has to tell them apart by the
                // strings "success" and "fail".
                if (callBack != null)
                    callBack.onDataCallBack(0, "success");
            }

            @Override
            public <T> void onFail(T bean) {
                if (callBack != null)
                    callBack.onDataCallBack(0, "fail");
            }
        });
    }

    @Override
    public void uploadLogFile(UploadLog log, OnBaseDataCallBack onBaseDataCallBack) {
        // A null name selects the simple upload with only type and watch face id; a name, as
        // getUpLoadConfig sets when a device is bound, selects uploadLog2, which also sends mac,
        // firmware and UI version.
        if (log.getName() == null) {
            new LogUploadHelper().uploadLog(BaseApplication.getInstance(), log.getType(), log.getWatchFaceId(), onBaseDataCallBack);
        } else {
            new LogUploadHelper().uploadLog2(log.getName(), log.getMac(), log.getFirm(), log.getUiVer(), BaseApplication.getInstance(), log.getType(), log.getWatchFaceId(), onBaseDataCallBack);
        }
    }

    @Override
    public void uploadLogFile(File uploadFile, OnBaseDataCallBack onBaseDataCallBack) {
        new DataController().uploadLogFile(uploadFile, onBaseDataCallBack);
    }

    @Override
    public void reportError(String errorDetail, String operation, String errorCode, OnBaseDataCallBack callBack) {
        new HttpController().reportError(errorDetail, operation, errorCode, callBack);
    }

    @Override
    public UploadLog getUpLoadConfig() {
        // Only name and mac are filled here, from the bound device's name and id; with no bound
        // device the config is returned without them.
        UploadLog log = new UploadLog();
        Device device = DataManager.getInstance().getBindDevice();
        if (device != null) {
            log.setName(device.getDeviceName());
            log.setMac(device.getDeviceId());
        }
        return log;
    }

    @Override
    public String getAppModule() {
        return LayoutSaveManager.getInstance().getLayoutMessage(BaseApplication.getInstance());
    }

    @Override
    public void startGetLocalWeather(int type, OnBaseDataCallBack callBack) {
        WeatherManager.getManager().getLocalInfo(callBack, type);
    }

    @Override
    public List<WeatherEntity> getLocalWeather() {
        // Whatever object is stored under WEATHER_DATA is cast without a check, so the stored
        // value must be a list of WeatherEntity.
        Object object = SharedPreferencesHelper.getObject(BaseApplication.getInstance(), "WEATHER_DATA");
        return (List<WeatherEntity>) object;
    }

    @Override
    public List<String> getDataDateList(int deviceModuleType) {
        // Codes 0 to 5 select daily, sleep, heart rate and three blood queries (getBloodByAll with
        // 1, 2 and 3); any other code returns this empty list.
        List<String> list = new ArrayList<>();
        if (deviceModuleType == 0) {
            list = DataManager.getInstance().getDailyDateByAll();
        } else if (deviceModuleType == 1) {
            list = DataManager.getInstance().getSleepDateByAll();
        } else if (deviceModuleType == 2) {
            list = DataManager.getInstance().getHeartRateDateByAll();
        } else if (deviceModuleType == 3) {
            list = DataManager.getInstance().getBloodByAll(1);
        } else if (deviceModuleType == 4) {
            list = DataManager.getInstance().getBloodByAll(2);
        } else if (deviceModuleType == 5) {
            list = DataManager.getInstance().getBloodByAll(3);
        }
        return list;
    }
}
