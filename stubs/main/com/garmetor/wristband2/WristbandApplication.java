/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): hands out the one WristbandManager,
 * which talks to the stand-in watch (com.watchstandin.StandInWatch).
 */
package com.garmetor.wristband2;

public class WristbandApplication {
    private static WristbandManager manager;

    public static synchronized WristbandManager getWristbandManager() {
        if (manager == null) {
            manager = new WristbandManager();
        }
        return manager;
    }
}
