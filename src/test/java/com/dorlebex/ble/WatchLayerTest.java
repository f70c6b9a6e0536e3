package com.dorlebex.ble;

import android.Manifest;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.dalvanex.BleScanManager;
import com.dalvanex.blesdk.core.entity.BleDevice;
import com.dalvanex.blesdk.core.interfaces.OnScanBleListener;
import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.Goal;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.manager.impl.IBaseWatchIO;
import com.dorlebex.ble.message.NotificationReceiver;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.service.entity.SleepEntity;
import com.dorlebex.code.service.entity.SportEntity;
import com.dorlebex.code.service.entity.StepEntity;
import com.garmetor.wristband2.WristbandApplication;
import com.garmetor.wristband2.bean.WristbandAlarm;
import com.garmetor.wristband2.bean.WristbandNotification;
import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.watchstandin.StandInWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchLayerTest {

    /**
     * A copy-on-write list, so payloads() can iterate it while callbacks append. Entries stay in
     * arrival order, which the tests rely on when they read the last event.
     */
    private final List<Object[]> events = new CopyOnWriteArrayList<>();
    /**
     * Released once, on the first sync-over event. Only the history test waits on it.
     */
    private final CountDownLatch syncOver = new CountDownLatch(1);
    private StandInWatch watch;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        watch = StandInWatch.clear();
        BLEManager manager = BLEManager.getInstance();
        manager.initManager(RuntimeEnvironment.getApplication());
        // HT is selected before any test asks the manager for its watch IO.
        manager.setSDK_TYPE(BLEConfig.HT_SDK);
        PersonalInfo info = new PersonalInfo();
        // "u1" reappears as the user id of the synced steps. The 8000 step goal is the one the
        // settings test replaces with 9000.
        info.setUserId("u1");
        info.setDeviceId(watch.getAddress());
        info.setDeviceName(watch.getName());
        info.setYear(1990);
        info.setMonth(5);
        info.setDay(1);
        info.setHeight(175);
        info.setWeight(70);
        info.setGender(1);
        info.setGoal(new Goal(8000, 250, 5000));
        manager.setInfo(info);
        manager.setOnDataCallBack(new OnDataCallBack() {
            @Override
            public void onCallBack(int dataType, Object value) {
                // Every event is kept, including connection events, so tests that count events
                // clear the list first.
                events.add(new Object[]{dataType, value});
                if (dataType == BLEConfig.CMD_SYNC_OVER) {
                    syncOver.countDown();
                }
            }
        });
    }

    @After
    public void tearDown() {
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
        // Restores HT in case a test selected another SDK type.
        BLEManager.getInstance().setSDK_TYPE(BLEConfig.HT_SDK);
    }

    private IBaseWatchIO connect() {
        IBaseWatchIO io = BLEManager.getInstance().getWatchIOInstance();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.getAddress());
        // Tests read the connected event right after this returns, so they expect the connection
        // to complete within this call.
        io.connectSelectedDevice(device);
        return io;
    }

    private List<String> payloads(int code) {
        List<String> out = new ArrayList<>();
        for (Object[] e : events) {
            // Casts each matching value to String, so this only suits codes whose payload is a
            // JSON string; any other type throws.
            if ((Integer) e[0] == code) out.add((String) e[1]);
        }
        return out;
    }

    @Test
    public void htWatchConnectsAndSyncDeliversHistoryAsStoredTypes() throws Exception {
        // All readings are on "today-1", so yesterday's date is what the step check filters on.
        watch.addSteps("today-1 08:00", 520, 0.36f, 20.5f);
        // Light 23:10 to 01:30 is 140 min and deep 01:30 to 04:00 is 150 min, the totals asserted
        // below.
        watch.addSleepNight(new StandInWatch.SleepStage("today-2 23:10", "today-1 01:30", "light"),
                new StandInWatch.SleepStage("today-1 01:30", "today-1 04:00", "deep"));
        watch.addHeartRate("today-1 09:00", 72);
        watch.addBloodPressure("today-1 09:05", 118, 76);
        watch.addOxygen("today-1 09:10", 98);
        StandInWatch.Sport run = new StandInWatch.Sport();
        run.start = "today-1 07:00";
        run.type = 1;
        run.steps = 3000;
        // A distance of 2.5 is expected back as 2500 within 0.5, so the stored total is a thousand
        // times this value.
        run.distance = 2.5f;
        run.calories = 180;
        run.duration = 1200;
        StandInWatch.SportPart part = new StandInWatch.SportPart();
        part.steps = 3000;
        part.distance = 2.5f;
        part.calories = 180;
        part.heartRate = 120;
        part.duration = 1200;
        run.parts.add(part);
        watch.addSport(run);

        IBaseWatchIO io = connect();
        assertEquals(BLEConfig.EVENT_DEVICE_CONNECTED, (int) (Integer) events.get(events.size() - 1)[0]);
        assertEquals(2, io.connectState());

        io.syncHistoryData();
        // Waits up to 10 s. Sync-over must also be the last event, so no payload arrives after it.
        assertTrue("sync over", syncOver.await(10, TimeUnit.SECONDS));
        assertEquals(BLEConfig.CMD_SYNC_OVER, (int) (Integer) events.get(events.size() - 1)[0]);

        Gson gson = new Gson();
        String yesterday = day(-1);
        StepEntity steps = null;
        for (String json : payloads(BLEConfig.DATA_HISTORY_STEP)) {
            StepEntity e = gson.fromJson(json, StepEntity.class);
            // Several step payloads may arrive. Only one dated yesterday and carrying a list is
            // kept, and the last such match wins.
            if (e.getList() != null && yesterday.equals(e.getDailySteps().getDate())) steps = e;
        }
        assertNotNull(steps);
        assertEquals("u1", steps.getDailySteps().getUserId());
        assertEquals(520, steps.getList().get(0).getStepsCount());
        // The start time is in minutes since midnight: 08:00 gives 8 * 60 = 480.
        assertEquals(8 * 60, steps.getList().get(0).getStartTime());

        SleepEntity sleep = null;
        for (String json : payloads(BLEConfig.DATA_HISTORY_SLEEP)) {
            SleepEntity e = gson.fromJson(json, SleepEntity.class);
            if (e.getList() != null) sleep = e;
        }
        assertNotNull(sleep);
        assertEquals(150, sleep.getSleep().getDeepSleepTime());
        assertEquals(140, sleep.getSleep().getLightSleepTime());
        assertEquals(2, sleep.getList().size());

        List<HeartRate> rates = gson.fromJson(payloads(BLEConfig.DATA_HISTORY_HEART).get(0),
                new TypeToken<List<HeartRate>>() {}.getType());
        assertEquals(72, rates.get(0).getHeartRate());

        List<Blood> pressure = gson.fromJson(payloads(BLEConfig.DATA_HISTORY_BLOOD_PRESSURE).get(0),
                new TypeToken<List<Blood>>() {}.getType());
        assertEquals("76,118", pressure.get(0).getValue());
        assertEquals(1, pressure.get(0).getType());

        List<Blood> oxygen = gson.fromJson(payloads(BLEConfig.DATA_HISTORY_BLOOD_OXYGEN).get(0),
                new TypeToken<List<Blood>>() {}.getType());
        assertEquals("98", oxygen.get(0).getValue());

        List<SportEntity> sports = gson.fromJson(payloads(BLEConfig.DATA_HISTORY_SPORT).get(0),
                new TypeToken<List<SportEntity>>() {}.getType());
        assertEquals(3000, sports.get(0).getSport().getTotalSteps());
        assertEquals(2500f, sports.get(0).getSport().getTotalDistance(), 0.5f);
        assertEquals(120, sports.get(0).getSport().getAvgHeartRate());
        assertEquals(1, sports.get(0).getList().size());
    }

    @Test
    public void alarmsAndSettingsReachTheWatchAndReadBack() {
        IBaseWatchIO io = connect();
        AlarmBean alarm = new AlarmBean();
        // 7 * 60 + 30 = 450 minutes, which the watch holds as hour 7 and minute 30.
        alarm.setTime(7 * 60 + 30);
        // The seven-character repeat string "1100000" must arrive as the bitmask 65, that is 64 +
        // 1.
        alarm.setRepeat("1100000");
        alarm.setOpen(true);
        alarm.setUpdateTime(System.currentTimeMillis());
        io.setAlarmClockWithModel(Arrays.asList(alarm));
        AlarmBean drink = new AlarmBean();
        drink.setOpen(true);
        drink.setStart(9 * 60);
        // An end of 1440 minutes is read back as 1439 after the reconnect.
        drink.setEnd(1440);
        drink.setInterval(60);
        io.setDrinkWaterReminderWithModel(drink);
        io.setStepGoalWithModel(new Goal(9000, 300, 6000));

        List<?> alarms = (List<?>) watch.getSetting("alarms");
        WristbandAlarm sent = (WristbandAlarm) alarms.get(0);
        assertEquals(7, sent.getHour());
        assertEquals(30, sent.getMinute());
        assertEquals(65, sent.getRepeat());
        assertTrue(sent.isEnable());
        // The goal reaches the watch as a map keyed "step".
        assertEquals(9000, ((Map<?, ?>) watch.getSetting("goal")).get("step"));

        // After a new connection the watch's own settings come back with its config.
        io.unbindCurrentDevice();
        connect();
        DrinkWaterConfig held = WristbandApplication.getWristbandManager().getWristbandConfig().getDrinkWaterConfig();
        assertTrue(held.isEnable());
        assertEquals(9 * 60, held.getStart());
        assertEquals(1439, held.getEnd());
        assertEquals(60, held.getInterval());
    }

    @Test
    public void findPhoneAndCameraKeysOnTheWatchReachTheCallback() {
        connect();
        // Drops the connection events, so only the two key presses are counted.
        events.clear();
        watch.pressKey(StandInWatch.KEY_FIND_PHONE);
        watch.pressKey(StandInWatch.KEY_CAMERA);
        // The callbacks are posted to the main looper and only arrive once it runs, in press
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals(BLEConfig.EVENT_DEVICE_FIND_PHONE, (int) (Integer) events.get(0)[0]);
        assertEquals(BLEConfig.EVENT_DEVICE_CAMERA_TAKE_PHOTO, (int) (Integer) events.get(1)[0]);
    }

    @Test
    public void phoneNotificationsReachTheWatchWhileTheirSwitchIsOn() {
        connect();
        NotificationSwitch switches = new NotificationSwitch();
        // Only the WeChat switch is turned off. Of the two posts, just the WhatsApp one may reach
        // the watch.
        switches.setWechat(false);
        BLEManager.getInstance().setNotification(switches);
        NotificationReceiver receiver = Robolectric.setupService(NotificationReceiver.class);
        receiver.onNotificationPosted(posted("com.whatsapp", "Ann", "Lunch at one?"));
        receiver.onNotificationPosted(posted("com.tencent.mm", "Bo", "Hi"));

        List<Object> sent = watch.getNotifications();
        assertEquals(1, sent.size());
        WristbandNotification notification = (WristbandNotification) sent.get(0);
        assertEquals(NotificationReceiver.TYPE_WHATSAPP, notification.getType());
        // The notification's text becomes the content and its title becomes the name.
        assertEquals("Lunch at one?", notification.getContent());
        assertEquals("Ann", notification.getName());
        // Forwarding stores a positive notification time on the manager.
        assertTrue(BLEManager.getInstance().getNotificationCurrentTime() > 0);
    }

    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(text).build();
        // Package "packageName" is used as both the package and the op package, with id 1, no tag,
        // and the current time as the post time.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void dalvanexScannerReportsADeviceOnceAndStopsOnTimeout() {
        final List<String> found = new ArrayList<>();
        final List<String> ends = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleScanManager.init(RuntimeEnvironment.getApplication());
        // A 3000 ms timeout, which the looper advance below reaches exactly.
        BleScanManager.setScanTimeout(3000);
        BleScanManager.startScan(new OnScanBleListener() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanning(BleDevice device) {
                found.add(device.mDeviceAddress);
            }

            @Override
            public void onScanTimeout() {
                ends.add("timeout");
            }

            @Override
            public void onScanStop() {
                ends.add("stop");
            }
        });
        List<ScanCallback> callbacks = new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        // Starting the scan must register exactly one callback on the LE scanner.
        assertEquals(1, callbacks.size());
        BluetoothDevice device = adapter.getRemoteDevice(watch.getAddress());
        ScanResult result = new ScanResult(device, null, -60, 0L);
        callbacks.get(0).onScanResult(1, result);
        // The same result is delivered twice, but the address is reported once.
        callbacks.get(0).onScanResult(1, result);
        assertEquals(Arrays.asList(watch.getAddress()), found);

        // Advancing 3000 ms of looper time reports only "timeout", not "stop". It also clears the
        // scanning flag and removes the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList("timeout"), ends);
        assertFalse(BleScanManager.isScanning());
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar.add rolls across month and year boundaries, so an offset of -1 on the 1st gives
        // the previous month's last day. Locale.US keeps the digits ASCII for comparison with the
        // payload's date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
