/*
 * Builds upload requests for heart rate, sleep, sport, day and game records through the httpPost
 * interface of the HttpUtils singleton. Each request then goes to the inherited post helper,
 * together with the caller's listener and a reply bean class. The heart, sleep and sport calls
 * wrap their list in a one-entry map and expect a plain BaseBean reply. The day and game calls
 * pass their argument as is and expect a bean that carries data.
 */
package com.dorlebex.http.utils.daily;

import android.content.Context;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.daily.entity.UploadDailyEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayReturn;
import com.dorlebex.http.utils.daily.entity.UploadGame;
import com.dorlebex.http.utils.daily.entity.UploadGameItem;
import com.dorlebex.http.utils.daily.entity.UploadHeartEntity;
import com.dorlebex.http.utils.daily.entity.UploadSleepEntity;

import java.util.HashMap;
import java.util.List;

public class UploadUtil extends HttpBaseUtils {

    public void postUploadHeart(List<UploadHeartEntity> list, Context context, OnResponseListenerBase onResponseListener) {
        // Double-brace initialisation makes an anonymous HashMap subclass whose only key,
        // HeartRateDay, maps to list. The sleep and sport methods below have the same shape, with
        // the keys SleepDay and SportDay.
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().postUploadHeartAdd(new HashMap<String, Object>(){{
            put("HeartRateDay", list);
        }}));
    }

    public void postUploadSleep(List<UploadSleepEntity> list, Context context, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().postUploadSleepAdd(new HashMap<String, Object>(){{
            put("SleepDay", list);
        }}));
    }

    public void postUploadDaily(List<UploadDailyEntity> list, Context context, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().postUploadDailyAdd(new HashMap<String, Object>(){{
            put("SportDay", list);
        }}));
    }

    public void postUploadDay(List<UploadDayEntity> list, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, UploadDayReturn.class, HttpUtils.getInstance().httpPost().postUploadDayAllAdd(list));
    }

    /**
     * Same body and reply type as postUploadDay; only the httpPost call differs,
     * postUploadDayAllSet instead of postUploadDayAllAdd.
     */
    public void postSetDay(List<UploadDayEntity> list, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, UploadDayReturn.class, HttpUtils.getInstance().httpPost().postUploadDayAllSet(list));
    }

    public void postUploadGame(UploadGameItem item, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, UploadGame.class, HttpUtils.getInstance().httpPost().postUploadGame(item));
    }
}
