/*
 * Callback through which the heart-rate list reports the tapped record.
 */
package com.brilanex.project.heartrate.bean;

import com.dorlebex.code.common.entity.HeartRate;

public interface OnClickHeartCallBack {
    void onHeartRateClick(HeartRate heartRate);
}
