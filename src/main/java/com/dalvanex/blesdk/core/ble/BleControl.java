/*
 * Relays Bluetooth adapter on/off broadcasts to a shared, static list of listeners. init registers
 * one static receiver for adapter state changes, and each broadcast passes the new state to every
 * listener in the list, in order. setup unregisters that receiver and empties the list, so
 * listeners must be added again after the next init.
 */
package com.dalvanex.blesdk.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalvanex.BluetoothStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 接收Ble 蓝牙  开、关   ---状态
 */
public class BleControl {

    /**
     * Copy-on-write lets listeners be added or removed while onReceive is iterating, because the
     * loop works on a snapshot.
     */
    public static List<BluetoothStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Starts listening for adapter on/off broadcasts (BleEnvironment.init).
     */
    public static void init(Context context){
        registerReceiver(context);
    }

    /**
     * Undoes init when the SDK stops: stops listening and drops the listeners (only the latter
     * when init never ran).
     */
    public static void setup(Context context){
        try {
            unregisterReceiver(context);
        } catch (IllegalArgumentException notRegistered) {
            clearListeners();
        }
    }

    public static void registerReceiver(Context context){
        IntentFilter intentfilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, intentfilter);
    }

    public static void unregisterReceiver(Context context){
        context.unregisterReceiver(stateReceiver);
        // Clearing here means any caller of unregisterReceiver also drops every listener, not only
        // setup.
        clearListeners();
    }


    public static void addListener(BluetoothStateListener l) {
        if (l == null) return;
        // The contains check keeps each listener in the list at most once, so a repeated add does
        // not deliver each state twice.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public static void removeListener(BluetoothStateListener l) {
        if (l == null) return;
        if (listeners.contains(l)) {
            listeners.remove(l);
        }
    }
    public static void clearListeners(){
        listeners.clear();
    }

    public static List getListeners() {
        return listeners;
    }

public static BroadcastReceiver stateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BleControl.getListeners() != null && BleControl.getListeners().size() != 0) {
            // The value is an adapter state constant such as STATE_ON or STATE_TURNING_OFF; if the
            // extra is absent, listeners receive -1.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            for (BluetoothStateListener listener : (List<BluetoothStateListener>) BleControl.getListeners()) {
                listener.onBluetoothStateChanged(blueState);
            }
        }
    }
};
}
