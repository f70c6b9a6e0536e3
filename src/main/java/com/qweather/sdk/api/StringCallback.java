package com.qweather.sdk.api;

/**
 * Result of a request whose answer is read as one text.
 */
public interface StringCallback {
    /**
     * Takes a Throwable, so both exceptions and errors can be passed.
     */
    void onError(Throwable e);

    void onSuccess(String result);
}
