/*
 * Drives the phone's own GPS sport end to end under Robolectric. Setup enables the GPS provider,
 * adds a shadow step counter, signs in a tourist and stores every controller callback in a map by
 * code. run() starts the sport and waits until the app registers a sensor listener. It then feeds
 * two step counts and fixes about a second apart, may pause, stops, and waits for code 3 to return
 * the saved id. The tests check the stored sport, or that a short run gives -1.
 */
package com.dorlebex.code;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;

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
public class GpsSportTest extends AppTestSupport {
    /**
     * Keeps only the latest bean for each callback code, because a repeated code overwrites the
     * earlier one; run() clears it first so codes from an earlier sport cannot satisfy its waits.
     */
    private final Map<Integer, Object> last = new ConcurrentHashMap<>();
    private LocationManager locations;
    private SensorManager sensors;
    private Sensor counter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forgetEarlierServices();
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow manager has no step counter until one is added, so without this the app would
        // find no sensor to listen to.
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        signInTourist();
        ControllerManager.getInstance().getGpsSportCtrl().setCallBack(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T bean) {
                last.put(code, bean);
            }
        });
    }

    private void steps(int count) {
        // Step counter values are cumulative, so sending 5000 and then 5012 stands for 12 steps,
        // the total the first test expects.
        SensorEvent event = SensorEventBuilder.newBuilder(counter, new float[]{count}).setTimestamp(System.nanoTime()).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    /** Runs one sport: a start, steps, a fix every 50 m northwards, a pause if asked, and the stop; gives the saved id. */
    private int run(int fixes, long pausedMillis) throws Exception {
        last.clear();
        ControllerManager.getInstance().getGpsSportCtrl().startGps();
        ControllerManager.getInstance().getGpsSportCtrl().startGpsSport(0, 1);
        // Steps sent before the app registers its listener reach nobody, so the sensor events wait
        // until one exists.
        assertTrue(waitFor(() -> !shadowOf(sensors).getListeners().isEmpty(), 5000));
        Thread.sleep(300);
        steps(5000);
        steps(5012);
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Each fix is 0.00045° of latitude north of the last, about 50 m, so 4 fixes span
            // about 150 m and 2 fixes about 50 m.
            fix.setLatitude(22.5400 + i * 0.00045);
            fix.setLongitude(114.0600);
            fix.setSpeed(2.5f);
            fix.setAltitude(10);
            // a fix a second, as the app asks the location manager for (segments are kept by second)
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            // A real sleep is needed because the fix time comes from the wall clock, and fixes
            // must land in different seconds.
            Thread.sleep(1000);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
        }
        // Pausing or stopping waits for at least one code-0 callback, so the fixes have reached
        // the controller first.
        assertTrue(waitFor(() -> last.containsKey(0), 5000));
        if (pausedMillis > 0) {
            ShadowLooper.idleMainLooper();
            ControllerManager.getInstance().getGpsSportCtrl().pauseGpsSport();
            Thread.sleep(pausedMillis);
        }
        ControllerManager.getInstance().getGpsSportCtrl().stopGpsSport();
        assertTrue(waitFor(() -> last.containsKey(3), 10000));
        return (Integer) last.get(3);
    }

    @Test
    public void sportOverATenthOfAKilometreIsSavedWithSegments() throws Exception {
        int id = run(4, 4000);
        assertTrue(id > 0);
        // Clears the session so the sport is read back as stored rather than taken from an object
        // kept since the save.
        DataManager.getInstance().cleanDaoSession();
        Sport sport = ControllerManager.getInstance().getSportCtrl().getSportById(id);
        assertEquals("PHONE", sport.getDeviceId());
        assertEquals(1, sport.getSportType());
        assertEquals(12, sport.getTotalSteps());
        assertTrue(sport.getTotalDistance() >= 100);
        // the run is flat at 10 m, and the pause before the stop is not sport time
        assertEquals(0, sport.getTotalAltitude(), 0);
        // About 4.4 s of fixes plus the 4 s pause would exceed 7 s, so this holds only if the
        // pause is left out of sport time.
        assertTrue(sport.getSportTime() < 7);
        // One detail row is expected for each of the 4 fixes.
        assertEquals(4, ControllerManager.getInstance().getSportCtrl().getSportDetail(id).size());
    }

    @Test
    public void sportUnderATenthOfAKilometreIsNotSaved() throws Exception {
        // About 50 m is under the 100 m limit, so the stop reports -1 rather than a saved id.
        assertEquals(-1, run(2, 0));
    }
}
