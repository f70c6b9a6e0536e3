/*
 * Serializable holder of log level flags for error, info and debug, each on by default. Each
 * getter returns its own flag ORed with closeAll, so setting closeAll makes all three getters
 * return true.
 */
package com.dorlebex.ble.config;

import java.io.Serializable;

public class LogConfig implements Serializable {
    boolean debugE = true;
    boolean debugI = true;
    boolean debugD = true;
    /**
     * Defaults to false; while it is true, the getters ignore whatever the per-level setters
     * stored.
     */
    boolean closeAll = false;


    public boolean isDebugE() {
        return debugE || closeAll;
    }

    public void setDebugE(boolean debugE) {
        this.debugE = debugE;
    }

    public boolean isDebugI() {
        return debugI || closeAll;
    }

    public void setDebugI(boolean debugI) {
        this.debugI = debugI;
    }

    public boolean isDebugD() {
        return debugD || closeAll;
    }

    public void setDebugD(boolean debugD) {
        this.debugD = debugD;
    }

    public void setCloseAll(boolean closeAll) {
        this.closeAll = closeAll;
    }
}
