/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): sends a dial or firmware file to the
 * stand-in watch (com.watchstandin.StandInWatch). The file is read in 4 KB packets on a worker
 * thread; the callback hears state 1 (sending), the progress 0..100 and then onSuccess, after which
 * the watch keeps the dial in the given slot (or takes the firmware). A file that cannot be read
 * gives onError(ERROR_TYPE_FILE, 0); an empty one onError(ERROR_TYPE_FILE, 1); cancel() stops the
 * transfer with onError(ERROR_TYPE_CANCEL, 0).
 */
package com.garmetor.wristband2.dfu;

import android.content.Context;

import com.garmetor.wristband2.utils.WristbandLog;
import com.watchstandin.StandInWatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DfuManager {
    public static final int STATE_SENDING = 1;
    public static final int ERROR_TYPE_FILE = 1;
    public static final int ERROR_TYPE_CANCEL = 3;

    private DfuCallback callback;
    private volatile boolean cancelled;

    public DfuManager(Context context) {
    }

    public void setDfuCallback(DfuCallback callback) {
        this.callback = callback;
    }

    public void init() {
        cancelled = false;
    }

    public void upgradeDial(String path, byte binFlag) {
        start(path, binFlag, true);
    }

    public void upgradeFirmware(String path) {
        start(path, 0, false);
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        callback = null;
    }

    private void start(final String path, final int slot, final boolean dial) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(path, slot, dial);
            }
        }, "dfu").start();
    }

    private void send(String path, int slot, boolean dial) {
        DfuCallback cb = callback;
        File file = new File(path);
        if (!file.isFile()) {
            WristbandLog.e("dfu: no file " + path);
            if (cb != null) cb.onError(ERROR_TYPE_FILE, 0);
            return;
        }
        long total = file.length();
        if (total == 0) {
            if (cb != null) cb.onError(ERROR_TYPE_FILE, 1);
            return;
        }
        if (cb != null) cb.onStateChanged(STATE_SENDING, true);
        long sent = 0;
        int reported = -1;
        byte[] packet = new byte[4096];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(packet)) > 0) {
                if (cancelled) {
                    if (cb != null) cb.onError(ERROR_TYPE_CANCEL, 0);
                    return;
                }
                sent += n;
                int progress = (int) (sent * 100 / total);
                if (progress != reported && cb != null) {
                    cb.onProgressChanged(progress);
                }
                reported = progress;
            }
        } catch (IOException e) {
            WristbandLog.e("dfu: read failed " + e.getMessage());
            if (cb != null) cb.onError(ERROR_TYPE_FILE, 0);
            return;
        }
        if (dial) {
            StandInWatch.get().installDial(slot, file.getName());
        } else {
            StandInWatch.get().installFirmware(file.getName());
        }
        WristbandLog.d("dfu: " + file.getName() + " sent, " + total + " bytes");
        if (cb != null) cb.onSuccess();
    }
}
