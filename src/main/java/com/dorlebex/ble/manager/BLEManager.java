package com.dorlebex.ble.manager;

import android.app.Application;
import android.content.Context;

import com.dalvanex.BleLifecycle;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.manager.impl.IBaseWatchIO;
import com.dorlebex.ble.scan.ScanManager;
import com.dorlebex.ble.sdk.ht.io.HTWatchIO;
import com.dorlebex.ble.sdk.ht.parser.HTWatchParser;
import com.dorlebex.ble.sdk.lo.io.LOWatchIO;
import com.dorlebex.ble.sdk.lo.parser.LOWatchParser;
import com.dorlebex.ble.sdk.zh.io.ZHWatchIO;
import com.dorlebex.ble.sdk.zh.parser.ZHWatchParser;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.garmetor.wristband2.utils.WristbandLog;

/**
 * Entry point of the watch layer. It keeps the user and device profile (PersonalInfo), the watch
 * family in use (SDK_TYPE: BLEConfig.HT_SDK by default, LO_SDK, ZH_SDK) and hands out that
 * family's IO. The data callback goes to all three parsers, since each only reports its own
 * family's events.
 */
public class BLEManager {

    /**
     * Created lazily in getInstance, which is synchronized so that two threads never get separate
     * instances.
     */
    private static BLEManager bleManager;

    private Context context;
    private PersonalInfo info;
    /**
     * HT is the default, so getWatchIOInstance returns the HT IO until setSDK_TYPE is called.
     */
    private int SDK_TYPE = BLEConfig.HT_SDK;
    private OnDataCallBack onDataCallBack;
    private ScanManager scanManager;
    private NotificationSwitch notification;
    /**
     * When NotificationReceiver last heard from the system (connect or posted notification), ms.
     */
    private volatile long notificationCurrentTime;

    private IBaseWatchIO htWatchIO;
    private IBaseWatchIO loWatchIO;
    private IBaseWatchIO zhWatchIO;

    public static synchronized BLEManager getInstance() {
        if (bleManager == null) {
            bleManager = new BLEManager();
        }
        return bleManager;
    }

    /**
     * Keeps the application context and creates the ZH SDK's service. The HT SDK needs no start;
     * the LO SDK starts when its IO is first asked for.
     */
    public void initManager(Application application) {
        // The application context outlives activities. Until this runs, getContext is null:
        // TelephoneUtil then does nothing, and the notification switches are not persisted.
        context = application;
        SDKHelper.getInstance().init();
    }

    public Context getContext() {
        return context;
    }

    public PersonalInfo getInfo() {
        return info;
    }

    public void setInfo(PersonalInfo info) {
        this.info = info;
    }

    public int getSDK_TYPE() {
        return SDK_TYPE;
    }

    /**
     * The previous family's IO is not closed here; it is kept and reused when its type is set
     * again.
     */
    public void setSDK_TYPE(int SDK_TYPE) {
        this.SDK_TYPE = SDK_TYPE;
    }

    /**
     * The IO of the current family; one instance per family is kept, since the IOs hold
     * connection state. Families without an IO of their own (KCT, IW) get the HT one.
     */
    public synchronized IBaseWatchIO getWatchIOInstance() {
        // Any type other than LO or ZH falls to the HT IO.
        switch (SDK_TYPE) {
            case BLEConfig.LO_SDK:
                if (loWatchIO == null) {
                    // The LO SDK is started only here, before the first LO IO is made; later calls
                    // reuse loWatchIO.
                    startLOSDK();
                    loWatchIO = new LOWatchIO();
                }
                return loWatchIO;
            case BLEConfig.ZH_SDK:
                if (zhWatchIO == null) {
                    zhWatchIO = new ZHWatchIO();
                }
                return zhWatchIO;
            default:
                if (htWatchIO == null) {
                    htWatchIO = new HTWatchIO();
                }
                return htWatchIO;
        }
    }

    /**
     * Starts the LO SDK (com.dalvanex). Its service checks the SDK licence once it is up and stops
     * the SDK again when the licence is refused; LO watches then do not connect.
     */
    private void startLOSDK() {
        BleLifecycle.start(context);
    }

    /**
     * One ScanManager for the app; the first call registers it for classic discovery results.
     */
    public synchronized ScanManager getScanManager(Context context) {
        // Only the context from the first call is used; contexts passed on later calls are
        // ignored.
        if (scanManager == null) {
            scanManager = new ScanManager();
            scanManager.init(context);
        }
        return scanManager;
    }

    public void setOnDataCallBack(OnDataCallBack callBack) {
        // The callback is kept so checkCallBack can hand it back to the parsers.
        onDataCallBack = callBack;
        HTWatchParser.getInstance().setOnDataChangeListener(callBack);
        LOWatchParser.getInstance().setOnDataChangeListener(callBack);
        ZHWatchParser.getInstance().setOnDataChangeListener(callBack);
    }

    /**
     * Run every 15 s by MainService: gives the data callback back to any parser that no longer
     * holds it.
     */
    public void checkCallBack() {
        // Nothing is restored before setOnDataCallBack has been called.
        if (onDataCallBack == null) return;
        // The check is by identity, so a parser holding any other callback is reset to this one.
        if (HTWatchParser.getInstance().getCallBack() != onDataCallBack) {
            HTWatchParser.getInstance().setOnDataChangeListener(onDataCallBack);
        }
        if (LOWatchParser.getInstance().getCallBack() != onDataCallBack) {
            LOWatchParser.getInstance().setOnDataChangeListener(onDataCallBack);
        }
        if (ZHWatchParser.getInstance().getCallBack() != onDataCallBack) {
            ZHWatchParser.getInstance().setOnDataChangeListener(onDataCallBack);
        }
    }

    /**
     * The HT SDK's log lines go to this logger.
     */
    public void setSDKLog(WristbandLog.Logger logger) {
        WristbandLog.setLogger(logger);
    }

    public long getNotificationCurrentTime() {
        return notificationCurrentTime;
    }

    public void setNotificationCurrentTime(long notificationCurrentTime) {
        this.notificationCurrentTime = notificationCurrentTime;
    }

    /**
     * The per-app switches for forwarding notifications, also kept in the preferences so they
     * hold after a restart.
     */
    public void setNotification(NotificationSwitch notification) {
        // The switches are held in memory even without a context, but then they are not persisted
        // and are lost on restart.
        this.notification = notification;
        if (context != null) {
            SharedPreferencesUtils.putObject(context, BLEConfig.KEY_NOTIFICATION, notification);
        }
    }

    /**
     * The switches last set, else those kept in the preferences, else the defaults (every named
     * app on).
     */
    public NotificationSwitch getNotification() {
        // The preferences are read only while nothing is held in memory, so after the first load
        // memory wins.
        if (notification == null && context != null) {
            Object saved = SharedPreferencesUtils.getObject(context, BLEConfig.KEY_NOTIFICATION);
            // The instanceof check also rejects a missing entry (null) or a stored object of
            // another type.
            if (saved instanceof NotificationSwitch) {
                notification = (NotificationSwitch) saved;
            }
        }
        if (notification == null) {
            // The defaults are not written to the preferences here; only setNotification persists
            // them.
            notification = new NotificationSwitch();
        }
        return notification;
    }
}
