/*
 * Shows daily step or calorie figures for a chosen date in day, week or month mode, plus a
 * seven-day goal progress strip. onCreate reads the metric from the "type" extra, sets the date to
 * today and calls initData. Tapping the day, week or month tab sets selectType and redraws, and
 * the calendar screen returns a new date through onActivityResult. initData reads records from the
 * daily controller, fills one int per hour, weekday or month day, writes the total and unit, and
 * hands the array to the chart. dataType, selectType and date are the shared state that every
 * initData call reads.
 */
package com.brilanex.project.daily;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorlebex.ble.util.TimeUtil;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.bean.DailyType;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.daily.view.Daily7DayProgress;
import com.brilanex.project.daily.view.DailyDataChart;
import com.brilanex.project.databinding.ActivityDailyDataBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Handles clicks for back, calendar and the three range tabs itself.
 */
public class DailyDataActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private View iv_back;
    private View iv_right;
    private TextView tv_sync_time;
    private TextView tv_avg_value;
    private TextView tv_avg_value_unit;
    private View layout_7_day;
    private Daily7DayProgress daily_7_day_progress;
    private DailyDataChart chart_view;
    ActivityDailyDataBinding binding;
    /**
     * Metric shown: 0 for steps, 1 for calories; any other value sets no title and leaves the
     * total and chart untouched in all three modes.
     */
    int dataType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyDataBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        tv_title = binding.layoutTop.tvTitle;
        iv_back = binding.layoutTop.ivBack;
        iv_right = binding.layoutTop.ivRight;

        tv_sync_time = binding.tvSyncTime;

        // This field and binding.tvMin name the same view; initData writes through binding.tvMin.
        tv_avg_value = binding.tvMin;
        tv_avg_value_unit = binding.tvAvgValueUnit;
        layout_7_day = binding.layout7Day;
        daily_7_day_progress = binding.daily7DayProgress;
        chart_view = binding.chartView;
        // Must run before setSelectView, which uses the tab views assigned here.
        initSelectView();
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        iv_right.setVisibility(View.VISIBLE);
        // Rounded card background with a 10dp radius in the skin's card color, so it follows skin
        // changes.
        layout_7_day.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        dataType =getIntent().getIntExtra("type",0);
        if(dataType==0)tv_title.setText(R.string.daily_steps);
        else if(dataType==1)tv_title.setText(R.string.daily_cal);
        // Starts on today; the calendar result replaces this string later, and initData passes it
        // to getDailyByDate and transfromDate2Timestamp.
        date= TimeUtil.getCurrentDate();
        // selectType is still 0 here, so the day tab is highlighted first.
        setSelectView();
        initData(dataType);
    }

    /**
     * Redraws the header range, total, chart and seven-day strip for the current date and
     * selectType; type picks steps (0) or calories (1).
     */
    private void initData(int type) {
        binding.layoutDailyChart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 4), 0, 0,SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        // Day mode: one bar per hour of the selected date.
        if(selectType==0){
            DailySteps dailySteps = ControllerManager.getInstance().getDailyCtrl().getDailyByDate(date);
            // A day with no record uses a default entity, so the getters below never run on null.
            if(dailySteps==null)dailySteps=new DailySteps();
            // In day mode the header shows only the single date.
            tv_sync_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(date),"yyyy/MM/dd"));
            if(type==0){
                binding.tvMin.setText(String.valueOf(dailySteps.getTotalSteps()));
                tv_avg_value_unit.setText(R.string.daily_step_unit);
                long dayTimeMillis = TimeUtil.transfromDate2Timestamp(date);
                // Asks for 24 step buckets from local midnight to midnight plus 86,400,000 ms;
                // that product fits in an int before it is added to the long.
                List<Float> listBySize = ControllerManager.getInstance().getDailyCtrl().getListBySize(dayTimeMillis, dayTimeMillis + 1000 * 60 * 60 * 24, 24, DailyType.STEP);
                int []data=new int[24];
                // Buckets past the end of the returned list stay 0; the loop expects at most 24
                // entries, and intValue drops any fraction.
                for (int i = 0; i < listBySize.size(); i++) {
                    data[i]=listBySize.get(i).intValue();
                }
                chart_view.setData(selectType,data);
            }else if(type==1){
                // The cast truncates calories, e.g. 123.9 shows as 123.
                binding.tvMin.setText(String.valueOf((int)dailySteps.getTotalCalorie()));
                tv_avg_value_unit.setText(R.string.daily_cal_unit);
                long dayTimeMillis = TimeUtil.transfromDate2Timestamp(date);

                // Same 24 hourly buckets as the step branch, but for calories.
                List<Float> listBySize = ControllerManager.getInstance().getDailyCtrl().getListBySize(dayTimeMillis, dayTimeMillis + 1000 * 60 * 60 * 24, 24, DailyType.CALORIE);
                int []data=new int[24];
                for (int i = 0; i < listBySize.size(); i++) {
                    data[i]=listBySize.get(i).intValue();
                }
                chart_view.setData(selectType,data);
            }
        }else if(selectType==1){
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(TimeUtil.transfromDate2Timestamp(date));
            // Calendar.MONTH is 0-based, so March (2) is passed as 3.
            chart_view.setMonth((instance.get(Calendar.MONTH) + 1),instance.get(Calendar.YEAR),instance.get(Calendar.DAY_OF_MONTH));
            // Fully qualified because this TimeUtil is a different class from the imported one;
            // the header range runs from the first to the last listed day.
            List<String> allDays = com.dorlebex.code.util.TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
            tv_sync_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(allDays.get(0)),"yyyy/MM/dd")+" - "+TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(allDays.get(allDays.size()-1)),"yyyy/MM/dd"));
            int total=0;
            // Seven slots, so the loop expects the week list to hold at most 7 days.
            int []data=new int[7];
            for (int i = 0; i < allDays.size(); i++) {
                String s = allDays.get(i);
                DailySteps dailySteps = ControllerManager.getInstance().getDailyCtrl().getDailyByDate(s);
                if(dailySteps==null)dailySteps=new DailySteps();
                int tmp=0;
                if(type==0){
                    // The day's value goes into its bar and into tmp for the running total.
                    tmp = data[i] = dailySteps.getTotalSteps();
                    tmp=data[i];
                }else {
                    tmp = data[i] = (int) dailySteps.getTotalCalorie();
                    tmp=data[i];
                }
                total+=tmp;
            }

            // Both branches show the same total and chart and differ only in the unit string.
            if(type==0){
                binding.tvMin.setText(String.valueOf(total));
                tv_avg_value_unit.setText(R.string.daily_step_unit);
                chart_view.setData(selectType,data);
            }else if(type==1){
                binding.tvMin.setText(String.valueOf(total));
                tv_avg_value_unit.setText(R.string.daily_cal_unit);
                chart_view.setData(selectType,data);
            }
        }else {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(TimeUtil.transfromDate2Timestamp(date));
            // Number of days in that month, e.g. 29 for February in a leap year.
            int maxDayNum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The header spans the first to the last day of the month; these strings leave the
            // month number unpadded, unlike the per-day keys below.
            long startTime=TimeUtil.transfromDate2Timestamp(instance.get(Calendar.YEAR)+"-"+(instance.get(Calendar.MONTH)+1)+"-01");
            long endTime=TimeUtil.transfromDate2Timestamp(instance.get(Calendar.YEAR)+"-"+(instance.get(Calendar.MONTH)+1)+"-"+maxDayNum);
            tv_sync_time.setText(TimeUtil.formatHMills(startTime,"yyyy/MM/dd")+" - "+TimeUtil.formatHMills(endTime,"yyyy/MM/dd"));
            chart_view.setMonth((instance.get(Calendar.MONTH) + 1),instance.get(Calendar.YEAR),instance.get(Calendar.DAY_OF_MONTH));
            int total=0;
            // One slot per day of the month, so index i holds day i + 1.
            int []data=new int[maxDayNum];
            for (int i = 0; i < maxDayNum; i++) {
                // days of the month start at 1, array indices at 0
                String day = instance.get(Calendar.YEAR)+"-"+ TimeUtil.addZero(instance.get(Calendar.MONTH)+1)+"-"+TimeUtil.addZero(i + 1);
                // Each day's record is fetched separately; a missing day counts through a default
                // entity.
                DailySteps dailySteps = ControllerManager.getInstance().getDailyCtrl().getDailyByDate(day);
                if(dailySteps==null)dailySteps=new DailySteps();
                int tmp=0;
                if(type==0){
                    tmp = data[i] = dailySteps.getTotalSteps();
                    tmp=data[i];
                }else {
                    tmp = data[i] = (int) dailySteps.getTotalCalorie();
                    tmp=data[i];
                }
                total+=tmp;
            }
            // Same display step as week mode, with one bar per day of the month.
            if(type==0){
                binding.tvMin.setText(String.valueOf(total));
                tv_avg_value_unit.setText(R.string.daily_step_unit);
                chart_view.setData(selectType,data);
            }else if(type==1){
                binding.tvMin.setText(String.valueOf(total));
                tv_avg_value_unit.setText(R.string.daily_cal_unit);
                chart_view.setData(selectType,data);
            }
        }

        // The seven-day strip always covers today and the six days before it, whatever date, mode
        // or metric is selected.
        String []dates=new String[7];

        int p []=new int[7];
        Calendar instance = Calendar.getInstance();
        // Goal used when no daily goal is stored.
        int dailySteps=8000;
        Goal dailyGoal = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();
        if(dailyGoal!=null){
            dailySteps=dailyGoal.getDayStep();
        }

        for (int i = 0; i < 7; i++) {
            // 1000L keeps this in long math; i = 6 steps back 518,400,000 ms.
            long time=System.currentTimeMillis()-1000L*60*60*24*i;
            String format = TimeUtil.formatHMills(time, "MM/dd");
            // Reverses the order so the oldest day lands at index 0 and today at index 6, e.g. i =
            // 0 gives 6.
            int i1=7-i-1;
            dates[i1]=format;

            String formatDay = TimeUtil.formatHMills(System.currentTimeMillis()- 1000L*60*60*24*i, "yyyy-MM-dd");
            DailySteps steps = ControllerManager.getInstance().getDailyCtrl().getDailyByDate(formatDay);
            if(steps!=null){
                // Integer percent of the step goal, e.g. 6000 of 8000 gives 75; values above 100
                // are kept, days without a record stay 0, and a stored goal of 0 makes this
                // division throw ArithmeticException.
                p[i1]=steps.getTotalSteps()*100/dailySteps;
            }
        }
        daily_7_day_progress.setData(dates,p);
    }

    /**
     * Range mode: 0 day, 1 week, anything else month; it defaults to 0.
     */
    int selectType ;

    /**
     * Binds the three tabs, gives their container a 20dp pill background and routes their clicks
     * to onClick.
     */
    void initSelectView(){
        layout_select = binding.layoutSelect;
        tv_day = binding.tvDay;
        tv_week = binding.tvWeek;
        tv_month = binding.tvMonth;
        layout_select.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 20), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_line)));
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
    }

    private View layout_select;
    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month;
    /**
     * Highlights the tab for selectType with a 16dp rounded card-colored shape and clears the
     * other two; every value besides 0 and 1 highlights month.
     */
    void setSelectView(){
        if(selectType==0){
            tv_day.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
            // Fully transparent ARGB, so only the selected tab shows a background.
            tv_week.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(selectType==1){
            tv_week.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
            tv_day.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        }else {
            tv_month.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
            tv_day.setBackgroundColor(Color.parseColor("#00000000"));
            tv_week.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    String date;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent calendar=new Intent(this, CalendarActivity.class);
                // DAILY_TYPE is always 0 here, whichever metric this screen shows.
                calendar.putExtra("DAILY_TYPE",0);
                // Request code 1001 is what onActivityResult matches to read the picked date.
                startActivityForResult(calendar,1001,new Bundle());
                break;
            case R.id.tv_day:
                // Each tab sets the mode, restyles the tabs, then reloads with the current date
                // and metric.
                selectType=0;
                setSelectView();
                initData(dataType);
                break;
            case R.id.tv_week:
                selectType=1;
                setSelectView();
                initData(dataType);
                break;
            case R.id.tv_month:
                selectType=2;
                setSelectView();
                initData(dataType);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; if the "date" extra is absent,
        // date becomes null.
        if(requestCode==1001&&data!=null){
            date = data.getStringExtra("date");
            initData(dataType);
        }
    }
}
