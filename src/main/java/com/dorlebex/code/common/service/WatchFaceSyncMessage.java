package com.dorlebex.code.common.service;

/**
 * EventBus message for MainService: type 0 sends the dial file at path to the watch, type 1
 * releases the DFU manager.
 */
public class WatchFaceSyncMessage {
    int type;
    String path;

    /**
     * There are no setters, but the fields are package-private, so code in this package can still
     * change them.
     */
    public WatchFaceSyncMessage(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
