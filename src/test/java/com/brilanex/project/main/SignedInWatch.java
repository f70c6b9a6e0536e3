package com.brilanex.project.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.watchstandin.StandInWatch;

import androidx.core.content.FileProvider;

import com.dorlebex.code.sport.gpssport.manager.SportGPSUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the user does before the data screens have something to show: signs in as a tourist, binds the
 * stand-in watch and syncs it, all through the app's own calls.
 */
public final class SignedInWatch {
    private SignedInWatch() {
    }

    /** Tourist login (works offline), then the watch connected as the scan screen connects it. */
    public static void signInAndConnect() throws Exception {
        AtomicBoolean in = new AtomicBoolean();
        ControllerManager.getInstance().getLoginCtrl().loginTourist(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T bean) {
                in.set(true);
            }
        });
        if (!AppTestSupport.waitFor(in::get, 10000)) throw new AssertionError("tourist login");
        AppTestSupport.startRequestedServices();
        StandInWatch watch = StandInWatch.get();
        ControllerManager.getInstance().getBLECtrl().initSDk(watch.getName());
        ControllerManager.getInstance().getBLECtrl().connectDevice(watch.getName(), watch.getAddress());
        if (!AppTestSupport.waitFor(() -> ControllerManager.getInstance().getBLECtrl().isBLEConnected(), 10000)) {
            throw new AssertionError("watch connected");
        }
    }

    /** The app's sync of the bound watch, waited for until the app reports it done (callback type 1). */
    public static void sync() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("SignedInWatch", (type, data) -> {
            if (type == 1) done.set(true);
        }));
        ControllerManager.getInstance().getBLECtrl().startSyncDevice();
        boolean over = AppTestSupport.waitFor(done::get, 15000);
        BaseApplication.getInstance().removeSdkListener("SignedInWatch");
        if (!over) throw new AssertionError("sync over");
    }

    /**
     * Forgets what process-wide caches keep of an earlier test's sandbox, as a new process would: the
     * FileProvider roots (data folder) and the location manager of the GPS sport's SportGPSUtils.
     */
    public static void forgetEarlierSandboxes() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SportGPSUtils.instanceUtils().removeListener();
        Field locations = SportGPSUtils.class.getDeclaredField("locationManager");
        locations.setAccessible(true);
        locations.set(SportGPSUtils.instanceUtils(), null);
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
