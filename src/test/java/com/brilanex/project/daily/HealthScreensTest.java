package com.brilanex.project.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.blood.BloodOxygenDataActivity;
import com.brilanex.project.blood.BloodPressureDataActivity;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.heartrate.HeartRateDataActivity;
import com.brilanex.project.heartrate.HeartRateDynamicActivity;
import com.brilanex.project.sleep.SleepActivity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.TimeUtil;
import com.watchstandin.StandInWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Daily data, sleep, heart rate, blood pressure and blood oxygen screens over data synced from the watch. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest extends AppTestSupport {
    @Test
    public void dailyStepsAndCaloriesShowDayWeekMonthAndMoveToTheDayPicked() throws Exception {
        StandInWatch.get().addSteps("today-1 08:00", 1000, 0.7f, 40.5f);
        bindWatch();
        sync();
        Activity steps = Robolectric.buildActivity(DailyDataActivity.class).setup().get();
        // The only steps are yesterday's, so the screen's opening view of today reads zero.
        assertEquals("0", text(steps, R.id.tv_min));

        String yesterday = day(-1);
        pickInCalendar(steps, yesterday, 0);
        // The day label uses slashes, so "2024-05-09" is expected as "2024/05/09".
        assertEquals(yesterday.replace('-', '/'), text(steps, R.id.tv_sync_time));
        assertEquals("1000", text(steps, R.id.tv_min));
        steps.findViewById(R.id.tv_week).performClick();
        assertEquals("1000", text(steps, R.id.tv_min));
        // Week and month labels are ranges, written as "start - end".
        assertTrue(text(steps, R.id.tv_sync_time).contains(" - "));
        steps.findViewById(R.id.tv_month).performClick();
        assertEquals("1000", text(steps, R.id.tv_min));
        // The first 8 characters keep "yyyy-MM-", so the month range is expected to start on the
        // 1st of yesterday's month.
        assertEquals(yesterday.substring(0, 8).replace('-', '/') + "01", text(steps, R.id.tv_sync_time).substring(0, 10));
        Calendar shortMonth = Calendar.getInstance();
        shortMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back month by month from this month until it finds one with exactly 30 days, so
        // the end-of-range check does not depend on today's month.
        do {
            shortMonth.add(Calendar.MONTH, -1);
        } while (shortMonth.getActualMaximum(Calendar.DAY_OF_MONTH) != 30);
        String inShortMonth = new SimpleDateFormat("yyyy-MM-15", Locale.US).format(shortMonth.getTime());
        pickInCalendar(steps, inShortMonth, 0);
        // Characters 13 onward are the range's end date, after the 10-character start and " - ". A
        // 30-day month must end on the 30th.
        assertEquals(inShortMonth.substring(0, 8).replace('-', '/') + "30", text(steps, R.id.tv_sync_time).substring(13));

        Activity calories = Robolectric.buildActivity(DailyDataActivity.class, new Intent().putExtra("type", 1)).setup().get();
        pickInCalendar(calories, yesterday, 0);
        // A calories value of 40.5 shows as "40", so the fraction is dropped, not rounded.
        assertEquals("40", text(calories, R.id.tv_min));
    }

    @Test
    public void sleepShowsTheNightsStagesAndWeekMonthAverages() throws Exception {
        // Light sleep runs 23:10 to 01:30 (140 min) and deep sleep 01:30 to 04:00 (150 min), 290
        // min in all.
        StandInWatch.get().addSleepNight(new StandInWatch.SleepStage("today-1 23:10", "today 01:30", "light"),
                new StandInWatch.SleepStage("today 01:30", "today 04:00", "deep"));
        bindWatch();
        sync();
        Activity sleep = Robolectric.buildActivity(SleepActivity.class).setup().get();
        // 290 min splits into 4 h and 50 min.
        assertEquals("4", text(sleep, R.id.tv_hour));
        assertEquals("50", text(sleep, R.id.tv_min));
        // 150/290 is 51.7% and 140/290 is 48.3%. Expecting 51% and 48% shows both shares are
        // truncated.
        assertTrue(text(sleep, R.id.tv_sleep_deep).endsWith(" 51%"));
        assertTrue(text(sleep, R.id.tv_sleep_light).endsWith(" 48%"));
        assertEquals(View.VISIBLE, sleep.findViewById(R.id.layout_day_chart).getVisibility());
        sleep.findViewById(R.id.tv_week).performClick();
        assertEquals(View.VISIBLE, sleep.findViewById(R.id.layout_week_month_chart).getVisibility());
        // With a single night, the week and month averages equal that night.
        assertEquals("50", text(sleep, R.id.tv_min));
        sleep.findViewById(R.id.tv_month).performClick();
        assertEquals("4", text(sleep, R.id.tv_hour));
    }

    @Test
    public void heartRateShowsChartsRecordsAndALiveMeasurement() throws Exception {
        StandInWatch.get().addHeartRate("today-1 09:00", 70);
        StandInWatch.get().addHeartRate("today-1 10:00", 80);
        StandInWatch.get().setLive(88, 98, 120, 80);
        bindWatch();
        sync();
        HeartRateDataActivity heart = Robolectric.buildActivity(HeartRateDataActivity.class).setup().get();
        pickInCalendar(heart, day(-1), 2);
        // The day value is the mean of the two readings: (70 + 80) / 2 = 75.
        assertEquals("75", text(heart, R.id.tv_min));
        heart.findViewById(R.id.tv_week).performClick();
        assertEquals("75", text(heart, R.id.tv_min));
        heart.findViewById(R.id.tv_month).performClick();
        assertEquals("75", text(heart, R.id.tv_min));

        heart.findViewById(R.id.tv_heart_start).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        TextView value = sheet.findViewById(R.id.tv_value);
        assertTrue(waitFor(() -> "88".equals(value.getText().toString()), 5000));
        sheet.findViewById(R.id.btn_start).performClick();
        // the record is stored once the watch's data is parsed; the list shows it when the screen opens again
        assertTrue(waitFor(() -> ControllerManager.getInstance().getHeartRateCtrl().getListByInterval(0, System.currentTimeMillis(), true).size() == 1, 5000));
        sheet.dismiss();
        // The record list is only read when the screen is created, so a new instance is built to
        // see the stored measurement.
        heart = Robolectric.buildActivity(HeartRateDataActivity.class).setup().get();
        RecyclerView records = heart.findViewById(R.id.recycle_view);
        assertEquals(1, records.getAdapter().getItemCount());
        // A RecyclerView has no children until it is measured and laid out, so it is given a
        // full-screen size first.
        layout(records);
        records.getChildAt(0).performClick();
        android.app.Dialog curve = ShadowDialog.getLatestDialog();
        assertEquals("88", ((TextView) curve.findViewById(R.id.tv_value)).getText().toString());

        // the dynamic heart-rate screen shows its own layout
        Activity dynamic = Robolectric.buildActivity(HeartRateDynamicActivity.class).setup().get();
        assertTrue(((ViewGroup) dynamic.findViewById(android.R.id.content)).getChildAt(0) instanceof ConstraintLayout);
    }

    @Test
    public void bloodPressureAndOxygenShowDayWeekMonth() throws Exception {
        StandInWatch.get().addBloodPressure("today-1 09:00", 118, 76);
        StandInWatch.get().addOxygen("today-1 09:00", 97);
        bindWatch();
        sync();
        Activity pressure = Robolectric.buildActivity(BloodPressureDataActivity.class).setup().get();
        pickInCalendar(pressure, day(-1), 3);
        // Blood pressure is shown as systolic/diastolic.
        assertEquals("118/76", text(pressure, R.id.tv_min));
        pressure.findViewById(R.id.tv_week).performClick();
        assertEquals("118/76", text(pressure, R.id.tv_min));
        pressure.findViewById(R.id.tv_month).performClick();
        assertEquals("118/76", text(pressure, R.id.tv_min));

        Activity oxygen = Robolectric.buildActivity(BloodOxygenDataActivity.class).setup().get();
        pickInCalendar(oxygen, day(-1), 4);
        assertEquals("97", text(oxygen, R.id.tv_min));
        oxygen.findViewById(R.id.tv_week).performClick();
        assertEquals("97", text(oxygen, R.id.tv_min));
        oxygen.findViewById(R.id.tv_month).performClick();
        assertEquals("97", text(oxygen, R.id.tv_min));
    }

    @Test
    public void weekAndMonthCountTheWholeOfTheirLastDay() throws Exception {
        // The week containing the day a week ago, and its last day. The month is the one two
        // months back, and its last day is that month's actual maximum.
        List<String> week = TimeUtil.getWeekAllDate(day(-7), "yyyy-MM-dd");
        String weekEnd = week.get(week.size() - 1);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -2);
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        String monthEnd = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(month.getTime());
        for (String last : new String[]{weekEnd, monthEnd}) {
            // Readings at 21:00 on each last day only show up if a range's end covers its whole
            // last day, not just its first moment.
            StandInWatch.get().addHeartRate(last + " 21:00", 66);
            StandInWatch.get().addBloodPressure(last + " 21:00", 121, 79);
            StandInWatch.get().addOxygen(last + " 21:00", 96);
        }
        bindWatch();
        sync();
        // Each row holds a screen, the DAILY_TYPE it must pass to the calendar, and the value
        // expected for the picked week or month.
        Object[][] screens = {{HeartRateDataActivity.class, 2, "66"}, {BloodPressureDataActivity.class, 3, "121/79"}, {BloodOxygenDataActivity.class, 4, "96"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity shown = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            // Switching to week mode before picking makes the calendar's result select that week.
            // The same holds for month mode below.
            shown.findViewById(R.id.tv_week).performClick();
            pickInCalendar(shown, weekEnd, (Integer) screen[1]);
            assertEquals(screen[2], text(shown, R.id.tv_min));
            shown.findViewById(R.id.tv_month).performClick();
            pickInCalendar(shown, monthEnd, (Integer) screen[1]);
            assertEquals(screen[2], text(shown, R.id.tv_min));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Today plus the offset in days, as yyyy-MM-dd. Month and year boundaries are handled by
     * Calendar.add.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static void layout(View view) {
        // A fixed 1080×1920 exact size, so children get real positions and sizes without an
        // attached window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The title bar's calendar icon, a tap on the day in the calendar screen, and its result back to the screen. */
    private static void pickInCalendar(Activity screen, String date, int dailyType) {
        ShadowActivity shadow = Shadows.shadowOf(screen);
        screen.findViewById(R.id.iv_right).performClick();
        // Takes the pending request, so later calls see only newer launches.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(dailyType, request.intent.getIntExtra("DAILY_TYPE", -1));

        Activity calendar = Robolectric.buildActivity(CalendarActivity.class, request.intent).setup().get();
        Calendar c = Calendar.getInstance();
        int year = Integer.parseInt(date.substring(0, 4)), month = Integer.parseInt(date.substring(5, 7)), dayOfMonth = Integer.parseInt(date.substring(8));
        // The formula puts this month at adapter position 23, one position earlier per month back.
        // Two months ago gives 23 − 2 = 21. For a date in December of last year with today in
        // February, the months back are (1 × 12) + 2 − 12 = 2, giving position 21.
        int position = 23 - ((c.get(Calendar.YEAR) - year) * 12 + c.get(Calendar.MONTH) + 1 - month);
        RecyclerView months = calendar.findViewById(R.id.recycler_view);
        ((LinearLayoutManager) months.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        layout(months);
        View view = months.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.calender_view);
        c.clear();
        c.set(year, month - 1, 1);
        // Cell index in a Sunday-first grid: the first day's weekday offset plus the day minus
        // one. A month starting on Wednesday (offset 3) puts the 15th in cell 17, which is row 2,
        // column 3.
        int cell = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dayOfMonth - 1;
        // Rows is the ceiling of (offset + days) / 7. A 31-day month starting on Wednesday gives
        // (3 + 31 + 6) / 7 = 5.
        int rows = (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        // Touches the centre of the cell. In the example, x = 3.5 × width / 7 and y = 2.5 × height
        // / 5.
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7, y = (cell / 7 + 0.5f) * view.getHeight() / rows;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(calendar.isFinishing());
        ShadowActivity calendarShadow = Shadows.shadowOf(calendar);
        assertEquals(date, calendarShadow.getResultIntent().getStringExtra("date"));
        // Hands the calendar's result to the waiting screen as onActivityResult would, which makes
        // the screen switch to the picked date.
        shadow.receiveResult(request.intent, calendarShadow.getResultCode(), calendarShadow.getResultIntent());
    }
}
