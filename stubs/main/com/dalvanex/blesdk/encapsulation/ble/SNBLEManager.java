/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): the phone's link to an LO watch, here the
 * stand-in watch (com.watchstandin.StandInWatch, LO side com.watchstandin.StandInLoWatch).
 * - The SDK must be running (com.dalvanex.BleLifecycle.isActive()): BleLifecycle.start starts
 *   SNBLEService, whose start runs the licence check (com.dalvanex.LicenseVerifier); a connect
 *   waits until the check has run. A refused licence stops the SDK again (ServiceGuard ->
 *   BleLifecycle.stop) and drops any link, and then connect() reaches no watch.
 * - connect(mac, listener) reaches the watch when mac is the watch's address and the watch is in
 *   range: onConnected(), onNotifyEnable(). Otherwise onFailed(CONNECT_TIMEOUT) after 10 s.
 *   The listener also hears data (OnDeviceDataReceiveListener) and keys (OnDeviceEventListener)
 *   when it implements those.
 * - sendCMD hands the command bytes (com.dalvanex.CmdImpl) to the watch while connected; the
 *   watch's packets come back through toPhone: sport records go through
 *   com.dalvanex.SportModeParser (which posts its list through com.dalvanex.DataNotifier, to be
 *   handed to dispatchData), data packets to onDeviceDataChanged, events to onDeviceEventChanged.
 */
package com.dalvanex.blesdk.encapsulation.ble;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalvanex.BleLifecycle;
import com.dalvanex.SportModeParser;
import com.dalvanex.blesdk.encapsulation.service.SNBLEService;
import com.dalvanex.blesdk.interfaces.OnDeviceConnectListener;
import com.dalvanex.blesdk.interfaces.OnDeviceDataReceiveListener;
import com.dalvanex.blesdk.interfaces.OnDeviceEventListener;
import com.dalvanex.blesdk.util.SNDeviceData;
import com.watchstandin.StandInLoWatch;
import com.watchstandin.StandInWatch;

import java.util.List;

public class SNBLEManager implements StandInWatch.Link, StandInLoWatch.Radio {
    public static final int CONNECT_TIMEOUT = 1;
    private static final String TAG = "SNBLEManager";
    private static SNBLEManager instance;

    private volatile OnDeviceConnectListener connectListener;
    private volatile OnDeviceDataReceiveListener dataListener;
    private volatile OnDeviceEventListener eventListener;
    private volatile boolean connected;
    private volatile boolean connecting;
    private final SportModeParser sportModeParser = new SportModeParser();
    private final StandInLoWatch loWatch = new StandInLoWatch(this);

    public static synchronized SNBLEManager getInstance() {
        if (instance == null) {
            instance = new SNBLEManager();
        }
        return instance;
    }

    public void connect(final String mac, final OnDeviceConnectListener listener) {
        connectListener = listener;
        if (listener instanceof OnDeviceDataReceiveListener) dataListener = (OnDeviceDataReceiveListener) listener;
        if (listener instanceof OnDeviceEventListener) eventListener = (OnDeviceEventListener) listener;
        if (!BleLifecycle.isActive()) {
            Log.w(TAG, "connect " + mac + ": the LO SDK is not running");
            return;
        }
        if (!SNBLEService.isChecked()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    connect(mac, listener);
                }
            });
            return;
        }
        StandInWatch w = StandInWatch.get();
        w.register(this);
        if (!w.answers(mac)) {
            connecting = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    connecting = false;
                    listener.onFailed(CONNECT_TIMEOUT);
                }
            }, 10000);
            return;
        }
        connecting = false;
        connected = true;
        listener.onConnected();
        listener.onNotifyEnable();
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        loWatch.disconnected();
        OnDeviceConnectListener l = connectListener;
        if (l != null) l.onDisconnected();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void sendCMD(byte[] cmd) {
        if (!connected) {
            Log.d(TAG, "sendCMD: no watch connected");
            return;
        }
        loWatch.receive(cmd);
    }

    public void sendCMD(List<byte[]> cmds) {
        for (byte[] cmd : cmds) {
            sendCMD(cmd);
        }
    }

    @Override
    public void onKey(int key) {
        loWatch.onKey(key);
    }

    /** A packet from the watch. */
    @Override
    public void toPhone(byte[] packet) {
        if (!connected || packet.length < 2) return;
        int kind = packet[1] & 0xFF;
        if (kind == 0x07) {
            sportModeParser.parse(packet);
        } else if (kind == SNDeviceData.DATA) {
            dispatchData(SNDeviceData.getInt(packet), packet);
        } else if (kind == SNDeviceData.EVENT) {
            OnDeviceEventListener l = eventListener;
            if (l != null) l.onDeviceEventChanged(SNDeviceData.getInt(packet));
        }
    }

    /** Hands decoded or raw watch data to the data listener. */
    public void dispatchData(int dataType, Object... data) {
        OnDeviceDataReceiveListener l = dataListener;
        if (l != null) l.onDeviceDataChanged(dataType, data);
    }
}
