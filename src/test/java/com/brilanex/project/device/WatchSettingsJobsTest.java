/*
 * Drives MessagePushActivity and SettingOtherActivity under Robolectric with the StandInWatch
 * returned by bindWatch. It clicks their switches and dialog buttons, then reads back what the
 * watch recorded under setting keys such as "notification", "healthy", "turnWrist" and "function".
 * The message-push test also feeds StatusBarNotifications built by posted into a
 * NotificationReceiver service, to check that apps switched off are filtered before anything
 * reaches the watch. Settings arrive at the watch asynchronously, so most checks poll with waitFor
 * under a timeout rather than asserting at once. dialogText reads the message of the app's tip
 * dialogs.
 */
package com.brilanex.project.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.device.view.SwitchButton;
import com.dorlebex.ble.message.NotificationReceiver;
import com.garmetor.wristband2.bean.WristbandNotification;
import com.garmetor.wristband2.bean.config.FunctionConfig;
import com.garmetor.wristband2.bean.config.HealthyConfig;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.garmetor.wristband2.bean.config.TurnWristLightingConfig;
import com.watchstandin.StandInWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The device tab's settings screens (message push, other settings), with the stand-in watch bound:
 * what the watch receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsJobsTest extends AppTestSupport {
    /** Message push: a switch turned off on the screen reaches the watch and stops that app's messages. */
    @Test
    public void messagePushSwitchesReachTheWatchAndGateNotifications() throws Exception {
        StandInWatch watch = bindWatch();
        // Marking NotificationReceiver as an enabled listener before the screen is built matters
        // here. The second test shows that with this setting empty, the screen opens a
        // notification-access dialog instead.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(RuntimeEnvironment.getApplication(), NotificationReceiver.class).flattenToString());
        ActivityController<MessagePushActivity> screen = Robolectric.buildActivity(MessagePushActivity.class).setup();
        // One click turns the WhatsApp switch off; the wait below expects exactly that flag to
        // clear.
        screen.get().findViewById(R.id.swbtn_whatsapp).performClick();
        // The null check guards the cast until the first notification config has reached the
        // watch, so the wait covers both the arrival and the cleared flag.
        assertTrue(waitFor(() -> watch.getSetting("notification") != null
                && !((NotificationConfig) watch.getSetting("notification")).isFlagEnable(NotificationReceiver.TYPE_WHATSAPP), 5000));
        // WeChat still being enabled shows the click changed only WhatsApp's flag, not the whole
        // config.
        assertTrue(((NotificationConfig) watch.getSetting("notification")).isFlagEnable(NotificationReceiver.TYPE_WECHAT));

        // The receiver is created directly and its onNotificationPosted is called by hand, so no
        // system notification path is involved.
        NotificationReceiver receiver = Robolectric.setupService(NotificationReceiver.class);
        receiver.onNotificationPosted(posted("com.whatsapp", "Ann", "Lunch at one?"));
        receiver.onNotificationPosted(posted("com.tencent.mm", "Bo", "Hi"));
        // Of the two posts, the "com.whatsapp" one is dropped and the "com.tencent.mm" one passes,
        // so exactly one notification is expected, with content "Hi".
        List<Object> sent = watch.getNotifications();
        assertEquals(1, sent.size());
        assertEquals("Hi", ((WristbandNotification) sent.get(0)).getContent());

        // Messenger's switch is kept as Facebook's: turned off, it stops Messenger's messages.
        screen.get().findViewById(R.id.swbtn_facebook_messenger).performClick();
        assertTrue(waitFor(() -> !((NotificationConfig) watch.getSetting("notification")).isFlagEnable(NotificationReceiver.TYPE_MESSENGER), 5000));
        receiver.onNotificationPosted(posted("com.facebook.orca", "Cy", "Hey"));
        // The count stays at 1: the Messenger post added nothing.
        assertEquals(1, watch.getNotifications().size());

        // Close-all turns every app off on the watch.
        screen.get().findViewById(R.id.swbtn_closeAll).performClick();
        // Advancing the main looper 500 ms lets delayed work queued by the close-all click run
        // before the watch is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(waitFor(() -> !((NotificationConfig) watch.getSetting("notification")).isFlagEnable(NotificationReceiver.TYPE_WECHAT), 5000));
        receiver.onNotificationPosted(posted("com.tencent.mm", "Bo", "Still there?"));
        assertEquals(1, watch.getNotifications().size());

        // The switches are kept: opening the screen again shows them as saved and sends them unchanged.
        screen.pause().stop().destroy();
        MessagePushActivity again = Robolectric.buildActivity(MessagePushActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.swbtn_closeAll)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.swbtn_wechat)).isChecked());
        // Idling the looper and sleeping give the reopened screen time to send its config.
        // WeChat's flag must still be off afterwards, matching the saved switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        assertFalse(((NotificationConfig) watch.getSetting("notification")).isFlagEnable(NotificationReceiver.TYPE_WECHAT));
    }

    /**
     * Message push asks first for notification access (the system's listener settings), then, once
     * it is granted, for the SMS, call and contacts permissions (none granted yet).
     */
    @Test
    public void messagePushAsksForNotificationAccessThenForMessagePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty listener setting means access is not granted, so setup is expected to show the
        // access dialog.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        ActivityController<MessagePushActivity> screen = Robolectric.buildActivity(MessagePushActivity.class).setup();
        // getLatestDialog returns the most recently shown dialog, here the one opened during
        // setup.
        Dialog access = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.main_permission_notAuthorization), dialogText(access));
        access.findViewById(R.id.tv_action).performClick();
        // Robolectric records the started intent instead of opening system settings; only its
        // action is checked.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen.get()).getNextStartedActivity().getAction());

        // Back from the system settings with access granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationReceiver.class).flattenToString());
        // pause().resume() plays the return from system settings; the screen must notice the
        // granted access on resume, close the first dialog and open the permissions one.
        screen.pause().resume();
        assertFalse(access.isShowing());
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.deviceFunc_msgPush_otherPermission), dialogText(permissions));
        permissions.findViewById(R.id.tv_action).performClick();
        // Idling runs work the click posted, so the permission request has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(permissions.isShowing());
        Intent request = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // List equality is ordered, so both the set and the order of the five requested
        // permissions are fixed by this check.
        assertEquals(Arrays.asList(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS), Arrays.asList(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
    }

    /**
     * Both tip dialogs use the same tv_tipMessageMain view, so one helper reads either message.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_tipMessageMain)).getText().toString();
    }

    /** Other settings: each choice on the screen reaches the watch. */
    @Test
    public void otherSettingsReachTheWatch() throws Exception {
        StandInWatch watch = bindWatch();
        ActivityController<SettingOtherActivity> screen = Robolectric.buildActivity(SettingOtherActivity.class).setup();
        SettingOtherActivity activity = screen.get();

        // Find-watch goes through a confirmation dialog; its action button sends the request, and
        // exactly one find must be counted.
        activity.findViewById(R.id.layout_find_watch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertTrue(waitFor(() -> watch.getFindCount() == 1, 5000));

        // The starting states are read first so the check needs no fixed defaults: success means
        // each flag ends opposite to where it began.
        boolean monitor = ((SwitchButton) activity.findViewById(R.id.switch_btn_monitor)).isChecked();
        boolean gesture = ((SwitchButton) activity.findViewById(R.id.switch_btn_control)).isChecked();
        activity.findViewById(R.id.switch_btn_monitor).performClick();
        activity.findViewById(R.id.switch_btn_control).performClick();
        assertTrue(waitFor(() -> {
            HealthyConfig heartRate = (HealthyConfig) watch.getSetting("healthy");
            TurnWristLightingConfig raiseToWake = (TurnWristLightingConfig) watch.getSetting("turnWrist");
            // Both configs must be present and both flipped before the wait ends.
            return heartRate != null && heartRate.isEnable() != monitor && raiseToWake != null && raiseToWake.isEnable() != gesture;
        }, 5000));

        activity.findViewById(R.id.layout_wearing_method).performClick();
        // The wearing-method dialog reuses the tv_metric and tv_imperial ids for its two choices.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_metric).performClick();
        activity.findViewById(R.id.layout_time_format).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_imperial).performClick();
        // In the time-format dialog the tv_imperial choice is shown as "12h".
        assertEquals("12h", ((TextView) activity.findViewById(R.id.tv_time_format)).getText().toString());
        // Hand and time format are sent when the screen closes.
        screen.pause().stop().destroy();
        // Polled after destroy because, per the note above, hand and time format are sent only
        // when the screen closes.
        assertTrue(waitFor(() -> {
            FunctionConfig function = (FunctionConfig) watch.getSetting("function");
            return function != null && function.isFlagEnable(0) && !function.isFlagEnable(2);
        }, 5000));
    }

    private static StatusBarNotification posted(String packageName, String title, String text) {
        // The channel id "messages" is only needed to build the Notification; the receiver is
        // tested through the package name and texts.
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(text).build();
        // The package name fills both package fields, with id 1, no tag and zero uid, pid and
        // score. The receiver tells apps apart by that package name.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }
}
