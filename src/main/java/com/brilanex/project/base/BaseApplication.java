package com.brilanex.project.base;

import android.app.Application;

import com.brilanex.project.base.callback.SdkCallBackListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application: runs the start sequence and fans the watch events out to the screens'
 * registered listeners.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private final Map<String, SdkCallBackListener> sdkListeners = new ConcurrentHashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addSdkListener(SdkCallBackListener listener) {
        sdkListeners.put(listener.getTag(), listener);
    }

    public void removeSdkListener(String tag) {
        sdkListeners.remove(tag);
    }

    @SuppressWarnings("unchecked")
    void dispatch(int code, Object data) {
        for (SdkCallBackListener listener : sdkListeners.values()) {
            listener.getListener().onCallBack(code, data);
        }
    }
}
