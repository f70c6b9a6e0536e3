/*
 * Declares assorted app services: fetching and reading local weather, the blog, the feedback and
 * FAQ URLs, feedback and error reports, lists of data dates, and log upload. startGetLocalWeather
 * answers through a callback, while getLocalWeather returns a list synchronously. uploadLogFile
 * accepts either the UploadLog returned by getUpLoadConfig or a plain File.
 */
package com.dorlebex.code.common.ctrl.other;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.weather.WeatherEntity;
import com.dorlebex.http.utils.log.FeedbackEntity;

import java.io.File;
import java.util.List;

public interface IOtherCtrl {

    void startGetLocalWeather(int language, OnBaseDataCallBack callBack);

    String getAppModule();

    List<WeatherEntity> getLocalWeather();

    void getBlog(int language, OnBaseDataCallBack callBack);

    String getFeedbackUrl();

    String getFaqUrl();

    void setFeedback(FeedbackEntity entity, OnBaseDataCallBack callBack);

    void reportError(String msg, String type, String userId, OnBaseDataCallBack callBack);

    List<String> getDataDateList(int entr);

    UploadLog getUpLoadConfig();

    void uploadLogFile(UploadLog uploadLog, OnBaseDataCallBack callBack);

    void uploadLogFile(File file, OnBaseDataCallBack callBack);

}
