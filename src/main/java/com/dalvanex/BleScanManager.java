/*
 * Wraps the BleScanController singleton in static entry points and filters its results. startScan
 * clears the address list, stores the caller's listener, enables scanning and gives the controller
 * one shared adapter listener. That adapter listener forwards a device to the caller only the
 * first time its address appears. Timeout and stop events pass straight through to the stored
 * listener.
 */
package com.dalvanex;

import android.content.Context;
import android.text.TextUtils;

import com.dalvanex.blesdk.core.entity.BleDevice;
import com.dalvanex.blesdk.core.interfaces.OnScanBleListener;

import java.util.ArrayList;
import java.util.List;

public class BleScanManager {

    public static OnScanBleListener listener;
    public static List<String> foundAddresses = new ArrayList<>();

    public static BleScanController.ScanListener scanListener = new BleScanController.ScanListener() {
        @Override
        public void onScanning(BleDevice result) {
            if (getListener() != null) {
                String address = result.mDeviceAddress;
                if (!TextUtils.isEmpty(address)) {
                    boolean isDeviceDuplicate = false;
                    // Linear search over the addresses found since the last startScan. With A and
                    // B recorded, a second report from B is dropped, while a new C is added and
                    // forwarded.
                    for (int i = 0; i < getFoundAddresses().size(); i++) {
                        if (getFoundAddresses().get(i).equals(address)) {
                            isDeviceDuplicate = true;
                            break;
                        }
                    }

                    if (!isDeviceDuplicate) {
                        getFoundAddresses().add(address);
                        getListener().onScanning(result);
                    }
                }
            }
        }

        @Override
        public void onScanTimeout() {
            // Unlike onScanning, these callbacks do not check for a null listener, so startScan
            // must have stored one first.
            getListener().onScanTimeout();
        }

        @Override
        public void onScanStop() {
            getListener().onScanStop();
        }
    };

    public static void init(Context context) {
        BleScanController.getInstance().init(context);
    }

    public static void startScan(OnScanBleListener listener) {
        foundAddresses.clear();

        BleScanManager.listener = listener;
        BleScanController.getInstance().setScanEnabled(true);
        BleScanController.getInstance().setScanListener(scanListener);

        listener.onScanStart();
    }

    public static void stopScan() {
        BleScanController.getInstance().setScanEnabled(false);
    }

    public static void setScanTimeout(long timeout) {
        BleScanController.getInstance().setScanTimeout(timeout);
    }

    /**
     * Registers the same adapter listener through addScanListener instead of setScanListener, and
     * leaves the address list and the caller's listener unchanged.
     */
    public static void registerScanListener() {
        BleScanController.getInstance().addScanListener(scanListener);
    }

    public static boolean isScanning() {
        return BleScanController.getInstance().isScanning();
    }

    public static OnScanBleListener getListener() {
        return listener;
    }

    public static List getFoundAddresses() {
        return foundAddresses;
    }
}
