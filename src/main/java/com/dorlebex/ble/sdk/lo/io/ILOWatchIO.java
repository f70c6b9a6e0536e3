/*
 * Optional operations for another watch family; every default body does nothing, so implementers
 * override only what applies.
 */
package com.dorlebex.ble.sdk.lo.io;

public interface ILOWatchIO {

    default void setDeviceConfigInfo(boolean isTurnWake, boolean isAutoHeart) {

    }

    default void startBloodPressureTest(boolean open) {

    }

    default void startBloodOxygenTest(boolean open) {

    }

    default void getDeviceData() {

    }

    default void startOTAupgradeWithBinPath(boolean updateBL812) {

    }

}
