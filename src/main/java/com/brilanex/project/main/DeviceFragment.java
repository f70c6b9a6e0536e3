/*
 * Shows either the bound watch's name or an add-device prompt, and routes taps to the scan, unbind
 * and device-settings screens. After the view is bound, initView attaches the click handlers and
 * fills the header through initData. initData reads the bound state from the BLE controller, and
 * onResume, onHiddenChanged and the unbind confirmation all run it again, so the header follows
 * pairing changes made on other screens. The shared DialogUtil singleton holds the unbind dialog
 * and its listener, and onDestroy dismisses its dialogs.
 */
package com.brilanex.project.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseFragment;
import com.brilanex.project.databinding.LayoutDeviceFragmentBinding;
import com.brilanex.project.device.CameraTipActivity;
import com.brilanex.project.device.DeviceInfoActivity;
import com.brilanex.project.device.MessagePushActivity;
import com.brilanex.project.device.ReminderActivity;
import com.brilanex.project.device.SettingOtherActivity;
import com.brilanex.project.scan.ScanDeviceActivity;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class DeviceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned only in onViewCreated, so initView, initData and the lifecycle refreshes depend on
     * the view having been created first.
     */
    LayoutDeviceFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_device_fragment, container,false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, because every handler and label update below goes
        // through this binding.
        binding = LayoutDeviceFragmentBinding.bind(view);

        initView();
    }

    private void initView() {
        // The background colour comes from the skin resources, so it follows the active skin, and
        // the 10 dp argument is converted to pixels for the current screen density.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(getActivity(),10), 0, 0, SkinCompatResources.getColor(getActivity(), R.color.home_main_card_color)));
        // The scan screen opens only while no device is bound; with a device bound this tap does
        // nothing, and unbinding happens through layoutConnect instead.
        binding.addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无设备连接才可连接
                if(!ControllerManager.getInstance().getBLECtrl().isBandDevice()){
                    startActivity(new Intent(getActivity(), ScanDeviceActivity.class));
                }
            }
        });
        binding.layoutConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound device gets a confirmation dialog before unpairing, while an unbound
                // state only shows a toast asking the user to connect the watch.
                if(ControllerManager.getInstance().getBLECtrl().isBandDevice()){
                    DialogUtil.getInstance().showTextTipDialog(getActivity(), getString(R.string.deviceFunc_deviceInfo_unbindTip), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
                    // The listener is set on the singleton after the dialog is shown and replaces
                    // any earlier listener, so the two callbacks below apply to this dialog.
                    DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                        @Override
                        public void onOk() {
                            ControllerManager.getInstance().getBLECtrl().unPairDevice();
                            DialogUtil.getInstance().dismissAllDialog();
                            // Re-reads the bound state right after unpairing, so the header
                            // switches back to the add-device text and icon without waiting for
                            // onResume.
                            initData();
                        }

                        @Override
                        public void onCancel() {
                            DialogUtil.getInstance().dismissAllDialog();
                        }
                    });
                }else{
                    Toast.makeText(getActivity(), getString(R.string.toast_connectWatch), Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessagePushActivity.class));
            }
        });
        binding.layoutReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReminderActivity.class));
            }
        });
        binding.layoutCamera.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CameraTipActivity.class));

        });
        binding.layoutOther.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SettingOtherActivity.class));
        });
        binding.layoutInfo.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), DeviceInfoActivity.class));
        });
        // Runs after the listeners are attached so the first screen already shows the current
        // bound state.
        initData();
    }

    /**
     * With a device bound, the header shows the controller's device name and hides the add icon;
     * otherwise it shows the add-device string and the icon.
     */
    private void initData() {
        if(ControllerManager.getInstance().getBLECtrl().isBandDevice()){
            String deviceName = ControllerManager.getInstance().getBLECtrl().getDeviceName();
            binding.tvDeviceName.setText(deviceName);
            binding.ivAddDevice.setVisibility(View.GONE);
        }else{
            binding.tvDeviceName.setText(getString(R.string.add_device));
            binding.ivAddDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bound state can change while another screen is on top, for example after the scan
        // screen pairs a device, so the header is rebuilt on every resume.
        checkBand();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show/hide do not get onResume, so becoming visible triggers the
        // same refresh.
        if(!hidden){
            checkBand();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialogs held by the DialogUtil singleton so none stays open after this
        // fragment is gone.
        DialogUtil.getInstance().dismissAllDialog();
    }

    private void checkBand() {
        initData();
    }
}
