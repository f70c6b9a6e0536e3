/*
 * Declares a generic callback that delivers an integer result code with typed data.
 */
package com.dorlebex.code.common.manager;

public interface OnDataCallBackListener<T> {
    void onCallBack(int resultCode, T data);
}
