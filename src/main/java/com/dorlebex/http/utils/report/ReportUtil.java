/*
 * Builds an error report map and posts it through the HttpUtils singleton, expecting a BaseBean
 * response.
 */
package com.dorlebex.http.utils.report;

import android.content.Context;

import com.dorlebex.http.HttpConfig;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.helper.HttpHelper;

import java.util.HashMap;

public class ReportUtil extends HttpBaseUtils {

    public void postReportError(Context context, String userId, String detail, String email, String oper, String page, OnResponseListenerBase l) {
        // The first five entries come straight from the arguments and are stored even when null;
        // the last five are filled from HttpConfig and HttpHelper, so callers never supply app or
        // device details.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("detail", detail);
            put("email", email);
            put("oper", oper);
            put("page", page);
            put("userId", userId);

            put("appId", HttpConfig.getAppId());
            put("appVer", HttpHelper.getVersionName(context));
            put("phoneName", HttpHelper.getPhoneType());
            put("App_name", HttpHelper.getAppName());
            put("phoneSystem", HttpHelper.getSystemVersion());
        }};
        post(l, BaseBean.class, HttpUtils.getInstance().httpPost().postReportError(params));
    }
}
