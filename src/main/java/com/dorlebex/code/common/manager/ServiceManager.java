/*
 * Holds the app name, notification text, icons, intent and notification for the main service, set
 * through chainable setters, and starts that service along with the BLE controller and two web
 * requests.
 */
package com.dorlebex.code.common.manager;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.dorlebex.code.common.http.HttpController;
import com.dorlebex.code.common.service.MainService;

import java.io.Serializable;

public class ServiceManager implements Serializable {
    String name;
    String notificationText;
    int smallIcon;
    int largeIcon;
    Intent intent;
    Notification notification;

    /**
     * Each setter returns this, so the settings can be chained in one expression before
     * startService.
     */
    public ServiceManager setAppName(String appName) {
        this.name = appName;
        return this;
    }

    public ServiceManager setNotificationText(String text) {
        this.notificationText = text;
        return this;
    }

    public ServiceManager setSmallIcon(int id) {
        this.smallIcon = id;
        return this;
    }

    public ServiceManager setLargeIcon(int id) {
        this.largeIcon = id;
        return this;
    }

    public ServiceManager setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void startService(Application application) {
        // This call comes before the service intent is sent, so MainService is only launched after
        // BLE has been initialised for this application.
        ControllerManager.getInstance().initBLE(application);
        Intent intent = new Intent(application, MainService.class);
        // From API 26 a background start has to use startForegroundService, and the platform then
        // expects the service to call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
        // App info and the log config are requested from the web each time the service is started.
        new HttpController().getAppInfoByWeb(application);
        new HttpController().getLogConfig();
    }

    public String getName() {
        return name;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public Intent getIntent() {
        return intent;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification is set apart from the chained setters and returns nothing, so it stays null
     * until this is called.
     */
    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
