/*
 * Runs BLE scanning through the BluetoothLeScanner API as a BleScanner, sharing the callback,
 * scanning and retryCount fields between the public methods and one ScanCallback. startScan stores
 * the handler, starts through startScanner and asks ScanGuard.isScanRegistered about the callback.
 * On false it raises retryCount and calls checkScanState, which either calls startScan again or,
 * at five, resets the count and reports error 101. Results go to the stored handler. Failures are
 * reported to it, and an already-started failure is answered by a stop and restart on a new
 * thread.
 */
package com.dalvanex.blesdk.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import com.dalvanex.ScanGuard;
import com.dalvanex.BleScanner;

/**
 * This class does BLE scanning for Android Lollipop versions
 */
public class BluetoothLeScannerImplLollipop extends BleScanner {
    public int retryCount;
    public ScanCallback2 callback;
    public boolean scanning;
    public ScanCallback scanCallback;

    public BluetoothLeScannerImplLollipop() {
        scanCallback = new ScanCallback() {
            @Override
            public void onScanFailed(final int errorCode) {
                scanning = false;
                if(callback != null){
                    callback.onError(errorCode);
                }
                // The restart runs on its own thread, so this callback returns before stopScan and
                // startScanner run. It uses startScanner rather than startScan, so no ScanGuard
                // check or retry counting happens for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        switch (errorCode) {
                            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                                final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                                if (adapter == null || !adapter.isEnabled()) break;
                                final BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
                                if (bluetoothLeScanner == null) break;
                                scanning = false;
                                bluetoothLeScanner.stopScan(scanCallback);
                                startScanner(bluetoothLeScanner);
                                break;
                            // Codes other than already-started get no recovery beyond the onError
                            // report above.
                            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                                break;
                            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                                break;
                            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                                break;
                            default:
                                break;
                        }
                    }
                }).//
                        start();
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                if (result != null) {
                    scanning = true;
                    // Reads the field once, so the null check and the call use the same handler
                    // reference.
                    final ScanCallback2 cb = callback;
                    if (cb == null) return;
                    ScanRecord scanRecord = result.getScanRecord();
                    // A missing scan record is passed on as an empty array rather than null.
                    if (scanRecord == null) {
                        cb.onDeviceFound(result.getDevice(), result.getRssi(), new byte[0]);
                    } else {
                        cb.onDeviceFound(result.getDevice(), result.getRssi(), scanRecord.getBytes());
                    }
                }
            }
        };
    }

    @Override
    public void stopScan(ScanCallback2 handler) {
        // Storing a null handler here also stops later results from reaching any handler.
        this.callback = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
            // Returns without clearing scanning when no scanner is available, so isScanning can
            // still report true.
            if (bluetoothLeScanner == null) return;
            bluetoothLeScanner.stopScan(scanCallback);
            scanning = false;
        }
    }

    public final void checkScanState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter off or no scanner, retryCount is kept and nothing is reported.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            return;
        }

        ScanGuard.onScanStartFailed();
        // Once retryCount reaches 5 it resets to zero and error 101 is sent to the handler.
        // Below that, startScan is called again.
        if (retryCount >= 5) {
            retryCount = 0;
            scanning = false;
            if (callback != null) {
                callback.onError(101);
            }
            return;
        }
        // Example: starting from zero, if every start fails, startScan and checkScanState recurse
        // with retryCount 1 to 4. The fifth failure ends in the branch above, so one call makes at
        // most five start attempts.
        startScan(callback);
    }

    @Override
    public void startScan(ScanCallback2 handler) {
        this.callback = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
            if (bluetoothLeScanner == null) return;
            startScanner(bluetoothLeScanner);
            scanning = true;
            boolean isScanAlive = ScanGuard.isScanRegistered(scanCallback);
            if (!isScanAlive) {
                retryCount++;
                scanning = false;
                checkScanState();
            } else {
                // A confirmed registration clears the count, so only consecutive failures reach
                // five.
                retryCount = 0;
            }
        }
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }


    public final void startScanner(BluetoothLeScanner bluetoothLeScanner) {
        try {
            // From Android M the settings also request CALLBACK_TYPE_ALL_MATCHES, while Lollipop
            // sets only the low-latency mode. The null filter list means no filters are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScanSettings settings = new ScanSettings.Builder()
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();
                try {
                    bluetoothLeScanner.startScan(null, settings, scanCallback);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bluetoothLeScanner.startScan(null, new ScanSettings.Builder().setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
