/*
 * Exercises the "my" tab under Robolectric: personal info, sport and unit settings, avatar choice
 * and crop, daily goals, the tab's rows, feedback, and the about and web pages. Each test first
 * calls register to create an account. It then checks the local User or Goal through
 * ControllerManager, the JSON the server object holds for that account, and for goals the setting
 * the watch receives. The helpers dialogView, dialogPicker and dragPicker act on whatever dialog
 * was shown last, so each must be called right after the click that opens that dialog. The @After
 * hook clears dialogs because DialogUtil outlives a single test.
 */
package com.brilanex.project.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.login.LoginActivity;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.util.DialogUtil;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.google.gson.JsonObject;
import com.watchstandin.StandInWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest extends AppTestSupport {
    /** DialogUtil is one instance for the whole process: close what a test left open. */
    @After
    public void closeDialogs() {
        DialogUtil.getInstance().dismissAllDialog();
    }

    /**
     * Edits name, gender, birth date, height and weight through their dialogs, checks the local
     * User and the server account, then signs out from the bottom button.
     */
    @Test
    public void personalInfoEditsAreSavedAndSentAndTheBottomButtonSignsOut() throws Exception {
        String email = register("profile@example.com", "pass");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        EditText name = info.findViewById(R.id.tv_name);
        name.setText("Ada");
        // The name is committed by dispatching Enter, as a keyboard would; the assertions rely on
        // that key event.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        info.findViewById(R.id.layout_gender).performClick();
        // In the gender dialog the tv_imperial choice gives female: getGender false locally, "2"
        // on the server.
        dialogView(R.id.tv_imperial).performClick();
        info.findViewById(R.id.layout_birth).performClick();
        // The birth dialog is confirmed with its default date; only the presence of "birth" on the
        // server is checked.
        dialogView(R.id.tv_action).performClick();
        info.findViewById(R.id.layout_height).performClick();
        // The height picker's value maps to centimetres as value + 30, so a value of 140 means 170
        // cm.
        int heightIndex = dragPicker(R.id.picker_view, 2);
        info.findViewById(R.id.layout_weight).performClick();
        // The height dialog is not confirmed before the weight one opens, yet the assertions below
        // still expect the dragged height to be saved.
        int weightIndex = dragPicker(R.id.picker_view, 5);
        dialogView(R.id.tv_action).performClick();

        User saved = currentUser();
        assertEquals("Ada", saved.getLastName());
        assertFalse(saved.getGender());
        assertEquals(heightIndex + 30, saved.getHeight(), 0.01);
        // Weight is 20 + value / 10 kg, so a picker value of 450 means 65.0 kg.
        assertEquals(20 + weightIndex / 10f, saved.getWeight(), 0.01);
        assertEquals(info.getString(R.string.user_female), ((TextView) info.findViewById(R.id.tv_gender)).getText().toString());
        // Waiting on weight, the last field edited, means the earlier fields should be on the
        // server before they are read. The float comparison is exact because both sides come from
        // the same saved value.
        assertTrue(waitFor(() -> server.account(email).get("weight").getAsFloat() == saved.getWeight(), 10000));
        JsonObject account = server.account(email);
        assertEquals("Ada", account.get("lastName").getAsString());
        assertEquals("2", account.get("gender").getAsString());
        assertEquals(saved.getHeight(), account.get("height").getAsFloat(), 0.01);
        assertNotNull(account.get("birth"));

        // In this screen btn_skip is the sign-out button: it starts LoginActivity and leaves the
        // login controller logged out.
        info.findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ControllerManager.getInstance().getLoginCtrl().isLogin());
    }

    @Test
    public void sportSettingsSwitchToImperialAndOpenGoals() throws Exception {
        String email = register("units@example.com", "pass");
        SportSettingActivity settings = Robolectric.buildActivity(SportSettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_goal).performClick();
        Intent goal = shadowOf(settings).getNextStartedActivity();
        assertEquals(GoalSettingActivity.class.getName(), goal.getComponent().getClassName());
        // The goal screen is opened with "from" set to 0; -1 would mean the extra was missing.
        assertEquals(0, goal.getIntExtra("from", -1));
        settings.findViewById(R.id.layout_WeChat).performClick();
        // The WeChat row starts no activity, so no intent is queued.
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.layout_unit).performClick();
        dialogView(R.id.tv_imperial).performClick();
        // Imperial is stored as 1 locally but sent as "metric" 2 to the server; the two checks pin
        // both encodings.
        assertEquals(1, currentUser().getMetricUnit());
        assertTrue(waitFor(() -> server.account(email).get("metric").getAsInt() == 2, 10000));

        // Personal info then shows and picks imperial values; the height is kept in centimetres.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.layout_height).performClick();
        int index = dragPicker(R.id.picker_view, 3);
        // In imperial mode the picker counts inches as 11 + value / 10, and the stored height
        // stays in centimetres. For example, value 590 gives 70.0 in, about 177.8 cm.
        assertEquals((11 + index / 10f) * 2.54f, currentUser().getHeight(), 0.1);
        assertTrue(((TextView) info.findViewById(R.id.tv_height)).getText().toString().endsWith(info.getString(R.string.unit_in)));
        assertTrue(((TextView) info.findViewById(R.id.tv_weight)).getText().toString().endsWith(info.getString(R.string.unit_lbs)));
    }

    @Test
    public void avatarFromGalleryOrCameraIsCroppedAndBecomesTheIcon() throws Exception {
        String email = register("avatar@example.com", "pass");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // A real 40×30 PNG in the cache directory gives the gallery result a file the crop screen
        // can load.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        info.findViewById(R.id.iv_user_icon).performClick();
        // In the avatar dialog tv_imperial is the gallery choice (ACTION_PICK); tv_metric, used
        // later, is the camera.
        dialogView(R.id.tv_imperial).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the picked file's URI to the screen's result handling, which must
        // then start the crop screen with that path.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(picked.getPath(), crop.getStringExtra("CROP_FILE"));
        // The crop intent is run in a real CustomCropImgActivity; iv_choice confirms, and its
        // result intent carries the cropped file under CROP_PATH.
        CustomCropImgActivity cropper = Robolectric.buildActivity(CustomCropImgActivity.class, crop).setup().get();
        cropper.findViewById(R.id.iv_choice).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        String path = cropped.getStringExtra("CROP_PATH");
        assertTrue(new File(path).length() > 0);
        // Handing the crop result back starts the upload, which ends with headUrl stored on the
        // server under the http.cos prefix.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, cropped);
        String cos = System.getProperty("http.cos");
        assertTrue(waitFor(() -> server.account(email).has("headUrl") && server.account(email).get("headUrl").getAsString().startsWith(cos), 10000));
        String url = server.account(email).get("headUrl").getAsString();
        assertEquals(url, currentUser().getIconUrl());
        // Cutting the server URL off the head URL gives the file's key on the server; its size
        // must equal the cropped file's, so the bytes arrived whole.
        assertEquals(new File(path).length(), server.file(url.substring(server.url().length())).length);

        // Camera permission is granted first, so choosing the camera is expected to start
        // ACTION_IMAGE_CAPTURE directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        info.findViewById(R.id.iv_user_icon).performClick();
        dialogView(R.id.tv_metric).performClick();
        Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture writes to the EXTRA_OUTPUT URI, which is why the camera result below can
        // carry null data and still lead to the crop screen.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CustomCropImgActivity.class.getName(), shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void goalsAreSavedAndReachTheWatchOnSync() throws Exception {
        String email = register("goals@example.com", "pass");
        GoalSettingActivity goals = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        goals.findViewById(R.id.layout_step).performClick();
        // Step goal is (value + 1) × 1000, so picker value 9 means 10000 steps.
        int steps = (dragPicker(R.id.picker_view, 2) + 1) * 1000;
        dialogView(R.id.tv_action).performClick();
        goals.findViewById(R.id.layout_distance).performClick();
        // Distance is (1 + value × 0.5) × 1000 × 100. For example, value 4 gives 300000; the
        // server stores 3000 (÷100) and the picker shows "3.0" (÷100000).
        int distance = (int) ((1 + dragPicker(R.id.picker_view, 2) * 0.5) * 1000) * 100;
        dialogView(R.id.tv_action).performClick();
        goals.findViewById(R.id.layout_kcal).performClick();
        // Calorie goal is (value + 1) × 1000 × 50, so value 0 gives 50000, sent as targetKcal 50
        // (÷1000).
        int kcal = (dragPicker(R.id.picker_view, 1) + 1) * 1000 * 50;
        dialogView(R.id.tv_action).performClick();
        goals.findViewById(R.id.layout_sleep).performClick();
        // A negative drag moves toward smaller values. Sleep minutes are hours × 60 plus 30 × the
        // second picker's value, so 8 and 1 give 510.
        int sleep = dragPicker(R.id.picker_view, -1) * 60 + 30 * dialogPicker(R.id.picker_view2).getValue();
        dialogView(R.id.tv_action).performClick();

        Goal saved = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();
        assertEquals(steps, saved.getDayStep());
        assertEquals(distance, saved.getDayDistance());
        assertEquals(kcal, saved.getDayKcals());
        assertEquals(sleep, saved.getDaySleepMin());
        assertEquals(String.valueOf(steps), ((TextView) goals.findViewById(R.id.tv_step)).getText().toString());
        // the distance picker opens on the stored goal
        goals.findViewById(R.id.layout_distance).performClick();
        com.brilanex.project.login.NumberPickerView picker = dialogPicker(R.id.picker_view);
        // Reopening the distance dialog must select the stored goal: displayed text equals
        // String.valueOf(distance / 100000f), such as "3.0".
        assertEquals(String.valueOf(distance / 100_000f), picker.getDisplayedValues()[picker.getValue()]);
        // Closing this dialog keeps it from being the latest dialog when personal info is used
        // next.
        DialogUtil.getInstance().dismissAllDialog();

        // the profile sent on the next edit carries both goals
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        EditText name = info.findViewById(R.id.tv_name);
        name.setText("Goal");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Goals reach the server only with a profile edit, so the wait is on targetDist appearing
        // after the name change.
        assertTrue(waitFor(() -> server.account(email).has("targetDist"), 10000));
        assertEquals(kcal / 1000, server.account(email).get("targetKcal").getAsInt());
        assertEquals(distance / 100, server.account(email).get("targetDist").getAsInt());

        StandInWatch watch = connectWatch();
        // syncDeviceSetting(true) pushes the settings to the connected watch, which keeps the goal
        // as a map with a "step" entry.
        ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(true);
        assertTrue(waitFor(() -> watch.getSetting("goal") != null, 10000));
        assertEquals(steps, ((Map<?, ?>) watch.getSetting("goal")).get("step"));
    }

    @Test
    public void myTabShowsTheUserAndOpensEachScreen() throws Exception {
        register("mytab@example.com", "pass");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        // Idling lets the tab switch finish, so the tab's views exist before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(currentUser().getLastName(), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i]. Icon and
        // name both lead to personal info.
        int[] rows = {R.id.user_icon, R.id.tv_user_name, R.id.layout_sports_settings, R.id.layout_check, R.id.layout_feedback, R.id.layout_faq, R.id.layout_about};
        Class<?>[] screens = {PersonalInfoActivity.class, PersonalInfoActivity.class, SportSettingActivity.class, FirmwareUpdateActivity.class, FeedBackActivity.class, NewFaqActivity.class, AboutActivity.class};
        // Clearing intents queued during setup means each getNextStartedActivity below returns the
        // one from that row's click.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen is also set up with the intent it received, so a screen failing
            // on that intent fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    @Test
    public void feedbackFormIsSentToTheServer() throws Exception {
        register("feedback@example.com", "pass");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The email field is pre-filled from the registered account.
        assertEquals("feedback@example.com", ((TextView) feedback.findViewById(R.id.ed_email)).getText().toString());
        ((EditText) feedback.findViewById(R.id.ed_error_content)).setText("The watch does not vibrate.");
        // With the server down the failure is shown and the form stays open.
        server.setDown(true);
        // Resetting toasts makes the first toast seen after submit come from this submit.
        ShadowToast.reset();
        try {
            feedback.findViewById(R.id.btn_submit).performClick();
            assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 20000));
            assertEquals(feedback.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());
        } finally {
            server.setDown(false);
        }

        feedback.findViewById(R.id.btn_submit).performClick();
        // On success the form finishes itself, shows the success toast, and the first stored
        // feedback has the typed description.
        assertTrue(waitFor(feedback::isFinishing, 10000));
        assertEquals(feedback.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
        assertEquals("The watch does not vibrate.", server.feedbacks().get(0).get("description").getAsString());
    }

    @Test
    public void aboutShowsVersionAndPrivacyAndWebPagesOpenTheWebFeedback() throws Exception {
        register("pages@example.com", "pass");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0.18", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        about.findViewById(R.id.layout_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        // Opened from About, the privacy page hides its bottom layout.
        assertEquals(View.GONE, page.findViewById(R.id.layout_bottom).getVisibility());

        // the FAQ and privacy pages' script answers "unsolved" through its bridge: the web feedback opens
        Activity faq = Robolectric.buildActivity(NewFaqActivity.class).setup().get();
        // Both pages keep their WebView under wb_newfaq, so one loop drives each page's bridge.
        for (Activity shown : new Activity[]{faq, page}) {
            // The bridge object registered under "goBack" is called by reflection, as the page's
            // script would call it, with an empty argument.
            Object bridge = shadowOf((WebView) shown.findViewById(R.id.wb_newfaq)).getJavascriptInterface("goBack");
            bridge.getClass().getMethod("unsolved", String.class).invoke(bridge, "");
            assertEquals(NewFeedBackActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Read afresh on each call, so it reflects the latest save.
     */
    private static User currentUser() {
        return ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
    }

    /**
     * Always reads from the newest dialog; it must be called before any other dialog opens.
     */
    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    private static com.brilanex.project.login.NumberPickerView dialogPicker(int id) {
        return (com.brilanex.project.login.NumberPickerView) dialogView(id);
    }

    /** Drags the dialog's picker by whole rows as a user does (positive: to larger values); returns its new value. */
    private static int dragPicker(int id, int rows) {
        // The dialog's views are never laid out in this test, so the picker is measured and laid
        // out at 200×300 to give touches a size to map onto rows.
        com.brilanex.project.login.NumberPickerView picker = dialogPicker(id);
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 300);
        long t = SystemClock.uptimeMillis();
        // Each row is taken as 60 px from the centre at y 150: rows 2 gives y 30 (finger moved up,
        // to larger values), and rows -1 gives y 210.
        float toY = 150 - rows * 60;
        // Down, move and up are sent 10 ms apart at x 100, one straight drag with no fling
        // between.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
        return picker.getValue();
    }
}
