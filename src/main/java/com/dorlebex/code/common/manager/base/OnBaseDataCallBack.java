/*
 * Generic code-plus-value callback whose default body ignores every call.
 */
package com.dorlebex.code.common.manager.base;

public interface OnBaseDataCallBack {
    default  <T> void onDataCallBack(int code, T bean) {
    }
}
