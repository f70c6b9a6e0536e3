/*
 * Checks the logic layer's jobs once the app has started: step sync and day upload, watch keys
 * finding the phone and driving music, weather for the phone's location, log uploads, firmware
 * check and dial push, family, games, ranks, women's health, and the retried home-layout fetch.
 * setUp takes StandInWatch.get(), starts the requested services and subscribes this test to
 * EventBus, so onDfu can collect dial-sync statuses into events. tearDown undoes those steps:
 * unsubscribe, unbind the device, destroy the services. await polls a condition while advancing
 * the main looper's clock, and Answers keeps callback results. day and sentDay read the same date
 * from the local database and from the server's records.
 */
package com.dorlebex.code;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.dorlebex.code.common.ctrl.other.UploadLog;
import com.dorlebex.code.common.ctrl.womenhealth.WomenHealthConfig;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.service.MainService;
import com.dorlebex.code.common.service.WatchFaceSyncMessage;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.dial.DFuSyncMessage;
import com.dorlebex.code.dial.SyncStatusType;
import com.dorlebex.code.service.ServiceDataParser;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.http.utils.leader.entity.GameItem;
import com.dorlebex.http.utils.leader.entity.RankEntity;
import com.dorlebex.http.utils.leader.entity.RankItemEntity;
import com.dorlebex.http.utils.ble.entity.WatchFirmwareMessage;
import com.dorlebex.server.ServerStandIn;
import com.google.gson.JsonObject;
import com.watchstandin.StandInWatch;

import com.dorlebex.code.layout.LayoutSaveManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the logic layer as the app joins them: the Application's start sequence has run,
 * MainService is started (the OS's part), the stand-in watch is bound through ControllerManager and
 * the server stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicJobsTest extends AppTestSupport {
    private StandInWatch watch;
    /**
     * A thread-safe list, since onDfu may add from the thread that posts the message while the
     * test thread reads.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private List<android.app.Service> services;

    @Before
    public void setUp() throws Exception {
        forgetEarlierServices();
        watch = StandInWatch.get();
        services = startRequestedServices();
        // EventBus.getDefault() lives for the whole process, so the tearDown unregister is needed;
        // otherwise this instance would keep receiving messages in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Unbinding leaves no device bound for the next test's start.
        ControllerManager.getInstance().getBLECtrl().unbindCurrentDevice();
        for (android.app.Service service : services) {
            // The services' onDestroy is called by hand; Robolectric does not end them on its own.
            service.onDestroy();
        }
    }

    @Subscribe
    public void onDfu(DFuSyncMessage message) {
        events.add(message.getType());
    }

    /** Like waitFor, but the main looper's clock moves on too, for the app's delayed steps. */
    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked before any wait, so one already true returns at once. Each turn
        // advances the main looper 200 ms of its clock but sleeps only 10 ms of real time, so a
        // step posted 2 s ahead runs after about ten turns.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return true;
    }

    /** A callback that keeps what it is given, in the order given. */
    private static class Answers implements OnBaseDataCallBack {
        /**
         * Thread-safe because callbacks may arrive on worker threads while the test reads.
         */
        final List<Object[]> got = new CopyOnWriteArrayList<>();

        @Override
        public <T> void onDataCallBack(int code, T bean) {
            got.add(new Object[]{code, bean});
        }

        Object[] first() throws InterruptedException {
            // Fails the test when nothing arrives within 15 s; later calls return the same
            // earliest entry at once.
            assertTrue(await(() -> !got.isEmpty(), 15000));
            return got.get(0);
        }
    }

    private DailySteps day(String date) {
        // Returns the current user's DailySteps for a "yyyy-MM-dd" date, or null when none is
        // stored.
        return DataManager.getInstance().getDailyDataByDate(DataManager.getInstance().getCurrentUserId(), date);
    }

    private JsonObject sentDay(String date) {
        JsonObject sent = null;
        for (JsonObject r : server.dayRecords()) {
            // The last record for the date wins when it was sent more than once; the result is
            // null when none matches.
            if (date.equals(r.get("date").getAsString())) sent = r;
        }
        return sent;
    }

    @Test
    public void startSequenceSyncStoresHistoryAndUploadsTheDays() throws Exception {
        // Index 0 is taken to be MainService, relying on the order from startRequestedServices.
        MainService service = (MainService) services.get(0);
        // A foreground notification shows MainService reached startForeground after being started.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        List<Integer> uiEvents = new ArrayList<>();
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("test", (code, data) -> uiEvents.add(code)));

        signInTourist();
        String yesterday = TimeUtil.getPreDate(TimeUtil.getCurrentDate(), "yyyy-MM-dd");
        watch.addSteps("today-1 08:00", 520, 0.36f, 20.5f);
        connectWatch();

        // A non-zero upload id marks the day as sent; the server record must carry the same id and
        // step count.
        assertTrue(await(() -> day(yesterday) != null && day(yesterday).getUploadId() != 0, 20000));
        assertEquals(520, day(yesterday).getTotalSteps());
        assertEquals(520, sentDay(yesterday).get("steps").getAsInt());
        assertEquals(day(yesterday).getUploadId(), sentDay(yesterday).get("id").getAsInt());
        // the screens heard the bind and the end of the sync; the home layout of this watch is kept
        assertTrue(uiEvents.contains(32) && uiEvents.contains(1));
        // The layout of the bound watch is kept in preferences under SAVE_BASE_LAYOUT_MSG once
        // fetched.
        assertTrue(await(() -> SharedPreferencesHelper.getString(service, "SAVE_BASE_LAYOUT_MSG", null) != null, 5000));

        // the next sync sends only the day not yet uploaded: the uploaded day keeps its server id
        int firstId = day(yesterday).getUploadId();
        int records = server.dayRecords().size();
        String before = TimeUtil.getPreDate(yesterday, "yyyy-MM-dd");
        watch.addSteps("today-2 09:00", 800, 0.5f, 30f);
        ControllerManager.getInstance().getBLECtrl().startSyncDevice();
        assertTrue(await(() -> day(before) != null && day(before).getUploadId() != 0, 20000));
        // Exactly one new record: the day already uploaded is not sent again, and it keeps its
        // first id.
        assertEquals(records + 1, server.dayRecords().size());
        assertEquals(firstId, day(yesterday).getUploadId());
        BaseApplication.getInstance().removeSdkListener("test");
    }

    @Test
    public void watchKeysFindThePhoneAndControlTheMusic() throws Exception {
        bindWatch();
        Context app = RuntimeEnvironment.getApplication();

        watch.pressKey(StandInWatch.KEY_FIND_PHONE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(await(() -> shadowOf(vibrator).isVibrating(), 5000));
        // Running main-looper work lets the phone-finding code set up its SoundPool before it is
        // read.
        ShadowLooper.idleMainLooper();
        android.media.SoundPool pool = com.dorlebex.code.util.PhoneFindUtil.getInstance().getSoundPool();
        // the alarm is loaded on the app's worker thread: the load completes once it was asked for
        assertTrue(await(() -> {
            try {
                // notifyResourceLoaded throws IllegalArgumentException until the alarm has been
                // asked to load, so the loop retries until it succeeds.
                shadowOf(pool).notifyResourceLoaded(com.dorlebex.dial.R.raw.alarm, true);
                return true;
            } catch (IllegalArgumentException notLoadedYet) {
                return false;
            }
        }, 5000));
        assertTrue(shadowOf(pool).wasResourcePlayed(com.dorlebex.dial.R.raw.alarm));
        // The activity is started from the Application, so the intent is read from the
        // Application's shadow.
        assertEquals("com.dorlebex.hitfitpro.findphone.FindPhoneActivity",
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 3 means one volume-up press from the watch must give exactly 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        watch.pressKey(StandInWatch.KEY_NEXT);
        watch.pressKey(StandInWatch.KEY_VOLUME_UP);
        assertTrue(await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 4, 5000));
        assertTrue(await(() -> {
            for (KeyEvent e : shadowOf(audio).getDispatchedMediaKeyEvents()) {
                if (e.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) return true;
            }
            return false;
        }, 5000));
    }

    @Test
    public void weatherOfThePhonesPlaceIsFetchedAndPushedToTheWatch() throws Exception {
        bindWatch();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix stamped with the current time, on an enabled provider, is the location the
        // weather request should use.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);

        Answers answers = new Answers();
        ControllerManager.getInstance().getOtherCtrl().startGetLocalWeather(1, answers);
        // This callback reports success as code 0, unlike the other calls here, which use 1.
        assertEquals(0, answers.first()[0]);
        ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(true);
        assertTrue(await(() -> watch.getSetting("weather") != null && watch.getSetting("weatherForecast") != null, 5000));
        // The watch must receive a forecast with as many entries as the list given to the
        // callback.
        assertEquals(((List<?>) answers.first()[1]).size(), ((List<?>) watch.getSetting("weatherForecast")).size());
    }

    @Test
    public void failedSyncUploadsTheLog() throws Exception {
        bindWatch();
        int before = server.logRecords().size();
        // code 2: the watch's sync failed
        ServiceDataParser.getInstance().parserData(2, "Sync Data over");
        assertTrue(await(() -> server.logRecords().size() > before, 15000));
        JsonObject record = server.logRecords().get(server.logRecords().size() - 1);
        // The record's text is also the failure message, so a failing check shows what was sent.
        assertTrue(record.toString(), record.toString().contains(watch.getAddress()));
    }

    @Test
    public void logIsUploadedWithTheBoundWatch() throws Exception {
        bindWatch();
        int before = server.logRecords().size();
        // the log levels that the start sequence fetched pick the file to send; the caller adds the versions
        UploadLog log = ControllerManager.getInstance().getOtherCtrl().getUpLoadConfig();
        log.setFirm("V01.12");
        log.setUiVer("01-1");
        Answers answers = new Answers();
        ControllerManager.getInstance().getOtherCtrl().uploadLogFile(log, answers);
        // Success is code 1, and the record is checked with no wait, so the upload has finished
        // before the callback fires.
        assertEquals(1, answers.first()[0]);
        assertTrue(server.logRecords().size() > before);
        assertTrue(server.logRecords().get(before).toString().contains(watch.getAddress()));
    }

    @Test
    public void firmwareIsCheckedAndADialIsPushed() throws Exception {
        bindWatch();
        Answers firmware = new Answers();
        ControllerManager.getInstance().getBLECtrl().checkHTFirmwareVersion(firmware);
        assertEquals(1, firmware.first()[0]);
        assertEquals("2", ((WatchFirmwareMessage) firmware.first()[1]).getMinVer());

        // the watch-face screen asks MainService to send a dial; the file comes from the server
        EventBus.getDefault().post(new WatchFaceSyncMessage(0, server.url() + "files/dials/sunrise.bin"));
        assertTrue(await(() -> events.contains(SyncStatusType.FINISH), 20000));
        // Only the presence of each status is checked, not their order.
        assertTrue(events.contains(SyncStatusType.DOWNLOAD) && events.contains(SyncStatusType.SENDING));
        assertTrue(watch.getDials().containsValue("sunrise.bin"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void familyGamesRanksAndWomenHealthReachServerAndWatch() throws Exception {
        signInTourist();
        watch.addSteps("today-1 08:00", 4321, 3f, 150f);
        // Connecting runs the sync that uploads 4321 steps for yesterday, which the rank board
        // below must count.
        connectWatch();
        String yesterday = TimeUtil.getPreDate(TimeUtil.getCurrentDate(), "yyyy-MM-dd");
        assertTrue(await(() -> day(yesterday) != null && day(yesterday).getUploadId() != 0, 20000));
        User member = new User();
        member.setLastName("Ann");
        member.setRelation("daughter");
        member.setHeight(150);
        member.setWeight(40);
        member.setGender(false);
        Calendar birth = Calendar.getInstance();
        birth.set(2012, Calendar.MAY, 1);
        member.setBirthday(birth.getTime());
        Answers added = new Answers();
        ControllerManager.getInstance().getFamilyCtrl().addFamilyMember(member, added);
        assertEquals(1, added.first()[0]);
        // After the add, the member carries a user id that the server knows, and its memberId is
        // the main user's id.
        assertNotNull(server.account(member.getUserId()));
        assertEquals(DataManager.getInstance().getMainUid(), DataManager.getInstance().getUserById(member.getUserId()).getMemberId());
        // an edit is stored by the time its success is heard
        User edited = DataManager.getInstance().getUserById(member.getUserId());
        edited.setLastName("Anna");
        // Clearing the DAO session drops cached entities, so the callback's getUserById reads the
        // database rather than the edited object in memory.
        DataManager.getInstance().cleanDaoSession();
        List<String> heard = new CopyOnWriteArrayList<>();
        ControllerManager.getInstance().getFamilyCtrl().setMemberInfo(edited, new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T bean) {
                heard.add(code + " " + DataManager.getInstance().getUserById(member.getUserId()).getLastName());
            }
        });
        assertTrue(await(() -> !heard.isEmpty(), 15000));
        assertEquals("1 Anna", heard.get(0));

        Answers games = new Answers();
        ControllerManager.getInstance().getGameCtrl().getTotalGameList(games);
        assertEquals(1, games.first()[0]);
        assertFalse(((List<?>) games.first()[1]).isEmpty());
        // two skins of one game on the watch are two entries, each with its own picture
        watch.loadJson("{\"gameSkins\":[{\"gameType\":1,\"skinNumber\":1},{\"gameType\":1,\"skinNumber\":2}]}");
        Answers mine = new Answers();
        ControllerManager.getInstance().getGameCtrl().getMyGameList(mine);
        assertEquals(1, mine.first()[0]);
        List<GameItem> myGames = (List<GameItem>) mine.first()[1];
        assertEquals(2, myGames.size());
        assertTrue(myGames.get(0).getPicUrl().endsWith("skin1.png") && myGames.get(1).getPicUrl().endsWith("skin2.png"));
        assertTrue(((List<GameItem>) games.first()[1]).get(0).getPicUrl().endsWith("game/1.png"));
        // the week's step board counts the day that the sync uploaded
        Answers ranks = new Answers();
        ControllerManager.getInstance().getRankCtrl().getRankList(1, 0, null, ranks);
        assertEquals(1, ranks.first()[0]);
        boolean ranked = false;
        for (RankItemEntity item : ((RankEntity) ranks.first()[1]).getData()) {
            // Any one item with 4321 is enough; the loop ORs over every item.
            ranked |= item.getVal() == 4321;
        }
        assertTrue(ranked);

        WomenHealthConfig config = new WomenHealthConfig();
        config.setMenstrualLength(5);
        config.setPeriodLength(28);
        config.setRemind(true);
        config.setMenstrualLast(TimeUtil.getCurrentDate());
        // setHealthInfo reports true, and the config must then reach the watch and read back with
        // period length 28.
        assertTrue(ControllerManager.getInstance().getWHealthCtrl().setHealthInfo(config));
        assertTrue(await(() -> watch.getSetting("womenHealth") != null, 5000));
        assertEquals(28, ControllerManager.getInstance().getWHealthCtrl().getHealthConfig().getPeriodLength());
    }

    @Test
    public void homeLayoutFetchIsRetriedAfterAFailure() throws Exception {
        bindWatch();
        Context app = RuntimeEnvironment.getApplication();
        // Waiting for the start sequence's own layout fetch first keeps it from overwriting the
        // value stored by the retried fetch.
        assertTrue(await(() -> SharedPreferencesHelper.getString(app, "SAVE_BASE_LAYOUT_MSG", null) != null, 5000));
        // a server whose first two layout answers cannot be read
        server.shutdown();
        AtomicInteger asked = new AtomicInteger();
        MockWebServer flaky = new MockWebServer();
        flaky.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/common/layouts")) {
                    return new MockResponse().setResponseCode(404);
                }
                // The first two layout requests get an HTML body that cannot be parsed as the JSON
                // answer; the third gets a valid answer with id 7.
                if (asked.incrementAndGet() <= 2) {
                    return new MockResponse().setBody("<html>busy</html>");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":7,\"deviceId\":1,\"name\":\"retried\",\"contents\":[]}]}");
            }
        });
        try {
            flaky.start(InetAddress.getLoopbackAddress(), Integer.getInteger(ServerStandIn.PORT_PROPERTY));
            new LayoutSaveManager().getLayoutByDeviceId();
            // String.valueOf turns a missing value into "null", so the contains check is safe
            // while nothing is stored yet.
            assertTrue(await(() -> String.valueOf(SharedPreferencesHelper.getString(app, "SAVE_BASE_LAYOUT_MSG", null)).contains("\"id\":7"), 10000));
            // Exactly 3 requests: two failures, one retry after each, and no extra fetch once one
            // succeeded.
            assertEquals(3, asked.get());
        } finally {
            flaky.shutdown();
            // A fresh ServerStandIn on the same port replaces the stopped one, so tearDown and
            // later tests have a server again.
            server = new ServerStandIn();
            server.start(Integer.getInteger(ServerStandIn.PORT_PROPERTY));
        }
    }
}
