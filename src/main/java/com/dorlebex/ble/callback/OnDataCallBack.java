/*
 * Callback interface that delivers an int data type code together with an untyped Object value, so
 * the receiver must cast the value based on the code.
 */
package com.dorlebex.ble.callback;

public interface OnDataCallBack {
    void onCallBack(int dataType,Object value);
}
