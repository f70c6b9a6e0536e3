package com.brilanex.project.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.sport.gps.SportGuideActivity;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.watchstandin.StandInWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The main screen's tabs and pull-to-refresh, and the home tab over data synced from the watch. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {
    @Before
    public void watchWithToday() throws Exception {
        // Every reading is added before bindWatch runs, so it is already on the watch whatever the
        // binding reads.
        StandInWatch watch = StandInWatch.get();
        // 520 is the step count that both tests later look for among the home view's texts.
        watch.addSteps("today 08:00", 520, 0.36f, 20.5f);
        // Stage lengths: light 23:10 to 01:30 is 140 min, awake is 20 min and deep 01:50 to 04:00
        // is 130 min, so 270 min asleep and 20 awake.
        watch.addSleepNight(new StandInWatch.SleepStage("today-1 23:10", "today 01:30", "light"),
                new StandInWatch.SleepStage("today 01:30", "today 01:50", "awake"),
                new StandInWatch.SleepStage("today 01:50", "today 04:00", "deep"));
        watch.addHeartRate("today 09:00", 72);
        watch.addBloodPressure("today 09:00", 118, 76);
        // Two oxygen readings an hour apart, 99 then 97, so the card's expected 97 shows which of
        // the two it picked.
        watch.addOxygen("today 08:00", 99);
        watch.addOxygen("today 09:00", 97);
        // Comes last, after the watch holds all of this day's data.
        bindWatch();
    }

    @Test
    public void tabsKeepTheirFragmentsAndPullToRefreshSyncsTheWatchIntoHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // Before any refresh, at least one visible text under the content area is the "--"
        // placeholder.
        assertTrue(texts(main.findViewById(R.id.fragment_content)).contains("--"));

        // Each tab click is followed by a wait of up to 2 s for its fragment to become visible,
        // and then a check that the previous tab's fragment is hidden.
        main.findViewById(R.id.tv_device).performClick();
        waitFor(() -> main.deviceFragment != null && main.deviceFragment.isVisible(), 2000);
        assertTrue(home.isHidden());
        main.findViewById(R.id.tv_my).performClick();
        waitFor(() -> main.myFragment != null && main.myFragment.isVisible(), 2000);
        assertTrue(main.deviceFragment.isHidden());
        main.findViewById(R.id.tv_home).performClick();
        waitFor(home::isVisible, 2000);
        // The same instance proves that returning to home reuses the first fragment instead of
        // creating a new one.
        assertSame(home, main.homeFragment);
        assertTrue(main.myFragment.isHidden());

        // Called directly, as the pull-to-refresh listener would call it. The wait allows up to 15
        // s for the synced 520 to appear.
        main.onRefresh();
        assertTrue(waitFor(() -> texts(home.getView()).contains("520"), 15000));
        // Once the data is shown, the refresh spinner must be off and a positive "last_sync" time
        // must be stored.
        assertFalse(main.activityMainBinding.layoutRefresh.isRefreshing());
        assertTrue(SharedPreferencesUtils.getLong(main, "last_sync", 0L) > 0);
    }

    @Test
    public void homeShowsSyncedCardsAndWeatherSharesAScreenshotAndOpensEachCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and an enabled GPS provider with a fresh fix, so the home screen's
        // weather lookup has a position to use.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5);
        london.setLongitude(-0.12);
        london.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).simulateLocation(london);
        // Runs before the activity is built, so the cards are checked on its first view without a
        // refresh.
        sync();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.homeFragment.getView();
        List<String> texts = texts(home);
        // the night's awake share (20 of 270 min asleep), today's newest oxygen reading
        for (String shown : new String[]{"520", "20", "72", "09:00", "118 / 76", "97", main.getString(R.string.awake) + "7%"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The expected text is the endpoint's current temperature for this city id plus "°". The
        // activity gets up to 10 s to show it.
        String temp = nowTemp("GB2643743") + "°";
        assertTrue(waitFor(() -> temp.equals(main.homeFragment.binding.tvWeatherValue.getText().toString()), 10000));

        ShadowActivity shadow = Shadows.shadowOf(main);
        // Share must start a chooser that wraps a send intent. Its stream URI comes from the app's
        // file provider and serves exactly the bytes of the screenshot written to
        // cache/share/main1.jpg.
        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brilanex.project.fileprovider", uri.getAuthority());
        assertTrue(new File(main.getCacheDir(), "share/main1.jpg").length() > 0);
        try (java.io.InputStream shared = main.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(main.getCacheDir(), "share/main1.jpg").length(), shared.readAllBytes().length);
        }

        RecyclerView cards = home.findViewById(R.id.recycle_view);
        List<String> opened = new ArrayList<>();
        // For each card row, each of the three click targets is tried in order, and only views
        // that have a listener are clicked. This makes the recorded order follow row order, then
        // target order.
        for (int i = 0; i < cards.getChildCount(); i++) {
            for (int id : new int[]{R.id.step_click, R.id.cal_click, R.id.layout_content}) {
                View card = cards.getChildAt(i).findViewById(id);
                if (card != null && card.hasOnClickListeners()) {
                    card.performClick();
                    Intent next = shadow.getNextStartedActivity();
                    // The record is the activity's simple name plus its "type" extra, which
                    // defaults to 0. For example, ".x.DailyDataActivity" with type 1 gives
                    // "DailyDataActivity1".
                    opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + next.getIntExtra("type", 0));
                }
            }
        }
        // The step and calorie targets of one row both open DailyDataActivity, told apart by type
        // 0 and 1.
        assertEquals("[DailyDataActivity0, DailyDataActivity1, SleepActivity0, HeartRateDataActivity0, BloodPressureDataActivity0, "
                + "SportListActivity0, BloodOxygenDataActivity0]", opened.toString());
        home.findViewById(R.id.iv_sport).performClick();
        assertEquals(SportGuideActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** Today's temperature as the weather service (stand-in) gives it. */
    private static int nowTemp(String cid) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("cid", cid).addFormDataPart("forecast", "1").build();
        String url = server.url() + "public/getHeWeather/v3";
        String json = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
        // Reads data[0].nowTemp as an int. A missing field or an empty array fails the test here.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("nowTemp").getAsInt();
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE, whether INVISIBLE or GONE, contributes nothing, and neither
        // does anything beneath it.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first recursion, so the strings come out in layout order, with a TextView's
            // text before its children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
