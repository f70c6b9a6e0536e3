/*
 * A callback that hands one clicked item to a listener, typed as Object.
 */
package com.brilanex.project.sport.gps.bean;

public interface OnClickDataCallBack {
    public void onClick(Object data);
}
