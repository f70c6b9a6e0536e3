package com.brilanex.project.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.HostBluetooth;
import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.manager.BLEManager;
import com.watchstandin.StandInWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Binding watches of the ZH and LO families from the scan; the LO SDK checks a licence key that does not exist. */
@RunWith(RobolectricTestRunner.class)
public class OtherWatchFamiliesTest extends AppTestSupport {
    @Before
    public void touristOnAPhoneWithBluetoothOn() throws Exception {
        HostBluetooth.switchOn(RuntimeEnvironment.getApplication());
        signInTourist();
    }

    @After
    public void unbind() {
        // Unbinds through whichever watch IO the manager holds after the test, which differs with
        // the SDK type the test left selected.
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
    }

    @Test
    public void aZhWatchIsBoundFromTheScan() throws Exception {
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        StandInWatch watch = StandInWatch.get();
        RecyclerView list = DeviceBindJobsTest.listed(scan, "AcmeFit", watch.getAddress());

        list.getChildAt(0).performClick();
        assertTrue(waitFor(scan::isFinishing, 5000));
        // The SDK type follows from the tapped device, since nothing else in this test sets it.
        assertEquals(BLEConfig.ZH_SDK, BLEManager.getInstance().getSDK_TYPE());
        assertTrue(watch.isConnected());
        screen.pause().stop().destroy();
    }

    @Test
    public void anLoBandIsNeverReachedWithoutALicenceKey() throws Exception {
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        StandInWatch watch = StandInWatch.get();
        RecyclerView list = DeviceBindJobsTest.listed(scan, "AcmeBand", watch.getAddress());

        // The catalogue gives AcmeBand the LO SDK, which starts on this bind and checks its licence.
        list.getChildAt(0).performClick();
        assertFalse(watch.isConnected());
        // 80 steps of 100 ms give 8 s of main-looper time, and each step asserts no connection, so
        // a connection that opened and closed in between would fail too.
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse(watch.isConnected());
        }
        assertTrue(watch.getSettings().isEmpty());
        // A time set count of 0 means the watch's clock was never set during the attempt.
        assertEquals(0, watch.getTimeSet());
        assertFalse(scan.isFinishing());
    }
}
