/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): progress of a dial or firmware upgrade.
 */
package com.garmetor.wristband2.dfu;

public interface DfuCallback {
    void onStateChanged(int state, boolean cancelable);

    void onProgressChanged(int progress);

    void onSuccess();

    void onError(int errorType, int code);
}
