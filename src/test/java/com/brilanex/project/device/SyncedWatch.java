package com.brilanex.project.device;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.login.NumberPickerView;
import com.dorlebex.code.common.manager.ControllerManager;
import com.watchstandin.StandInWatch;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The watch bound as BoundWatch binds it, and the sync that the app starts 5.5 s after the connection
 * over (the firmware version kept, the settings sent), so nothing of it runs on while a test works;
 * and a finger on the time pickers of the reminder screens.
 */
public final class SyncedWatch {
    private SyncedWatch() {
    }

    public static StandInWatch bind() throws Exception {
        StandInWatch watch = BoundWatch.bind();
        assertTrue("first sync over", AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return watch.getSetting("userInfo") != null
                    && !TextUtils.isEmpty(ControllerManager.getInstance().getBLECtrl().getFirmwareView());
        }, 10000));
        return watch;
    }

    /** Drags the picker with a finger until the value is in its middle row. */
    public static void scroll(NumberPickerView picker, int value) {
        ShadowLooper.idleMainLooper();
        assertTrue(picker.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        float y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        while (picker.getValue() != value) {
            y += picker.getValue() < value ? -1 : 1;
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
