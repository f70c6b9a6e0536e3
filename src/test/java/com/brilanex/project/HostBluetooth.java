package com.brilanex.project;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The host's part of a BLE scan: delivers a watch (name, address) as a scan result to every scan that
 * the app has running on Robolectric's Bluetooth.
 */
public final class HostBluetooth {
    private HostBluetooth() {
    }

    /**
     * The phone's state that a BLE scan needs (RxAndroidBle checks it before scanning): Bluetooth on
     * and location services on. The permissions are the user's part, granted apart.
     */
    public static void switchOn(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Both have to be on before the app's scan starts; otherwise deliverScanResult finds no
        // scan to deliver to.
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** Returns how many running scans received the result. */
    public static int deliverScanResult(Context context, String name, String address) throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // getRemoteDevice throws IllegalArgumentException for an address not in the form
        // AA:BB:CC:DD:EE:FF.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadows.shadowOf(device);
        // The name is set on the device as well, for code that reads it there rather than from the
        // scan record.
        shadowDevice.setName(name);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // RSSI of -50 dBm, timestamped now on the elapsed-realtime clock.
        ScanResult result = new ScanResult(device, scanRecord(name), -50, SystemClock.elapsedRealtimeNanos());
        int delivered = 0;
        // Copied first, so a callback that stops its scan cannot change the list while it is
        // walked.
        for (ScanCallback callback : new ArrayList<>(Shadows.shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_FIRST_MATCH, result);
            delivered++;
        }
        // Runs the main-thread work that the results posted before returning.
        ShadowLooper.idleMainLooper();
        return delivered;
    }

    /** An advertisement holding the complete local name. */
    private static ScanRecord scanRecord(String name) throws Exception {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertisement = new byte[bytes.length + 2];
        // The length byte counts the type byte plus the name: "W1" gives 3, 0x09, 'W', '1'.
        advertisement[0] = (byte) (bytes.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(bytes, 0, advertisement, 2, bytes.length);
        // parseFromBytes is hidden from apps, so it is reached through reflection.
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return (ScanRecord) parse.invoke(null, (Object) advertisement);
    }
}
