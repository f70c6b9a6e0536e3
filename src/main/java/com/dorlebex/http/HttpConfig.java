package com.dorlebex.http;

import com.dorlebex.code.common.manager.ControllerManager;

public class HttpConfig {
    /**
     * Server status code for success, compared as a string.
     */
    public static final String STATUS_SUCCESS = "0";//接口返回成功
    /*
     * Every server host the app names is a system property whose default is the named URL (one
     * scheme, "http.*"); the server stand-in (stubs/server, ServerStandIn.setSystemProperties)
     * points them all at itself:
     *   http.api, http.api.test, http.api.test2, http.api.test3   the base URLs below
     *   http.firmware.check    DfuUpdateHelper, https://update.example/public/checkVersion
     *   http.ble.api, http.ble.faq   com.dorlebex.ble.util.HttpUtils URL and strFaqUrl
     *   http.qweather.auth     WeatherBase, https://auth.qweather.net/sdk/authorize
     *   http.qweather.api, http.qweather.dev   QWeather data API bases (ApiConfig)
     *   http.web.faq, http.web.feedback   OtherController's FAQ and feedback pages
     *   http.web.privacy, http.web.faq.index, http.web.feedback.page   the UI's privacy, FAQ and
     *                          feedback pages
     *   http.dial.list         MainActivityHelper, https://dial-service.example/public/dial/list
     *   http.cos               Tencent COS upload host (stand-in), objects at <http.cos><key>
     */
    public static final String HTTP_API = System.getProperty("http.api", "https://service-a.example/app_v2/index.php/Api/api/");//正式
public static final String HTTP_API_Test = System.getProperty("http.api.test", "https://service-b.example:8083/");
    public static final String HTTP_API_Test2 = System.getProperty("http.api.test2", "https://service-c.example/");

    public static final String HTTP_API_Test3 = System.getProperty("http.api.test3", "http://service-d.example/");
    public static final String APP_VERSION = "2.0.1";//标记app版本

    /**
     * Reads the app id from ControllerManager on every call, so it is not cached here.
     */
    public static int getAppId(){
        return ControllerManager.getInstance().getAppId();
    }
}
