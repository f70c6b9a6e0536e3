/*
 * Receives the type value of the home card that was tapped.
 */
package com.brilanex.project.main.callback;

public interface OnClickDataCallBack {
    public void onDataClick(int type);
}
