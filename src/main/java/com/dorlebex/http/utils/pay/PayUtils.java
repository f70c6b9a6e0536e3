/*
 * Submits a payment record through the HttpUtils singleton, expecting a BaseBean response.
 */
package com.dorlebex.http.utils.pay;

import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.pay.entity.PaymentEntity;

public class PayUtils extends HttpBaseUtils {

    public void postPayAdd(PaymentEntity paymentEntity, OnResponseListenerBase l) {
        // The JSON debug log is written only for a non-null entity, but the request below is sent
        // either way.
        if (paymentEntity != null) {
            Log.d("网络请求", "postPayAdd: " + new Gson().toJson(paymentEntity));
        }
        post(l, BaseBean.class, HttpUtils.getInstance().httpPost().postPayAdd(paymentEntity));
    }

}
