package com.qweather.sdk.api;

import java.util.List;

/**
 * Result of a request whose answer is read as a list; for a text answer the list holds the body.
 */
public interface ListCallback<T> {
    /**
     * Takes a Throwable, so both exceptions and errors can be passed.
     */
    void onError(Throwable e);

    void onSuccess(List<T> result);
}
