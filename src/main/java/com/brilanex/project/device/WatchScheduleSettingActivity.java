/*
 * Edits one alarm, or creates one when the intent carries no "data" extra, and writes it to the
 * watch through the BLE controller. The intent's "type" selects the alarm type used in every
 * controller call. Reminder time is seconds since midnight: initViews splits it into hourSave and
 * minuteSave for the two pickers, and the picker listeners update those fields. A seven-cell grid
 * built from the repeat string toggles the repeat days. Saving first reads the device's current
 * alarms, reconciles the alarm id against an entry with the same repeat and time, writes the
 * alarm, syncs and finishes.
 */
package com.brilanex.project.device;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityAddScheduleBinding;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.device.view.WatchScheduleWeekRepeatAdapter;
import com.brilanex.project.login.NumberPickerView;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WatchScheduleSettingActivity extends BaseActivity implements View.OnClickListener {

    Alarm alarmEntity;
    /**
     * Zero-padded text of the last picked hour and minute; the picker listeners parse the hour and
     * minute integers from them.
     */
    private String hour = "00";
    private String minute = "00";
    private int hourInterger = 0;
    private int minuteInterger = 0;
    /**
     * Picker values that saveAlarm turns back into seconds; seeded from the alarm's reminder time
     * in initViews.
     */
    private int hourSave, minuteSave;

    private List<String> hourTextList = new ArrayList<>();
    private List<String> minuteTextList = new ArrayList<>();
    ActivityAddScheduleBinding binding;
    WatchScheduleWeekRepeatAdapter adapter;
    /**
     * One "0" or "1" string per repeat cell, in the order of the repeat string; grid taps edit it
     * and getRepeatByText joins it.
     */
    List<String> listRepeat;
    private int alarmType=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAddScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to type 0 when the caller passes none.
        alarmType=getIntent().getIntExtra("type",0);
        alarmEntity = (Alarm) getIntent().getSerializableExtra("data");
        if (alarmEntity == null) {
            // New alarm: no repeat days, enabled, label "Get up", created and updated now. The
            // reminder time is set on the next line, and the delete row is hidden because nothing
            // is stored yet.
            alarmEntity=new Alarm(ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo().getUserId(), ControllerManager.getInstance().getBLECtrl().getDeviceMac(),"",0L,alarmType,true,"0000000","Get up","",System.currentTimeMillis(),System.currentTimeMillis(),0L,1);
            alarmEntity.setReminderTime(getInitReminderTime());
            binding.rlayDelete.setVisibility(View.GONE);
        } else {
            binding.rlayDelete.setVisibility(View.VISIBLE);
        }
        binding.layoutTop.tvRight.setVisibility(View.VISIBLE);
        binding.layoutTop.tvRight.setOnClickListener(this);
        binding.layoutTop.ivBack.setOnClickListener(this);
        binding.rlayDelete.setOnClickListener(this);
        binding.lyDatePicker.setBackground(ShapeUtil.createShape(GradientDrawable.RECTANGLE, ScreenUtil.dp2px(this, 10), Color.TRANSPARENT, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.tvLabel.setText(alarmEntity.getMessage());

        // The switch and the grid both reflect whether any repeat day is set.
        binding.btnRepeatSwitch.setChecked(!(alarmEntity.getRepeat().equals("0000000")));
        binding.recyclerViewRepeat.setVisibility(alarmEntity.getRepeat().equals("0000000")?View.GONE:View.VISIBLE);
        binding.btnRepeatSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Switching on starts from all days cleared; switching off hides the grid and
                // rebuilds it from the alarm's stored repeat, discarding grid taps not yet saved.
                if(isChecked) {
                    alarmEntity.setRepeat("0000000");
                    binding.recyclerViewRepeat.setVisibility(View.VISIBLE);
                    initRecycleView(alarmEntity.getRepeat());
                }else {
                    binding.recyclerViewRepeat.setVisibility(View.GONE);
                    initRecycleView(alarmEntity.getRepeat());
                }
            }
        });
        initRecycleView(alarmEntity.getRepeat());
        initViews();
        binding.numPickerHour.setSelectedTextColor(SkinCompatResources.getColor(this, R.color.home_main_text_color));
        binding.numPickerMinute.setSelectedTextColor(SkinCompatResources.getColor(this, R.color.home_main_text_color));
    }

    /**
     * Each call builds a new listRepeat and a new adapter, replacing any toggles the earlier ones
     * held. The grid has seven columns, so a seven-character string fills one row.
     */
    private void initRecycleView(String repeat) {
        listRepeat = new ArrayList<>();
        char[] chars = repeat.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            listRepeat.add(String.valueOf(chars[i]));
        }
        adapter = new WatchScheduleWeekRepeatAdapter(this, listRepeat, new WatchScheduleWeekRepeatAdapter.ItemClickListener() {
            @Override
            public void itemClick(int pos) {
                if(listRepeat.size()>pos) {
                    String s1 = listRepeat.get(pos);
                    listRepeat.remove(pos);
                    adapter.notifyDataSetChanged();
                    // "1" becomes "0" and any other value becomes "1", written back at the same
                    // position.
                    if (s1.equals("1")) {
                        listRepeat.add(pos, "0");
                    } else {
                        listRepeat.add(pos, "1");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerViewRepeat.setLayoutManager(layoutManager);
        binding.recyclerViewRepeat.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewRepeat.setAdapter(adapter);
    }



    /**
     * Seconds since midnight, one minute from now: at 14:30 this is 14*3600 + 30*60 + 60 = 52260,
     * shown in the pickers as 14:31.
     */
    private Long getInitReminderTime() {
        Calendar calendar = Calendar.getInstance();
        return (long) (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + 60);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void saveAlarm() {
        // With the switch on, the grid's cells form the repeat, so a grid with no days selected
        // still gives "0000000".
        if (binding.btnRepeatSwitch.isChecked()) {
            alarmEntity.setRepeat(getRepeatByText());
        } else {
            alarmEntity.setRepeat("0000000");
        }
        alarmEntity.setAlarmType(alarmType);
        alarmEntity.setMessage(binding.tvLabel.getText().toString());
        // For example 07:05 gives 7*3600 + 5*60 = 25500. The status is switched on at every save.
        alarmEntity.setReminderTime(hourSave * 3600L + minuteSave * 60L);
        alarmEntity.setUpdateTime(System.currentTimeMillis());
        alarmEntity.setStatus(true);
        // A local list, effectively final so the anonymous callback can use it.
        List<Alarm> list=new ArrayList<>();
        showLoadingDialog();
        ControllerManager.getInstance().getBLECtrl().getAlarm(alarmType, new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T t) {
                dismissLoadDialog();
                List<Alarm> alarmList = (List<Alarm>) t;
                list.addAll(alarmList);
                Alarm foundAlarm=null;
                // Finds the first stored alarm with the same repeat string and reminder time,
                // compared as long values because both are Long objects.
                for (Alarm alarm:list){
                    if (alarm.getRepeat().equals(alarmEntity.getRepeat())&&alarm.getReminderTime().longValue()==alarmEntity.getReminderTime().longValue()){
                        foundAlarm=alarm;
                        break;
                    }

                }
                // A new alarm takes the matched alarm's id if there is one. An edited alarm is
                // deleted under its current id before it may take the matched id, and then it is
                // set.
                if (alarmEntity.getAlarmId() == null) {
                    if (foundAlarm!=null){
                        alarmEntity.setAlarmId(foundAlarm.getAlarmId());
                    }
                } else {
                    ControllerManager.getInstance().getBLECtrl().deleteAlarm(alarmType, alarmEntity);
                    if (foundAlarm!=null){
                        alarmEntity.setAlarmId(foundAlarm.getAlarmId());
                    }

                }
                ControllerManager.getInstance().getBLECtrl().setAlarm(alarmType, alarmEntity);
                syncSchedule();
                Log.d("dorlebex1", "saveAlarm: "+alarmEntity);
                // finish is posted through handler once the alarm has been written and synced.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });

    }

    /**
     * Joins the cells in order, so "1","0","0","0","0","0","1" gives "1000001".
     */
    private String getRepeatByText() {
        String item = "";
        for (String string:listRepeat){
             item+=string;
        }
        return item;
    }


    private void syncSchedule() {
        ControllerManager.getInstance().getBLECtrl().syncAlarmList(alarmType);

    }


    private void initViews() {
        binding.layoutTop.tvTitle.setText(getString(R.string.alarm_clock));
        binding.layoutTop.tvRight.setText(getString(R.string.deviceFunc_alarm_save));
        // For example 52260 seconds gives hour 14 and minute 52260 % 3600 / 60 = 31.
        hourSave = (int) (alarmEntity.getReminderTime() / 3600);
        minuteSave = (int) (alarmEntity.getReminderTime() % 3600 / 60);
        String currentText = alarmEntity.getMessage();

        // Entry i is i padded to two digits, so a picker index equals the minute or hour value and
        // the listeners store newVal directly.
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minuteTextList.add("0" + i);
            } else {
                minuteTextList.add(String.valueOf(i));
            }
        }

        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hourTextList.add("0" + i);
            } else {
                hourTextList.add(String.valueOf(i));
            }
        }


        String[] tempHour = new String[hourTextList.size()];
        String[] tempMinute = new String[minuteTextList.size()];

        binding.numPickerMinute.setDisplayedValues(minuteTextList.toArray(tempMinute));
        binding.numPickerMinute.setMinValue(0);
        binding.numPickerMinute.setMaxValue(minuteTextList.size() - 1);
        binding.numPickerMinute.setValue(minuteSave);

        binding.numPickerHour.setDisplayedValues(hourTextList.toArray(tempHour));
        binding.numPickerHour.setMaxValue(hourTextList.size() - 1);
        binding.numPickerHour.setMinValue(0);
        binding.numPickerHour.setValue(hourSave);
        binding.numPickerMinute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                String[] mValues = binding.numPickerMinute.getDisplayedValues();
                minute = mValues[newVal];
                minuteSave = newVal;
                if (!minute.startsWith("0")) {
                    minuteInterger = Integer.parseInt(minute);
                } else {
                    // A leading zero is stripped before parsing, so "00" is parsed as "0".
                    minuteInterger = Integer.parseInt(minute.substring(1));
                }
            }
        });

        binding.numPickerHour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                String[] mValues = binding.numPickerHour.getDisplayedValues();
                hour = mValues[newVal];
                hourSave = newVal;
                if (!hour.startsWith("0")) {
                    // hourInterger holds the picked hour multiplied by 60.
                    hourInterger = Integer.parseInt(hour) * 60;
                } else {
                    hourInterger = Integer.parseInt(hour.substring(1)) * 60;
                }
            }
        });

    }


    /**
     * Reachable only when editing, since the delete row is hidden for new alarms; deletes this
     * alarm, syncs the list, then closes the dialog and the screen.
     */
    public void showDeleteDialog() {
        DialogUtil.getInstance().showTextTipDialog(WatchScheduleSettingActivity.this, getString(R.string.dialog_deleteAlarm), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onOk() {
                ControllerManager.getInstance().getBLECtrl().deleteAlarm(alarmType, alarmEntity);
                syncSchedule();
                DialogUtil.getInstance().dismissAllDialog();
                finish();
            }
        });

    }


    @Override
    public void onClick(View view) {
        // The back icon, the delete row and the save text in the title bar all register this
        // activity as their listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlay_delete:
                showDeleteDialog();
                break;
            case R.id.tv_right:
                saveAlarm();
                break;
        }
    }
}
