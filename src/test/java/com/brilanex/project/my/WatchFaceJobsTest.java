package com.brilanex.project.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.dorlebex.code.dial.DFuSyncMessage;
import com.dorlebex.code.dial.SyncStatusType;
import com.watchstandin.StandInWatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceJobsTest extends AppTestSupport {
    /** Watch faces: the server lists the faces for the watch's screen; a tapped one is downloaded and sent to the watch with progress. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushedFaceIsDownloadedAndSentToTheWatchWithProgress() throws Exception {
        StandInWatch watch = bindWatch();
        Progress progress = new Progress();
        // Registered before the screen opens, so no progress event from the push is missed.
        EventBus.getDefault().register(progress);
        WatchFaceActivity activity = Robolectric.buildActivity(WatchFaceActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_myHistory);
        // The stand-in watch has screen type (lcd) 1; the server's catalogue has one face for it.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 1, 10000));
        // its preview comes from the server as a picture that decodes
        assertTrue(waitFor(() -> grid.getChildCount() == 1
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_device_icon)).getDrawable() instanceof BitmapDrawable, 10000));

        grid.performItemClick(null, 0, 0);
        Dialog push = ShadowDialog.getLatestDialog();
        assertEquals("Round", ((TextView) push.findViewById(R.id.tv_content)).getText().toString());
        // Closing the dialog marks the end of the push. runFor also moves the app's clock past the
        // 2.5 s wait, which plain waiting would not.
        assertTrue(runFor(() -> !push.isShowing(), 20000));
        // Unregistered once the push is over, so the recorded list stops growing before it is
        // checked.
        EventBus.getDefault().unregister(progress);

        // The watch keeps the pushed face under the file name it was sent as.
        assertEquals("201.bin", watch.getDials().get(0));
        // The stand-in's dial file is one 4 KiB packet: progress to 100, then the end. (Services
        // that earlier tests in this process started hear the push too and may send it again.)
        assertTrue(progress.events.indexOf("SENDING 100") >= 0);
        // indexOf finds the first entry. A missing FINISH gives -1 and fails this check.
        assertTrue(progress.events.indexOf("SENDING 100") < progress.events.indexOf("FINISH 100"));
        assertEquals(activity.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper with its clock (the push waits 2.5 s before sending) until the condition holds. */
    private static boolean runFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each round moves the looper 50 ms of app time, then sleeps 20 ms of real time so
            // work off the main thread can run. The deadline counts real time only.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    public static class Progress {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(DFuSyncMessage message) {
            if (message.getType() == SyncStatusType.SENDING || message.getType() == SyncStatusType.FINISH) {
                events.add(message.getType() + " " + message.getProgress());
            }
        }
    }
}
