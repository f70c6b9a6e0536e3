/*
 * Checks whether this app has notification-listener access and makes the system bind its
 * NotificationReceiver service again. isEnabled parses the secure setting.
 * openNotificationListener disables and re-enables the component, then posts a
 * CheckNotificationMessage on the default EventBus four seconds later.
 */
package com.dorlebex.code.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dorlebex.ble.message.CheckNotificationMessage;
import com.dorlebex.ble.message.NotificationReceiver;

import org.greenrobot.eventbus.EventBus;

public class NotificationPermissionUtil {


    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * 判断是否开启了通知使用权
     *
     * @param context 当前上下文对象
     * @return 如果开启了返回true
     */
    public static boolean isEnabled(Context context) {
        String pkgName = context.getPackageName();

        String flat = Settings.Secure.getString(context.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        Log.d("appvendor", "isEnabled: "+flat);
        if (!TextUtils.isEmpty(flat)) {
            // The setting is a colon-separated list of flattened component names, such as
            // "com.a/.Svc:com.b/.Listener". Entries that fail to parse are skipped.
            String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    // The match is by package only, so any listener component of this app counts.
                    // An empty or missing setting falls through to false.
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void openNotificationListener(Activity current) {
        PackageManager pm = current.getPackageManager();
        // 先禁用再启用通知监听服务，促使系统重新绑定
        pm.setComponentEnabledSetting(new ComponentName(current, NotificationReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // DONT_KILL_APP keeps the running process alive through both state changes.
        pm.setComponentEnabledSetting(new ComponentName(current, NotificationReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CheckNotificationMessage(0));
                Log.d("devuser", "CheckNotificationMessage: ** 0");
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable runs on the main thread after 4000 ms, while this method returns at once.
        // Each call schedules its own post.
        handler.postDelayed(mRunnable, 4000);
    }
}
