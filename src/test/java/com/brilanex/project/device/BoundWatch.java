package com.brilanex.project.device;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brilanex.project.AppTestSupport;
import com.dorlebex.code.common.ctrl.ble.IBleCtrl;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.watchstandin.StandInWatch;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Where the watch-settings jobs start: the app's services up, the user agreed to its permissions,
 * a tourist signed in and the stand-in watch bound through the app's own connect call.
 */
public final class BoundWatch {
    private BoundWatch() {
    }

    public static StandInWatch bind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        StandInWatch watch = StandInWatch.clear();
        AppTestSupport.startRequestedServices();
        final boolean[] signedIn = {false};
        ControllerManager.getInstance().getLoginCtrl().loginTourist(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T bean) {
                signedIn[0] = true;
            }
        });
        assertTrue("tourist signed in", AppTestSupport.waitFor(() -> signedIn[0], 10000));
        IBleCtrl ble = ControllerManager.getInstance().getBLECtrl();
        ble.initSDk(watch.getName());
        ble.connectDevice(watch.getName(), watch.getAddress());
        assertTrue("watch bound", AppTestSupport.waitFor(() -> ble.isBLEConnected() && ble.isBandDevice(), 10000));
        return watch;
    }
}
