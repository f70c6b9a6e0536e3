/*
 * Fills the name, MAC and firmware rows from ControllerManager's BLE controller, but only when its
 * strings are non-empty. A tap on the reset row checks the connection, asks through the shared
 * DialogUtil, and sends reset only after the user confirms.
 */
package com.brilanex.project.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityDeviceInfoBinding;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * Name, MAC address and firmware version of the bound watch, and a reset row. Reset asks first
 * and works only while the watch is connected (it also deletes today's data on the phone).
 */
public class DeviceInfoActivity extends BaseActivity {

    ActivityDeviceInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.tvTitle.setText(R.string.label_device_info);
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        // The card background comes from ShapeUtil with a 10dp value and the skin's card color.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        // An empty value (no bound watch) keeps the "--" placeholder.
        setValue(binding.tvBluetooth, ControllerManager.getInstance().getBLECtrl().getDeviceName());
        setValue(binding.tvMac, ControllerManager.getInstance().getBLECtrl().getDeviceMac());
        setValue(binding.tvVersion, ControllerManager.getInstance().getBLECtrl().getFirmwareView());
        binding.layoutReset.setOnClickListener(v -> showResetDialog());
    }

    private void setValue(TextView textView, String value) {
        // TextUtils.isEmpty is true for both null and "", so either one leaves the layout's text
        // in place.
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    private void showResetDialog() {
        // The connection is checked when the row is tapped, not again when OK is pressed.
        if (!ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
            Toast.makeText(this, getString(R.string.toast_connectWatch), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtil.getInstance().showTextTipDialog(this, getString(R.string.label_reset), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        // The listener goes on the shared DialogUtil instance right after the dialog is shown;
        // onOk and onCancel both close the dialog through dismissAllDialog.
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onOk() {
                // No callback is passed, so the success toast below follows the request at once,
                // not a reply from the watch.
                ControllerManager.getInstance().getBLECtrl().reset(null);
                DialogUtil.getInstance().dismissAllDialog();
                Toast.makeText(DeviceInfoActivity.this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }
}
