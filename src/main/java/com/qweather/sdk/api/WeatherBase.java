/*
 * Provides the shared request plumbing for the API classes: parameter signing and a device licence
 * check that runs before each call. checkLicence keeps the licence and its time in static fields
 * backed by preferences, and when they are missing or older than 15 days it posts device details
 * to an authorization endpoint before invoking the callback. Callers such as AstronomyApi build
 * their request inside that callback and call signParams last.
 */
package com.qweather.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Licence;
import com.qweather.sdk.util.DeviceInfo;
import com.qweather.sdk.util.HttpClient;
import com.qweather.sdk.util.PreferenceUtils;
import com.qweather.sdk.util.SignUtils;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.HeContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class WeatherBase {

    /**
     * Invoked by checkLicence when the caller may send its request; it carries no result.
     */
    interface Callback {
        void onComplete();
    }

    protected Context context;

    public WeatherBase(Context context) {
        this.context = context;
        // Only the first instance sets the global HeContext.context, using the application
        // context; later instances leave it unchanged.
        if (HeContext.context == null) {
            HeContext.context = context.getApplicationContext();
        }
    }

    /**
     * 对提交的参数签名
     */
    void signParams(Map<String, String> params) {

        if (params == null) {
            return;
        }
        // Without both an app key and a public id the map is sent unsigned and unchanged.
        if (TextUtils.isEmpty(HeConfig.getAppKey())
                || TextUtils.isEmpty(HeConfig.getPublicId())) {
            return;
        }
        params.put("username", HeConfig.getPublicId());
        // t is Unix time in seconds; for example 1700000000123 ms becomes 1700000000.
        params.put("t", "" + System.currentTimeMillis() / 1000L);
        // Any caller-supplied key entry is dropped before signing, so it is neither signed nor
        // sent.
        params.remove("key");
        // sign covers every entry present, including username and t, and is added afterwards so it
        // is not part of its own input.
        String sign = SignUtils.sign(params, HeConfig.getAppKey());
        params.put("sign", sign);

    }

    /**
     * 客户端对授权码与终端设备的绑定
     */
    final private String licenceKey = "he_l";
    final private String licenceTimeKey = "he_t";
    /**
     * Static, so the licence is shared by all instances and read from preferences only while the
     * cached value is empty.
     */
    private static String cachedLicence;
    private static long cachedLicenceTime;

    void checkLicence(final Callback callback) {
        if (TextUtils.isEmpty(cachedLicence)) {
            cachedLicence = PreferenceUtils.getString(context, licenceKey);
            cachedLicenceTime = PreferenceUtils.getLong(context, licenceTimeKey);
        }
        // 15 days is 1000*60*60*24*15 = 1,296,000,000 ms, which still fits in an int; age is
        // measured from the time stored with the licence.
        if (!TextUtils.isEmpty(cachedLicence) &&
                System.currentTimeMillis() - cachedLicenceTime <=
                1000 * 60 * 60 * 24 * 15) {
            callback.onComplete();
        } else {
            String deviceId = DeviceInfo.getDeviceId(context);
            String androidId = DeviceInfo.getAndroidId(context);
            String sim = DeviceInfo.getSimInfo();
            String wifiMac = DeviceInfo.getWifiMac(context);
            String other = DeviceInfo.getOtherInfo(context);
            HashMap<String, String> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("androidId", androidId);
            params.put("sim", sim);
            params.put("wifiMac", wifiMac);
            params.put("other", other);

            signParams(params);
            // The endpoint can be replaced through the system property http.qweather.auth;
            // otherwise the built-in authorization address is used.
            HttpClient.getInstance().request(System.getProperty("http.qweather.auth", "https://auth.qweather.net/sdk/authorize"), params, new StringCallback() {
                        @Override
                        public void onError(Throwable e) {
                            // A failed authorization still calls onComplete, so the API request
                            // proceeds without a stored licence and the next call tries again.
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                Licence licence = new Gson().fromJson(result, Licence.class);
                                if (licence == null) {
                                    licence = new Licence();
                                }
                                if ("ok".equals(licence.getStatus())) {
                                    // The reply time is read as yyyyMMddHHmmss in the China locale
                                    // and becomes the starting point for the 15-day age check.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                                    Date date = format.parse(licence.getTime());
                                    // Preferences and static fields are updated together, and only
                                    // for status ok with a non-empty licence.
                                    if (!TextUtils.isEmpty(licence.getLicence())) {
                                        PreferenceUtils.putString(context, licenceKey, licence.getLicence());
                                        PreferenceUtils.putLong(context, licenceTimeKey, date.getTime());
                                        cachedLicence = licence.getLicence();
                                        cachedLicenceTime = date.getTime();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // Reached after any parse outcome, because exceptions above are
                            // swallowed.
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }
            );
        }
    }

}
