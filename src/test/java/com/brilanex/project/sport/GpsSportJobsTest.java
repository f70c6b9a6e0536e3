package com.brilanex.project.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.sport.gps.GpsSportingActivity;
import com.brilanex.project.sport.gps.SportGuideActivity;
import com.brilanex.project.sport.gps.SportMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.watchstandin.StandInWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Sport records from the watch and GPS sport recorded on the phone, from the guide to the saved detail. */
@RunWith(RobolectricTestRunner.class)
public class GpsSportJobsTest extends AppTestSupport {
    @Test
    public void watchSportListOpensItsDetailWithHeartChartAndShare() throws Exception {
        StandInWatch.Sport run = new StandInWatch.Sport();
        run.start = "today-1 07:00";
        run.type = 1;
        run.steps = 3000;
        run.distance = 2.5f;
        run.calories = 180;
        run.duration = 1200;
        // The two parts add up to the record's 3000 steps. Their heart rates are what make the
        // detail's heart section appear.
        run.parts.add(part(1500, 1.2f, 90, 120, 600));
        run.parts.add(part(1500, 1.3f, 90, 130, 1200));
        StandInWatch.get().addSport(run);
        bindWatch();
        sync();

        Activity list = Robolectric.buildActivity(SportListActivity.class).setup().get();
        RecyclerView records = list.findViewById(R.id.recycle_view);
        assertEquals(1, records.getAdapter().getItemCount());
        records.getChildAt(0).findViewById(R.id.layout_data).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SportDetailActivity.class, open).setup().get();
        assertEquals("3000", text(detail, R.id.tv_step_value));
        assertEquals("180", text(detail, R.id.tv_cal_value));
        // A distance of 2.5 is shown with two decimals.
        assertEquals("2.50", text(detail, R.id.tv_distance_value));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_heart).getVisibility());

        detail.findViewById(R.id.iv_right).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share intent sits inside the chooser as EXTRA_INTENT. Its stream must come from the
        // app's file provider.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brilanex.project.fileprovider", uri.getAuthority());
    }

    @Test
    public void gpsSportRunsFromTheGuideAndIsSavedWithItsTrack() throws Exception {
        bindWatch();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The phone's step counter has to exist before the sporting screen starts listening to it.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));

        // guide: sport type, GPS signal and position
        ActivityController<SportGuideActivity> guideController = Robolectric.buildActivity(SportGuideActivity.class).setup();
        SportGuideActivity guide = guideController.get();
        // Fixes and satellite status only reach listeners already registered, so the test waits
        // for the guide's registration first.
        assertTrue(waitFor(() -> shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size() > 0, 5000));
        GnssStatus.Builder sky = new GnssStatus.Builder();
        for (int svid = 1; svid <= 5; svid++) {
            // Five GPS satellites, each marked as used in the fix.
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, true, true, true, false, 0f, false, 0f);
        }
        shadowOf(lm).simulateGnssStatus(sky.build());
        shadowOf(Looper.getMainLooper()).idle();
        // The bar count sits in the signal view's private "current" field. Five used satellites
        // are expected to give 2.
        java.lang.reflect.Field bars = guide.findViewById(R.id.signal_view).getClass().getDeclaredField("current");
        bars.setAccessible(true);
        assertEquals(2, bars.getInt(guide.findViewById(R.id.signal_view)));
        fix(lm, 0);
        GoogleMap guideMap = map(guide);
        // Fix 0 at latitude 51.5 must place one marker there.
        assertTrue(waitFor(() -> guideMap.getMarkers().size() == 1, 5000));
        assertEquals(51.5, guideMap.getMarkers().get(0).getPosition().latitude, 0.001);
        RecyclerView types = guide.findViewById(R.id.sport_type_view);
        // Lays out the type list so its children exist to be clicked.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 300);
        types.getChildAt(1).findViewById(R.id.tv_type).performClick();
        guide.findViewById(R.id.btn_start).performClick();
        Intent start = shadowOf(guide).getNextStartedActivity();
        // The second type chip is expected to start the sport with type 0.
        assertEquals(0, start.getIntExtra("SportType", -1));

        // countdown, then the live values
        ActivityController<GpsSportingActivity> sportingController = Robolectric.buildActivity(GpsSportingActivity.class, start).setup();
        GpsSportingActivity sporting = sportingController.get();
        // Runs the countdown on fake time until the live values appear.
        assertTrue(idleUntil(() -> sporting.findViewById(R.id.layout_data).getVisibility() == View.VISIBLE, 10000));
        for (int i = 1; i <= 10; i++) {
            // Totals run from 5020 to 5200. The screen shows 180 = 5200 − 5020, so the first
            // reading is the baseline, not the total since boot.
            steps(shadowSensors, 5000 + i * 20);
            Thread.sleep(20);
            fix(lm, i);
            idle(1000);
        }
        Thread.sleep(1100); // the sport's clock is the phone's wall clock
        // Ten fixes move 10 × 0.000125° of latitude, about 139 m. The distance therefore reads 0.1
        // km or more, not "0.0…".
        assertTrue(idleUntil(() -> !text(sporting, R.id.tv_sport_time).equals("00:00:00") && !text(sporting, R.id.tv_distance_value).startsWith("0.0"), 5000));
        assertEquals("180", text(sporting, R.id.tv_step_value));
        assertNotEquals("0", text(sporting, R.id.tv_cal_value));

        // pause holds the time, resume runs it on
        sporting.findViewById(R.id.iv_pause).performClick();
        settle();
        String paused = text(sporting, R.id.tv_sport_time);
        Thread.sleep(1100);
        settle();
        // After 1.1 s of real time the paused clock still reads the same.
        assertEquals(paused, text(sporting, R.id.tv_sport_time));
        sporting.findViewById(R.id.iv_restart).performClick();
        sporting.findViewById(R.id.iv_lock).performClick();
        assertEquals(View.VISIBLE, sporting.findViewById(R.id.view_progress_unlock).getVisibility());
        // The lock hides the controls until the unlock ring is held. Afterwards the pause button
        // is back.
        hold(sporting.findViewById(R.id.view_progress_unlock));
        assertEquals(View.VISIBLE, sporting.findViewById(R.id.iv_pause).getVisibility());

        // the map shows the track so far
        sporting.findViewById(R.id.iv_map).performClick();
        // Pauses the sporting screen while the map is in front, as the system would.
        sportingController.pause();
        ActivityController<SportMapActivity> mapController = Robolectric.buildActivity(SportMapActivity.class, shadowOf(sporting).getNextStartedActivity()).setup();
        GoogleMap track = map(mapController.get());
        assertTrue(idleUntil(() -> track.getPolylines().size() > 0 && track.getPolylines().get(0).getPoints().size() >= 2, 5000));
        List<com.google.android.gms.maps.model.LatLng> points = track.getPolylines().get(0).getPoints();
        // The track's last point is fix 10, at 51.5 + 0.00125 = 51.50125.
        assertEquals(51.5 + 10 * 0.000125, points.get(points.size() - 1).latitude, 0.000001);
        mapController.pause().destroy();
        sportingController.resume();

        // finishing from the pause saves the sport and opens its detail
        sporting.findViewById(R.id.iv_pause).performClick();
        hold(sporting.findViewById(R.id.view_progress_over));
        // Peeks so the intent stays queued for the next line to consume.
        assertTrue(idleUntil(() -> shadowOf(sporting).peekNextStartedActivity() != null, 5000));
        Intent saved = shadowOf(sporting).getNextStartedActivity();
        assertEquals(SportDetailActivity.class.getName(), saved.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(SportDetailActivity.class, saved).setup().get();
        assertEquals("180", text(detail, R.id.tv_step_value));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_gps).getVisibility());
        // The guide has stayed created since the start of the test and is torn down here.
        guideController.pause().destroy();
    }

    private static StandInWatch.SportPart part(int steps, float km, float kcal, int bpm, int seconds) {
        StandInWatch.SportPart part = new StandInWatch.SportPart();
        part.steps = steps;
        part.distance = km;
        part.calories = kcal;
        part.heartRate = bpm;
        part.duration = seconds;
        return part;
    }

    /** A GPS fix i steps of about 14 m north of the start. */
    private static void fix(LocationManager lm, int i) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5 + i * 0.000125);
        location.setLongitude(-0.12);
        // Speed and accuracy are fixed, so every fix reads the same apart from its position.
        location.setSpeed(2f);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        // Stamps the fix with the current wall and elapsed clocks.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
        // Runs the main looper so location listeners have handled the fix before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's step counter reporting its total since boot. */
    private static void steps(ShadowSensorManager sensors, int total) {
        // The counter added in the test is the default one, and the event goes only to listeners
        // registered on the sensor manager.
        Sensor counter = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }

    private static GoogleMap map(FragmentActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get();
    }

    /** Press and hold on a hold-to-confirm ring until it fills, then let go. */
    private static void hold(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Two seconds of fake time pass while the finger is down, enough to fill the ring.
        idle(2000);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two of the screen's 1 s polls, each answered from the sport's background thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            // 1000 ms of fake time fires a poll, 100 ms of real time lets the background thread
            // answer, and 10 ms more delivers the posted reply.
            idle(1000);
            Thread.sleep(100);
            idle(10);
        }
    }

    private static void idle(long millis) {
        // Advances the fake clock and runs every main-looper task that comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's main-thread time run on (its 1 s polls, the countdown) until the condition holds. */
    private static boolean idleUntil(java.util.function.BooleanSupplier condition, long realMillis) throws InterruptedException {
        // The deadline is real time. Each round gives 100 ms of fake time and 10 ms of real time
        // for background work.
        long end = System.currentTimeMillis() + realMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle(100);
            Thread.sleep(10);
        }
        return true;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
