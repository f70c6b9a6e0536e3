/*
 * Shows blood pressure history for a chosen date as a day, week or month view. The tabs set
 * selectType and the calendar screen sets date, and both then call initData. initData turns them
 * into a millisecond range and asks the pressure controller for two things: an overall average
 * returned as a two-element float array, and a list of BloodPressure readings. Each reading's sbp
 * and dbp are copied into a BloodPressureEntity for the chart, and the two averages are shown
 * truncated as "a/b".
 */
package com.brilanex.project.blood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.code.common.ctrl.bloodpressure.BloodPressure;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.blood.view.BloodPressureChart;
import com.brilanex.project.blood.view.BloodPressureEntity;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.databinding.ActivityBloodPressDataBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Handles clicks for the back and calendar buttons and for the three tabs through one switch on
 * the view id.
 */
public class BloodPressureDataActivity extends BaseActivity implements View.OnClickListener {

    ActivityBloodPressDataBinding binding;
    private ImageView iv_back;
    private View iv_right;

    private TextView tv_title;
    private View layout_select;
    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month;
    // 0 = day, 1 = week, 2 = month
    private int selectType = 0;
    private BloodPressureChart chart_view;
    private TextView tv_sync_time;
    private TextView tv_min;
    /**
     * The chosen day as a date string, starting at today and replaced by the calendar result.
     * Every range in initData is derived from it, so it has to be a string that
     * transfromDate2Timestamp accepts.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodPressDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        iv_back = binding.layoutTop.ivBack;
        chart_view = binding.chartView;
        tv_sync_time = binding.tvSyncTime;
        tv_min = binding.tvMin;

        tv_title = binding.layoutTop.tvTitle;
        iv_right = binding.layoutTop.ivRight;
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);

        tv_title.setText(R.string.blood_pressure_title);
        iv_right.setVisibility(View.VISIBLE);

        binding.tvHeartStart.setOnClickListener(this);
        binding.layoutHeartStart.setVisibility(View.GONE);

        binding.layoutDailyChart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));

        binding.layoutHeartStart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.tvHeartStart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_heart_chart_start_bg)));
        // date and the chart and text views must be set before initData. initSelectView must run
        // before setSelectView, because it binds the tab views that setSelectView restyles.
        date = TimeUtil.getCurrentDate();
        initSelectView();
        setSelectView();
        initData();
    }


    void initSelectView() {
        layout_select = binding.layoutSelect;
        tv_day = binding.tvDay;
        tv_week = binding.tvWeek;
        tv_month = binding.tvMonth;
        // The tab strip gets a 20dp rounded background, which sits behind the 16dp rounded
        // background of the selected tab.
        layout_select.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 20), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_line)));

        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
    }

    /**
     * Highlights the tab for selectType and makes the other two fully transparent. Any value other
     * than 0 or 1 is styled as month.
     */
    void setSelectView() {
        if (selectType == 0) {
            tv_day.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 16), 0, 0,
                    SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            tv_week.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        } else if (selectType == 1) {
            tv_week.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 16), 0, 0,
                    SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            tv_day.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            tv_month.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 16), 0, 0,
                    SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            tv_day.setBackgroundColor(Color.parseColor("#00000000"));
            tv_week.setBackgroundColor(Color.parseColor("#00000000"));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, CalendarActivity.class);
                // Opens the calendar with DAILY_TYPE 3 and request code 1001. onActivityResult
                // uses that code to pick up the chosen date.
                intent.putExtra("DAILY_TYPE", 3);
                startActivityForResult(intent, 1001, new Bundle());
                break;
            case R.id.tv_day:
                // selectType is set before restyling and reloading, because setSelectView and
                // initData both read it.
                selectType = 0;
                setSelectView();
                initData();
                break;
            case R.id.tv_month:
                selectType = 2;
                setSelectView();
                initData();
                break;
            case R.id.tv_week:
                selectType = 1;
                setSelectView();
                initData();
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with a non-null Intent replaces date and triggers a reload. The result
        // code is not checked.
        if (requestCode == 1001) {
            if (data != null) {
                date = data.getStringExtra("date");
                initData();
            }

        }
    }

    /**
     * Picks a range from selectType and date, then fills the label, the chart and the average
     * text. In day mode a date D runs from D's midnight to one millisecond before the next day's
     * start, which covers exactly one day.
     */
    private void initData() {
        long startTime;

        float[] valueByType;
        if (selectType == 0) {
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date), "yyyy/MM/dd"));
            long startTime_ = TimeUtil.transfromDate2Timestamp(date);
            long endTime = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(date))-1;
            // The returned array is read as two values, index 0 then index 1, and may be null.
            valueByType = ControllerManager.getInstance().getPressureCtrl().getValueByType(startTime_, endTime, ValueType.AVG_VALUE);
            // The day view passes 30 as the size argument, where week and month pass 24 * 60.
            List<BloodPressure> list = ControllerManager.getInstance().getPressureCtrl().getListBySize(startTime_,endTime,30,ValueType.AVG_VALUE);
            List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
            // Only sbp and dbp are copied into each chart entity, and the list order is kept. An
            // empty list gives the chart an empty list.
            for (BloodPressure bloodPressure : list) {
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                bloodPressureEntity.setSbp(bloodPressure.getSbp());
                bloodPressureEntity.setDbp(bloodPressure.getDbp());
                bloodPressureEntities.add(bloodPressureEntity);
            }
            chart_view.setData(0, bloodPressureEntities);
            // When the average array is null, the text is left as it was, so it can still show the
            // previous range's value. Averages of 120.7 and 80.2 are shown as "120/80".
            if (valueByType != null){
                tv_min.setText(String.valueOf((int) valueByType[0]+"/"+(int) valueByType[1]));
            }

        } else if (selectType == 1) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));

            // Calendar.MONTH is zero-based, so adding one passes a month from 1 to 12 to the
            // chart, together with the year and day.
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            // The first and last of the week's date strings give both the label and the query
            // range, so this list must not be empty.
            List<String> weeks = TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
            tv_sync_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(weeks.get(0)), "yyyy/MM/dd") + " - " +
                    TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(weeks.get(weeks.size() - 1)), "yyyy/MM/dd"));

            long startTime_ = TimeUtil.transfromDate2Timestamp(weeks.get(0));
            // The week end bound is one millisecond before the day after its last day, so the
            // whole last day is covered by both the list and the average.
            long endTime_ = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(weeks.get(weeks.size() - 1))) - 1;
            valueByType = ControllerManager.getInstance().getPressureCtrl().getValueByType(startTime_, endTime_, ValueType.AVG_VALUE);
            List<BloodPressure> list = ControllerManager.getInstance().getPressureCtrl().getListBySize(startTime_,endTime_,24*60,ValueType.AVG_VALUE);
            List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
            for (BloodPressure bloodPressure : list) {
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                bloodPressureEntity.setSbp(bloodPressure.getSbp());
                bloodPressureEntity.setDbp(bloodPressure.getDbp());
                bloodPressureEntities.add(bloodPressureEntity);
            }
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            // Mode 1 tells the chart to lay out the entities as a week.
            chart_view.setData(1, bloodPressureEntities);
            if (valueByType != null){
                tv_min.setText(String.valueOf((int) valueByType[0]+"/"+(int) valueByType[1]));
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));
            // Days in the chosen month, for example 31 for a 31-day month. It becomes the last day
            // in the end-bound string.
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
             // The start is the first of the month, built as year-month-01 with an unpadded month,
             // such as "Y-3-01" for month 3 of year Y.
             startTime = com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01");
             // As with the week, this bound is the end of the month's last day.
             long endTime = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + max)) - 1;
            // endTime is the last millisecond of the month, so the label's second date is the
            // month's last day and not the first day of the next month.
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(startTime, "yyyy/MM/dd") + " - " + com.dorlebex.ble.util.TimeUtil.formatHMills(endTime,"yyyy/MM/dd"));
            valueByType  = ControllerManager.getInstance().getPressureCtrl().getValueByType(startTime, endTime, ValueType.AVG_VALUE);
            List<BloodPressure> list = ControllerManager.getInstance().getPressureCtrl().getListBySize(startTime,endTime,24*60,ValueType.AVG_VALUE);
            List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
            for (BloodPressure bloodPressure : list) {
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                bloodPressureEntity.setSbp(bloodPressure.getSbp());
                bloodPressureEntity.setDbp(bloodPressure.getDbp());
                bloodPressureEntities.add(bloodPressureEntity);
            }
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            // Mode 2 tells the chart to lay out the entities as a month.
            chart_view.setData(2, bloodPressureEntities);

            if (valueByType != null){
                // Each average is cast to int before joining, so 118.9 and 79.6 become "118/79".
                tv_min.setText(String.valueOf((int) valueByType[0]+"/"+(int) valueByType[1]));
            }

        }
    }
}
