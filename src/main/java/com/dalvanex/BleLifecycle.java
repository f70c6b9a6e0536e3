/*
 * Static start and stop control for the Bluetooth LE stack, mostly delegating status queries to
 * BleEnvironment. start must run before stop: it stores a weak application context, sets up
 * preferences storage, initializes the environment, configures scan timing and launches
 * SNBLEService, and only then marks itself started. stop undoes these steps with the same context
 * and then drops it, so calling stop without a prior start, or twice, dereferences a missing or
 * cleared reference.
 */
package com.dalvanex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.dalvanex.blesdk.encapsulation.service.SNBLEService;

import java.lang.ref.WeakReference;

public class BleLifecycle {

        /**
         * Weak, so holding it never keeps the application context alive; it is null until start
         * runs and cleared by stop.
         */
        public static WeakReference<Context> appContext;
        public static boolean started;

        public static boolean isActive() {
            // Needs both the started flag and an initialized environment, so a start that failed
            // partway still reads as inactive.
            return started && BleEnvironment.isInitialized();
        }

        public static boolean isReady() {

            return BleEnvironment.isBleSupported();
        }

        public static BluetoothAdapter getAdapter() {
            return BleEnvironment.getAdapter();
        }

        public static BluetoothManager getManager() {
            return BleEnvironment.getManager();
        }

        public static void stop() {
            started = false;
            // Every step here reads the stored context, which is why clearing it comes last.
            SNBLEService.stopService(appContext.get(), SNBLEService.class);
            BleEnvironment.setupControl(appContext.get());
            ScanScheduler.cancel(appContext.get());
            appContext.clear();
        }

        public static void start(Context context) {
            // The application context is stored rather than the caller's context, so an Activity
            // passed in is not referenced.
            appContext = new WeakReference<>(context.getApplicationContext());
            AppInitializer.initialize();
            // The preferences file is named after the package plus "_storage", and this must run
            // before anything uses PrefsStore, such as DeviceSettings.
            PrefsStore.init(context, context.getPackageName()+"_storage");
            BleEnvironment.init(appContext.get());
            ScanScheduler.configure(15000L, 10000L, 10000L);
            BleScanManager.setScanTimeout(10000L);
            SNBLEService.startService(appContext.get(), SNBLEService.class);
            // Set only after the service has been started, so isActive stays false if any earlier
            // step throws.
            started = true;

        }

        public static boolean isConnected() {
            return BleEnvironment.isBluetoothEnabled();
        }

        public static boolean isAvailable() {
            return BleEnvironment.isSdkSupported();
        }


}
