package com.brilanex.project.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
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
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.server.ServerStandIn;
import com.watchstandin.StandInWatch;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DeviceBindJobsTest {
    private static ServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void touristOnAPhoneWithBluetoothOn() throws Exception {
        signInTouristWithBluetoothOn();
    }

    static void signInTouristWithBluetoothOn() throws Exception {
        StandInWatch.clear();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        HostBluetooth.switchOn(app);
        AppTestSupport.startRequestedServices();
        AtomicBoolean in = new AtomicBoolean();
        ControllerManager.getInstance().getLoginCtrl().loginTourist(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T t) {
                in.set(code == 1);
            }
        });
        assertTrue(AppTestSupport.waitFor(in::get, 10000));
    }

    @Test
    public void scanListsTheWatchAndTappingItBindsItAndSyncs() throws Exception {
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        assertTrue(AppTestSupport.waitFor(() -> !scans().isEmpty(), 5000));
        assertEquals(1, HostBluetooth.deliverScanResult(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6"));
        RecyclerView list = scan.findViewById(R.id.recycle_view);
        assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() == 1, 2000));
        assertEquals("AcmeWatch", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("A1:B2:C3:D4:E5:F6", ((TextView) list.getChildAt(0).findViewById(R.id.tv_mac)).getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(AppTestSupport.waitFor(scan::isFinishing, 5000));
        screen.pause().stop().destroy();
        assertTrue(StandInWatch.get().isConnected());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_device).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("AcmeWatch", ((TextView) main.findViewById(R.id.tv_device_name)).getText().toString());

        // The app starts the sync 5.5 s after the connection: the app's clock moves on until the sync has
        // read the watch's version and sent it the user's settings.
        assertTrue(AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return StandInWatch.get().getSetting("userInfo") != null;
        }, 10000));
        assertTrue(AppTestSupport.waitFor(() -> "V01.12".equals(ControllerManager.getInstance().getBLECtrl().getFirmwareView()), 5000));
    }

    @Test
    public void refreshScansAgainWithAnEmptyListAndCancelLeaves() throws Exception {
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        ScanDeviceActivity scan = screen.get();
        assertTrue(AppTestSupport.waitFor(() -> !scans().isEmpty(), 5000));
        HostBluetooth.deliverScanResult(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6");
        RecyclerView list = scan.findViewById(R.id.recycle_view);
        assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() == 1, 2000));
        ScanCallback first = scans().iterator().next();

        scan.findViewById(R.id.tv_refresh).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !scans().isEmpty() && !scans().contains(first), 5000));
        assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() == 0, 2000));
        assertEquals(1, HostBluetooth.deliverScanResult(scan, "AcmeWatch", "A1:B2:C3:D4:E5:F6"));
        assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() == 1, 2000));

        scan.findViewById(R.id.tv_cancel).performClick();
        assertTrue(scan.isFinishing());
        screen.pause().stop().destroy();
        assertTrue(scans().isEmpty());
    }

    static Set<ScanCallback> scans() {
        Context app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }
}
