package com.dalvanex;

/**
 * Told of every adapter state broadcast that BleControl receives; state is a
 * BluetoothAdapter.STATE_* value, or -1 when the broadcast carried none.
 */
public interface BluetoothStateListener {
    /**
     * Compare against the BluetoothAdapter.STATE_* constants; -1 matches none of them.
     */
    void onBluetoothStateChanged(int state);
}
