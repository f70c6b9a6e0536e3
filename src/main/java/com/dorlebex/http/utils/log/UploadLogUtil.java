/*
 * Sends log and feedback data to the server through the HttpUtils singleton. getLogConfig and
 * postUploadLog both go through httpPost2 with the caller's webId, while sendFeedback uses
 * httpPost(20L) with a plain field map. Each method builds its parameters locally and passes them,
 * with the listener and the expected response class, to the inherited post method. Nothing chains
 * the config fetch to the upload, so the caller must supply logConfigId itself.
 */
package com.dorlebex.http.utils.log;

import android.content.Context;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.helper.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 日志
 */

public class UploadLogUtil extends HttpBaseUtils {

    /**
     * 日志-获取配置信息
     */
    public void getLogConfig(String webId, OnResponseListenerBase l) {
        // The argument is fixed at 1 for every call; only webId varies.
        post(l, GetLogConfig.class, HttpUtils.getInstance().httpPost2(webId).getLogConfig(1));
    }

    /**
     * 日志-上传日志文件
     */
    public void postUploadLog(Context context, String webId, String bluetoothAddr, String macAddr, String firmwareVersion,
                              String UIVersion, int logConfigId, int watchFaceId, String filePath, OnResponseListenerBase l) {
        // Every value becomes a text/plain part; logUrl carries the filePath string itself, not
        // the file's contents, and the app version, phone name, app name and system version come
        // from HttpHelper rather than from the caller.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>() {{
            put("bluetooth", RequestBody.create(MediaType.parse("text/plain"), bluetoothAddr));
            put("logConfigId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(logConfigId)));
            put("macAddr", RequestBody.create(MediaType.parse("text/plain"), macAddr));
            put("appVer", RequestBody.create(MediaType.parse("text/plain"), HttpHelper.getVersionName(context)));
            put("phoneName", RequestBody.create(MediaType.parse("text/plain"), HttpHelper.getPhoneType()));
            put("App_name", RequestBody.create(MediaType.parse("text/plain"), HttpHelper.getAppName()));
            put("uiVer", RequestBody.create(MediaType.parse("text/plain"), UIVersion));
            put("phoneSystem", RequestBody.create(MediaType.parse("text/plain"), HttpHelper.getSystemVersion()));
            put("firmVer", RequestBody.create(MediaType.parse("text/plain"), firmwareVersion));
            put("logUrl", RequestBody.create(MediaType.parse("text/plain"), filePath));
        }};
        // watchfaceId is added only when nonzero, so 0 is treated as absent: for example,
        // watchFaceId 12 adds an eleventh part with the text 12, while 0 leaves the map with its
        // ten entries.
        if (watchFaceId != 0) {
            params.put("watchfaceId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(watchFaceId)));
        }
        post(l, BaseBean.class, HttpUtils.getInstance().httpPost2(webId).postUploadLog(params));
    }

    /**
     * 发送反馈信息
     */
    public void sendFeedback(FeedbackEntity feedbackEntity, OnResponseListenerBase l) {
        Map<String, Object> params = new HashMap<>();
        // appId and userId are always put, while the nine optional fields below are added only
        // when their getter returns non-null, so unset fields are left out of the map rather than
        // sent as null.
        params.put("appId", feedbackEntity.getAppId());
        if (feedbackEntity.getBluetooth() != null) {
            params.put("bluetooth", feedbackEntity.getBluetooth());
        }
        if (feedbackEntity.getContact() != null) {
            params.put("contact", feedbackEntity.getContact());
        }
        if (feedbackEntity.getCountry() != null) {
            params.put("country", feedbackEntity.getCountry());
        }
        if (feedbackEntity.getDescription() != null) {
            params.put("description", feedbackEntity.getDescription());
        }
        if (feedbackEntity.getFirmVer() != null) {
            params.put("firmVer", feedbackEntity.getFirmVer());
        }
        if (feedbackEntity.getLog() != null) {
            params.put("log", feedbackEntity.getLog());
        }
        if (feedbackEntity.getName() != null) {
            params.put("name", feedbackEntity.getName());
        }
        if (feedbackEntity.getPic() != null) {
            params.put("pic", feedbackEntity.getPic());
        }
        if (feedbackEntity.getUiVer() != null) {
            params.put("uiVer", feedbackEntity.getUiVer());
        }
        params.put("userId", feedbackEntity.getUserId());
        post(l, BaseBean.class, HttpUtils.getInstance().httpPost(20L).sendFeedback(params));
    }

}
