/*
 * Shows and edits other device settings: wearing hand, 12 or 24-hour time format, heart-rate
 * monitoring and gesture control. It also offers rows that find the watch or open the watch face
 * screen. Each edit reads the BLE controller's DeviceSettingEntity, changes one field and sets it
 * back. The two switches sync to the device right away, while the hand and time-format dialogs
 * only set the entity; onDestroy runs a final sync so those choices reach the device when the
 * screen closes.
 */
package com.brilanex.project.device;

import android.content.Intent;
import android.os.Bundle;

import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySettingOtherBinding;
import com.brilanex.project.my.WatchFaceActivity;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class SettingOtherActivity extends BaseActivity {

    ActivitySettingOtherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Card background built by ShapeUtil from a 10dp value and the skin's card color.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        // Read once to fill the labels and switches; isTimeFormat true is shown as "24h".
        DeviceSettingEntity entity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
        binding.tvWear.setText(getString(entity.isLeftHand() ? R.string.left_hand : R.string.right_hand));
        binding.tvTimeFormat.setText(entity.isTimeFormat() ? "24h" : "12h");
        // The switches are set before their listeners are attached below, so filling them here
        // does not trigger a sync.
        binding.switchBtnMonitor.setChecked(entity.isHeartRateOpen());
        binding.switchBtnControl.setChecked(entity.isGestureControl());
        // Asks for confirmation first; only OK calls findWatch, and both buttons dismiss every
        // dialog.
        binding.layoutFindWatch.setOnClickListener(v -> {
            DialogUtil.getInstance().showTextTipDialog(this, getString(R.string.find_watch_tip),getString(R.string.dialog_cancel),getString(R.string.dialog_confirm));
            DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                @Override
                public void onOk() {
                    ControllerManager.getInstance().getBLECtrl().findWatch(null);
                    DialogUtil.getInstance().dismissAllDialog();
                }

                @Override
                public void onCancel() {
                    DialogUtil.getInstance().dismissAllDialog();
                }
            });
        });
        binding.layoutWearingMethod.setOnClickListener(v -> {
            // The first option is the left hand, so choosing it passes isLeft as true.
            DialogUtil.getInstance().showDialogBottom(this, getString(R.string.left_hand), getString(R.string.right_hand));
            DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                @Override
                public void onOk(boolean isLeft) {
                    DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
                    // Only updates the stored entity; the device gets the new hand at the sync in
                    // onDestroy.
                    deviceSettingEntity.setLeftHand(isLeft);
                    ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
                    binding.tvWear.setText(getString(entity.isLeftHand() ? R.string.left_hand : R.string.right_hand));
                    DialogUtil.getInstance().dismissAllDialog();
                }

                @Override
                public void onCancel() {
                    DialogUtil.getInstance().dismissAllDialog();
                }
            });


        });
        binding.layoutTimeFormat.setOnClickListener(v -> {
            // The first option "24h" passes is24h as true, matching how isTimeFormat is shown on
            // the label.
            DialogUtil.getInstance().showDialogBottom(this, "24h", "12h");
            DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                @Override
                public void onOk(boolean is24h) {
                    DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
                    // Like the hand choice, this waits for the sync in onDestroy to reach the
                    // device.
                    deviceSettingEntity.setTimeFormat(is24h);
                    ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
                    binding.tvTimeFormat.setText(entity.isTimeFormat() ? "24h" : "12h");
                    DialogUtil.getInstance().dismissAllDialog();
                }

                @Override
                public void onCancel() {
                    DialogUtil.getInstance().dismissAllDialog();
                }
            });
        });
        // Each toggle stores the new value and syncs it to the device at once, unlike the
        // dialog-driven settings.
        binding.switchBtnControl.setOnCheckedChangeListener((view, isChecked) -> {
            DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
            deviceSettingEntity.setGestureControl(isChecked);
            ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
            ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
        });
        // Same immediate store-and-sync as the gesture switch, for heart-rate monitoring.
        binding.switchBtnMonitor.setOnCheckedChangeListener((view, isChecked) -> {
            DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity();
            deviceSettingEntity.setHeartRateOpen(isChecked);
            ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
            ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
        });
        binding.layoutWatchFace.setOnClickListener(v -> {
            startActivity(new Intent(this, WatchFaceActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pushes any hand or time-format change that the dialogs stored but did not sync.
        ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
    }
}
