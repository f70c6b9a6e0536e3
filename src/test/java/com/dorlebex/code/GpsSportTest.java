package com.dorlebex.code;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.brilanex.project.AppTestSupport;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.sport.gpssport.manager.SportGPSUtils;
import com.dorlebex.server.ServerStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own GPS sport as the sport screens drive it through GpsSportController: locations from
 * Android's location manager, steps from the step counter, saved by MainService's GpsSportManager.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsSportTest {
    private static ServerStandIn server;
    private final Map<Integer, Object> last = new ConcurrentHashMap<>();
    private LocationManager locations;
    private SensorManager sensors;
    private Sensor counter;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // process-wide singletons: each test uses the services of its own sandbox (and EventBus
        // without the services of earlier tests, as a new process would)
        reset(DataManager.class, "dataManager");
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SportGPSUtils.instanceUtils().removeListener();
        reset(SportGPSUtils.class, "locationManager");
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        AppTestSupport.startRequestedServices();
        Answers login = new Answers();
        ControllerManager.getInstance().getLoginCtrl().loginTourist(login);
        assertTrue(AppTestSupport.waitFor(() -> login.code != null, 10000));
        ControllerManager.getInstance().getGpsSportCtrl().setCallBack(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T bean) {
                last.put(code, bean);
            }
        });
    }

    private static void reset(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(name.equals("dataManager") ? null : SportGPSUtils.instanceUtils(), null);
    }

    private static class Answers implements OnBaseDataCallBack {
        volatile Integer code;

        @Override
        public <T> void onDataCallBack(int c, T bean) {
            code = c;
        }
    }

    private void steps(int count) {
        SensorEvent event = SensorEventBuilder.newBuilder(counter, new float[]{count}).setTimestamp(System.nanoTime()).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    /** Runs one sport: a start, steps, a fix every 50 m northwards, and the stop; gives the saved id. */
    private int run(int fixes) throws Exception {
        last.clear();
        ControllerManager.getInstance().getGpsSportCtrl().startGps();
        ControllerManager.getInstance().getGpsSportCtrl().startGpsSport(0, 1);
        assertTrue(AppTestSupport.waitFor(() -> !shadowOf(sensors).getListeners().isEmpty(), 5000));
        Thread.sleep(300);
        steps(5000);
        steps(5012);
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.5400 + i * 0.00045);
            fix.setLongitude(114.0600);
            fix.setSpeed(2.5f);
            fix.setAltitude(10);
            // a fix a second, as the app asks the location manager for (segments are kept by second)
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            Thread.sleep(1000);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
        }
        assertTrue(AppTestSupport.waitFor(() -> last.containsKey(0), 5000));
        ControllerManager.getInstance().getGpsSportCtrl().stopGpsSport();
        assertTrue(AppTestSupport.waitFor(() -> last.containsKey(3), 10000));
        return (Integer) last.get(3);
    }

    @Test
    public void sportOverATenthOfAKilometreIsSavedWithSegments() throws Exception {
        int id = run(4);
        assertTrue(id > 0);
        DataManager.getInstance().cleanDaoSession();
        Sport sport = ControllerManager.getInstance().getSportCtrl().getSportById(id);
        assertEquals("PHONE", sport.getDeviceId());
        assertEquals(1, sport.getSportType());
        assertEquals(12, sport.getTotalSteps());
        assertTrue(sport.getTotalDistance() >= 100);
        assertEquals(4, ControllerManager.getInstance().getSportCtrl().getSportDetail(id).size());
    }

    @Test
    public void sportUnderATenthOfAKilometreIsNotSaved() throws Exception {
        assertEquals(-1, run(2));
    }
}
