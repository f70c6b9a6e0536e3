/*
 * Starts the app: it stores the singleton and routes watch data from ControllerManager through the
 * main-thread handler to every registered SdkCallBackListener. It then configures the
 * ServiceManager and starts its service with an ongoing notification that opens StartPageActivity.
 * Screens add and remove listeners by tag, and the data callback is set before the service is
 * started.
 */
package com.brilanex.project.base;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.brilanex.project.R;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.brilanex.project.start.StartPageActivity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.ServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application: runs the start sequence and fans the watch events out, on the main thread, to the
 * screens' registered listeners.
 */
public class BaseApplication extends Application {
    private static final String CHANNEL_ID = "dorlebex_noti";
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static BaseApplication instance;
    /**
     * Keyed by tag, so registering a second listener under the same tag replaces the first; the
     * concurrent map lets listeners be added or removed while dispatch iterates over it.
     */
    private final Map<String, SdkCallBackListener> sdkListeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ControllerManager controllerManager = ControllerManager.getInstance();
        // The callback may arrive on any thread; posting makes every listener run on the main
        // thread, one event at a time.
        controllerManager.setDataCallBackListener((code, data) -> mainHandler.post(() -> dispatch(code, data)));
        Intent open = new Intent(this, StartPageActivity.class);
        ServiceManager serviceManager = controllerManager.initService()
                .setAppName(getString(R.string.app_name))
                .setNotificationText(getString(R.string.app_name))
                .setSmallIcon(R.drawable.logo_icon)
                .setLargeIcon(R.drawable.logo_icon)
                .setIntent(open);
        // buildNotification reads the name, text, icon and intent back from this ServiceManager,
        // so it has to run after the setters above.
        serviceManager.setNotification(buildNotification(serviceManager));
        serviceManager.startService(this);
    }

    private Notification buildNotification(ServiceManager serviceManager) {
        // Notification channels exist only from Android 8.0 (API 26); on older versions the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, serviceManager.getName(), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // FLAG_IMMUTABLE stops the system from altering the intent; Android 12 and later require a
        // mutability flag.
        PendingIntent content = PendingIntent.getActivity(this, 0, serviceManager.getIntent(), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(serviceManager.getName())
                .setContentText(serviceManager.getNotificationText())
                .setSmallIcon(serviceManager.getSmallIcon())
                .setContentIntent(content)
                .setOngoing(true)
                .build();
    }

    public void addSdkListener(SdkCallBackListener listener) {
        sdkListeners.put(listener.getTag(), listener);
    }

    public void removeSdkListener(String tag) {
        sdkListeners.remove(tag);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(int code, Object data) {
        // ConcurrentHashMap iterates in no set order, so no listener may depend on being called
        // before another.
        for (SdkCallBackListener listener : sdkListeners.values()) {
            listener.getListener().onCallBack(code, data);
        }
    }
}
