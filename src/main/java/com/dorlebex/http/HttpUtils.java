/*
 * Hands out APIService instances built through RetrofitUtils, plus helpers that build JSON request
 * bodies and read a Response into a bean. One HttpUtils is shared through getInstance. Its webId
 * is used by httpPost2 and setWebId, and a changed webId that is not null rebuilds the matching
 * cached service so that later calls carry it.
 */
package com.dorlebex.http;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 类描述：网络请求
 */

public class HttpUtils {

    private static HttpUtils mHttpUtils;

    private APIService mAPIService;
    private APIService mAPIService2;
    String webId = "";

    public static HttpUtils getInstance() {
        if (mHttpUtils == null) {
            mHttpUtils = new HttpUtils();
        }
        return mHttpUtils;
    }

    /**
     * Builds a new service on every call and stores it, so a later httpPost() returns this one.
     */
    public APIService httpPost(long second) {
        mAPIService = RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test, second,webId).create(APIService.class);
        return mAPIService;
    }

    /**
     * Uses the overload without webId. The service is not cached, so mAPIService keeps its base URL.
     */
    public APIService httpPost3(long second) {
        return RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test3, second).create(APIService.class);
    }

    public APIService httpPost() {
        if (mAPIService == null) {
            synchronized (HttpUtils.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test,20,webId).create(APIService.class);
                }
            }
        }
        return mAPIService;
    }

    /**
     * String concatenation turns null into "null", so a null webId never causes a rebuild. If
     * this.webId is "", a call with "abc" rebuilds the service and stores "abc", and calling again
     * with "abc" returns the cached service. Because this.webId is shared, a later setWebId("abc")
     * will not rebuild mAPIService.
     */
    public APIService httpPost2(String webId) {
        if (!("" + webId).equals("" + this.webId) &&
                !("" + webId).equals("null")) {
            this.webId = "" + webId;
            mAPIService2 = RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test, 20, webId).create(APIService.class);
        } else if (mAPIService2 == null) {
            synchronized (HttpUtils.class) {
                if (mAPIService2 == null) {
                    mAPIService2 = RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test,20,webId).create(APIService.class);
                }
            }
        }

        return mAPIService2;
    }

    public RequestBody createRequestBody(Map<String, String> params) {
        Gson gson = new Gson();
        String jsondata = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsondata);
    }

    /**
     * Primitives.wrap maps a primitive class such as int.class to Integer.class so the cast can
     * work; a body of another type throws ClassCastException outside the try. Any failure while
     * reading or parsing the error body, including a null error body, returns null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Response response, Class<T> clazz) {
        T bean;
        // 适用于response.body()和response.errorBody()均只可调用一次
        if (response.body() != null) {
            bean = Primitives.wrap(clazz).cast(response.body());
            // 成功
        } else {
            try {
                // 错误
                Gson gson = new Gson();
                bean = gson.fromJson(response.errorBody().string(), clazz);
            } catch (Exception e) {
                // 失败
                return null;
            }
        }
        return bean;
    }
    public void setWebId(String webId){
        if (!("" + webId).equals("" + this.webId) &&
                !("" + webId).equals("null")) {
            this.webId = "" + webId;
            mAPIService = RetrofitUtils.getRetrofit(HttpConfig.HTTP_API_Test,20,webId).create(APIService.class);
        }
    }

    public String getWebId(){
        return webId;
    }
}
