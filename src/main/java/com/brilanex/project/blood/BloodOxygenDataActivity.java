/*
 * Shows blood oxygen history for a chosen date as a day, week or month view. A tap on one of three
 * tabs sets selectType, restyles the tabs in setSelectView and reloads through initData. A date
 * picked on the calendar screen replaces date and reloads the same way. initData turns date into a
 * millisecond range and asks the oxygen controller from ControllerManager for a list of averages
 * and one overall average. It truncates both to ints for the chart and the text, and selectType
 * and date are the shared state that every reload reads.
 */
package com.brilanex.project.blood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.blood.entity.BloodEntity;
import com.brilanex.project.blood.entity.OnClickBloodCallBack;
import com.brilanex.project.blood.view.BloodDynamicAdapter;
import com.brilanex.project.blood.view.BloodOxygenChart;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.databinding.ActivityBloodOxygenDataBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the click listener for the header buttons and the three tabs, and as the BloodEntity
 * click callback handed to the list adapter.
 */
public class BloodOxygenDataActivity extends BaseActivity implements View.OnClickListener, OnClickBloodCallBack {

    ActivityBloodOxygenDataBinding binding;
    private ImageView iv_back;
    private View iv_right;

    private TextView tv_title;
    private View layout_select;
    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month;
    // 0 = day, 1 = week, 2 = month
    private int selectType = 0;
    private BloodOxygenChart chart_view;
    private TextView tv_sync_time;
    private TextView tv_min;
    /**
     * The chosen day as a date string. It starts as today from TimeUtil.getCurrentDate and is
     * replaced by the calendar result. Every range in initData is built from it, so it has to be a
     * string that transfromDate2Timestamp accepts.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodOxygenDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        iv_back = binding.layoutTop.ivBack;
        chart_view = binding.chartView;
        tv_sync_time = binding.tvSyncTime;
        tv_min = binding.tvMin;

        tv_title = binding.layoutTop.tvTitle;
        iv_right = binding.layoutTop.ivRight;
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);

        tv_title.setText(R.string.blood_oxygen_title);
        iv_right.setVisibility(View.VISIBLE);

        binding.tvHeartStart.setOnClickListener(this);
        binding.layoutHeartStart.setVisibility(View.GONE);

        binding.layoutDailyChart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));

        binding.layoutHeartStart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.tvHeartStart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_heart_chart_start_bg)));
        // The order matters here. date and the chart and text views must be set before initData
        // runs. initSelectView must run before setSelectView, because it assigns the tab views
        // that setSelectView restyles.
        date = TimeUtil.getCurrentDate();
        initSelectView();
        setSelectView();
        initData();
        initDynamic();
    }

    BloodDynamicAdapter adapter;
    List list = new ArrayList();

    private void initDynamic() {
        // The adapter gets the item list, this activity as context, and this activity again as its
        // click callback.
        adapter = new BloodDynamicAdapter(list, this,this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);

        binding.recycleView.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));
    }


    void initSelectView() {
        layout_select = binding.layoutSelect;
        tv_day = binding.tvDay;
        tv_week = binding.tvWeek;
        tv_month = binding.tvMonth;
        layout_select.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 20), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_line)));

        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
    }

    /**
     * Gives the selected tab a rounded card-coloured background and clears the other two to fully
     * transparent, so only one tab looks selected. Any selectType other than 0 or 1 is styled as
     * month.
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
                // Opens the calendar with DAILY_TYPE 4 and request code 1001. onActivityResult
                // matches that code to read the picked date back.
                intent.putExtra("DAILY_TYPE", 4);
                startActivityForResult(intent, 1001, new Bundle());
                break;
            case R.id.tv_day:
                // Each tab sets selectType first and only then restyles and reloads, because
                // setSelectView and initData both branch on it.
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
        // Only request 1001 with a non-null Intent replaces date and reloads. The result code is
        // not checked.
        if (requestCode == 1001) {
            if (data != null) {
                date = data.getStringExtra("date");
                initData();
            }

        }
    }

    @Override
    public void onHeartRateClick(BloodEntity heartRateEntity) {

    }

    /**
     * Picks a time range from selectType and date, then fills the range label, the chart and the
     * average text. In day mode, a date D gives a start at D's midnight and an end one millisecond
     * before the next day's start, so the range holds all of D and nothing of the next day.
     */
    private void initData() {
        long startTime;
        List<Float> list;
        float valueByType;
        int[] data;
        if (selectType == 0) {
            // The label is the single chosen day, formatted as yyyy/MM/dd.
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date), "yyyy/MM/dd"));
            long startTime_ = TimeUtil.transfromDate2Timestamp(date);
            long endTime = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(date))-1;
            // The day view passes 30 as the size argument, where week and month pass 24 * 60. The
            // returned averages are charted in list order.
            list = ControllerManager.getInstance().getOxygenCtrl().getListBySize(startTime_, endTime, 30, ValueType.AVG_VALUE);
            valueByType = ControllerManager.getInstance().getOxygenCtrl().getValueByType(startTime_, endTime, ValueType.AVG_VALUE);

            data = new int[list.size()];
            // Each float average is truncated toward zero by intValue, so 97.8 becomes 97. An
            // empty list gives an empty array to the chart.
            for (int i = 0; i < data.length; i++) {
                data[i] = list.get(i).intValue();
            }
            chart_view.setData(0, data);
            // The overall average is truncated the same way, so 96.9 is shown as 96.
            tv_min.setText(String.valueOf((int) valueByType));
        } else if (selectType == 1) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));

            // Calendar.MONTH is zero-based, so adding one gives 1 to 12. The chart receives the
            // month, year and day of the chosen date.
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            // The week's dates come back as yyyy-MM-dd strings. The first and last entries set
            // both the label and the query range, so the list must not be empty.
            List<String> weeks = TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
            tv_sync_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(weeks.get(0)), "yyyy/MM/dd") + " - " +
                    TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(weeks.get(weeks.size() - 1)), "yyyy/MM/dd"));

            long startTime_ = TimeUtil.transfromDate2Timestamp(weeks.get(0));
            // The week end bound is one millisecond before the day after the last listed day, so
            // the whole last day is covered, as in the day branch.
            long endTime_ = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(weeks.get(weeks.size() - 1))) - 1;
            list = ControllerManager.getInstance().getOxygenCtrl().getListBySize(startTime_, endTime_, 24 * 60, ValueType.AVG_VALUE);
            valueByType = ControllerManager.getInstance().getOxygenCtrl().getValueByType(startTime_, endTime_, ValueType.AVG_VALUE);
            data = new int[list.size()];
            for (int i = 0; i < data.length; i++) {
                data[i] = list.get(i).intValue();
            }
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            tv_min.setText(String.valueOf((int) valueByType));
            // Mode 1 tells the chart to lay out the values as a week.
            chart_view.setData(1, data);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));
            // Number of days in the chosen month, for example 30 for a 30-day month or 29 for a
            // leap February. It is used as the last day's number.
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The month start is built as year-month-01 with no zero padding on the month, so
            // month 3 gives "Y-3-01" for a year Y.
            startTime = com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01");
            // As in week mode, the month end is one millisecond before the day after its last day,
            // so that whole day is counted.
            long endTime = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + max)) - 1;
            // endTime ends one millisecond before the next month starts, so the label ends on the
            // month's last day rather than on the first day of the next month.
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(startTime, "yyyy/MM/dd") + " - " + com.dorlebex.ble.util.TimeUtil.formatHMills(endTime, "yyyy/MM/dd"));
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));

            list = ControllerManager.getInstance().getOxygenCtrl().getListBySize(startTime, endTime, 24 * 60, ValueType.AVG_VALUE);

            valueByType = ControllerManager.getInstance().getOxygenCtrl().getValueByType(startTime, endTime, ValueType.AVG_VALUE);
            data = new int[list.size()];
            for (int i = 0; i < data.length; i++) {
                data[i] = list.get(i).intValue();
            }
            chart_view.setMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.DATE));
            // Mode 2 tells the chart to lay out the values as a month.
            chart_view.setData(2, data);

            tv_min.setText(String.valueOf((int) valueByType));

        }
    }
}
