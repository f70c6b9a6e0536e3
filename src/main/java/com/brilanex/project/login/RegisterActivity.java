/*
 * Serves both account registration and password reset on one screen, chosen by the from extra. The
 * send button requests an email verification code, type 1 for registration and 2 for reset. On
 * success it starts a one-second countdown that runnable and downCount drive through the
 * activity's handler. The submit button calls register or reSetPwd, which pass the numeric code,
 * email and password to the login controller. codeTime equals 60 exactly when no countdown is
 * running, and only then can a new code be requested.
 */
package com.brilanex.project.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityRegisterBinding;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.my.PersonalInfoActivity;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    ActivityRegisterBinding binding;
    // seconds left before a new verification code can be sent
    int codeTime = 60;
    private int from;// 0 register, 1 forgot password
    /**
     * Each tick decrements first and then redraws, so the label counts 60s, 59s and on down to 1s
     * before it resets.
     */
    Runnable runnable = () -> {
        codeTime--;
        downCount();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults to 0, so an intent without the extra opens registration.
        from = getIntent().getIntExtra("from", 0);
        binding.edEmail.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.edPwd.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.tvSend.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.edVerify.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.btnReg.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));

        binding.imgEye.setOnClickListener(this);
        binding.layoutTop.ivBack.setOnClickListener(this);
        binding.tvSend.setOnClickListener(v -> {
            // Taps are ignored while a countdown runs, because codeTime is below 60 then.
            if (codeTime == 60)
                sendCode(from == 0 ? 1 : 2);
        });
        binding.btnReg.setOnClickListener(v -> {
            if (from == 0) {
                register();
            } else {
                reSetPwd();
            }
        });
        setPwdDisplay();
    }

    @Override
    public void onClick(View v) {
        // Handles only the eye toggle and the back arrow; send and submit use lambdas set in
        // onCreate.
        switch (v.getId()) {
            case R.id.img_eye:
                binding.imgEye.setSelected(!binding.imgEye.isSelected());
                setPwdDisplay();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setPwdDisplay() {
        if (binding.imgEye.isSelected()) {
            binding.edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public void reSetPwd() {
        // Email, password and code must all be non-empty. The code must also be parsable by
        // Integer.parseInt, which otherwise throws before any request is made.
        if (TextUtils.isEmpty(binding.edEmail.getText().toString().trim())
                || TextUtils.isEmpty(binding.edPwd.getText().toString())
                || TextUtils.isEmpty(binding.edVerify.getText().toString())) {
            Toast.makeText(this, getString(R.string.not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        ControllerManager.getInstance().getLoginCtrl().reSetPwd(Integer.parseInt(binding.edVerify.getText().toString().trim()), binding.edEmail.getText().toString().trim(), binding.edPwd.getText().toString().trim(), new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T callBackContent) {
                if (type == 1) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
                    // A successful reset goes to MainActivity with from = 1 and closes this
                    // screen.
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(RegisterActivity.this, getString(R.string.toast_fail) + ":" + callBackContent, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void register() {
        if (TextUtils.isEmpty(binding.edEmail.getText().toString().trim())
                || TextUtils.isEmpty(binding.edPwd.getText().toString())
                || TextUtils.isEmpty(binding.edVerify.getText().toString())) {
            Toast.makeText(this, getString(R.string.not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        ControllerManager.getInstance().getLoginCtrl().register2(Integer.parseInt(binding.edVerify.getText().toString().trim()), binding.edEmail.getText().toString().trim(), binding.edPwd.getText().toString().trim(), new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T callBackContent) {
                if (type == 1) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
                    // A successful registration continues to PersonalInfoActivity with from = 1
                    // instead of the main screen.
                    Intent intent = new Intent(RegisterActivity.this, PersonalInfoActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(RegisterActivity.this, getString(R.string.toast_fail) + ":" + callBackContent, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The argument is 1 for registration and 2 for reset. The callback's own type parameter
     * shadows it and carries the result status, where 1 means sent.
     */
    public void sendCode(int type) {
        if (TextUtils.isEmpty(binding.edEmail.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.email_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        ControllerManager.getInstance().getLoginCtrl().sendVerifyCode2(type, binding.edEmail.getText().toString().trim(), new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T callBackContent) {
                dismissLoadDialog();
                if (type == 1) {
                    // Restarting at 60 and calling downCount at once shows 60s immediately and
                    // schedules the first tick one second later.
                    codeTime = 60;
                    downCount();
                    Toast.makeText(RegisterActivity.this, getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterActivity.this, getString(R.string.send_error) + ":" + callBackContent, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * While codeTime is positive, show it and schedule another tick. At 0, restore the send label
     * and gray color and set codeTime back to 60, which re-enables sending. Example: after the
     * tick that turns 1 into 0, this branch runs and no further tick is posted.
     */
    private void downCount() {
        if (codeTime > 0) {
            binding.tvSend.setTextColor(SkinCompatResources.getColor(RegisterActivity.this, R.color.home_progress_value));
            binding.tvSend.setText(codeTime + "s");
            handler.postDelayed(runnable, 1000);
        } else {
            binding.tvSend.setText(getString(R.string.register_send));
            binding.tvSend.setTextColor(SkinCompatResources.getColor(RegisterActivity.this, R.color.home_main_text_color_gray));
            codeTime = 60;
        }
    }
}
