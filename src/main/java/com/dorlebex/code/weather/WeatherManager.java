package com.dorlebex.code.weather;

/*
 * Server answers WeatherManager reads (both on HttpConfig.HTTP_API_Test3, the service-d base):
 *
 * POST public/getHeCity, multipart part "location" = "<lon>,<lat>" (degrees, 2 decimals), through
 * BLEDeviceUtils.getCityByLocation:
 *   {"code":0,"msg":"ok","data":{"cid":"101280601","location":"Shenzhen","adminArea":"Guangdong",
 *    "cnty":"China","lat":"22.54","lon":"114.06"}}
 *
 * POST public/getHeWeather/v3, multipart parts "cid" = the cid above, "forecast" = number of days
 * (3). "data" lists the days from today on; each item is a WeatherEntity:
 *   {"code":0,"msg":"ok","data":[
 *     {"city":"Shenzhen","cityId":"101280601","date":"2026-12-14","week":"Monday","nowTemp":21,
 *      "maxTemp":25,"minTemp":16,"weatherCode":101,"press":1012},
 *     {"city":"Shenzhen","cityId":"101280601","date":"2026-12-15","week":"Tuesday","nowTemp":0,
 *      "maxTemp":24,"minTemp":15,"weatherCode":100,"press":1013}, ...]}
 * A code other than 0 or an empty list is a failure. city/cityId left out of an item are taken
 * from the getHeCity answer.
 */

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.http.HttpConfig;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.BLEDeviceUtils;
import com.dorlebex.http.utils.ble.entity.CityInfoBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Weather of the phone's place: last known location → weather city (public/getHeCity) → weather
 * days (public/getHeWeather/v3). The list is saved in SP "WEATHER_DATA", where
 * OtherController.getLocalWeather and BLEController.syncWeather read it. The callback gets
 * (0, List&lt;WeatherEntity&gt;) on success and (-1, reason) on failure, off the main thread.
 */
public class WeatherManager {
    private static final String TAG = "WeatherManager";
    /**
     * 预报天数
     */
    private static final int FORECAST_DAYS = 3;

    /**
     * Created on first use; every caller shares it and its OkHttpClient.
     */
    private static WeatherManager manager;

    /**
     * Own client with 20 s timeouts, apart from the Retrofit clients of RetrofitUtils.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static WeatherManager getManager() {
        if (manager == null) {
            manager = new WeatherManager();
        }
        return manager;
    }

    /**
     * @param type the caller's request kind (HomeFragment passes 1); the server requests do not
     *             take it
     */
    public void getLocalInfo(OnBaseDataCallBack callBack, int type) {
        // Runs on its own thread, so failure callbacks from here arrive off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only a last known fix is used; no new fix is requested, so a phone without one
                // fails with "no location".
                Location location = getLastLocation(BaseApplication.getInstance());
                if (location == null) {
                    fail(callBack, "no location");
                    return;
                }
                // Locale.US keeps '.' as decimal mark; longitude comes first, e.g. 114.0579,
                // 22.5431 gives "114.06,22.54".
                String loc = String.format(Locale.US, "%.2f,%.2f", location.getLongitude(), location.getLatitude());
                Log.d(TAG, "getLocalInfo: type " + type + " location " + loc);
                new BLEDeviceUtils().getCityByLocation(loc, new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T bean) {
                        // Assumes the listener's bean is a CityInfoBean.
                        CityInfoBean.City city = ((CityInfoBean) bean).getData();
                        // Without a cid the weather request cannot be built.
                        if (city == null || city.getCid() == null) {
                            fail(callBack, "no city");
                            return;
                        }
                        getWeather(city, callBack);
                    }

                    @Override
                    public <T> void onFail(T bean) {
                        fail(callBack, "get city fail");
                    }
                });
            }
        }).start();
    }

    /**
     * Newest last known fix among the enabled providers; null without permission or fix.
     */
    private Location getLastLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, so a fix from a disabled one is not
            // used.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Newest by fix time, not by accuracy; on equal times the first provider's fix is
                // kept.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "getLastLocation: no permission");
            return null;
        }
        return best;
    }

    private void getWeather(CityInfoBean.City city, OnBaseDataCallBack callBack) {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("cid", city.getCid())
                .addFormDataPart("forecast", String.valueOf(FORECAST_DAYS))
                .build();
        Request request = new Request.Builder()
                .url(HttpConfig.HTTP_API_Test3 + "public/getHeWeather/v3")
                .post(body)
                .build();
        // enqueue calls back on OkHttp's thread, so success and failure both reach callBack off
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, "get weather fail: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                WeatherAnswer answer;
                try {
                    // An absent body gives "", for which Gson returns null and the answer counts
                    // as "no weather".
                    String json = response.body() != null ? response.body().string() : "";
                    answer = new Gson().fromJson(json, WeatherAnswer.class);
                } catch (Exception e) {
                    fail(callBack, "get weather fail: " + e.getMessage());
                    return;
                } finally {
                    // Closes the response on both paths; the body has already been read into json.
                    response.close();
                }
                // Gson leaves code at 0 when the JSON has none, so such an answer is judged by
                // data alone.
                if (answer == null || answer.code != 0 || answer.data == null || answer.data.isEmpty()) {
                    fail(callBack, "no weather");
                    return;
                }
                // ArrayList is Serializable, which the Java-serialised SP copy needs; Gson's
                // result is typed only as List.
                ArrayList<WeatherEntity> list = new ArrayList<>(answer.data);
                for (WeatherEntity entity : list) {
                    // Items without city names take them from the getHeCity answer.
                    if (entity.getCity() == null) {
                        entity.setCity(city.getLocation());
                    }
                    if (entity.getCityId() == null) {
                        entity.setCityId(city.getCid());
                    }
                }
                // Saved before the callback, so a reader of WEATHER_DATA in the callback sees the
                // new list.
                SharedPreferencesHelper.putObject(BaseApplication.getInstance(), "WEATHER_DATA", list);
                if (callBack != null) {
                    callBack.onDataCallBack(0, list);
                }
            }
        });
    }

    /**
     * Every failure goes through here: callBack gets −1 and the reason string.
     */
    private void fail(OnBaseDataCallBack callBack, String reason) {
        Log.d(TAG, "getLocalInfo: " + reason);
        if (callBack != null) {
            callBack.onDataCallBack(-1, reason);
        }
    }

    /**
     * public/getHeWeather/v3 answer.
     */
    static class WeatherAnswer {
        /**
         * Filled by Gson by JSON name; msg is not read.
         */
        int code;
        List<WeatherEntity> data;
    }
}
