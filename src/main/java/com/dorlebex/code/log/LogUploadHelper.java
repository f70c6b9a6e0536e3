/*
 * Picks a local log file, sized by a per-log level read from a stored config, and uploads it
 * through DataController. It then reports that upload to the server with user, device and version
 * details through UploadLogUtil. uploadLog gathers the device details itself and does its work on
 * a new thread; uploadLog2 takes them as arguments and runs on the caller's thread. Both resolve
 * the level the same way and both call getLevelFile. Both report 1 "success" or 0 "onFail" to the
 * optional callback only after the second request finishes.
 */
package com.dorlebex.code.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.data.DataController;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.log.GetLogConfig;
import com.dorlebex.http.utils.log.UploadLogUtil;

import java.io.File;
import java.util.List;

public class LogUploadHelper {


    /**
     * Returns at once; the device lookup, file choice and upload all start from a background
     * thread.
     */
    public void uploadLog(Context context, int logid, int iMDFaceId, OnBaseDataCallBack callBack) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {

                    // Without a bound device these stay empty strings and are still sent.
                    String deviceName = "";
                    String deviceId = "";
                    String firmwareVersion = "";
                    Device device = DataManager.getInstance().getBindDevice();
                    if (null != device) {
                        deviceName = device.getDeviceName();
                        deviceId = device.getDeviceId();
                        firmwareVersion = device.getFirmwareVersion();
                    }

                    String userWeb = DataManager.getInstance().getWebIdByUserId("" + DataManager.getInstance().getCurrentUserId());
                    // Level 3 is the default when the config is missing or unparsable, or has no
                    // item matching logid. In getLevelFile it gets the smallest cap, 512 KiB.
                    int level = 3;

                    try {
                        // An empty stored string makes Gson return null, so getData throws into
                        // the catch below and level stays 3.
                        String log_config = SharedPreferencesHelper.getString(BaseApplication.getInstance(), ParamKey.LOG_CONFIG, "");
                        GetLogConfig getLogConfig = new Gson().fromJson(log_config, GetLogConfig.class);
                        List<GetLogConfig.ConfigItem> configItems = getLogConfig.getData();
                        // Every item is scanned with no break, so if several items share logid the
                        // last one wins.
                        for (GetLogConfig.ConfigItem item : configItems) {
                            if (item.getId() == logid) {
                                level = item.getLevel();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    File logFileUrl = getLevelFile(level);

                    // An empty web id is replaced by "1"; uploadLog2 sends its value unchanged.
                    String finalUserWeb = TextUtils.isEmpty(userWeb) ? "1" : userWeb;
                    // These copies exist because deviceName and the others are reassigned above
                    // and so cannot be captured by the anonymous callback.
                    String finalDeviceName = deviceName;
                    String finalDeviceId = deviceId;
                    String finalFirmwareVersion = firmwareVersion;
                    new DataController().uploadLogFile(logFileUrl, new OnBaseDataCallBack() {
                        @Override
                        public <T> void onDataCallBack(int code, T obj) {
                            // A null result from the file upload ends the flow here, so callBack
                            // is never invoked in that case.
                            if (obj != null) {
                                // The non-null result is taken as a String version, and the
                                // upload's code is forwarded unchanged to postUploadLog.
                                String version = (String) obj;
                                UploadLogUtil uploadLogUtil = new UploadLogUtil();
                                // The literal "0" fills the argument slot that uploadLog2 fills
                                // with its uiversion.
                                uploadLogUtil.postUploadLog(context, finalUserWeb
                                        , finalDeviceName, ""
                                                + finalDeviceId, ""
                                                + finalFirmwareVersion, "0",
                                        code, iMDFaceId, version, new HttpBaseUtils.OnResponseListenerBase() {
                                            @Override
                                            public <T> void onSuccess(T obj) {
                                                Log.d("TAG", "onSuccess: ");
                                                if (callBack != null) {
                                                    callBack.onDataCallBack(1, "success");
                                                }
                                            }

                                            @Override
                                            public <T> void onFail(T obj) {
                                                Log.d("TAG", "onFail: ");
                                                if (callBack != null) {
                                                    callBack.onDataCallBack(0, "onFail");
                                                }
                                            }
                                        });
                            }

                        }
                    });


                } catch (Exception e) {
                    // Any exception on the worker thread is only printed; the callback is not
                    // told.
                    e.printStackTrace();
                }
            }
        };
        // Each call starts its own thread; concurrent calls are not coordinated.
        new Thread(runnable).start();
    }

    /**
     * Returns the live log file when it is under the level's cap; otherwise it calls saveFile with
     * that cap and returns the file named by getTempFileName. The caps are 2 MiB for level 1, 1
     * MiB for level 2 and 512 KiB for any other value. For example, a 700 KiB file at the default
     * level 3 exceeds 524288 bytes, so saveFile(524288) runs.
     */
    private File getLevelFile(int level) {
        LogcatHelper.getInstance().refreshText();
        File logFileUrl = new File(LogcatHelper.getInstance().getFileName2());
        if (level == 1) {
            if (logFileUrl.length() < 1024 * 1024 * 2) {
                return logFileUrl;
            }

        } else if (level == 2) {
            // At level 2, a file of 1,048,575 bytes is returned as is, while one of 1,048,576
            // bytes goes through saveFile(1048576).
            if (logFileUrl.length() < 1024 * 1024) {
                return logFileUrl;
            }
            LogcatHelper.getInstance().saveFile(1024 * 1024);
            logFileUrl = new File(LogcatHelper.getInstance().getTempFileName());
            return logFileUrl;
        } else {
            if (logFileUrl.length() < 1024 * 512) {
                return logFileUrl;
            }
            LogcatHelper.getInstance().saveFile(1024 * 512);
            logFileUrl = new File(LogcatHelper.getInstance().getTempFileName());
            return logFileUrl;
        }
        // Only level 1 over 2 MiB reaches here, and its copy uses the 2 MiB cap. For example, a
        // 3 MiB file at level 1 calls saveFile(2097152).
        LogcatHelper.getInstance().saveFile(1024 * 1024 * 2);
        logFileUrl = new File(LogcatHelper.getInstance().getTempFileName());
        return logFileUrl;
    }

    /**
     * Same flow as uploadLog, but the caller supplies device name, id, firmware and UI version. It
     * runs on the caller's thread up to the point where the upload requests start.
     */
    public void uploadLog2(String deviceName, String deviceid, String firmversion, String uiversion, Context context, int logid, int iMDFaceId, OnBaseDataCallBack callBack) {
        try {
            String userWeb = "";
            int level = 3;

            try {
                // The web id lookup sits inside the inner try here. If it throws, userWeb stays
                // empty and the config is never read, so level stays 3, yet the upload still goes
                // ahead.
                userWeb = DataManager.getInstance().getWebIdByUserId("" + DataManager.getInstance().getCurrentUserId());
                String log_config = SharedPreferencesHelper.getString(BaseApplication.getInstance(), ParamKey.LOG_CONFIG, "");
                GetLogConfig getLogConfig = new Gson().fromJson(log_config, GetLogConfig.class);
                List<GetLogConfig.ConfigItem> configItems = getLogConfig.getData();
                for (GetLogConfig.ConfigItem item : configItems) {
                    if (item.getId() == logid) {
                        level = item.getLevel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            File logFileUrl = getLevelFile(level);


            // This copy is needed because userWeb is reassigned and so cannot be captured by the
            // callback directly.
            String finalUserWeb = userWeb;
            new DataController().uploadLogFile(logFileUrl, new OnBaseDataCallBack() {
                @Override
                public <T> void onDataCallBack(int code, T obj) {
                    // As in uploadLog, a null upload result means callBack is never called.
                    if (obj != null) {
                        String version = (String) obj;
                        UploadLogUtil uploadLogUtil = new UploadLogUtil();
                        uploadLogUtil.postUploadLog(context, finalUserWeb
                                , deviceName, deviceid, firmversion, uiversion, code
                                , iMDFaceId, version, new HttpBaseUtils.OnResponseListenerBase() {
                                    @Override
                                    public <T> void onSuccess(T obj) {
                                        if (callBack != null) {
                                            callBack.onDataCallBack(1, "success");
                                        }
                                        Log.d("TAG", "onSuccess: ");
                                    }

                                    @Override
                                    public <T> void onFail(T obj) {
                                        if (callBack != null) {
                                            callBack.onDataCallBack(0, "onFail");
                                        }
                                        Log.d("TAG", "onFail: ");
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from getLevelFile or from starting the upload are printed and swallowed,
            // and the callback is not informed.
            e.printStackTrace();
        }
    }
}
