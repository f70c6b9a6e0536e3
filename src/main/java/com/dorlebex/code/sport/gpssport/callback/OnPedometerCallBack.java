/*
 * Callback that delivers a step count as an int on each invocation.
 */
package com.dorlebex.code.sport.gpssport.callback;

public interface OnPedometerCallBack {

    void onCallBack(int stepCount);
}
