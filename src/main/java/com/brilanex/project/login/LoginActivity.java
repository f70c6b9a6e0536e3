/*
 * Shows the sign-in screen and turns its taps into navigation or login requests. The eye icon's
 * selected state decides through setPwdDisplay whether the password field is masked. Creating an
 * account, email sign-in and tourist sign-in are each gated by checkPrivacy, which redirects to
 * the privacy screen until the Privacy preference is true. Both login paths hide the loading
 * dialog when the controller answers. On result type 1 they open MainActivity and finish;
 * otherwise they show a toast with the returned content.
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
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityLoginBinding;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.my.PrivacyActivity;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTop.tvRight.setVisibility(View.VISIBLE);
        binding.layoutTop.tvRight.setText("Tourist");
        binding.layoutTop.tvRight.setOnClickListener(this);
        binding.edEmail.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.edPwd.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.imgEye.setOnClickListener(this);
        binding.tvForgot.setOnClickListener(this);
        binding.btnSignIn.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.btnCreateNew.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_line)));
        binding.btnCreateNew.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        // Applies the initial, unselected eye state, so the password starts masked.
        setPwdDisplay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reuses the registration screen in its password-reset mode, which is signalled by
            // from = 1.
            case R.id.tv_forgot:
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.img_eye:
                binding.imgEye.setSelected(!binding.imgEye.isSelected());
                setPwdDisplay();
                break;
            case R.id.btn_create_new:
                // Returns early when the privacy screen was opened, so the user has to tap again
                // after accepting.
                if (checkPrivacy()) return;
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_back:
                System.exit(0);
                break;
            case R.id.btn_sign_in:
                if (checkPrivacy()) return;
                login();
                break;
            case R.id.tv_right:
                if (checkPrivacy()) return;
                loginTourist();
                break;
        }
    }

    /**
     * A selected eye shows the password as plain text and an unselected one masks it. This is
     * called after every toggle so the field always matches the icon.
     */
    private void setPwdDisplay() {
        if (binding.imgEye.isSelected()) {
            binding.edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Runs the controller call on a new thread and posts the result back through the activity's
     * handler, so the dialog, toasts and navigation run on the handler's thread rather than the
     * worker thread.
     */
    public void loginTourist() {
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ControllerManager.getInstance().getLoginCtrl().loginTourist(new OnBaseDataCallBack() {
                    @Override
                    public <T> void onDataCallBack(int type, T callBackContent) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadDialog();
                                // Type 1 means success. Any other type is reported with
                                // callBackContent appended after a colon.
                                if (type == 1) {
                                    Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();

                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    Toast.makeText(LoginActivity.this, getString(R.string.login_error) + ":" + callBackContent, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * An empty email or password returns silently with no message; only a non-empty but badly
     * formed email gets a toast. Unlike loginTourist, this calls the controller on the calling
     * thread and handles its result without posting to handler.
     */
    public void login() {
        if (TextUtils.isEmpty(binding.edEmail.getText().toString()))
            return;
        if (!StringUtils.isValidEmail(binding.edEmail.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.email_input_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.edPwd.getText().toString()))
            return;
        showLoadingDialog();
        ControllerManager.getInstance().getLoginCtrl().login2(binding.edEmail.getText().toString().trim(), binding.edPwd.getText().toString().trim(), new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T callBackContent) {
                dismissLoadDialog();
                if (type == 1) {
                    Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.login_error) + ":" + callBackContent, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true when the Privacy preference is missing or false, after opening PrivacyActivity
     * with from = 1. Callers treat true as a signal to stop.
     */
    boolean checkPrivacy() {
        if (!SharedPreferencesHelper.getBoolean(this, "Privacy", false)) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
            return true;
        }
        return false;
    }
}
