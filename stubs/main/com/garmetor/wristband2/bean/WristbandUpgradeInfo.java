/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): answer of the firmware update check.
 */
package com.garmetor.wristband2.bean;

public class WristbandUpgradeInfo {
    public String hardwareInfo;
    public String hardwareUrl;
    public String hardwareRemark;
    public boolean needUpgrade;
}
