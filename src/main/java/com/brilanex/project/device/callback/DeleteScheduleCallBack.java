/*
 * Declares one callback that hands an int type to its implementer.
 */
package com.brilanex.project.device.callback;

public interface DeleteScheduleCallBack {
    void deleteType(int type);
}
