package com.qweather.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.sunmoon.MoonBean;
import com.qweather.sdk.bean.sunmoon.SolarElevationAngleBean;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.config.ApiConfig;
import com.qweather.sdk.util.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 天文数据：日出日落、月升月落与月相、太阳高度角
 */
public class AstronomyApi extends WeatherBase {

    public AstronomyApi(Context context) {
        super(context);
    }

    /**
     * Requests sunrise and sunset for location on date in the given language; lang must not be
     * null, because its code is read inside the licence callback.
     */
    public void getSun(String location, Lang lang, String date,
                       final QWeather.OnResultSunListener listener) {
        // The request is built only when checkLicence calls back, and each path of checkLicence
        // calls back, including a failed authorization, so the request goes ahead either way.
        checkLicence(new Callback() {
            @Override
            public void onComplete() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("date", date);
                params.put("gzip", "y");
                // Signing must come after every query field is in the map, since signParams signs
                // the map as it stands and then adds username, t and sign to it.
                signParams(params);
                HttpClient.getInstance().request(ApiConfig.BASE_URL + "astronomy/sun", params,
                        new ListCallback<String>() {
                            // Transport errors go straight to the listener; with a null listener
                            // the outcome is dropped.
                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }

                            @Override
                            public void onSuccess(List<String> result) {
                                // A missing or empty reply returns quietly: neither onSuccess nor
                                // onError is called, so the listener never hears back for this
                                // request.
                                if (result == null || result.size() <= 0) {
                                    return;
                                }
                                // index is shared by each field loop below and reset to 0 at the
                                // start of each.
                                int index;
                                String s = result.get(0);
                                // Only the first list element is read; it holds one record per
                                // line.
                                String[] ss = s.split("\n");
                                SunBean sunBean = new SunBean();
                                Basic basic = new Basic();
                                Refer refer = new Refer();
                                // Sources and licences accumulate across every RS and RL line, so
                                // several such lines are joined in reply order.
                                List<String> license = new ArrayList<>();
                                List<String> sources = new ArrayList<>();
                                for (int i = 0; i < ss.length; i++) {
                                    String s1 = ss[i];
                                    if (i == 0) {
                                        sunBean.setCode(Code.toEnum(s1));
                                    }
                                    // B lines hold updateTime and fxLink as two length-prefixed
                                    // fields, in that order.
                                    if (s1.startsWith("B")) {
                                        // substring(1) drops the B prefix; text left over after
                                        // the two fields is not read.
                                        s1 = s1.substring(1);
                                        // The array only fixes the loop count at two; its strings
                                        // are never read.
                                        String[] arr = {"updateTime", "fxLink"};
                                        for (index = 0; index < arr.length; index++) {
                                            // 每个字段：三位十六进制长度 + 内容
                                            if (TextUtils.isEmpty(s1)) {
                                                // Once the text runs out, missing trailing fields
                                                // are read as length 000, so they come back null
                                                // instead of failing.
                                                s1 = "000";
                                            }
                                            // The length is three hex digits: for s1 =
                                            // 00506:3000518:45, 005 gives 5, text becomes 06:30
                                            // and s1 moves on to 00518:45; 00A would mean 10
                                            // characters.
                                            int l = Integer.valueOf(s1.substring(0, 3), 16);
                                            String text = l > 0 ? s1.substring(3, 3 + l) : "";
                                            // A zero length or empty text is stored as null, never
                                            // as an empty string.
                                            if (TextUtils.isEmpty(text)) {
                                                text = null;
                                            }
                                            // Cutting off the consumed header and text is what
                                            // lets the next pass read the following field.
                                            s1 = s1.substring(3 + l);
                                            switch (index) {
                                                case 0:
                                                    basic.setUpdateTime(text);
                                                    break;
                                                case 1:
                                                    basic.setFxLink(text);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                    // RS lines list data sources separated by |; every piece is
                                    // appended, and a bare RS line adds one empty string because
                                    // splitting an empty string yields one empty piece.
                                    if (s1.startsWith("RS")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        sources.addAll(Arrays.asList(arr));
                                    }
                                    // RL lines list licence texts the same way and go into the
                                    // licence list.
                                    if (s1.startsWith("RL")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        license.addAll(Arrays.asList(arr));
                                    }
                                    // SM lines carry four length-prefixed fields in the order
                                    // sunrise, sunset, moonrise, moonset; this method keeps only
                                    // the first two.
                                    if (s1.startsWith("SM")) {
                                        s1 = s1.substring(2);
                                        String[] arr1 = {"sunrise", "sunset", "moonrise", "moonset"};
                                        // All four fields are still read, so the loop reaches the
                                        // end of the line; indexes 2 and 3 fall to the default
                                        // branch.
                                        for (index = 0; index < arr1.length; index++) {
                                            if (TextUtils.isEmpty(s1)) {
                                                s1 = "000";
                                            }
                                            int l = Integer.valueOf(s1.substring(0, 3), 16);
                                            String text = l > 0 ? s1.substring(3, 3 + l) : "";
                                            if (TextUtils.isEmpty(text)) {
                                                text = null;
                                            }
                                            s1 = s1.substring(3 + l);
                                            switch (index) {
                                                case 0:
                                                    sunBean.setSunrise(text);
                                                    break;
                                                case 1:
                                                    sunBean.setSunset(text);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                }
                                // Refer and Basic are attached even when no matching line arrived,
                                // so callers get empty lists and a fresh Basic rather than null
                                // references.
                                refer.setSourcesList(sources);
                                refer.setLicenseList(license);
                                sunBean.setBasic(basic);
                                sunBean.setRefer(refer);
                                if (listener != null) {
                                    // NO_DATA still counts as success, so the bean can reach
                                    // onSuccess with its time fields null; any other code goes to
                                    // onError with the code in the message.
                                    if (sunBean.getCode() == Code.OK || sunBean.getCode() == Code.NO_DATA) {
                                        listener.onSuccess(sunBean);
                                    } else {
                                        listener.onError(new RuntimeException(" scenicWeather data is empty, " + sunBean.getCode()));
                                    }
                                }
                            }

                        });

            }
        });
    }

    /**
     * Requests moonrise, moonset and the list of moon phases for location on date; as in getSun,
     * lang must not be null.
     */
    public void getMoon(String location, Lang lang, String date, final QWeather.OnResultMoonListener listener) {
        checkLicence(new Callback() {
            @Override
            public void onComplete() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("date", date);
                params.put("gzip", "y");
                signParams(params);
                HttpClient.getInstance().request(ApiConfig.BASE_URL + "astronomy/moon", params,
                        new ListCallback<String>() {
                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }

                            @Override
                            public void onSuccess(List<String> result) {
                                // As in getSun, an empty reply produces no callback at all.
                                if (result == null || result.size() <= 0) {
                                    return;
                                }
                                int index;
                                String s = result.get(0);
                                String[] ss = s.split("\n");
                                MoonBean moonBean = new MoonBean();
                                Basic basic = new Basic();
                                Refer refer = new Refer();
                                List<String> license = new ArrayList<>();
                                List<String> sources = new ArrayList<>();
                                // Gets one entry per |-separated piece of any MP line, across all
                                // MP lines.
                                List<MoonBean.MoonPhaseBean> moonPhaseBeanList = new ArrayList<>();
                                for (int i = 0; i < ss.length; i++) {
                                    String s1 = ss[i];
                                    if (i == 0) {
                                        moonBean.setCode(Code.toEnum(s1));
                                    }
                                    if (s1.startsWith("B")) {
                                        s1 = s1.substring(1);
                                        String[] arr = {"updateTime", "fxLink"};
                                        for (index = 0; index < arr.length; index++) {
                                            if (TextUtils.isEmpty(s1)) {
                                                s1 = "000";
                                            }
                                            int l = Integer.valueOf(s1.substring(0, 3), 16);
                                            String text = l > 0 ? s1.substring(3, 3 + l) : "";
                                            if (TextUtils.isEmpty(text)) {
                                                text = null;
                                            }
                                            s1 = s1.substring(3 + l);
                                            switch (index) {
                                                case 0:
                                                    basic.setUpdateTime(text);
                                                    break;
                                                case 1:
                                                    basic.setFxLink(text);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                    if (s1.startsWith("RS")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        sources.addAll(Arrays.asList(arr));
                                    }
                                    if (s1.startsWith("RL")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        license.addAll(Arrays.asList(arr));
                                    }
                                    // The same SM layout as in getSun arrives here; sunrise and
                                    // sunset at indexes 0 and 1 are skipped but still consumed, so
                                    // moonrise and moonset land on indexes 2 and 3.
                                    if (s1.startsWith("SM")) {
                                        // Only the array length of four matters; the names are
                                        // never read.
                                        String[] arr1 = {"sunrise", "sunset", "moonrise", "moonset"};
                                        s1 = s1.substring(2);
                                        for (index = 0; index < arr1.length; index++) {
                                            if (TextUtils.isEmpty(s1)) {
                                                s1 = "000";
                                            }
                                            int l = Integer.valueOf(s1.substring(0, 3), 16);
                                            String text = l > 0 ? s1.substring(3, 3 + l) : "";
                                            if (TextUtils.isEmpty(text)) {
                                                text = null;
                                            }
                                            s1 = s1.substring(3 + l);
                                            switch (index) {
                                                case 0:
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    moonBean.setMoonrise(text);
                                                    break;
                                                case 3:
                                                    moonBean.setMoonset(text);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }

                                    // MP lines hold phases separated by |; each piece is itself
                                    // four length-prefixed fields: fxTime, value, name and
                                    // illumination.
                                    if (s1.startsWith("MP")) {
                                        // A bare MP line splits into one empty piece, which still
                                        // yields one phase bean with all four fields null.
                                        String[] arr = s1.substring(2).split("\\|");
                                        for (int a = 0; a < arr.length; a++) {
                                            MoonBean.MoonPhaseBean moonPhaseBean = new MoonBean.MoonPhaseBean();
                                            String ms = arr[a];
                                            String[] arr2 = {"fxTime", "value", "name", "illumination"};
                                            for (index = 0; index < arr2.length; index++) {
                                                // Each piece has its own cursor ms, so a short piece
                                                // only leaves its own missing fields null and does
                                                // not affect the next piece.
                                                if (TextUtils.isEmpty(ms)) {
                                                    ms = "000";
                                                }
                                                // For a piece ending in 00287, the illumination
                                                // field has length 2 and text 87.
                                                int l = Integer.valueOf(ms.substring(0, 3), 16);
                                                String text = l > 0 ? ms.substring(3, 3 + l) : "";
                                                if (TextUtils.isEmpty(text)) {
                                                    text = null;
                                                }
                                                ms = ms.substring(3 + l);
                                                switch (index) {
                                                    case 0:
                                                        moonPhaseBean.setFxTime(text);
                                                        break;
                                                    case 1:
                                                        moonPhaseBean.setValue(text);
                                                        break;
                                                    case 2:
                                                        moonPhaseBean.setName(text);
                                                        break;
                                                    case 3:
                                                        moonPhaseBean.setIllumination(text);
                                                        break;
                                                    default:
                                                        break;
                                                }

                                            }
                                            // A phase is added only after its four fields are
                                            // read, keeping list order equal to reply order.
                                            moonPhaseBeanList.add(moonPhaseBean);
                                        }
                                    }

                                }
                                refer.setSourcesList(sources);
                                refer.setLicenseList(license);
                                moonBean.setBasic(basic);
                                moonBean.setRefer(refer);
                                // The phase list is set even when empty, so callers never receive
                                // a null list from this method.
                                moonBean.setMoonPhaseBeanList(moonPhaseBeanList);
                                if (listener != null) {
                                    // Same success rule as getSun: OK and NO_DATA deliver the
                                    // bean, other codes go to onError.
                                    if (moonBean.getCode() == Code.OK || moonBean.getCode() == Code.NO_DATA) {
                                        listener.onSuccess(moonBean);
                                    } else {
                                        listener.onError(new RuntimeException(" scenicWeather data is empty, " + moonBean.getCode()));
                                    }
                                }
                            }

                        });

            }
        });
    }

    /**
     * Requests solar elevation data for location at date and time, passing tz and alt through as
     * text; unlike the other two methods it sends no language and builds no Basic.
     */
    public void getSolarElevationAngle(String location, String date, String time, String tz, String alt, final QWeather.OnResultSolarElevationAngleListener listener) {
        checkLicence(new Callback() {
            @Override
            public void onComplete() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("date", date);
                params.put("time", time);
                params.put("tz", tz);
                params.put("alt", alt);
                params.put("gzip", "y");
                signParams(params);
                HttpClient.getInstance().request(ApiConfig.BASE_URL + "astronomy/solar-elevation-angle", params,
                        new ListCallback<String>() {
                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }

                            @Override
                            public void onSuccess(List<String> result) {
                                // As in the other methods, an empty reply produces no callback.
                                if (result == null || result.size() <= 0) {
                                    return;
                                }
                                int index;
                                String s = result.get(0);
                                String[] ss = s.split("\n");
                                SolarElevationAngleBean sunBean = new SolarElevationAngleBean();

                                Refer refer = new Refer();
                                List<String> license = new ArrayList<>();
                                List<String> sources = new ArrayList<>();
                                // Only RS, RL and SEA lines are read here; a B line, if sent, is
                                // ignored.
                                for (int i = 0; i < ss.length; i++) {
                                    String s1 = ss[i];
                                    if (i == 0) {
                                        sunBean.setCode(Code.toEnum(s1));
                                    }

                                    if (s1.startsWith("RS")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        sources.addAll(Arrays.asList(arr));
                                    }
                                    if (s1.startsWith("RL")) {
                                        s1 = s1.substring(2);
                                        String[] arr = s1.split("\\|");
                                        license.addAll(Arrays.asList(arr));
                                    }
                                    // SEA is a three-letter prefix, hence substring(3), followed
                                    // by four length-prefixed fields: solarElevationAngle,
                                    // solarAzimuthAngle, solarHour and hourAngle.
                                    if (s1.startsWith("SEA")) {
                                        String[] arr1 = {"solarElevationAngle", "solarAzimuthAngle", "solarHour", "hourAngle"};
                                        s1 = s1.substring(3);

                                        for (index = 0; index < arr1.length; index++) {
                                            if (TextUtils.isEmpty(s1)) {
                                                s1 = "000";
                                            }
                                            // For example 006-12.34 gives length 6 and text
                                            // -12.34, and parsing then moves to the next field.
                                            int l = Integer.valueOf(s1.substring(0, 3), 16);
                                            String text = l > 0 ? s1.substring(3, 3 + l) : "";
                                            if (TextUtils.isEmpty(text)) {
                                                text = null;
                                            }
                                            s1 = s1.substring(3 + l);
                                            switch (index) {
                                                case 0:
                                                    sunBean.setSolarElevationAngle(text);
                                                    break;
                                                case 1:
                                                    sunBean.setSolarAzimuthAngle(text);
                                                    break;
                                                case 2:
                                                    sunBean.setSolarHour(text);
                                                    break;
                                                case 3:
                                                    sunBean.setHourAngle(text);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                }
                                refer.setSourcesList(sources);
                                refer.setLicenseList(license);
                                sunBean.setRefer(refer);
                                if (listener != null) {
                                    // The same success rule applies: OK and NO_DATA deliver the
                                    // bean, and other codes go to onError.
                                    if (sunBean.getCode() == Code.OK || sunBean.getCode() == Code.NO_DATA) {
                                        listener.onSuccess(sunBean);
                                    } else {
                                        listener.onError(new RuntimeException(" scenicWeather data is empty, " + sunBean.getCode()));
                                    }
                                }
                            }

                        });

            }
        });
    }
}
