package com.dorlebex.ble.message;

/**
 * EventBus message about the notification listener: state 0 asks MainService to check that
 * NotificationReceiver runs; state 1 reports that it has been silent too long.
 */
public class CheckNotificationMessage {
    /**
     * 0 is a check request and 1 a silence report; the constructor accepts any int without
     * checking it.
     */
    int state;

    public CheckNotificationMessage(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
