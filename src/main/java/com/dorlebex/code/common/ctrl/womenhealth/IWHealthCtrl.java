package com.dorlebex.code.common.ctrl.womenhealth;

/**
 * Women health (menstrual cycle) settings, kept locally and sent to the watch.
 */
public interface IWHealthCtrl {

    /**
     * Until a config has been saved, getHealthConfig returns null.
     */
    boolean setHealthInfo(WomenHealthConfig config);

    /**
     * Null while nothing has been saved.
     */
    WomenHealthConfig getHealthConfig();
}
