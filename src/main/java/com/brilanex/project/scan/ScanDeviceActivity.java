package com.brilanex.project.scan;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.ble.callback.OnScanCallBack;
import com.dorlebex.ble.scan.ScanManager;
import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.brilanex.project.databinding.ActivityScanDeviceBinding;
import com.brilanex.project.databinding.AdapterDeviceItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches for watches and lists each one found once (name and MAC). Only devices whose name the
 * app knows as a watch (a Bluetooth id in the device list) are shown. Tapping one picks its SDK by
 * name, connects to it and closes once the watch reports the connection (32), so the device tab that
 * comes back finds it bound; the binding itself follows from the connection.
 */
public class ScanDeviceActivity extends BaseActivity {
    /**
     * A search stops after this long; Refresh starts a new one.
     */
    private static final long SCAN_TIME = 20 * 1000;

    ActivityScanDeviceBinding binding;
    ScanManager scanManager;
    List<BluetoothDevice> devices = new ArrayList<>();
    DeviceAdapter adapter;
    ObjectAnimator scanAnimator;

    /**
     * It is kept in a field so removeCallbacks can cancel exactly this pending stop.
     */
    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new DeviceAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        scanAnimator = ObjectAnimator.ofFloat(binding.ivScanning, "rotation", 0f, 360f);
        scanAnimator.setDuration(1500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvRefresh.setOnClickListener(v -> {
            // Refresh stops the old scan and its timer, then clears the list before a new scan
            // starts adding.
            stopScan();
            devices.clear();
            adapter.notifyDataSetChanged();
            startScan();
        });
        scanManager = ControllerManager.getInstance().getScanManager(this);
        // Results may arrive on a scan thread, so the list is changed on the main thread.
        scanManager.setScanCallBack(new OnScanCallBack() {
            @Override
            public void onDeviceFound(int state, BluetoothDevice device) {
                handler.post(() -> addDevice(device));
            }

            @Override
            public void onFail() {
                // A failed scan stops the timer and the spinning icon.
                handler.post(() -> stopScan());
            }
        });
        startScan();
    }

    private void startScan() {
        scanManager.startScan(this);
        scanAnimator.start();
        // Removing before posting keeps a single pending stop, due 20 s after the latest start.
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, SCAN_TIME);
    }

    private void stopScan() {
        handler.removeCallbacks(stopRunnable);
        scanManager.stopScan();
        scanAnimator.cancel();
    }

    private void addDevice(BluetoothDevice device) {
        String name = device.getName();
        // Devices without a name, or whose name getBluetoothId doesn't know, are never listed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(ControllerManager.getInstance().getBLECtrl().getBluetoothId(name))) {
            return;
        }
        // Scans report the same device repeatedly, so entries are deduplicated by MAC address.
        for (BluetoothDevice found : devices) {
            if (found.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        devices.add(device);
        adapter.notifyItemInserted(devices.size() - 1);
    }

    private void connect(BluetoothDevice device) {
        stopScan();
        showLoadingDialog();
        // The application hands the event over on the main thread, ahead of the binding that the
        // connection posts there, so the screen below resumes after the watch is bound.
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener(TAG, (code, data) -> {
            // Only code 32 closes the screen; any other code leaves the loading dialog up.
            if (code == 32) {
                dismissLoadDialog();
                finish();
            }
        }));
        // The SDK is picked by device name before connecting, so this has to come first.
        ControllerManager.getInstance().getBLECtrl().initSDk(device.getName());
        // BLEController.connectDevice takes the name first and the MAC second.
        ControllerManager.getInstance().getBLECtrl().connectDevice(device.getName(), device.getAddress());
    }

    @Override
    protected void onDestroy() {
        // The callback and SDK listener are dropped so that late results don't reach a destroyed
        // screen.
        stopScan();
        scanManager.setScanCallBack(null);
        // The listener is removed by TAG, the same key that connect() registered it under.
        BaseApplication.getInstance().removeSdkListener(TAG);
        super.onDestroy();
    }

    class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {

        @NonNull
        @Override
        public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceHolder(AdapterDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
            BluetoothDevice device = devices.get(position);
            holder.itemBinding.tvName.setText(device.getName());
            holder.itemBinding.tvMac.setText(device.getAddress());
            // The click captures the device bound to this row and is reset on every bind.
            holder.itemBinding.getRoot().setOnClickListener(v -> connect(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class DeviceHolder extends RecyclerView.ViewHolder {
            AdapterDeviceItemBinding itemBinding;

            DeviceHolder(AdapterDeviceItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
