/*
 * Builds the sleep screen from records read synchronously from the sleep controller, keyed by
 * "yyyy-MM-dd" dates. onCreate styles the cards, starts on today in day mode and calls initData,
 * which shows either the day chart or the week/month chart for the current date and then always
 * refreshes the seven-night goal strip. Tapping a tab changes selectType and a date picked in the
 * calendar screen replaces date; both paths rerun initData, so selectType and date are the only
 * state the charts depend on.
 */
package com.brilanex.project.sleep;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.databinding.ActivitySleepBinding;
import com.brilanex.project.sleep.view.bean.DayBean;
import com.brilanex.project.sleep.view.bean.WeekMonthBean;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Sleep history. Day: the night's length, its deep/light/awake shares and its segments in order.
 * Week and month: the length of each night in a chart, with the average night above. Below, the
 * last seven nights against the sleep goal. Sleep start, end and segment times are minutes of
 * the day; lengths are minutes.
 */
public class SleepActivity extends BaseActivity implements View.OnClickListener {
    ActivitySleepBinding binding;
    /**
     * 0 is day, 1 is week and any other value is month.
     */
    int selectType;
    /**
     * The day shown, or a day of the week or month shown, as "yyyy-MM-dd".
     */
    String date;
    /**
     * Filled by initSelectView, which must run before setSelectView reads them.
     */
    private View layout_select;
    private TextView tv_day, tv_week, tv_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.tvTitle.setText(R.string.label_goal_sleep);
        binding.layoutTop.ivBack.setOnClickListener(this);
        binding.layoutTop.ivRight.setVisibility(View.VISIBLE);
        binding.layoutTop.ivRight.setOnClickListener(this);
        binding.layoutDayChart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layoutWeekMonthChart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layout7Day.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.viewDeep.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 6), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_sleep_deep)));
        binding.viewLight.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 6), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_sleep_light)));
        binding.viewWake.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 6), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_sleep_wake)));
        // The seven-night bars use the deep sleep colour.
        binding.daily7DayProgress.setValueColor(SkinCompatResources.getColor(this, R.color.home_sleep_deep));
        initSelectView();
        date = TimeUtil.getCurrentDate();
        setSelectView();
        // Runs after date is set because every branch parses it.
        initData();
    }

    private void initData() {
        if (selectType == 0) {
            binding.layoutDayChart.setVisibility(View.VISIBLE);
            binding.layoutWeekMonthChart.setVisibility(View.GONE);
            showDay();
        } else {
            binding.layoutDayChart.setVisibility(View.GONE);
            binding.layoutWeekMonthChart.setVisibility(View.VISIBLE);
            showWeekMonth();
        }
        // Runs in every mode and is tied to the current clock, not to date.
        show7Day();
    }

    /**
     * The night of the date: its total, the share of each stage (whole percent of the total) and
     * its segments, each as long as its end minus its start (wrapping past midnight).
     */
    private void showDay() {
        binding.tvSyncTime.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(date), "yyyy/MM/dd"));
        Sleep sleep = ControllerManager.getInstance().getSleepCtrl().getSleepByDate(date);
        List<DayBean> list = new ArrayList<>();
        int total = 0;
        // Without a record the list stays empty with total 0 and the bottom time labels are not
        // replaced.
        if (sleep != null) {
            List<SleepSegment> segments = ControllerManager.getInstance().getSleepCtrl().getSleepDetail(date);
            for (SleepSegment segment : segments) {
                // Adding 1440 before the modulo handles midnight: 23:00 (1380) to 01:00 (60) gives
                // (60 - 1380 + 1440) % 1440 = 120; equal start and end give 0.
                int value = (segment.getEndTime() - segment.getStartTime() + 1440) % 1440;
                list.add(new DayBean(segment.getSleepStatus(), segment.getStartTime(), segment.getEndTime(), value));
                total += value;
            }
            binding.chartViewDay.setBottomString(new String[]{TimeUtil.getHourMinString(sleep.getStartTime()), TimeUtil.getHourMinString(sleep.getEndTime())});
        }
        // The chart is scaled by the sum of segment lengths, while the figures below use the
        // record's stored total.
        binding.chartViewDay.setDataList(list, total);
        int sleepTotal = sleep == null ? 0 : sleep.getTotalTime();
        setTotal(sleepTotal);
        // The guard avoids dividing by zero; integer division truncates, so 100 deep minutes of
        // 450 shows 22% and the three shares can add up to less than 100.
        if (sleepTotal > 0) {
            binding.tvSleepDeep.setText(getString(R.string.deep).trim() + " " + sleep.getDeepSleepTime() * 100 / sleepTotal + "%");
            binding.tvSleepLight.setText(getString(R.string.light).trim() + " " + sleep.getLightSleepTime() * 100 / sleepTotal + "%");
            binding.tvSleepWake.setText(getString(R.string.awake).trim() + " " + sleep.getAwakeSleepTime() * 100 / sleepTotal + "%");
        } else {
            binding.tvSleepDeep.setText(R.string.txt_tv_sleep_deep);
            binding.tvSleepLight.setText(R.string.txt_tv_sleep_light);
            binding.tvSleepWake.setText(R.string.txt_tv_sleep_wake);
        }
    }

    /**
     * One bar per night of the week (Sunday to Saturday) or of the month; nights without data
     * are 0. The figure above is the average of the nights that have data.
     */
    private void showWeekMonth() {
        Calendar instance = Calendar.getInstance();
        // Anchors the calendar on date; the month branch and setMonth read year, month and day
        // from it.
        instance.setTimeInMillis(TimeUtil.transfromDate2Timestamp(date));
        List<String> days = new ArrayList<>();
        if (selectType == 1) {
            days = TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
        } else {
            // Day count of date's month, e.g. 29 for a leap-year February.
            int maxDayNum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= maxDayNum; i++) {
                // Calendar months run from 0, hence the +1 before the month is formatted into the
                // day key.
                days.add(instance.get(Calendar.YEAR) + "-" + TimeUtil.addZero(instance.get(Calendar.MONTH) + 1) + "-" + TimeUtil.addZero(i));
            }
        }
        // Shows the first and last day of the list as the range.
        binding.tvSyncTime.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(days.get(0)), "yyyy/MM/dd") + " - " + TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(days.get(days.size() - 1)), "yyyy/MM/dd"));
        List<WeekMonthBean> list = new ArrayList<>();
        int total = 0;
        int nights = 0;
        for (String day : days) {
            Sleep sleep = ControllerManager.getInstance().getSleepCtrl().getSleepByDate(day);
            // A record with 0 minutes counts as no data, so it adds a zero bar and does not lower
            // the average.
            if (sleep != null && sleep.getTotalTime() > 0) {
                list.add(new WeekMonthBean(sleep.getStartTime(), sleep.getEndTime(), sleep.getTotalTime()));
                total += sleep.getTotalTime();
                nights++;
            } else {
                list.add(new WeekMonthBean(0, 0, 0));
            }
        }
        // E.g. nights of 420 and 480 minutes among empty ones give 900 / 2 = 450; with no nights
        // it is 0.
        setTotal(nights == 0 ? 0 : total / nights);
        binding.chartViewWeekMonth.setMonth(instance.get(Calendar.MONTH) + 1, instance.get(Calendar.YEAR), instance.get(Calendar.DAY_OF_MONTH));
        // Chart mode 1 is a week and 2 a month, the latter for every non-day type other than 1.
        binding.chartViewWeekMonth.setData(selectType == 1 ? 1 : 2, list);
    }

    private void setTotal(int minutes) {
        // E.g. 450 minutes shows 7 and 30.
        binding.tvHour.setText(String.valueOf(minutes / 60));
        binding.tvMin.setText(String.valueOf(minutes % 60));
    }

    /**
     * Index 0 holds six days ago and index 6 today; each is the night's length in whole percent
     * of the sleep goal (480 minutes when no goal is stored).
     */
    private void show7Day() {
        String[] dates = new String[7];
        int[] p = new int[7];
        // Falls back to 480 minutes when no goal, or a goal of 0 or less, is stored, which also
        // keeps the division below from being by zero.
        int goalMinutes = 480;
        Goal dailyGoal = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();
        if (dailyGoal != null && dailyGoal.getDaySleepMin() > 0) {
            goalMinutes = dailyGoal.getDaySleepMin();
        }
        for (int i = 0; i < 7; i++) {
            // Steps back whole 24-hour periods from now; i1 reverses the order so i = 0, today,
            // lands at index 6.
            long time = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * i;
            int i1 = 7 - i - 1;
            dates[i1] = TimeUtil.formatHMills(time, "MM/dd");
            Sleep sleep = ControllerManager.getInstance().getSleepCtrl().getSleepByDate(TimeUtil.formatHMills(time, "yyyy-MM-dd"));
            if (sleep != null) {
                // Integer percent: 420 of 480 gives 87, and more than the goal goes above 100,
                // e.g. 600 gives 125; days without a record stay 0.
                p[i1] = sleep.getTotalTime() * 100 / goalMinutes;
            }
        }
        binding.daily7DayProgress.setData(dates, p);
    }

    void initSelectView() {
        layout_select = binding.layoutSelect;
        tv_day = binding.tvDay;
        tv_week = binding.tvWeek;
        tv_month = binding.tvMonth;
        // Rounded strip behind the three tabs, in the line colour.
        layout_select.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 20), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_line)));
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
    }

    /**
     * Only the selected tab gets the rounded card background.
     */
    void setSelectView() {
        TextView[] tabs = {tv_day, tv_week, tv_month};
        for (int i = 0; i < tabs.length; i++) {
            // Tab index equals selectType, so 0 to 2 map to day, week and month.
            if (i == selectType) {
                tabs[i].setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            } else {
                // Fully transparent, so unselected tabs show the strip behind them.
                tabs[i].setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent calendar = new Intent(this, CalendarActivity.class);
                calendar.putExtra("DAILY_TYPE", 1);
                // Request code 1001 is the one onActivityResult matches; DAILY_TYPE 1 is passed to
                // the calendar as given.
                startActivityForResult(calendar, 1001, new Bundle());
                break;
            case R.id.tv_day:
                // Each tab keeps date and only changes the mode before redrawing the tabs and
                // charts.
                selectType = 0;
                setSelectView();
                initData();
                break;
            case R.id.tv_week:
                selectType = 1;
                setSelectView();
                initData();
                break;
            case R.id.tv_month:
                selectType = 2;
                setSelectView();
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces date with its "date" extra, which the chart code
        // parses as "yyyy-MM-dd".
        if (requestCode == 1001 && data != null) {
            date = data.getStringExtra("date");
            initData();
        }
    }
}
