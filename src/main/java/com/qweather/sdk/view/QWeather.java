/*
 * Holds three listener interfaces, one each for sun, moon and solar elevation angle results; each
 * one gets either a Throwable through onError or the result bean through onSuccess.
 */
package com.qweather.sdk.view;

import com.qweather.sdk.bean.sunmoon.MoonBean;
import com.qweather.sdk.bean.sunmoon.SolarElevationAngleBean;
import com.qweather.sdk.bean.sunmoon.SunBean;

/**
 * Result listeners of the API calls.
 */
public class QWeather {

    public interface OnResultSunListener {
        void onError(Throwable e);

        void onSuccess(SunBean sunBean);
    }

    public interface OnResultMoonListener {
        void onError(Throwable e);

        void onSuccess(MoonBean moonBean);
    }

    public interface OnResultSolarElevationAngleListener {
        void onError(Throwable e);

        void onSuccess(SolarElevationAngleBean solarElevationAngleBean);
    }
}
