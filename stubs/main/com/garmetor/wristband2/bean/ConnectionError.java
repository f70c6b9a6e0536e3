/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): why a connect failed.
 */
package com.garmetor.wristband2.bean;

public class ConnectionError {
    private final Throwable throwable;

    public ConnectionError(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
