package com.dorlebex.http;

import com.dorlebex.code.common.manager.ControllerManager;

public class HttpConfig {
    /**
     * Server status code for success, compared as a string.
     */
    public static final String STATUS_SUCCESS = "0";//接口返回成功
    public static final String HTTP_API = "https://service-a.example/app_v2/index.php/Api/api/";//正式
public static final String HTTP_API_Test = "https://service-b.example:8083/";
    public static final String HTTP_API_Test2 = "https://service-c.example/";

    public static final String HTTP_API_Test3 = "http://service-d.example/";
    public static final String APP_VERSION = "2.0.1";//标记app版本

    /**
     * Reads the app id from ControllerManager on every call, so it is not cached here.
     */
    public static int getAppId(){
        return ControllerManager.getInstance().getAppId();
    }
}
