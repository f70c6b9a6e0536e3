/*
 * Collects and submits user feedback. initView sets the title and back arrow and gives the
 * sections rounded skin-colored backgrounds. It pre-fills the device name when a band device is
 * bound, and the contact name and email from the current user. Submit calls sendFeedback, which
 * reads the form and firmware versions on the UI thread, then builds a FeedbackEntity on a
 * background thread and passes it to the other controller. The callback shows a success or failure
 * toast.
 */
package com.brilanex.project.my;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.util.ScreenUtil;
import com.dorlebex.code.util.ShapeUtil;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.http.utils.log.FeedbackEntity;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityFeedBackBinding;

import skin.support.content.res.SkinCompatResources;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    public static final int MSG_WHAT_CLOSE_CARTOON = 2;
    ActivityFeedBackBinding binding;


    /**
     * Captured in initView and read by sendFeedback, which calls user.getWebId without a null
     * check, so submitting relies on a current user; any exception there is caught and logged by
     * sendFeedback.
     */
    User user;

    private int nBluetoothId = 0;
    private int nDeviceId = 0;

    private int maxTextNum = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initView();

    }

    private void initView() {
        binding.layoutTop.tvTitle.setText(getString(R.string.feedback));


        binding.layoutTop.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.layoutBle.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10),
                0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));

        binding.layoutContact.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10),
                0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));

        binding.btnSubmit.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22),
                0, 0,
                SkinCompatResources.getColor(this, R.color.home_progress_value)));


        // The device name is filled in only when a band is bound; otherwise the field keeps its
        // layout content.
        if (ControllerManager.getInstance().getBLECtrl().isBandDevice()) {
            binding.edDeviceName.setText(ControllerManager.getInstance().getBLECtrl().getDeviceName());
        }


        this.user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();

        if (null != user) {
            // String concatenation means a null last name or email shows up as the text "null".
            binding.edContactName.setText("" + user.getLastName());
            binding.edEmail.setText("" + user.getEmail());
        }

        binding.btnSubmit.setOnClickListener(view -> {


            sendFeedback(this);


        });


    }






    private void sendFeedback(Context context) {
        try {
            // Every field is read on the UI thread before the worker starts, and the anonymous
            // Runnable captures these effectively final copies.
            String strBleName = binding.edDeviceName.getText().toString();
            String strUserName = binding.edContactName.getText().toString();
            String strUserEmail = binding.edEmail.getText().toString();
            String strUserContent = binding.edErrorContent.getText().toString();

            // The firmware view string is always read, while the UI version is read only when BLE
            // is connected and otherwise stays null in the message.
            String firmVer = ControllerManager.getInstance().getBLECtrl().getFirmwareView();
            String finalFirmVerUI = null;
            if (ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
                finalFirmVerUI = ControllerManager.getInstance().getBLECtrl().getFirmwareUIVersion();
            }

            String Device_id = strBleName;

            // A missing web id becomes "0" so the parseInt below has a number. A non-numeric id
            // would throw inside the worker thread, outside this method's try.
            if (user.getWebId() == null) {
                user.setWebId("0");
            }


            // This effectively final copy lets the anonymous Runnable capture a value that was
            // assigned conditionally.
            String finalFirmVerUIValue = finalFirmVerUI;
            // The entity is built and handed to the controller off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FeedbackEntity message = new FeedbackEntity();
                    message.setAppId(1);
                    // The entered device name is sent as the bluetooth field, and the email as the
                    // contact.
                    message.setBluetooth(Device_id);
                    message.setContact(strUserEmail);
                    message.setCountry(StringUtils.getCountry(context));
                    message.setDescription(strUserContent);
                    message.setFirmVer(firmVer);
                    message.setUiVer(finalFirmVerUIValue);
                    message.setName(strUserName);
                    message.setUserId(Integer.parseInt(user.getWebId()));

                    ControllerManager.getInstance().getOtherCtrl().setFeedback(message, new OnBaseDataCallBack() {
                        @Override
                        public <T> void onDataCallBack(int type, T result) {
                            // The server's answer picks the toast; only success closes the screen.
                            if ("success".equals(result)) {
                                Toast.makeText(context, getString(R.string.toast_success), Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(context, getString(R.string.toast_fail), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }
            }).start();
        } catch (Exception exception) {
            // This catch covers only the UI-thread part, meaning form reads and the web-id
            // default; failures inside the started thread are not seen here.
            exception.printStackTrace();
            Log.d("dorlebex1106", "feedback exception\t" + exception.toString());
        }
    }
}
