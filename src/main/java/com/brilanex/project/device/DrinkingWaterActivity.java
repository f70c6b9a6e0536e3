package com.brilanex.project.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.DrinkEntity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityDrinkingWaterBinding;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Edits the drink water reminder: on/off, its time window in half-hour steps and the reminder
 * interval (30 to 240 minutes in 30-minute steps). Nothing is sent to the device until the user
 * presses save.
 */
public class DrinkingWaterActivity extends BaseActivity implements View.OnClickListener {

    private SwitchButton switch_drink;
    private TextView tv_time_setting_value, tv_intervals_value, tv_save, tv_title;
    private ImageView iv_back;
    DrinkEntity entity;

    ActivityDrinkingWaterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrinkingWaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        switch_drink = binding.switchBtn;
        tv_time_setting_value = binding.tvTimeSettingValue;
        tv_intervals_value = binding.tvIntervalsValue;
        iv_back = binding.layoutTop.ivBack;
        tv_title = binding.layoutTop.tvTitle;
        tv_save = binding.layoutTop.tvRight;
        tv_title.setText(getString(R.string.label_drinking_water));
        iv_back.setOnClickListener(this);
        tv_time_setting_value.setOnClickListener(this);
        tv_intervals_value.setOnClickListener(this);
        tv_save.setText(getString(R.string.top_save));
        tv_save.setOnClickListener(this);
        tv_save.setVisibility(View.VISIBLE);
        entity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity().getDrinkEntity();
        // A reminder never set has no interval; it starts at 60 minutes, the watch's own default.
        if (entity.getIntervals() <= 0) {
            entity.setIntervals(60);
        }
        // Same index mapping as the sedentary alert: start index = minutes/30, end index one
        // less, because the end list begins at 00:30.
        startFlag = entity.getStart() / 30;
        // For example, start 480 gives row 16, end 1200 gives row 39, and end 1440 gives row 47,
        // the final 00:00 entry.
        endFlag = (entity.getEnd() / 30) - 1;
        switch_drink.setChecked(entity.isOpen());
        showTime();
        showIntervals();
        switch_drink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only the entity changes here; the watch learns of it on save.
                entity.setOpen(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            save();
        } else if (id == R.id.tv_time_setting_value) {
            showTimeDialog();
        } else if (id == R.id.tv_intervals_value) {
            showIntervalsDialog();
        }
    }

    /**
     * Rows in the start and end lists, kept so the time dialog reopens at the last choice.
     */
    int startFlag, endFlag;

    private void showTime() {
        tv_time_setting_value.setText(TimeUtil.getHourMinString(entity.getStart()) + " - " + TimeUtil.getHourMinString(entity.getEnd()));
    }

    private void showIntervals() {
        tv_intervals_value.setText(entity.getIntervals() + " " + getString(R.string.txt_tv_min_text));
    }

    /**
     * Start list holds 48 half-hour slots from 00:00 to 23:30; the end list is shifted one slot
     * later and wraps to 00:00 (1440 minutes) at its last entry.
     */
    private void showTimeDialog() {
        List<String> timeStrings = new ArrayList<>();
        // Rows 0-47 hold 0 to 1410 minutes.
        for (int i = 0; i < 48; i++) {
            timeStrings.add(TimeUtil.getHourMinString(i * 30));
        }
        List<String> endList = new ArrayList<>();
        for (int i = 1; i <= 48; i++) {
            // The last entry would be 1440 minutes. It is labelled with 0 so it reads as midnight,
            // while onOk still stores 1440 for it.
            endList.add(TimeUtil.getHourMinString((i == 48 ? 0 : i) * 30));
        }

        DialogUtil.getInstance().showDialogDouble2(this, timeStrings, endList, startFlag, endFlag);
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onOk(int startTime, int endTime) {
                // For example, start row 16 and end row 39 store 480 and 1200 minutes.
                entity.setStart(startTime * 30);
                entity.setEnd((endTime + 1) * 30);
                startFlag = startTime;
                endFlag = endTime;
                showTime();
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    /**
     * Row i is (i + 1) * 30 minutes, so 60 minutes opens at row 1.
     */
    private void showIntervalsDialog() {
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            values.add(String.valueOf(i * 30));
        }
        // A one-element array, so the listener can update it. Clamped to rows 0-7: 60 gives row 1,
        // 45 gives row 0 (30), and 300 gives row 7 (240).
        final int[] selected = {Math.max(0, Math.min(7, entity.getIntervals() / 30 - 1))};
        DialogUtil.getInstance().showDialogSingleUnit(this, values, selected[0], getString(R.string.txt_tv_min_text));
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int position) {
                // If the wheel is never scrolled, onOk keeps the row the dialog opened at.
                selected[0] = position;
            }

            @Override
            public void onOk() {
                // For example, row 7 stores 240 minutes.
                entity.setIntervals((selected[0] + 1) * 30);
                showIntervals();
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    /**
     * Writes the edited entity into the shared device settings and syncs them to the watch (the
     * sync sends the drink reminder with the other settings), then closes the screen.
     */
    private void save() {
        DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
        // The edited entity is written back into the device settings before they are synced.
        deviceSettingEntity.setDrinkEntity(entity);
        ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
        ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
        // Shown as soon as the sync is started, without waiting for the watch.
        Toast.makeText(this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
        finish();
    }

}
