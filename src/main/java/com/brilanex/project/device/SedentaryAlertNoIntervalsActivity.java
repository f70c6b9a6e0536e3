/*
 * Edits the device's sedentary alert: an on/off switch and a start-to-end window picked in slots
 * of 30 from a two-column dialog. All edits go into the SedentaryEntity taken from the BLE
 * controller's device settings in onCreate. Only save puts it back into the DeviceSettingEntity,
 * syncs the settings to the device and closes the screen.
 */
package com.brilanex.project.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.SedentaryEntity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySedentaryAlertNoBinding;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SedentaryAlertNoIntervalsActivity extends BaseActivity implements View.OnClickListener {

    private SwitchButton switch_drink;
    private TextView tv_time_setting_value, tv_save, tv_title;
    private ImageView iv_back;
    /**
     * Sedentary settings edited by the switch and the time dialog, then handed to the device
     * settings in save.
     */
    SedentaryEntity entity;

    ActivitySedentaryAlertNoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySedentaryAlertNoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        switch_drink = binding.switchBtn;
        tv_time_setting_value = binding.tvTimeSettingValue;
        iv_back = binding.layoutTop.ivBack;
        tv_title = binding.layoutTop.tvTitle;
        tv_save = binding.layoutTop.tvRight;
        tv_save.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.sedentary_alert));
        iv_back.setOnClickListener(this);
        tv_time_setting_value.setOnClickListener(this);
        tv_save.setText(getString(R.string.top_save));
        tv_save.setOnClickListener(this);
        tv_save.setVisibility(View.VISIBLE);
        entity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity().getSedentaryEntity();
        // Converts stored times into dialog indices: a start of 480 gives startFlag 16 and an end
        // of 1080 gives endFlag 35, since end index k stands for (k+1)*30.
        startFlag = entity.getStartTime() / 30;
        endFlag = (entity.getEndTime() / 30) - 1;
        switch_drink.setChecked(entity.isOpen());
        tv_time_setting_value.setText(TimeUtil.getHourMinString(entity.getStartTime()) + " - " + TimeUtil.getHourMinString(entity.getEndTime()));
        switch_drink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only changes the entity; the device hears of it when save syncs.
                entity.setOpen(isChecked);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_back) {
            if (id == R.id.tv_right) {
                save();
            } else if (id == R.id.tv_time_setting_value) {
                showTimeDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * Selected rows of the dialog: startFlag indexes the start list, where row i is i*30, and
     * endFlag indexes the end list, where row k is (k+1)*30.
     */
    int startFlag, endFlag;

    private void showTimeDialog() {
        List<String> timeStrings = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            timeStrings.add(TimeUtil.getHourMinString(i * 30));
        }
        // End times run from 00:30 up to 23:30, then wrap to 00:00
        List<String> endList = new ArrayList<>();
        for (int i = 0; i < 48; ) {
            i++;
            endList.add(TimeUtil.getHourMinString((i == 48 ? 0 : i) * 30));
        }

        // The current indices preselect both columns; the listener is set on the shared DialogUtil
        // instance right after showing.
        DialogUtil.getInstance().showDialogDouble2(this, timeStrings, endList, startFlag, endFlag);
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onOk(int startTime, int endTime) {
                // Turns the rows back into times: start row 16 gives 480, end row 35 gives 1080
                // and the last end row 47 gives 1440.
                entity.setStartTime(startTime * 30);
                entity.setEndTime((endTime + 1) * 30);
                startFlag = startTime;
                endFlag = endTime;
                tv_time_setting_value.setText(TimeUtil.getHourMinString(entity.getStartTime()) + " - " + TimeUtil.getHourMinString(entity.getEndTime()));
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    /**
     * Puts the edited entity into the controller's settings, syncs it to the device, confirms with
     * a toast and closes the screen.
     */
    private void save() {
        DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
        deviceSettingEntity.setSedentaryEntity(entity);
        ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
        ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
        Toast.makeText(this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
        finish();
    }

}
