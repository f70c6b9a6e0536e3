package com.dalvanex;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvanex.blesdk.core.entity.BleDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one platform scan at a time through BleScanner and hands every advertisement to its
 * listeners as a BleDevice. A scan ends by setScanEnabled(false) (listeners get onScanStop) or when
 * the timeout passes (listeners get onScanTimeout).
 */
public class BleScanController {

    public interface ScanListener {
        void onScanning(BleDevice device);

        void onScanTimeout();

        void onScanStop();
    }

    private static BleScanController instance;

    /**
     * A copy-on-write list lets listeners be added or replaced while a loop is calling them.
     */
    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The timeout runs on the main thread. init replaces this handler with one on the context's
     * main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The default timeout is 10 s.
     */
    private long scanTimeout = 10000L;
    private boolean scanning;

    private final BleScanner.ScanCallback2 scanCallback = new BleScanner.ScanCallback2() {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Results that arrive after the scan ended are dropped.
            if (!scanning || device == null) {
                return;
            }
            BleDevice bleDevice = new BleDevice(device, rssi, scanRecord);
            for (ScanListener listener : listeners) {
                listener.onScanning(bleDevice);
            }
        }

        @Override
        public void onError(int errorCode) {
            DebugLog.logf("scan error %d", errorCode);
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // A scan already stopped has been reported once, so the timeout reports nothing more.
            if (!scanning) {
                return;
            }
            scanning = false;
            BleScanner.getInstance().stopScan(scanCallback);
            for (ScanListener listener : listeners) {
                listener.onScanTimeout();
            }
        }
    };

    /**
     * Created on the first call.
     */
    public static BleScanController getInstance() {
        if (instance == null) {
            instance = new BleScanController();
        }
        return instance;
    }

    public void init(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /**
     * true starts a scan (restarting the timeout if one runs); false stops a running scan and
     * reports onScanStop.
     */
    public void setScanEnabled(boolean enabled) {
        // Removed first, so a restart gets a full new timeout and a stop leaves no timeout
        // pending.
        handler.removeCallbacks(timeoutTask);
        if (enabled) {
            // Set before the start, so results that arrive at once are not dropped by
            // onDeviceFound.
            scanning = true;
            BleScanner.getInstance().startScan(scanCallback);
            if (scanTimeout > 0) {
                handler.postDelayed(timeoutTask, scanTimeout);
            }
        } else if (scanning) {
            scanning = false;
            BleScanner.getInstance().stopScan(scanCallback);
            for (ScanListener listener : listeners) {
                listener.onScanStop();
            }
        }
    }

    /**
     * Replaces every listener with this one.
     */
    public void setScanListener(ScanListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addScanListener(ScanListener listener) {
        // A listener already present is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 0 or less means the scan runs until it is stopped.
     */
    public void setScanTimeout(long timeout) {
        this.scanTimeout = timeout;
    }

    public boolean isScanning() {
        return scanning;
    }
}
