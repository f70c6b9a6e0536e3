package com.brilanex.project;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.dorlebex.code.common.ctrl.ble.IBleCtrl;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.sport.gpssport.manager.SportGPSUtils;
import com.dorlebex.server.ServerStandIn;
import com.watchstandin.StandInWatch;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command do in Android's place: the server stand-in on the port the build
 * points the app at, the services the app asked to start, and waiting for the app's background work.
 * A job test extends it: the server runs for the class, each test starts with a new stand-in watch and
 * without the caches of earlier tests, and a test signs in and binds the watch through the app's own calls.
 */
public abstract class AppTestSupport {
    /**
     * Shared by all tests of the class; register reads verification codes from it.
     */
    protected static ServerStandIn server;

    @BeforeClass
    public static void startServerStandIn() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void stopServerStandIn() throws Exception {
        server.shutdown();
    }

    @Before
    public void newProcess() throws Exception {
        // Each test gets a new watch from StandInWatch, so nothing an earlier test wrote to the
        // watch is seen.
        StandInWatch.clear();
        // Robolectric gives each test a new sandbox, but static caches outlive it, so they are
        // dropped before the test touches files or GPS.
        forgetEarlierSandboxes();
    }

    public static ServerStandIn startServer() throws Exception {
        ServerStandIn server = new ServerStandIn();
        // Port from the property named by ServerStandIn.PORT_PROPERTY, else 18765; it has to match
        // the port the build points the app at.
        server.start(Integer.getInteger(ServerStandIn.PORT_PROPERTY, 18765));
        // Set before returning, so the properties are in place before any test code starts the
        // app.
        server.setSystemProperties();
        return server;
    }

    /** Creates and starts each service that the app has asked Android to start since the last call. */
    public static List<Service> startRequestedServices() throws Exception {
        List<Service> services = new ArrayList<>();
        Intent intent;
        // getNextStartedService takes each intent off the queue, so a requested service is started
        // only once across calls.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // The intent has to name its component; one without a component fails here with a
            // NullPointerException.
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // startCommand(0, 1): no flags, start id 1.
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
        }
        return services;
    }

    /** Runs the main looper until the condition holds, for at most the given real time. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time; idling the looper does not move it.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // The condition is tested before the deadline, so one already true returns true even
            // when millis is 0.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Runs the work posted to the main thread, so callbacks that the app hands to it are
            // delivered.
            ShadowLooper.idleMainLooper();
            // Gives other threads time to progress between checks.
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * Forgets what process-wide caches keep of an earlier test's sandbox, as a new process would: the
     * FileProvider roots (data folder) and the location manager of the GPS sport's SportGPSUtils.
     */
    public static void forgetEarlierSandboxes() throws Exception {
        // Private static cache of androidx FileProvider, holding roots resolved against an earlier
        // sandbox's data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The listener is removed before the manager is dropped, while it can still be reached.
        SportGPSUtils.instanceUtils().removeListener();
        Field locations = SportGPSUtils.class.getDeclaredField("locationManager");
        locations.setAccessible(true);
        // Nulled so the earlier sandbox's LocationManager is no longer held.
        locations.set(SportGPSUtils.instanceUtils(), null);
    }

    /**
     * Forgets the process-wide singletons that the app's services use, as a new process would: DataManager
     * opens the database of this test's sandbox, and EventBus is left without the services of earlier tests.
     */
    public static void forgetEarlierServices() throws Exception {
        Field field = DataManager.class.getDeclaredField("dataManager");
        field.setAccessible(true);
        field.set(null, null);
        // EventBus.getDefault builds a new bus when defaultInstance is null, so earlier
        // subscribers are gone.
        field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The user agreed to the app's permissions, the app's services are up and a tourist is signed in, as the tourist button signs in. */
    public static void signInTourist() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted before the services start.
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        startRequestedServices();
        // -1 means no answer yet; the wait ends only on callback type 1.
        AtomicInteger code = new AtomicInteger(-1);
        ControllerManager.getInstance().getLoginCtrl().loginTourist(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T bean) {
                code.set(type);
            }
        });
        // Up to 10 s of real time for the round trip to ServerStandIn.
        assertTrue("tourist signed in", waitFor(() -> code.get() == 1, 10000));
    }

    /** Registers the account through the app's own code request and registration calls, which sign it in. */
    public static String register(String email, String password) throws Exception {
        AtomicInteger code = new AtomicInteger(-1);
        OnBaseDataCallBack callBack = new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T content) {
                code.set(type);
            }
        };
        // One callback serves both steps, so the recorded type is reset between them.
        ControllerManager.getInstance().getLoginCtrl().sendVerifyCode2(1, email, callBack);
        assertTrue(waitFor(() -> code.get() == 1, 10000));
        // Without this reset, the first step's 1 would end the next wait at once.
        code.set(-1);
        // The code the server last sent to this email; a code that is not numeric throws
        // NumberFormatException.
        ControllerManager.getInstance().getLoginCtrl().register2(Integer.parseInt(server.lastCode(email)), email, password, callBack);
        assertTrue(waitFor(() -> code.get() == 1, 10000));
        return email;
    }

    /** The stand-in watch connected and bound for the signed-in user, as the scan screen connects it. */
    public static StandInWatch connectWatch() throws Exception {
        // Starts any services requested since sign-in, before the BLE controller is used.
        startRequestedServices();
        StandInWatch watch = StandInWatch.get();
        IBleCtrl ble = ControllerManager.getInstance().getBLECtrl();
        ble.initSDk(watch.getName());
        ble.connectDevice(watch.getName(), watch.getAddress());
        // Connected alone is not enough: the watch also has to count as a band and be stored as
        // the bound device.
        assertTrue("watch bound", waitFor(() -> ble.isBLEConnected() && ble.isBandDevice()
                && DataManager.getInstance().getBindDevice() != null, 10000));
        return watch;
    }

    /** A tourist signed in and the stand-in watch bound. */
    public static StandInWatch bindWatch() throws Exception {
        signInTourist();
        return connectWatch();
    }

    /**
     * The watch bound, and the sync that the app starts 5.5 s after the connection over (the firmware
     * version kept, the settings sent), so nothing of it runs on while a test works.
     */
    public static StandInWatch syncedWatch() throws Exception {
        StandInWatch watch = bindWatch();
        assertTrue("first sync over", waitFor(() -> {
            // Moves the looper 100 ms per check, so the sync the app starts 5.5 s after connecting
            // is reached within the real-time limit.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Both marks of the end: the userInfo setting on the watch and a firmware version to
            // show.
            return watch.getSetting("userInfo") != null
                    && !TextUtils.isEmpty(ControllerManager.getInstance().getBLECtrl().getFirmwareView());
        }, 10000));
        return watch;
    }

    /** The app's sync of the bound watch, waited for until the app reports it done (callback type 1). */
    public static void sync() throws Exception {
        AtomicInteger done = new AtomicInteger();
        // The same tag is used for the removal below, so the two strings have to match.
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("AppTestSupport", (type, data) -> {
            if (type == 1) done.set(1);
        }));
        ControllerManager.getInstance().getBLECtrl().startSyncDevice();
        // Removed before the assert, so the listener goes away even when the wait times out.
        boolean over = waitFor(() -> done.get() == 1, 15000);
        BaseApplication.getInstance().removeSdkListener("AppTestSupport");
        assertTrue("sync over", over);
    }
}
