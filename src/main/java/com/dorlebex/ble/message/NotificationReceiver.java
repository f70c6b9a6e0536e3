/*
 * For each posted notification the system calls onNotificationPosted, which stamps the time in
 * BLEManager, skips ongoing notifications and this app's own, maps the package through APP_TYPES
 * (else TYPE_OTHER), and asks isOn whether that switch is on before reading title and text from
 * the extras. sendToWatch then reshapes the message for the watch family BLEManager reports at
 * that moment. Since sendToWatch and the type numbers are public static, SmsContentObserver uses
 * the same path.
 */
package com.dorlebex.ble.message;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards the phone's notifications to the watch. Each app has a message type, the same numbers
 * as the watch's notification flags (0 call, 1 SMS, 2 QQ, 3 WeChat, 4 Facebook, ...); an app is
 * forwarded only while its switch in BLEManager's NotificationSwitch is on. Apps without a type go
 * as TYPE_OTHER while the "other" switch is on. SMS arrive through SmsContentObserver instead.
 * Every notification and the listener's connection record the time that MainService checks.
 */
public class NotificationReceiver extends NotificationListenerService {

    /**
     * HT (as a byte) and ZH get these numbers unchanged, and LO derives its category from them, so
     * renumbering one changes what the watch is told; all fit in a byte, 0 to 18.
     */
    public static final int TYPE_CALL = 0;
    public static final int TYPE_SMS = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WECHAT = 3;
    public static final int TYPE_FACEBOOK = 4;
    public static final int TYPE_TWITTER = 5;
    public static final int TYPE_LINKEDIN = 6;
    public static final int TYPE_INSTAGRAM = 7;
    public static final int TYPE_PINTEREST = 8;
    public static final int TYPE_WHATSAPP = 9;
    public static final int TYPE_LINE = 10;
    public static final int TYPE_MESSENGER = 11;
    public static final int TYPE_KAKAO = 12;
    public static final int TYPE_SKYPE = 13;
    public static final int TYPE_EMAIL = 14;
    public static final int TYPE_TELEGRAM = 15;
    public static final int TYPE_VIBER = 16;
    public static final int TYPE_OTHER = 17;
    public static final int TYPE_SNAPCHAT = 18;

    /**
     * Filled once in the static block and only read after that. Both mail apps map to TYPE_EMAIL,
     * and isOn tells them apart by package. Calls and SMS have no entry, so those types never come
     * from this map.
     */
    static final Map<String, Integer> APP_TYPES = new HashMap<>();

    static {
        APP_TYPES.put("com.tencent.mobileqq", TYPE_QQ);
        APP_TYPES.put("com.tencent.mm", TYPE_WECHAT);
        APP_TYPES.put("com.facebook.katana", TYPE_FACEBOOK);
        APP_TYPES.put("com.twitter.android", TYPE_TWITTER);
        APP_TYPES.put("com.linkedin.android", TYPE_LINKEDIN);
        APP_TYPES.put("com.instagram.android", TYPE_INSTAGRAM);
        APP_TYPES.put("com.pinterest", TYPE_PINTEREST);
        APP_TYPES.put("com.whatsapp", TYPE_WHATSAPP);
        APP_TYPES.put("jp.naver.line.android", TYPE_LINE);
        APP_TYPES.put("com.facebook.orca", TYPE_MESSENGER);
        APP_TYPES.put("com.kakao.talk", TYPE_KAKAO);
        APP_TYPES.put("com.skype.raider", TYPE_SKYPE);
        APP_TYPES.put("com.google.android.gm", TYPE_EMAIL);
        APP_TYPES.put("com.microsoft.office.outlook", TYPE_EMAIL);
        APP_TYPES.put("org.telegram.messenger", TYPE_TELEGRAM);
        APP_TYPES.put("com.viber.voip", TYPE_VIBER);
        APP_TYPES.put("com.snapchat.android", TYPE_SNAPCHAT);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // The connect time gives MainService's silence check a starting point before any
        // notification arrives.
        BLEManager.getInstance().setNotificationCurrentTime(System.currentTimeMillis());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Stamped before any filter, so ignored notifications still show that the listener is
        // alive.
        BLEManager.getInstance().setNotificationCurrentTime(System.currentTimeMillis());
        String packageName = sbn.getPackageName();
        // The app's own notifications and ongoing ones (music, downloads) are not messages.
        if (sbn.isOngoing() || getPackageName().equals(packageName)) {
            return;
        }
        // A package not in the map, such as a banking app, follows the "other" switch.
        Integer type = APP_TYPES.get(packageName);
        if (type == null) {
            type = TYPE_OTHER;
        }
        NotificationSwitch notificationSwitch = BLEManager.getInstance().getNotification();
        if (!isOn(notificationSwitch, type, packageName)) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification with neither title nor text is dropped. If only one is present, the other
        // is sent as an empty string.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            return;
        }
        sendToWatch(type, title == null ? "" : title.toString(), text == null ? "" : text.toString());
    }

    /**
     * Maps a type to its switch. Facebook and Messenger share one switch, and the default branch
     * covers TYPE_OTHER and any number with no case.
     */
    static boolean isOn(NotificationSwitch s, int type, String packageName) {
        switch (type) {
            case TYPE_CALL:
                return s.isCall();
            case TYPE_SMS:
                return s.isSms();
            case TYPE_QQ:
                return s.isQq();
            case TYPE_WECHAT:
                return s.isWechat();
            case TYPE_FACEBOOK:
            case TYPE_MESSENGER:
                return s.isFaceBook();
            case TYPE_TWITTER:
                return s.isTwitter();
            case TYPE_LINKEDIN:
                return s.isLinkedin();
            case TYPE_INSTAGRAM:
                return s.isInstagram();
            case TYPE_PINTEREST:
                return s.isPinterest();
            case TYPE_WHATSAPP:
                return s.isWhatapp();
            case TYPE_LINE:
                return s.isLine();
            case TYPE_KAKAO:
                return s.isKakao();
            case TYPE_SKYPE:
                return s.isSkype();
            case TYPE_EMAIL:
                // Mail shares one type, so the package decides: Outlook reads its own switch and
                // the other mail package reads the Gmail one.
                return "com.microsoft.office.outlook".equals(packageName) ? s.isOutlook() : s.isGmail();
            case TYPE_TELEGRAM:
                return s.isTelegram();
            case TYPE_VIBER:
                return s.isViber();
            case TYPE_SNAPCHAT:
                return s.isSnapchat();
            default:
                return s.isOther();
        }
    }

    /**
     * Hands a message to the current watch in the form its IO reads: HT (Byte type, text, title),
     * LO (title, text) with type 0 call, 1 SMS, 2 app, ZH (Integer type, "title:text").
     */
    public static void sendToWatch(int type, String title, String text) {
        LogcatHelper.getInstance().d("NotificationReceiver", "sendToWatch " + type + " " + title);
        switch (BLEManager.getInstance().getSDK_TYPE()) {
            case BLEConfig.LO_SDK:
                // LO has three kinds: 0 stays 0, 1 stays 1, and every app type becomes 2. For
                // example, WeChat (3) goes as 2.
                int loType = type == TYPE_CALL ? 0 : (type == TYPE_SMS ? 1 : 2);
                BLEManager.getInstance().getWatchIOInstance().setMessagePushWithModel(loType, title, text);
                break;
            case BLEConfig.ZH_SDK:
                // ZH gets the type twice, as the int argument and boxed as the first extra. Title
                // and text are joined, so "A" and "hi" become "A:hi".
                BLEManager.getInstance().getWatchIOInstance().setMessagePushWithModel(type, type, title + ":" + text);
                break;
            default:
                // HT reads (Byte type, content, name), so the text goes before the title; the byte
                // cast keeps 0 to 18 intact.
                BLEManager.getInstance().getWatchIOInstance().setMessagePushWithModel(type, (byte) type, text, title);
                break;
        }
    }
}
