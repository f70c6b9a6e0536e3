/*
 * Finds nearby Bluetooth devices and hands each one, with its signal strength, to an
 * OnScanCallBack. startScan runs a Bluetooth LE scan through RxAndroidBle and keeps the
 * subscription in mScanDisposable. Because of that field, a repeated start does not stack a second
 * scan, and stopScan can end it. A second path uses classic discovery: init registers a receiver
 * for ACTION_FOUND broadcasts, discovery is started on the default adapter, and each result
 * arrives through that receiver. Both paths share scanCallBack and read it when a result arrives,
 * so the callback can be set before or after a scan starts.
 */
package com.dorlebex.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dorlebex.ble.callback.OnScanCallBack;
import com.dorlebex.ble.log.LogcatHelper;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

/**
 * 蓝牙扫描
 */
public class ScanManager implements BluetoothProfile.ServiceListener, Serializable {
    /**
     * Checked for null at each delivery, so results found while it is unset are dropped without
     * error.
     */
    OnScanCallBack scanCallBack;

    /**
     * Non-null and not disposed while a BLE scan is running; bleScan starts a new scan only when
     * this is null or already disposed.
     */
    Disposable mScanDisposable;
    /**
     * Set only by bluetoothScan3, so stopScan cancels classic discovery only after that path has
     * run.
     */
    BluetoothAdapter adapter;
    /**
     * Saved by init so that unregisterReceiver and getBTProxyStatus use the same context the
     * receiver was registered with.
     */
    Context context;
    /**
     * RSSI的广播接收器
     */
    private final BroadcastReceiver mReceiverForRSSI = new  BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent ) {
            String action = intent.getAction() ;
            LogcatHelper.getInstance().d("ruken_scan","enter the onReceive!!!") ;
            // Only discovery results are handled; any other action that reaches the receiver is
            // ignored.
            if(BluetoothDevice.ACTION_FOUND.equals(action)) { // 发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                try {
                    // getBluetoothClass may fail for some devices; the exception is caught and
                    // logged, and such a device is still reported instead of being filtered.
                    if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE) {
                        return; //手机过滤掉
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogcatHelper.getInstance().i("ruken_scan", "onReceive " + device.getName() + "  " + device.getAddress());
                Bundle bundle = intent.getExtras() ;
                // -100 is used only when the intent has no extras at all; if extras exist but lack
                // the RSSI key, Bundle.getShort returns 0.
                short rssi = -100 ;
                if (bundle != null) {
                    rssi = bundle.getShort(BluetoothDevice.EXTRA_RSSI) ;
                }
                if (scanCallBack != null)
                    scanCallBack.onDeviceFound((int) rssi,device);

            }

        }
    };


    /**
     * Must be called before classic discovery so results are delivered, and balanced later by
     * unregisterReceiver with the same context.
     */
    public void init(Context context) {
        this.context = context;
        IntentFilter filter1 = new IntentFilter( BluetoothDevice.ACTION_FOUND ) ;
        context.registerReceiver(mReceiverForRSSI, filter1) ;

    }

    public void setScanCallBack(OnScanCallBack scanCallBack) {
        this.scanCallBack = scanCallBack;
    }

    /**
     * 开始扫描
     */
    public void startScan(Context context) {
        LogcatHelper.getInstance().d("ScanManager", "startScan ");
        bleScan(context);

    }

    /**
     * A new RxBleClient is created on every call. Low-latency mode with CALLBACK_TYPE_FIRST_MATCH
     * reports a device when it is first matched rather than on every advertisement.
     */
    private void bleScan(Context context) {
        RxBleClient rxclient = RxBleClient.create(context);
        ScanSettings scansetting = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)   //设置模式  为 低延迟
                .setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                .build();
        // Guards against a second subscription while one is still active; a call during a running
        // scan does nothing.
        if (mScanDisposable == null || mScanDisposable.isDisposed()) {
            mScanDisposable = rxclient.scanBleDevices(scansetting)
                    .subscribe(new Consumer<ScanResult>() {
                        @Override
                        public void accept(ScanResult scanResult) throws Exception {

                            if (scanResult != null && scanResult.getBleDevice() != null) {
                                // Devices with no advertised name are logged but never passed to
                                // the callback.
                                if (scanResult.getBleDevice().getName() != null)
                                    if (scanCallBack != null)
                                        scanCallBack.onDeviceFound(scanResult.getRssi(),scanResult.getBleDevice().getBluetoothDevice());
                                LogcatHelper.getInstance().i("ScanManager", "accept: Address= " + scanResult.getBleDevice().getMacAddress() + "      name= " + scanResult.getBleDevice().getName());

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // After onError the RxJava subscription ends and reports itself
                            // disposed, so the next startScan can subscribe again.
                            throwable.printStackTrace();
                            LogcatHelper.getInstance().d("ScanManager", "scan  false " + throwable.getMessage());
                            if (scanCallBack != null)
                                scanCallBack.onFail();
                        }
                    });
        }
    }

    /**
     * Registers the receiver, then starts classic discovery on the default adapter, then checks
     * connected audio profiles.
     */
    private void bluetoothScan3(Context context) {
        init(context);
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        adapter.startDiscovery(); // 开始扫描设备
        getBTProxyStatus();
    }


    /**
     * 停止扫描
     */
    public void stopScan() {
        LogcatHelper.getInstance().d("ScanManager", "stopScan ");
        // Each scan type is stopped only if it is actually active, so calling this when nothing is
        // running is harmless.
        if (mScanDisposable != null && !mScanDisposable.isDisposed()) {
            mScanDisposable.dispose();
        }
        if (adapter != null && adapter.isDiscovering())
            adapter.cancelDiscovery();
    }


    public void unregisterReceiver() {
        if (context != null) {
            try {
                context.unregisterReceiver(mReceiverForRSSI); //接收器可能未注册,所以try这段代码,防止异常崩溃
            } catch (Exception ee) {
            }
        }
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {

    }

    @Override
    public void onServiceDisconnected(int profile) {

    }

    /**
     * A profile proxy is requested for A2DP and HEADSET only when that profile is connected or
     * connecting; the proxy is delivered asynchronously to this object's onServiceConnected.
     */
    public void getBTProxyStatus() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED || bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTING) {
            bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
        }
        if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED || bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTING) {

            bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);

        }
    }



}
