/*
 * Keeps the watch connection and its background work alive as a foreground service. On create and
 * on each start command it re-enters the foreground and routes BLE data to a single-thread parser.
 * It also registers an SMS observer and restarts a 15-second timer that checks callbacks and
 * reconnects the bound device when the BLE controller allows it. EventBus messages drive
 * notification checks, watch-face transfers and GPS sport state changes. GPS results from
 * GpsSportManager are passed to the GPS sport controller's callbacks with codes 0 to 4, and
 * onDestroy releases the executor, observer, timer and EventBus registration.
 */
package com.dorlebex.code.common.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.message.CheckNotificationMessage;
import com.dorlebex.ble.message.SmsContentObserver;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.BLEController;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.dial.DialDFUManager;
import com.dorlebex.code.service.ServiceDataParser;
import com.dorlebex.code.sport.gpssport.callback.OnGpsSportDataCallback;
import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;
import com.dorlebex.code.sport.gpssport.entity.GpsSportStateMessage;
import com.dorlebex.code.sport.gpssport.entity.LatLng;
import com.dorlebex.code.sport.gpssport.manager.GpsSportManager;
import com.garmetor.wristband2.utils.WristbandLog;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * registerBle sets this service as the GpsSportManager callback, so the five callback methods at
 * the end receive GPS results.
 */
public class MainService extends Service implements OnGpsSportDataCallback {


    /**
     * Main-looper handler shared by the notification timeout check and by the GPS start and stop
     * steps that are moved to the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs 5 s after checkListener. If the last notification time is more than 60000 ms away from
     * now in either direction (for example 90000 ms old), it posts CheckNotificationMessage with
     * state 1, which this service's handler does not act on.
     */
    Runnable runTimeOut1 = new Runnable() {
        @Override
        public void run() {
            long lastNotificationTime = BLEManager.getInstance().getNotificationCurrentTime();
            if (Math.abs(lastNotificationTime - System.currentTimeMillis()) > 1000 * 60) {
                LogcatHelper.getInstance().d("mainService", " check Listener run time out ");
                Log.d("ruken", " check Listener run time out ");

                EventBus.getDefault().post(new CheckNotificationMessage(1));
            }
        }
    };
    /**
     * Parser thread for BLE data. registerBle recreates it only when it is null or terminated, and
     * onDestroy shuts it down.
     */
    ExecutorService executorService;
    /**
     * One Timer thread runs the reconnect task. initTimer keeps the Timer and replaces only the
     * task.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    SmsContentObserver smsContentObserver;
    GpsSportManager gpsSportManager;
    DialDFUManager manager;

    @Override
    public void onCreate() {
        super.onCreate();

        // onStartCommand runs all three steps again right after creation, so each must tolerate a
        // second call: initTimer replaces its task, and registerBle keeps an existing executor and
        // observer.
        restartService();
        initTimer();
        registerBle();

        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("dorlebex1", "onStartCommand:  ");
        // A failure in any step is logged and swallowed, so the start command still returns the
        // superclass result.
        try {
            restartService();
            registerBle();
            initTimer();
        } catch (Exception e) {
            Log.e(MainService.class.getSimpleName(), "onStartCommand:  reconnect error ");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void registerBle() {

        manager = DialDFUManager.getInstance();
        gpsSportManager = GpsSportManager.getInstance();
        gpsSportManager.setCallback(this);
        // An executor is created only when none is usable, so repeated onStartCommand calls reuse
        // the same one. One thread keeps the watch's order, so the
        // end of a sync (1) is parsed after the records before it.
        if (executorService == null || executorService.isTerminated()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        ((BLEController) ControllerManager.getInstance().getBLECtrl()).init();
        Log.d("ruken", "registerBle: * ");
        // Each BLE callback is queued on the executor instead of being parsed on the calling
        // thread. Failures from execute, such as rejection once the executor is shut down, are
        // caught and printed so they never propagate into the BLE callback.
        BLEManager.getInstance().setOnDataCallBack(new OnDataCallBack() {
            @Override
            public void onCallBack(int type, Object data) {

                try {
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            ServiceDataParser.getInstance().parserData(type, data);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (smsContentObserver == null) {
            try {
                smsContentObserver = new SmsContentObserver(this, new Handler(Looper.getMainLooper()));
                getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsContentObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Sends each SDK log line both to logcat and to LogcatHelper, combining level, tag and
        // message.
        BLEManager.getInstance().setSDKLog(new WristbandLog.Logger() {
            @Override
            public void log(int level, String tag, String msg) {
                Log.d("Tag ", level + " s= " + tag + "  s1=" + msg);
                String line = "i: " + level + "  s: " + tag + "  s1: " + msg;
                LogcatHelper.getInstance().i("SDK_LOG", line);
            }
        });
    }


    /**
     * Reuses the same foreground id each time, so repeated calls update one notification instead
     * of adding more.
     */
    private void restartService() {
        Log.d("MainService", "restartService: not enter");
        Log.d("MainService", "restartService: enter");
        startForeground(1193046, ControllerManager.getInstance().getServiceManager().getNotification());
    }


    /**
     * On Android O and later, creates a high-importance channel before entering the foreground
     * under a second id. Called only from the state 0 notification check.
     */
    private void testNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("dorlebex_noti2", ControllerManager.getInstance().getServiceManager().getName(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.parseColor("#ffffff"));
            notificationChannel.setDescription("Please keep HitFit Pro running background.");
            service.createNotificationChannel(notificationChannel);
        }
        Log.d("MainService", "restartService: not enter");
        Log.d("MainService", "restartService: enter");
        startForeground(1193047, ControllerManager.getInstance().getServiceManager().getNotification());
    }

    /**
     * Removing the pending run first restarts the 5 s wait, so calls at 0 s and 3 s produce one
     * check at 8 s.
     */
    public void checkListener() {
        handler.removeCallbacks(runTimeOut1);
        handler.postDelayed(runTimeOut1, 1000 * 5);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // shutdown lets queued parse tasks finish but rejects new ones.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }

        if (smsContentObserver != null)
            getContentResolver().unregisterContentObserver(smsContentObserver);

        // Cancelling stops the Timer thread and its task. Nulling the field lets a later initTimer
        // build a new Timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding yields no interface.
        return null;
    }

    /**
     * 初始化重连计时器
     */
    private void initTimer() {
        //新建计时器
        if (mTimer == null) {
            mTimer = new Timer();
        }
        Log.i("dorlebex1", "resetState  ***");
        // 取消之前计时
        if (mTimerTask != null)
            mTimerTask.cancel();

        // Runs on the Timer thread. An exception is printed rather than thrown, because an
        // uncaught exception would cancel the java.util.Timer and end all later reconnect checks.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.i("dorlebex1", " 15s run");
                try {
                    BLEManager.getInstance().checkCallBack();
                    if (((BLEController) ControllerManager.getInstance().getBLECtrl()).canDeviceConnect()) {
                        reconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Starts at once and repeats with a fixed 15000 ms delay. A run that sleeps inside
        // reconnect holds the single Timer thread, so the next run starts late rather than
        // overlapping.
        mTimer.schedule(mTimerTask, 0, 15 * 1000L);
    }

    /**
     * Refills the SDK's PersonalInfo from the bound device and the current user, then drops the
     * current binding and reconnects to the stored address.
     */
    private void reconnect() {
        Log.d("ruken", "reconnect: ******* ");
        LogcatHelper.getInstance().d("ruken", "reconnect: ++++ ");

        Device device = DataManager.getInstance().getBindDevice();
        // Without a bound device or its id there is nothing to reconnect to, so the tick ends
        // here.
        if (device == null)
            return;
        if (device.getDeviceId() == null)
            return;
        // Upper-cased because getRemoteDevice throws IllegalArgumentException for lower-case hex,
        // which the timer task's catch would swallow.
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getDeviceId().toUpperCase());

        if (bluetoothDevice != null) {
            LogcatHelper.getInstance().d("ruken", "reconnect: ++++ " + bluetoothDevice.getName() + " " + bluetoothDevice.getAddress());
            PersonalInfo info = BLEManager.getInstance().getInfo();
            Log.d("ruken", "reconnect: " + info);
            // A missing info or an SDK type of 0 triggers a controller init, after which info is
            // read again.
            if (info == null || BLEManager.getInstance().getSDK_TYPE() == 0) {
                ((BLEController) ControllerManager.getInstance().getBLECtrl()).init();
                info = BLEManager.getInstance().getInfo();
            }
            info.setDeviceId(device.getDeviceId());
            info.setUserId(device.getUserId());
            info.setDeviceName(device.getDeviceName());
            // A height or weight of 0 is filled from the current user. With no current user the
            // whole reconnect is abandoned, not only the profile fill.
            if (info.getWeight() == 0 || info.getHeight() == 0) {
                User user = DataManager.getInstance().getCurrentUserInfo();
                if (user == null)
                    return;
                info.setHeight(user.getHeight());
                info.setWeight(user.getWeight());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(user.getBirthday().getTime());
                info.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                // Calendar.MONTH is zero-based, so a March birthday reads 2 and is stored as 3.
                info.setMonth(calendar.get(Calendar.MONTH) + 1);
                info.setYear(calendar.get(Calendar.YEAR));
            }
            BLEManager.getInstance().setInfo(info);

            // reConnect is issued only after unbinding and a 2000 ms sleep on the Timer thread. An
            // interrupt cuts the wait short but still reconnects.
            BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            BLEManager.getInstance().getWatchIOInstance().reConnect(bluetoothDevice.getAddress());
            LogcatHelper.getInstance().d("ruken", "reconnect: " + BLEManager.getInstance().getSDK_TYPE());
        }

    }

    /**
     * 提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(CheckNotificationMessage event) {
        // Only state 0 acts: it refreshes the foreground notification and arms the 5 s check. That
        // check posts state 1, so it cannot loop back into this branch.
        if (event != null) {
            if (event.getState() == 0) {
                Log.d("ruken", "CheckNotificationMessage: 2 0");
                testNotification();
                checkListener();
            }
        }
    }

    /**
     * 表盘同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WatchFaceSyncMessage event) {
        // manager is set in registerBle; watch-face messages arriving before that are dropped.
        if (manager == null) {
            return;
        }
        // Type 0 sends the dial at the event path with a zero byte argument, type 1 releases the
        // manager, and other types are ignored.
        if (event.getType() == 0) {
            manager.sendDial(event.getPath(), (byte) 0);
        } else if (event.getType() == 1) {
            manager.release();
        }

    }

    /**
     * 运动
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMessage(GpsSportStateMessage event) {
        // Delivered on an EventBus background thread. gpsSportManager is null until registerBle
        // runs, so earlier sport messages are dropped.
        if (gpsSportManager == null) {
            return;
        }
        // States 0 and 3 are posted to the main-looper handler, while states 1, 2 and 4 to 7 run
        // on the delivery thread. Any other state is ignored.
        if (event.getState() == 0) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    gpsSportManager.startGps();
                }
            });

        } else if (event.getState() == 1) {
            gpsSportManager.startGpsSport(MainService.this, event.getSportType());
        } else if (event.getState() == 2) {
            gpsSportManager.stopGps();

        } else if (event.getState() == 3) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("ruken", "run: mainservice over ");
                    // Stops the sport with the application context from BaseApplication, not the
                    // service itself.
                    gpsSportManager.stopGpsSport(BaseApplication.getInstance());
                }
            });
        } else if (event.getState() == 4) {
            gpsSportManager.getData();

        } else if (event.getState() == 5) {
            gpsSportManager.setState(3);
        } else if (event.getState() == 6) {
            gpsSportManager.setState(1);
        } else if (event.getState() == 7) {
            gpsSportManager.getData2Watch();

        }

    }

    @Override
    public void locationCallBack(double latitude, double longitude) {
        // Code 0 carries a LatLng, and the next three callbacks send code 1 with the status, 2
        // with the data entity and 3 with the sport id, so receivers switch on the code before
        // casting bean.
        ControllerManager.getInstance().getGpsSportCtrl().getCallBack().onDataCallBack(0, new LatLng(latitude, longitude));
    }

    @Override
    public void gpsStatusCallBack(int status) {
        ControllerManager.getInstance().getGpsSportCtrl().getCallBack().onDataCallBack(1, status);

    }

    @Override
    public void dataCallBack(GpsSportDataEntity gpsSportDataEntity) {
        ControllerManager.getInstance().getGpsSportCtrl().getCallBack().onDataCallBack(2, gpsSportDataEntity);
    }

    @Override
    public void sportOver(int sportId) {
        ControllerManager.getInstance().getGpsSportCtrl().getCallBack().onDataCallBack(3, sportId);
    }

    @Override
    public void sendWatchDataCallBack(GpsSportDataEntity entity) {
        // Code 4 goes to the separate watch data callback, not the general GPS sport callback.
        ControllerManager.getInstance().getGpsSportCtrl().getWatchDataCallBack().onDataCallBack(4, entity);

    }
}
