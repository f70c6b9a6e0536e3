package com.brilanex.project.base.callback;

import com.dorlebex.code.common.manager.OnDataCallBackListener;

/**
 * A screen's listener for watch events, registered with the application under a tag.
 */
public class SdkCallBackListener {
    /**
     * This is the key in the application's listener map. Two screens with the same tag replace
     * each other's listener.
     */
    private final String tag;
    private final OnDataCallBackListener listener;

    public SdkCallBackListener(String tag, OnDataCallBackListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public OnDataCallBackListener getListener() {
        return listener;
    }
}
