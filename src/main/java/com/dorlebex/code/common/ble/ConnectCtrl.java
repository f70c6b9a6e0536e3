/*
 * Provides a lazily created shared instance, and its connect call looks up a remote device object
 * for the given address on the default Bluetooth adapter.
 */
package com.dorlebex.code.common.ble;

import android.bluetooth.BluetoothAdapter;

public class ConnectCtrl {
    static ConnectCtrl connectCtrl;
    String bleMac;

    public static ConnectCtrl getInstance(){
        if(connectCtrl == null){
            connectCtrl = new ConnectCtrl();
        }
        return connectCtrl;
    }

    String bleName;

    public ConnectCtrl(){

    }
    public void connect(String mac, String bleName) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice throws IllegalArgumentException unless the address uses upper-case hex
        // digits, hence the toUpperCase call.
        adapter.getRemoteDevice(mac.toUpperCase());
    }
    public void reConnect() {
    }
}
