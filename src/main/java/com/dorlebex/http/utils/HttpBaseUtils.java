/*
 * Wraps Retrofit calls so that each subclass request ends in one listener callback. post enqueues
 * the call, logs the request and the serialized reply under the reply class's simple name and
 * under "Tag2", and then picks success or failure. A reply counts as a success only when the
 * parsed bean has code 0 and carries msg or errorMsg. Every other outcome, including transport
 * errors, goes to onFail.
 */
package com.dorlebex.http.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基础网络请求类
 */
public class HttpBaseUtils {
    public final String AUTH_KEY = "YOUR_AUTH_KEY";

    /**
     * 网络请求回调监听
     */
    public interface OnResponseListenerBase {
        /**
         * 网络请求成功回调方法
         *
         * @param bean 返回数据
         */
        default <T> void onSuccess(T bean) {

        }

        /**
         * 网络请求失败回调方法
         *
         * @param bean 返回数据，请求失败或无法解析时为null
         */
        default <T> void onFail(T bean) {

        }
    }

    /**
     * Post请求
     */
    protected <T extends BaseBean> void post(OnResponseListenerBase l, Class<T> classOfT, Call<T> call) {
        // enqueue runs the request asynchronously, and Retrofit invokes exactly one of onResponse
        // or onFailure for each call.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Gson turns a null body, as Retrofit gives for a non-2xx reply, into the text
                // null, so logging still works when there is no body.
                String json = new Gson().toJson(response.body());
                Log.i(classOfT.getSimpleName(), "网络请求发送：" + call.request().toString());
                Log.i(classOfT.getSimpleName(), "网络请求回复：" + json);
                Log.i("Tag2", "网络请求发送:" + call.request().toString());
                Log.i("Tag2", "网络请求回复:" + classOfT.getSimpleName() + ": onSuccess: " + json);
                if (l != null) {
                    BaseBean bean = HttpUtils.getInstance().getBean(response, classOfT);
                    if (bean != null) {
                        // The code is compared through String.valueOf, so code 0 with msg "ok"
                        // goes to onSuccess, code 0 with both msg and errorMsg null goes to
                        // onFail(bean), and code 1 goes to onFail(bean).
                        if (String.valueOf(bean.getCode()).equals("0") && (bean.getMsg() != null || bean.getErrorMsg() != null)) {
                            //成功操作
                            l.onSuccess(bean);
                        } else {
                            //失败操作
                            l.onFail(bean);
                        }
                    } else {
                        // HttpUtils gave no bean for this response, so the listener receives null
                        // rather than a partial object.
                        l.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.i(classOfT.getSimpleName(), "网络请求失败：" + t.toString());
                Log.i("Tag2", "网络请求失败:" + t.toString());
                // A timeout and any other throwable both end in onFail(null), so the listener
                // cannot tell them apart.
                if (l != null && t instanceof SocketTimeoutException) {
                    l.onFail(null);
                } else if (l != null) {
                    l.onFail(null);
                }
            }
        });
    }

}
