/*
 * Defines the scanner contract of start, stop and a scanning query, built around a ScanCallback2
 * whose onError does nothing by default. getInstance lazily creates one shared implementation
 * chosen by API level: the Lollipop implementation on level 21 and above, the JB one below that.
 */
package com.dalvanex;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.dalvanex.blesdk.core.ble.BluetoothLeScannerImplJB;
import com.dalvanex.blesdk.core.ble.BluetoothLeScannerImplLollipop;

public abstract class BleScanner {
    public static BleScanner instance;

    public abstract static class ScanCallback2 {
        public void onError(final int errorCode) {}
        public abstract void onDeviceFound(final BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    public abstract void startScan(ScanCallback2 callback);
    public abstract void stopScan(ScanCallback2 callback);
    public abstract boolean isScanning();

    static public BleScanner getInstance() {
        if(instance == null){
            int sdkVersion = Build.VERSION.SDK_INT;
            if(sdkVersion >= 21){
                instance = new BluetoothLeScannerImplLollipop();
            }else{
                instance = new BluetoothLeScannerImplJB();
            }
        }
        return instance;
    }

}
