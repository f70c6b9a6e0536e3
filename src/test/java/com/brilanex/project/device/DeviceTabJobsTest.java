package com.brilanex.project.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.main.MainActivity;
import com.dorlebex.code.common.manager.base.DataManager;
import com.watchstandin.StandInWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabJobsTest extends AppTestSupport {
    /**
     * Runs before each test, so both tests start with the watch that reports the name, MAC address
     * and version asserted below.
     */
    @Before
    public void watchBound() throws Exception {
        syncedWatch();
    }

    @Test
    public void unbindFromTheDeviceTabAfterConfirming() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_device).performClick();
        // Runs the work that the tab click queued on the main looper, so the device tab is showing
        // before its name is read.
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.tv_device_name);
        assertEquals("AcmeWatch", name.getText().toString());

        main.findViewById(R.id.layout_connect).performClick();
        // The click only opens a confirm dialog, and the latest dialog is that one; unbinding
        // happens when its action button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_action).performClick();

        // The same name view read before the unbind must now show the add-device text, so the tab
        // updates in place.
        assertNull(DataManager.getInstance().getBindDevice());
        assertFalse(StandInWatch.get().isConnected());
        assertEquals(main.getString(R.string.add_device), name.getText().toString());
    }

    @Test
    public void deviceInfoShowsTheWatchAndResetsItOnlyWhenConfirmed() throws Exception {
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        assertEquals("AcmeWatch", ((TextView) info.findViewById(R.id.tv_bluetooth)).getText().toString());
        assertEquals("A1:B2:C3:D4:E5:F6", ((TextView) info.findViewById(R.id.tv_mac)).getText().toString());
        assertEquals("V01.12", ((TextView) info.findViewById(R.id.tv_version)).getText().toString());

        info.findViewById(R.id.layout_reset).performClick();
        // Cancelling first must leave the reset count at 0. The later confirm then brings it to
        // exactly 1, which shows that cancel sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, StandInWatch.get().getResetCount());
        info.findViewById(R.id.layout_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertEquals(1, StandInWatch.get().getResetCount());
    }
}
