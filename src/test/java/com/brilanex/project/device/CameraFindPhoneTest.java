package com.brilanex.project.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Vibrator;

import androidx.camera.core.CameraX;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.dorlebex.code.service.ServiceDataParser;
import com.dorlebex.code.util.PhoneFindUtil;
import com.dorlebex.hitfitpro.findphone.FindPhoneActivity;
import com.watchstandin.StandInWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraFindPhoneTest extends AppTestSupport {
    /**
     * Remote camera: the tip's confirm opens the camera, the watch's shutter key and the screen's
     * button take photos into the app's folder in the cache, the screen switches lens, and the watch
     * can close it.
     */
    @Test
    public void watchShutterTakesAPhotoAndTheWatchClosesTheCamera() throws Exception {
        StandInWatch watch = bindWatch();
        Application app = RuntimeEnvironment.getApplication();
        CameraTipActivity tip = Robolectric.buildActivity(CameraTipActivity.class).setup().get();
        tip.findViewById(R.id.tv_confirm).performClick();
        Intent open = shadowOf(tip).getNextStartedActivity();
        assertEquals(MirrorActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MirrorActivity> camera = Robolectric.buildActivity(MirrorActivity.class, open).setup();
        assertTrue(waitFor(watch::isCameraOpen, 5000));

        watch.pressKey(StandInWatch.KEY_CAMERA);
        File folder = new File(app.getCacheDir(), app.getString(R.string.app_name));
        // The folder does not exist until the first photo is written, so list() may return null
        // until then. Exactly one file shows the watch's key took exactly one photo.
        assertTrue(waitFor(() -> folder.list() != null && folder.list().length == 1, 5000));
        File photo = folder.listFiles()[0];
        // The file name is digits only, followed by .jpg.
        assertTrue(photo.getName().matches("\\d+\\.jpg"));
        // The decode must succeed, so the file holds a real image and not just a placeholder.
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
        // the screen's own capture button takes the next one (a second after the last)
        Thread.sleep(1100);
        camera.get().findViewById(R.id.btn_capture).performClick();
        assertTrue(waitFor(() -> folder.list().length == 2, 5000));

        // The camera opens on the back lens, and one tap of the switch moves it to the front.
        assertEquals(CameraX.LensFacing.BACK, CameraX.getCaptureLensFacing());
        camera.get().findViewById(R.id.switch_camera).performClick();
        assertEquals(CameraX.LensFacing.FRONT, CameraX.getCaptureLensFacing());

        // A watch reports its camera closed with code 16 and "3"; the app hands it on as 0.
        ServiceDataParser.getInstance().parserData(16, "3");
        // The close is posted to the main looper, so it must be run before the activity can be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.get().isFinishing());
        // The watch is told the camera closed only once the activity is torn down, so the wait
        // comes after destroy.
        camera.pause().stop().destroy();
        assertTrue(waitFor(() -> !watch.isCameraOpen(), 5000));
    }

    /** Find phone: the watch's key rings and vibrates the phone and opens the find-phone screen, whose button stops it. */
    @Test
    public void findPhoneKeyRingsAndOpensTheFindPhoneScreen() throws Exception {
        StandInWatch watch = bindWatch();
        Application app = RuntimeEnvironment.getApplication();
        // The phone is quiet before the watch asks: an alarm that an earlier test in this process
        // started is ended (its 5 s stop was left in that test's looper).
        PhoneFindUtil.getInstance().stopPlay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        watch.pressKey(StandInWatch.KEY_FIND_PHONE);
        // The find-phone screen is started from the application context, not from an activity, so
        // it is looked for on the application.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(FindPhoneActivity.class.getName(), open.getComponent().getClassName());
        // Android reports the alarm sound loaded; it then plays.
        shadowOf(Looper.getMainLooper()).idle();
        // Playback waits for the load callback, so the alarm counts as played only after this
        // notification.
        shadowOf(PhoneFindUtil.getInstance().getSoundPool()).notifyResourceLoaded(com.dorlebex.dial.R.raw.alarm, true);
        assertTrue(shadowOf(PhoneFindUtil.getInstance().getSoundPool()).wasResourcePlayed(com.dorlebex.dial.R.raw.alarm));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        FindPhoneActivity screen = Robolectric.buildActivity(FindPhoneActivity.class, open).setup().get();
        screen.findViewById(R.id.btn_stop).performClick();
        // The 600 ms lets the delayed stop work run before vibration and finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
