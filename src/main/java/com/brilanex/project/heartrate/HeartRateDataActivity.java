/*
 * Shows heart-rate history and runs live measurements. onCreate binds the views, takes today's
 * date, loads the chart for the selected range with initData, and fills the record list with
 * updateDynamic. It also registers an SDK listener that appends live readings to tempList. The
 * day, week and month tabs and the calendar result change selectType or date, then re-run
 * initData. Starting a measurement clears tempList, sets status to 1 and opens a bottom sheet
 * whose views are kept in fields for updateHeartView and updateBtn; tapping a list row reuses the
 * same sheet to replay a stored record.
 */
package com.brilanex.project.heartrate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.OnDataCallBackListener;
import com.dorlebex.code.common.manager.bean.ValueTimeEntity;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.brilanex.project.calendar.CalendarActivity;
import com.brilanex.project.databinding.ActivityHeartRateDataBinding;
import com.brilanex.project.heartrate.bean.OnClickHeartCallBack;
import com.brilanex.project.heartrate.view.HeartDataChart;
import com.brilanex.project.heartrate.view.HeartRateAdapter;
import com.brilanex.project.heartrate.view.HeartRateRealView;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

import skin.support.content.res.SkinCompatResources;

public class HeartRateDataActivity extends BaseActivity implements View.OnClickListener, OnClickHeartCallBack {
    private ImageView iv_back;
    private HeartDataChart chart_view;
    private TextView tv_min,tv_title, tv_sync_time;
    ActivityHeartRateDataBinding binding;
    private View iv_right;
    private View layout_select;
    private TextView tv_day, tv_week, tv_month;

    private int selectType = 0; //0日，1周，2月
    HeartRateRealView heart_view;
    String date;
    TextView btn_start;
    /**
     * Live readings of the current measurement in arrival order; emptied by showHeartRateDialog
     * and copied whole into the sheet's chart on each reading.
     */
    List<Integer> tempList = new ArrayList<>();
    /**
     * startTime and endTime hold the wall-clock millis of the first and the latest nonzero
     * reading; they only feed the two HH:mm labels under the live chart.
     */
    long startTime = 0;
    long endTime = 0;

    /**
     * Backs the adapter, which is built from this same instance, so updateDynamic must change it
     * in place rather than replace it.
     */
    List<HeartRate> list = new ArrayList<>();
    private BottomSheetDialog mBottomSheetDialog;
    TextView tv_value;
    HeartRateAdapter adapter;
    /**
     * 1 while a measurement runs: set by showHeartRateDialog, cleared by callback code 25 or the
     * End button; updateHeartView draws nothing unless it is 1.
     */
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeartRateDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv_back = binding.layoutTop.ivBack;
        chart_view = binding.chartView;
        tv_sync_time = binding.tvSyncTime;
        tv_min = binding.tvMin;
        tv_title = binding.layoutTop.tvTitle;
        iv_right = binding.layoutTop.ivRight;
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_title.setText(R.string.heart_rate_title);

        iv_right.setVisibility(View.VISIBLE);
        binding.tvHeartStart.setOnClickListener(this);
        binding.layoutDailyChart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layoutHeartStart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.tvHeartStart.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_heart_chart_start_bg)));

        // date is the day every range in initData is built around; the tabs keep it and only the
        // calendar result replaces it.
        date = TimeUtil.getCurrentDate();
        // initSelectView must run first because setSelectView styles tv_day, tv_week and tv_month,
        // which stay null until initSelectView assigns them.
        initSelectView();
        setSelectView();
        initData();
        // The adapter has to exist before updateDynamic, which calls notifyDataSetChanged on it.
        adapter = new HeartRateAdapter(list, this, this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        updateDynamic();

        // Only codes 4099 (one reading) and 25 are handled; any other code falls through the
        // switch and is ignored.
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("HeartRate",new OnDataCallBackListener() {
            @Override
            public void onCallBack(int code, Object object) {
                switch (code) {
                    case 4099:
                        // real-time heart rate value
                        int value = (int) object;
                        // Zero readings are dropped, so they neither open the time window nor
                        // reach the chart.
                        if (value == 0) {
                            return;
                        }
                        // tempList is not cleared here; it is emptied when a new measurement starts,
                        // so the first reading after that stamps a fresh startTime.
                        if (tempList.size() == 0) {
                            startTime = System.currentTimeMillis();
                        }
                        tempList.add(value);
                        // Moves the right-hand label on each reading, e.g. readings at 10:00:05
                        // and 10:02:40 give the labels 10:00 and 10:02.
                        endTime = System.currentTimeMillis();
                        updateHeartView();
                        break;
                    case 25:
                        // measurement finished
                        status = 0;
                        break;
                }
            }
        }));
    }

    void initSelectView() {
        layout_select = binding.layoutSelect;
        tv_day = binding.tvDay;
        tv_week = binding.tvWeek;
        tv_month = binding.tvMonth;
        layout_select.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 20), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_line)));
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
    }

    /**
     * Exactly one tab gets the rounded card-coloured background and the other two go transparent;
     * any selectType other than 0 or 1 is styled as the month tab.
     */
    void setSelectView() {
        if (selectType == 0) {
            tv_day.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            tv_week.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        } else if (selectType == 1) {
            tv_week.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
            tv_day.setBackgroundColor(Color.parseColor("#00000000"));
            tv_month.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            tv_month.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 16), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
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
                // The calendar result comes back through onActivityResult under request code 1001.
                intent.putExtra("DAILY_TYPE", 2);
                startActivityForResult(intent, 1001, new Bundle());
                break;
            case R.id.tv_day:
                selectType = 0;
                setSelectView();
                // Switching tabs keeps the current date and only changes the range that initData
                // queries.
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
            case R.id.tv_heart_start:
                showHeartRateDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result without data, leaves date and the chart as they
        // were; the record list is not reloaded because updateDynamic does not depend on date.
        if (requestCode == 1001 && data != null) {
            date = data.getStringExtra("date");
            initData();
        }
    }

    private void showHeartRateDialog() {
        // status must be 1 before showDialogBottom runs, because the updateBtn call inside it
        // picks the End style from status.
        ControllerManager.getInstance().getHeartRateCtrl().startMeasureHeartRate();
        tempList.clear();
        status = 1;
        showDialogBottom(HeartRateDataActivity.this);
    }

    private void updateHeartView() {
        // Readings still gather in tempList while no sheet exists or no measurement runs; they are
        // just not drawn.
        if (heart_view == null || status != 1) {
            return;
        }
        int[] temp = null;
        // Rebuilds the whole series on each reading, e.g. tempList [72, 75, 78] becomes {72, 75,
        // 78} and the value label shows 78, its last element.
        if (tempList != null || tempList.size() > 0) {
            temp = new int[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                temp[i] = tempList.get(i);
            }
        }
        if (temp != null) {
            heart_view.setDayText(new String[]{TimeUtil.formatHMills(startTime, "HH:mm"), TimeUtil.formatHMills(endTime, "HH:mm")});
            heart_view.setData(temp);
            tv_value.setText(String.valueOf(temp[temp.length - 1]));
        }
    }

    private void updateBtn() {
        if (btn_start == null) {
            return;
        }
        // While measuring the button reads End in the progress colour; otherwise it shows the
        // cancel text in grey, and its click handler then only dismisses the sheet.
        if (status == 1) {
            btn_start.setTextColor(SkinCompatResources.getColor(this, R.color.home_main_btn_text_color));
            btn_start.setText(R.string.end);
            btn_start.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        } else {
            btn_start.setTextColor(SkinCompatResources.getColor(this, R.color.home_main_text_color_gray));
            btn_start.setText(getString(R.string.dialog_cancel));
            btn_start.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_line)));
        }
    }

    public void showDialogBottom(Context context) {
        // A sheet already showing is dismissed before a new one is built, and the view fields are
        // repointed below, so later updates always reach the visible sheet.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_real_heart);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);

        tv_value = mBottomSheetDialog.findViewById(R.id.tv_value);
        TextView tvUnit = mBottomSheetDialog.findViewById(R.id.tv_unit);
        heart_view = mBottomSheetDialog.findViewById(R.id.heart_view);
        btn_start = mBottomSheetDialog.findViewById(R.id.btn_start);
        tvUnit.setText(getString(R.string.bpm));
        // Starts at 0 until the first reading or a replayed record sets it.
        tv_value.setText("0");
        updateBtn();

        btn_start.setOnClickListener(v -> {
            // Stopping tells the controller to stop, returns status to 0, restyles the button and
            // reloads the list so the finished record can appear.
            if (status == 1) {
                ControllerManager.getInstance().getHeartRateCtrl().StopMeasureHeartRate();
                status = 0;
                updateBtn();
                updateDynamic();
            } else {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        mBottomSheetDialog.show();
    }

    private void updateDynamic() {
        List<HeartRate> tempList;
        // Cleared and refilled in place because the adapter holds this list object.
        list.clear();
        // Queries from time 0 to now, so the list covers every stored record whatever date or tab
        // is selected.
        tempList = ControllerManager.getInstance().getHeartRateCtrl().getListByInterval(0,System.currentTimeMillis(),true);
        list.addAll(tempList);
        adapter.notifyDataSetChanged();
    }


    private void initData() {
        int[] temp;
        // Day range runs from midnight of date to midnight of the next day; the bucket size of 30
        // here, against 24 * 60 in the week and month branches, gives a finer series for a single
        // day.
        if (selectType == 0) {
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date), "yyyy/MM/dd"));
            long startTimeInMillis = TimeUtil.transfromDate2Timestamp(date);
            long endTimeInMillis = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(date));

            ValueTimeEntity avg = ControllerManager.getInstance().getHeartRateCtrl().getDailyValue(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE);
            temp = ControllerManager.getInstance().getHeartRateCtrl().getDailyValuePreSize(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE, 30);
            // The first argument to setData matches selectType: 0 day, 1 week, 2 month.
            chart_view.setData(0, temp);
            // The label shows the average value for the range.
            tv_min.setText(String.valueOf(avg.getValue()));
        } else if (selectType == 1) {
            //本周
            Calendar days = Calendar.getInstance();
            days.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));
            // Calendar.MONTH is zero-based, hence the + 1, e.g. a date in March gives 2 and passes
            // 3.
            chart_view.setMonth(days.get(Calendar.MONTH) + 1, days.get(Calendar.YEAR), days.get(Calendar.DAY_OF_MONTH));

            List<String> week = TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
            // The label spans the first and last entries of the list from getWeekAllDate, each
            // reformatted as yyyy/MM/dd.
            tv_sync_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(week.get(0)), "yyyy/MM/dd") + " - " + TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(week.get(week.size() - 1)), "yyyy/MM/dd"));

            long startTimeInMillis = TimeUtil.transfromDate2Timestamp(week.get(0));
            // The week range ends one millisecond before midnight after the last day of the week,
            // and is grouped into 1440-minute (one-day) buckets.
            long endTimeInMillis = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(week.get(week.size() - 1))) - 1;

            ValueTimeEntity avg = ControllerManager.getInstance().getHeartRateCtrl().getDailyValue(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE);
            temp = ControllerManager.getInstance().getHeartRateCtrl().getDailyValuePreSize(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE, 24 * 60);
            chart_view.setMonth(days.get(Calendar.MONTH) + 1, days.get(Calendar.YEAR), days.get(Calendar.DAY_OF_MONTH));
            tv_min.setText(String.valueOf(avg.getValue()));
            chart_view.setData(1, temp);
        } else {
            Calendar days = Calendar.getInstance();
            days.setTimeInMillis(com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(date));
            int daysInMonth = days.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The month start string is built from the year, the unpadded month number and day 01,
            // e.g. month index 2 becomes "-3-01" after the year.
            long startTimeInMillis = com.dorlebex.ble.util.TimeUtil.transfromDate2Timestamp(days.get(Calendar.YEAR) + "-" + (days.get(Calendar.MONTH) + 1) + "-01");
            // The end is midnight after the month's last day minus 1 ms, where daysInMonth comes
            // from getActualMaximum, e.g. 30 for April or 28 or 29 for February.
            long endTimeInMillis = TimeUtil.transfromDate2Timestamp(TimeUtil.getNextDate2(days.get(Calendar.YEAR) + "-" + (days.get(Calendar.MONTH) + 1) + "-" + daysInMonth)) - 1;
            tv_sync_time.setText(com.dorlebex.ble.util.TimeUtil.formatHMills(startTimeInMillis, "yyyy/MM/dd") + " - " + com.dorlebex.ble.util.TimeUtil.formatHMills(endTimeInMillis, "yyyy/MM/dd"));

            chart_view.setMonth(days.get(Calendar.MONTH) + 1, days.get(Calendar.YEAR), days.get(Calendar.DAY_OF_MONTH));
            ValueTimeEntity avg = ControllerManager.getInstance().getHeartRateCtrl().getDailyValue(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE);
            // The month series uses the same one-day buckets as the week.
            temp = ControllerManager.getInstance().getHeartRateCtrl().getDailyValuePreSize(startTimeInMillis, endTimeInMillis, ValueType.AVG_VALUE, 24 * 60);
            chart_view.setMonth(days.get(Calendar.MONTH) + 1, days.get(Calendar.YEAR), days.get(Calendar.DAY_OF_MONTH));
            chart_view.setData(2, temp);
            tv_min.setText(String.valueOf(avg.getValue()));
        }
    }

    @Override
    public void onHeartRateClick(HeartRate rate) {
        // Reuses the live sheet to replay a stored record; status is left unchanged, so while a
        // measurement runs, new readings will redraw over this record.
        showDialogBottom(HeartRateDataActivity.this);
        try {
            long createTime = rate.getCreateTime();
            long updateTime = rate.getUpdateTime();
            // hrArray is read as a JSON array and each element is cast to Integer; the labels come
            // from createTime and updateTime.
            JSONArray jsonArray = new JSONArray(rate.getHrArray());
            int[] temp = null;
            int length = jsonArray.length();
            temp = new int[length];
            for (int i = 0; i < jsonArray.length(); i++) {
                temp[i] = (Integer) jsonArray.get(i);
            }
            rate.getHrArray();
            if (temp != null) {
                heart_view.setDayText(new String[]{TimeUtil.formatHMills(createTime, "HH:mm"), TimeUtil.formatHMills(updateTime, "HH:mm")});
                heart_view.setData(temp);
                tv_value.setText(String.valueOf(temp[temp.length - 1]));
            }
        } catch (Exception e) {

        }
    }
}
