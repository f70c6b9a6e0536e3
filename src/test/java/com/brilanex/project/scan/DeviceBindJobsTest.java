package com.brilanex.project.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.HostBluetooth;
import com.brilanex.project.R;
import com.brilanex.project.main.MainActivity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.watchstandin.StandInWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceBindJobsTest extends AppTestSupport {
    @Before
    public void touristOnAPhoneWithBluetoothOn() throws Exception {
        // Bluetooth is switched on before signing in, so the scan screen built in each test finds
        // it on.
        HostBluetooth.switchOn(RuntimeEnvironment.getApplication());
        signInTourist();
    }

    @Test
    public void scanListsTheWatchAndTappingItBindsItAndSyncs() throws Exception {
        // The controller is kept so the screen can later be taken through pause, stop and destroy.
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        RecyclerView list = listed(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6");
        assertEquals("AcmeWatch", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("A1:B2:C3:D4:E5:F6", ((TextView) list.getChildAt(0).findViewById(R.id.tv_mac)).getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(waitFor(scan::isFinishing, 5000));
        // The scan screen is fully torn down before the main activity is built.
        screen.pause().stop().destroy();
        assertTrue(StandInWatch.get().isConnected());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_device).performClick();
        // Runs the work the tab click posted, so the device name is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("AcmeWatch", ((TextView) main.findViewById(R.id.tv_device_name)).getText().toString());

        // The app starts the sync 5.5 s after the connection: the app's clock moves on until the sync has
        // read the watch's version and sent it the user's settings.
        assertTrue(waitFor(() -> {
            // Each poll moves the app's clock 100 ms, so the 5.5 s delay passes within the 10 s
            // real-time wait.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return StandInWatch.get().getSetting("userInfo") != null;
        }, 10000));
        // "V01.12" must be the version the sync read from the watch, as kept by the BLE
        // controller.
        assertTrue(waitFor(() -> "V01.12".equals(ControllerManager.getInstance().getBLECtrl().getFirmwareView()), 5000));
    }

    @Test
    public void refreshScansAgainWithAnEmptyListAndCancelLeaves() throws Exception {
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        // Waits for a registered scan callback, because a result delivered earlier would have
        // nothing to reach.
        assertTrue(waitFor(() -> !scans().isEmpty(), 5000));
        HostBluetooth.deliverScanResult(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6");
        RecyclerView list = scan.findViewById(R.id.recycle_view);
        assertTrue(waitFor(() -> list.getChildCount() == 1, 2000));
        // The first callback is kept to prove that refresh registers a new one rather than reusing
        // it.
        ScanCallback first = scans().iterator().next();

        scan.findViewById(R.id.tv_refresh).performClick();
        assertTrue(waitFor(() -> !scans().isEmpty() && !scans().contains(first), 5000));
        assertTrue(waitFor(() -> list.getChildCount() == 0, 2000));
        // The same device, delivered again to the new scan, reappears as the only row.
        assertEquals(1, HostBluetooth.deliverScanResult(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6"));
        assertTrue(waitFor(() -> list.getChildCount() == 1, 2000));

        scan.findViewById(R.id.tv_cancel).performClick();
        assertTrue(scan.isFinishing());
        screen.pause().stop().destroy();
        // After destroy, no scan callback remains on the scanner, so leaving the screen ends the
        // scan.
        assertTrue(scans().isEmpty());
    }

    /** The watch found by the screen's running scan: the list, showing it as its one row. */
    static RecyclerView listed(ScanDeviceActivity scan, String name, String address) throws Exception {
        // Waits up to 5 s for the screen's scan to start, delivers one result, then waits up to 2
        // s for exactly one row.
        assertTrue(waitFor(() -> !scans().isEmpty(), 5000));
        assertEquals(1, HostBluetooth.deliverScanResult(scan, name, address));
        RecyclerView list = scan.findViewById(R.id.recycle_view);
        assertTrue(waitFor(() -> list.getChildCount() == 1, 2000));
        return list;
    }

    static Set<ScanCallback> scans() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the callbacks registered on the shadow LE scanner of the application's adapter. An
        // empty set means no scan is running.
        return Shadows.shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }
}
