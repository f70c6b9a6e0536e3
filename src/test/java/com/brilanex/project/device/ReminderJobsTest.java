package com.brilanex.project.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.login.NumberPickerView;
import com.garmetor.wristband2.bean.WristbandSchedule;
import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.garmetor.wristband2.bean.config.SedentaryConfig;
import com.watchstandin.StandInWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest extends AppTestSupport {
    @Before
    public void watchBound() throws Exception {
        syncedWatch();
    }

    /**
     * Reading the next started intent also takes it off the activity's queue, so each click is
     * checked against the intent it started.
     */
    @Test
    public void reminderMenuOpensEachReminderScreen() {
        ReminderActivity menu = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        assertEquals(WatchScheduleListActivity.class.getName(), opened(menu, R.id.layout_alarm).getComponent().getClassName());
        assertEquals(SedentaryAlertNoIntervalsActivity.class.getName(), opened(menu, R.id.layout_sedentary_alert).getComponent().getClassName());
        assertEquals(DrinkingWaterActivity.class.getName(), opened(menu, R.id.layout_drinking_water).getComponent().getClassName());
    }

    @Test
    public void alarmAddedEditedSwitchedAndDeletedEachReachTheWatch() throws Exception {
        // The add icon's intent opens an empty editor; dragging the hours to 7 and the minutes to
        // 30 gives a new alarm with no repeat days that is switched on.
        WatchScheduleSettingActivity add = edit(opened(list(), R.id.iv_right));
        scroll(add.findViewById(R.id.num_picker_hour), 7);
        scroll(add.findViewById(R.id.num_picker_minute), 30);
        save(add);
        WristbandSchedule alarm = onlyAlarm();
        assertEquals(7, alarm.getHour());
        assertEquals(30, alarm.getMinute());
        assertEquals(0, alarm.getRepeat());
        assertTrue(alarm.isEnable());

        // Opening the editor from the first row edits that alarm rather than adding one: the
        // minute stays 30 and the watch still holds a single alarm.
        WatchScheduleSettingActivity change = edit(openedFrom(row(list())));
        change.findViewById(R.id.btn_repeat_switch).performClick();
        RecyclerView days = change.findViewById(R.id.recycler_view_repeat);
        // Lets the repeat list lay out its rows after the switch turns repeat on, so child 0
        // exists when it is clicked.
        ShadowLooper.idleMainLooper();
        days.getChildAt(0).performClick();
        save(change);
        assertEquals(30, onlyAlarm().getMinute());
        assertTrue(onlyAlarm().getRepeat() != 0);

        // The row's own switch sends the change without the editor, so the check waits for the
        // watch to report the alarm off.
        row(list()).findViewById(R.id.swbtn_closeSchdule).performClick();
        assertTrue(waitFor(() -> !onlyAlarm().isEnable(), 2000));

        WatchScheduleSettingActivity delete = edit(openedFrom(row(list())));
        delete.findViewById(R.id.rlay_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertTrue(delete.isFinishing());
        assertTrue(alarms().isEmpty());
    }

    /**
     * Adds 7:00 and 8:00 alarms, switches off the first row and deletes it. The 8:00 alarm must
     * survive both on the watch and in its row's switch.
     */
    @Test
    public void deletingASwitchedOffAlarmFromTheListLeavesTheOtherAsItWas() throws Exception {
        for (int hour : new int[]{7, 8}) {
            WatchScheduleSettingActivity add = edit(opened(list(), R.id.iv_right));
            scroll(add.findViewById(R.id.num_picker_hour), hour);
            save(add);
        }
        WatchScheduleListActivity list = list();
        row(list).findViewById(R.id.swbtn_closeSchdule).performClick();
        assertTrue(waitFor(() -> !alarms().get(0).isEnable(), 2000));

        row(list).findViewById(R.id.layout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        RecyclerView rows = list.findViewById(R.id.srlv_schedule);
        assertTrue(waitFor(() -> rows.getChildCount() == 1, 2000));
        // After the row count drops, runs the queued work so the remaining row shows its state
        // before its switch is read.
        ShadowLooper.idleMainLooper();
        assertEquals(8, onlyAlarm().getHour());
        assertTrue(onlyAlarm().isEnable());
        assertTrue(((SwitchButton) row(list).findViewById(R.id.swbtn_closeSchdule)).isChecked());
    }

    @Test
    public void theTipShowsInsteadOfTheEditorWhenTheMostAlarmsAreSet() throws Exception {
        // Hours 0 to 9 give ten distinct alarms; with ten set, the add icon starts no editor and
        // shows the maximum-alarms tip instead.
        for (int i = 0; i < 10; i++) {
            WatchScheduleSettingActivity add = edit(opened(list(), R.id.iv_right));
            scroll(add.findViewById(R.id.num_picker_hour), i);
            save(add);
        }
        assertEquals(10, alarms().size());
        WatchScheduleListActivity list = list();
        list.findViewById(R.id.iv_right).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.deviceFunc_alarm_alarmMaxTip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tipMessageMain)).getText().toString());
    }

    @Test
    public void sedentaryReminderIsSavedAndSent() throws Exception {
        SedentaryAlertNoIntervalsActivity screen = Robolectric.buildActivity(SedentaryAlertNoIntervalsActivity.class).setup().get();
        screen.findViewById(R.id.switch_btn).performClick();
        screen.findViewById(R.id.tv_time_setting_value).performClick();
        // The stored start and end are minutes from midnight: 09:00 is 9 × 60 = 540 and 18:00 is
        // 18 × 60 = 1080, matching the label.
        pickWindow(18, 35);
        assertEquals("09:00 - 18:00", ((TextView) screen.findViewById(R.id.tv_time_setting_value)).getText().toString());
        screen.findViewById(R.id.tv_right).performClick();

        assertTrue(waitFor(() -> StandInWatch.get().getSetting("sedentary") != null
                && ((SedentaryConfig) StandInWatch.get().getSetting("sedentary")).isEnable(), 5000));
        SedentaryConfig sent = (SedentaryConfig) StandInWatch.get().getSetting("sedentary");
        assertEquals(540, sent.getStart());
        assertEquals(1080, sent.getEnd());
        // A fresh screen showing the same window proves the setting was stored, not only sent.
        SedentaryAlertNoIntervalsActivity again = Robolectric.buildActivity(SedentaryAlertNoIntervalsActivity.class).setup().get();
        assertEquals("09:00 - 18:00", ((TextView) again.findViewById(R.id.tv_time_setting_value)).getText().toString());
    }

    @Test
    public void drinkingWaterReminderIsSavedAndSent() throws Exception {
        DrinkingWaterActivity screen = Robolectric.buildActivity(DrinkingWaterActivity.class).setup().get();
        screen.findViewById(R.id.switch_btn).performClick();
        screen.findViewById(R.id.tv_time_setting_value).performClick();
        pickWindow(16, 39);
        screen.findViewById(R.id.tv_intervals_value).performClick();
        // Dragging the interval picker to value 3 is what yields the 120-minute interval sent to
        // the watch and shown after reopening. The window 08:00–20:00 is sent as 480 and 1200.
        scroll(ShadowDialog.getLatestDialog().findViewById(R.id.picker_view), 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertEquals("08:00 - 20:00", ((TextView) screen.findViewById(R.id.tv_time_setting_value)).getText().toString());
        screen.findViewById(R.id.tv_right).performClick();

        assertTrue(waitFor(() -> StandInWatch.get().getSetting("drinkWater") != null
                && ((DrinkWaterConfig) StandInWatch.get().getSetting("drinkWater")).isEnable(), 5000));
        DrinkWaterConfig sent = (DrinkWaterConfig) StandInWatch.get().getSetting("drinkWater");
        assertEquals(480, sent.getStart());
        assertEquals(1200, sent.getEnd());
        assertEquals(120, sent.getInterval());
        DrinkingWaterActivity again = Robolectric.buildActivity(DrinkingWaterActivity.class).setup().get();
        assertEquals("120 " + again.getString(R.string.txt_tv_min_text), ((TextView) again.findViewById(R.id.tv_intervals_value)).getText().toString());
    }

    /** Picks start and end rows in the time-window sheet and confirms. */
    private static void pickWindow(int start, int end) {
        // Each picker is looked up in the latest dialog, which is the time-window sheet opened by
        // the click just before.
        scroll(ShadowDialog.getLatestDialog().findViewById(R.id.picker_view_left), start);
        scroll(ShadowDialog.getLatestDialog().findViewById(R.id.picker_view_right), end);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
    }

    private static Intent opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; the max-alarms test relies on that.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent openedFrom(View row) {
        row.performClick();
        // The row's context is cast to the activity that hosts the list, so that activity's
        // started intents can be read.
        return shadowOf((Activity) row.getContext()).getNextStartedActivity();
    }

    private static WatchScheduleListActivity list() throws Exception {
        WatchScheduleListActivity list = Robolectric.buildActivity(WatchScheduleListActivity.class).setup().get();
        // Runs queued main-looper work so the list has loaded its rows from the watch before a
        // test uses them.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static View row(WatchScheduleListActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.srlv_schedule);
        // Waits until at least one row exists and returns the top one, which the tests treat as
        // the first alarm.
        assertTrue(waitFor(() -> rows.getChildCount() > 0, 2000));
        return rows.getChildAt(0);
    }

    private static WatchScheduleSettingActivity edit(Intent intent) {
        WatchScheduleSettingActivity editor = Robolectric.buildActivity(WatchScheduleSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static void save(WatchScheduleSettingActivity editor) throws Exception {
        editor.findViewById(R.id.tv_right).performClick();
        // The editor finishing is the sign that the save completed, so callers can read the watch
        // right after.
        assertTrue(waitFor(editor::isFinishing, 5000));
    }

    @SuppressWarnings("unchecked")
    private static List<WristbandSchedule> alarms() {
        return (List<WristbandSchedule>) StandInWatch.get().getSetting("schedules");
    }

    private static WristbandSchedule onlyAlarm() {
        // Fails on zero or more than one alarm, so every caller relies on exactly one being set.
        assertEquals(1, alarms().size());
        return alarms().get(0);
    }

    /** Drags the picker with a finger until the value is in its middle row. */
    private static void scroll(NumberPickerView picker, int value) {
        // Layout must run first, since drags start from half the picker's height and need it above
        // zero.
        ShadowLooper.idleMainLooper();
        assertTrue(picker.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        float y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves one pixel per event: up while the value is below the target and down while above
        // it, stopping the moment the picker reads the target. The value must be within the
        // picker's range for the loop to stop.
        while (picker.getValue() != value) {
            y += picker.getValue() < value ? -1 : 1;
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
