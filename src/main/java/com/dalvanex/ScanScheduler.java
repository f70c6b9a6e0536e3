package com.dalvanex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Background scanning of the LO SDK: after a first delay, a scan of scanTimeout ms is started
 * every period ms through BleScanController, until cancel.
 */
public class ScanScheduler {

    public static Handler handler = new Handler(Looper.getMainLooper());
    public static long period;
    public static long scanTimeout;

    public static final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            BleScanController.getInstance().setScanTimeout(scanTimeout);
            BleScanController.getInstance().setScanEnabled(true);
            // Rescheduled from inside the run, so the next start comes one period after this one.
            // With period 15000 and scanTimeout 10000 there are 5 s between scans.
            handler.postDelayed(this, period);
        }
    };

    /**
     * Replaces any earlier schedule. For example (15000, 10000, 10000) scans for 10 s every 15 s,
     * the first time 10 s from now.
     */
    public static void configure(long period, long scanTimeout, long firstDelay) {
        ScanScheduler.period = period;
        ScanScheduler.scanTimeout = scanTimeout;
        // Removed first, so repeated configure calls never leave two chains running.
        handler.removeCallbacks(scanTask);
        handler.postDelayed(scanTask, firstDelay);
    }

    /**
     * Ends the schedule and stops a scan it is running. The context is not needed here.
     */
    public static void cancel(Context context) {
        handler.removeCallbacks(scanTask);
        // Stops any running scan, including one that was not started by this schedule.
        if (BleScanController.getInstance().isScanning()) {
            BleScanController.getInstance().setScanEnabled(false);
        }
    }
}
