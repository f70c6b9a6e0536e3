/*
 * Issues the device-side HTTP requests by building a Retrofit call from the HttpUtils singleton.
 * Each request hands that call and its reply class to the inherited post, which delivers the
 * outcome to the caller's listener. The form-style lookups put every field into a map as a
 * text/plain RequestBody and use httpPost3(20L) instead of httpPost. A static helper turns a
 * string into its lowercase hexadecimal MD5 digest.
 */
package com.dorlebex.http.utils.ble;

import com.dorlebex.http.HttpConfig;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.entity.CityInfoBean;
import com.dorlebex.http.utils.ble.entity.DialInfoBean;
import com.dorlebex.http.utils.ble.entity.GetAppInfo;
import com.dorlebex.http.utils.ble.entity.WatchFaceDataMessage;
import com.dorlebex.http.utils.ble.entity.WatchFirmwareInfo;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class BLEDeviceUtils extends HttpBaseUtils {
    /**
     * 获取APP基础信息
     *
     * @param l
     */
    public void getAppInfo(OnResponseListenerBase l) {
        // The app id comes from HttpConfig, so callers supply only the listener.
        Call<GetAppInfo> call = HttpUtils.getInstance().httpPost().getAppInfo(HttpConfig.getAppId());
        post(l, GetAppInfo.class, call);
    }

    /**
     * 获取表盘信息
     *
     * @param watchFaceClassifyId 要获取的表盘分类id
     * @param lan                 当前系统语言
     * @param l
     */
    public void getWatchFace(int watchFaceClassifyId, int lan, OnResponseListenerBase l) {
        Call<WatchFaceDataMessage> call = HttpUtils.getInstance().httpPost().getWatchFace(watchFaceClassifyId, lan);
        post(l, WatchFaceDataMessage.class, call);
    }

    /**
     * 表盘推送请求
     *
     * @param watchFaceId 表盘id
     * @param l
     */
    public void getWatchFacePush(int watchFaceId, OnResponseListenerBase l) {
        Call<BaseBean> call = HttpUtils.getInstance().httpPost().getWatchFacePush(watchFaceId);
        // The reply is parsed as plain BaseBean, so the success check and the listener see only
        // its code and message fields.
        post(l, BaseBean.class, call);
    }

    /**
     * The reply class holds a list of WatchFirmwareMessage, which reaches the listener through
     * onSuccess.
     */
    public void getFirmWareByWeb(int ver, String toolVersion, OnResponseListenerBase l) {
        Call<WatchFirmwareInfo> call = HttpUtils.getInstance().httpPost().getFirmWare(ver, toolVersion);
        post(l, WatchFirmwareInfo.class, call);
    }

    /**
     * ver fills the same first argument of getWatchFace that getWatchFace(int, int) fills with a
     * classify id, so both methods send the same request shape.
     */
    public void getMainWatchFace(int ver, int lan, OnResponseListenerBase l) {
        Call<WatchFaceDataMessage> call = HttpUtils.getInstance().httpPost().getWatchFace(ver, lan);
        post(l, WatchFaceDataMessage.class, call);
    }

    /**
     * 获取首页表盘数据
     *
     * @param hardWareInfo
     * @param lcd
     * @param toolVersion
     * @param l
     */
    public void getWatchFaceByHT(String hardWareInfo, int lcd, String toolVersion, OnResponseListenerBase l) {
        // Double-brace initialisation creates an anonymous HashMap subclass that holds a reference
        // to this instance. Each value is a text/plain part, and lcd is sent as its decimal
        // string, so 240 becomes "240".
        Map<String, RequestBody> params = new HashMap<String, RequestBody>() {{
            put("hardwareInfo", RequestBody.create(MediaType.parse("text/plain"), hardWareInfo));
            put("lcd", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(lcd)));
            put("toolVersion", RequestBody.create(MediaType.parse("text/plain"), toolVersion));
        }};
        // httpPost3 receives 20L, unlike httpPost, and its service method takes the whole part
        // map.
        Call<DialInfoBean> call = HttpUtils.getInstance().httpPost3(20L).getWatchFaceList(params);
        post(l, DialInfoBean.class, call);
    }

    /**
     * 根据位置获取城市ID
     *
     * @param location
     * @param l
     */
    public void getCityByLocation(String location, OnResponseListenerBase l) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>() {{
            // location is passed through unchanged as a single text/plain part.
            put("location", RequestBody.create(MediaType.parse("text/plain"), location));
        }};
        Call<CityInfoBean> call = HttpUtils.getInstance().httpPost3(20L).getCityIdByLocation(params);
        post(l, CityInfoBean.class, call);
    }

    /**
     * 根据 城市ID 获取天气
     *
     * @param cid      城市ID
     * @param forecast 需要获取预测的天数
     * @param l
     */
    public void getWeatherByCityId(String cid, int forecast, OnResponseListenerBase l) {
        // 只构建请求参数，不发送请求，也不回调
        new HashMap<String, RequestBody>() {{
            put("cid", RequestBody.create(MediaType.parse("text/plain"), cid));
            put("forecast", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(forecast)));
        }};
    }

    /**
     * Returns 32 lowercase hex characters for the MD5 of data's bytes in the platform default
     * charset. If data is null, or MD5 is unavailable, the exception is caught and the result is
     * null.
     */
    public static String Md5(String data) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = data.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // MD5 yields 16 bytes, so the buffer holds 32 chars, two per byte.
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // byte0 >> 4 sign-extends a negative byte, so & 0xf keeps only the high nibble.
                // For byte 0xA7 (-89), -89 >> 4 is -6 and -6 & 0xf is 10, giving 'a', and -89 &
                // 0xf is 7, giving '7'.
                str[k++] = hexDigits[byte0 >> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

}
