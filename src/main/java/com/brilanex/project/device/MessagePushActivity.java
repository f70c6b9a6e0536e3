/*
 * Screen where the user picks which app notifications are pushed to the device managed by the BLE
 * controller. onCreate binds the layout, gathers the per-app switches into buttonArr and loads
 * them from the NotificationSwitchEntity held in the controller's device settings. Each switch
 * change writes its flag into that shared entity, and saveSetting stores the entity back and syncs
 * it. A close-all switch clears and disables, or re-enables and checks, every app switch, and
 * isClose holds back per-switch saves until one delayed save. Each onResume re-checks the
 * notification listener permission and a further permission, and shows a tip dialog for whichever
 * is missing.
 */
package com.brilanex.project.device;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.NotificationSwitchEntity;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.NotificationPermissionUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.base.view.NormalDialog;
import com.brilanex.project.databinding.ActivityMessagePushBinding;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.util.PermissionUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class MessagePushActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener, View.OnClickListener {
    ActivityMessagePushBinding binding;
    /**
     * The 18 per-app switches, not including close-all; setEnableAll and setCheckAll act on
     * exactly this set, so a new app switch must be added here to follow close-all.
     */
    SwitchButton[] buttonArr;
    /**
     * Shared with the BLE controller's settings; every switch handler mutates it in place and
     * saveSetting pushes it back.
     */
    NotificationSwitchEntity manager;
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Intent action of the system notification listener settings screen, used by the tip dialog
     * and by tv_explainMain.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * Tip shown while notification listener access is missing; kept in a field so initPermission
     * can dismiss it once access is granted.
     */
    private Dialog tipDialog;
    /**
     * True from a close-all change until its delayed save runs; while set, per-app handlers only
     * update manager and skip saveSetting.
     */
    boolean isClose;
    /**
     * Tip for the further permission checked by permissionUtil, separate from tipDialog so each
     * can be dismissed on its own.
     */
    private Dialog pTipDialog;
    PermissionUtil permissionUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessagePushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initButtonArr must fill buttonArr before initViews loops over it, or the
        // loop would hit a null array.
        init();
        initButtonArr();
        initViews();
        // Created here, after the views, but still before onResume, which is the first caller of
        // initPermission and needs this object.
        permissionUtil = new PermissionUtil();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the listener settings
        // page, so the dialogs track permission changes made there.
        initPermission();

    }


    /**
     * Registers this activity as the single handler for every switch and for the back, add and two
     * text views, then underlines the two text links.
     */
    private void init() {
        binding.swbtnCloseAll.setOnCheckedChangeListener(this);
        binding.swbtnSms.setOnCheckedChangeListener(this);
        binding.swbtnCall.setOnCheckedChangeListener(this);
        binding.swbtnFacebook.setOnCheckedChangeListener(this);
        binding.swbtnTwitter.setOnCheckedChangeListener(this);
        binding.swbtnWhatsapp.setOnCheckedChangeListener(this);
        binding.swbtnSkype.setOnCheckedChangeListener(this);
        binding.swbtnQq.setOnCheckedChangeListener(this);
        binding.swbtnWechat.setOnCheckedChangeListener(this);
        binding.swbtnGmail.setOnCheckedChangeListener(this);
        binding.swbtnOutlook.setOnCheckedChangeListener(this);
        binding.swbtnInstagram.setOnCheckedChangeListener(this);
        binding.swbtnLinkedIn.setOnCheckedChangeListener(this);
        binding.swbtnSnapchat.setOnCheckedChangeListener(this);
        binding.swbtnTelegram.setOnCheckedChangeListener(this);
        binding.swbtnKakao.setOnCheckedChangeListener(this);
        binding.swbtnLINE.setOnCheckedChangeListener(this);
        binding.swbtnViber.setOnCheckedChangeListener(this);
        binding.swbtnFacebookMessenger.setOnCheckedChangeListener(this);


        binding.layTitle.ivBack.setOnClickListener(this);
        binding.btnSoftwartAdd.setOnClickListener(this);
        binding.tvExplainMain.setOnClickListener(this);
        binding.tvRunBack.setOnClickListener(this);

        // setFlags replaces all paint flags with the underline flag, which drops anti-aliasing;
        // the next line switches it back on.
        binding.tvExplainMain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvExplainMain.getPaint().setAntiAlias(true);
        binding.tvRunBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvRunBack.getPaint().setAntiAlias(true);

    }

    /**
     * Two-stage check: listener access first, and only when it is granted does the second
     * permission get looked at. Granted listener access closes tipDialog; then
     * checkPermissionMessage returning true shows pTipDialog, and false closes it via dismiss.
     */
    private void initPermission() {
        if (!NotificationPermissionUtil.isEnabled(this)) {
            showNotificationPermissionDialog();
        } else {
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
            boolean checkPermissionMessage = permissionUtil.checkPermissionMessage(this);
            if (checkPermissionMessage) {
                showOtherPermissionTip();
            } else {
                dismiss();
            }
        }
    }

    private void showOtherPermissionTip() {
        // Builds a new dialog only when none is on screen, so repeated onResume calls do not stack
        // copies.
        if (pTipDialog == null || !pTipDialog.isShowing()) {
            pTipDialog = new NormalDialog.Builder(this)
                    .style(R.style.Dialog)
                    .heightDimenRes(R.dimen.common_dialog_height)           //Dialog height
                    .widthDimenRes(R.dimen.common_dialog_width)           //Dialog width
                    .cancelTouchout(false)
                    .view(R.layout.common_dialog)
                    .setDialogText(R.id.tv_action, getString(R.string.dialog_confirm))
                    .setDialogTextBg(R.id.tv_cancel,
                            ShapeUtil.createShape(ScreenUtil.dp2px(this, 1),
                                    ScreenUtil.dp2px(this, 22), 0, 0,
                                    SkinCompatResources.getColor(this, R.color.home_main_line)))
                    .setDialogTextBg(R.id.tv_action,
                            ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0,
                                    SkinCompatResources.getColor(this, R.color.home_progress_value)))
                    .setDialogText(R.id.tv_cancel, getString(R.string.dialog_cancel))
                    .setDialogText(R.id.tv_tipMessageMain, getString(R.string.deviceFunc_msgPush_otherPermission))
                    .addViewOnclick(R.id.tv_action, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hands the request to permissionUtil and closes the tip straight
                            // away; the next onResume re-runs the check and shows the tip again if
                            // the permission is still missing.
                            permissionUtil.checkPermission(MessagePushActivity.this);
                            pTipDialog.dismiss();
                        }
                    })
                    .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pTipDialog.dismiss();
                        }
                    })
                    .build();
            pTipDialog.show();
        }
    }

    /**
     * Public so other code can close the further-permission tip; a no-op when that dialog was
     * never built.
     */
    public void dismiss() {
        if (pTipDialog != null) {
            pTipDialog.dismiss();
        }

    }

    /**
     * Its order differs from the listener order in init, but no code here relies on the order of
     * buttonArr.
     */
    public void initButtonArr() {
        buttonArr = new SwitchButton[]{
                binding.swbtnSms,
                binding.swbtnCall,
                binding.swbtnGmail,
                binding.swbtnQq,
                binding.swbtnSkype,
                binding.swbtnTwitter,
                binding.swbtnWhatsapp,
                binding.swbtnWechat,
                binding.swbtnFacebook,
                binding.swbtnOutlook,
                binding.swbtnInstagram,
                binding.swbtnKakao,
                binding.swbtnTelegram,
                binding.swbtnLINE,
                binding.swbtnSnapchat,
                binding.swbtnLinkedIn,
                binding.swbtnViber,
                binding.swbtnFacebookMessenger
        };
    }

    /**
     * Styles the two card backgrounds, then loads switch states from the stored entity.
     */
    private void initViews() {
        binding.rlayCloseAll.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.lyPushchoice.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layTitle.tvTitle.setText(getString(R.string.message_push));
        binding.swbtnCloseAll.setOnCheckedChangeListener(this);
        for (SwitchButton btn : buttonArr) {
            btn.setOnCheckedChangeListener(this);
        }
        // manager is the stored switch entity, taken before any switch is set from it, so
        // onCheckedChanged always has a non-null entity to write into.
        manager = ControllerManager.getInstance().getBLECtrl().getDeviceSettingEntity().getNotificationSwitchEntity();

        boolean closeAll = manager.isCloseAll();
        // Stored close-all on: the close-all switch is set, every app switch is set off and
        // disabled, and the stored per-app flags are not shown. Stored close-all off: each app
        // switch takes its stored flag and the close-all switch is left as it is.
        if (closeAll) {
            binding.swbtnCloseAll.setChecked(closeAll);
            if (binding.swbtnCloseAll.isChecked()) {
                // Passes the inverse of close-all, so with close-all checked every app switch is
                // set to false.
                setCheckAll(!binding.swbtnCloseAll.isChecked());
                setEnableAll();
            } else {
                setEnableAll();
            }
        } else {
            binding.swbtnSms.setChecked(manager.isSms());
            binding.swbtnCall.setChecked(manager.isCall());
            binding.swbtnGmail.setChecked(manager.isGmail());
            binding.swbtnQq.setChecked(manager.isQq());
            binding.swbtnSkype.setChecked(manager.isSkype());
            binding.swbtnTwitter.setChecked(manager.isTwitter());
            binding.swbtnWhatsapp.setChecked(manager.isWhatapp());
            binding.swbtnWechat.setChecked(manager.isWechat());
            binding.swbtnFacebook.setChecked(manager.isFaceBook());
            binding.swbtnOutlook.setChecked(manager.isOutlook());
            binding.swbtnInstagram.setChecked(manager.isInstagram());
            binding.swbtnLinkedIn.setChecked(manager.isLinkedin());
            binding.swbtnSnapchat.setChecked(manager.isSnapchat());
            binding.swbtnLINE.setChecked(manager.isLine());
            binding.swbtnKakao.setChecked(manager.isKakao());
            binding.swbtnTelegram.setChecked(manager.isTelegram());
            binding.swbtnViber.setChecked(manager.isViber());
            // Reads the same isFaceBook flag as the Facebook switch, because both switches write
            // that flag in onCheckedChanged.
            binding.swbtnFacebookMessenger.setChecked(manager.isFaceBook());
        }

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.swbtn_Kakao:
                manager.setKakao(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_LINE:
                manager.setLine(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_LinkedIn:
                manager.setLinkedin(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_Snapchat:
                manager.setSnapchat(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_call:
                manager.setCall(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_closeAll:
                // Raised before the switches are flipped below, so if setChecked reports through
                // this listener, those callbacks only update manager instead of each triggering
                // its own save and sync.
                isClose = true;
                manager.setCloseAll(isChecked);
                // Example: close-all turned on gives every app switch false, then disabled. Turned
                // off gives every switch enabled first and then set to true, so leaving close-all
                // turns on all 18 app switches.
                if (binding.swbtnCloseAll.isChecked()) {
                    setCheckAll(!binding.swbtnCloseAll.isChecked());
                    setEnableAll();
                } else {
                    setEnableAll();
                    setCheckAll(!binding.swbtnCloseAll.isChecked());
                }
                // After 400 ms the flag is cleared and one save sends the whole updated entity;
                // clearing before saveSetting also lets that save show its success toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClose = false;
                        saveSetting();
                    }
                }, 400);
                break;
            case R.id.swbtn_facebook:
            // Both Facebook switches fall through to the same setter, so toggling either one
            // changes the single stored Facebook flag.
            case R.id.swbtn_facebook_messenger:
                manager.setFaceBook(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_gmail:
                manager.setGmail(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_instagram:
                manager.setInstagram(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_outlook:
                manager.setOutlook(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_qq:
                manager.setQq(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_skype:
                manager.setSkype(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_sms:
                manager.setSms(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_telegram:
                manager.setTelegram(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_twitter:
                manager.setTwitter(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_viber:
                manager.setViber(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_wechat:
                manager.setWechat(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
            case R.id.swbtn_whatsapp:
                manager.setWhatapp(isChecked);
                if (!isClose) {
                    saveSetting();
                }
                break;
        }

    }


    /**
     * @Description: 根据“全部关闭”开关设置各开关是否可用
     */
    private void setEnableAll() {
        for (SwitchButton btn : buttonArr) {
            // Enabled is the inverse of the close-all switch: a checked close-all greys out every
            // app switch.
            btn.setEnabled(!binding.swbtnCloseAll.isChecked() ? true : false);
        }
    }

    /**
     * Sets every app switch in buttonArr to one value; manager only follows this if SwitchButton
     * reports these changes to the listener.
     */
    private void setCheckAll(boolean isCheck) {
        for (SwitchButton btn : buttonArr) {
            btn.setChecked(isCheck);
        }
    }


    /**
     * 判断是否有通知监听权限
     */
    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        Log.d("dorlebex", "isEnabled: " + flat);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only forwards to showPermissionTip.
     */
    private void showNotificationPermissionDialog() {
        showPermissionTip();
    }


    /**
     * A fresh dialog is built only when none is on screen, so tipDialog is always the instance
     * dismissed later in initPermission.
     */
    private void showPermissionTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        tipDialog = new NormalDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.common_dialog_height)           //Dialog height
                .widthDimenRes(R.dimen.common_dialog_width)           //Dialog width
                .cancelTouchout(false)
                .view(R.layout.common_dialog)
                .setDialogText(R.id.tv_action, getString(R.string.dialog_confirm))
                .setDialogTextBg(R.id.tv_cancel,
                        ShapeUtil.createShape(ScreenUtil.dp2px(this, 1),
                                ScreenUtil.dp2px(this, 22), 0, 0,
                                SkinCompatResources.getColor(this, R.color.home_main_line)))
                .setDialogTextBg(R.id.tv_action,
                        ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0,
                                SkinCompatResources.getColor(this, R.color.home_progress_value)))
                .setDialogText(R.id.tv_cancel, getString(R.string.dialog_cancel))
                .setDialogText(R.id.tv_tipMessageMain, getString(R.string.main_permission_notAuthorization))
                .addViewOnclick(R.id.tv_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system listener settings without closing the dialog;
                        // initPermission closes it on the next onResume once access is granted.
                        startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    }
                })
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the tip; the next onResume shows it again while
                        // access is still missing.
                        tipDialog.dismiss();
                    }
                })
                .build();
        tipDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_explainMain:
                LogcatHelper.getInstance().d(TAG, "onClick: " + "tv_explainMain");
                Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(intent);
                break;
            case R.id.tv_run_back:
                LogcatHelper.getInstance().d(TAG, "onClick: " + "tv_run_back");
                break;

        }
    }


    /**
     * Writes manager into the controller's DeviceSettingEntity, stores that entity, then asks the
     * controller to sync it with a false argument. Any exception on that path is printed and
     * swallowed, so no toast appears and the switch keeps its new position.
     */
    private void saveSetting() {
        try {
            DeviceSettingEntity deviceSettingEntity = ControllerManager.getInstance().getBLECtrl().
                    getDeviceSettingEntity();
            deviceSettingEntity.setNotificationSwitchEntity(manager);
            LogcatHelper.getInstance().d(TAG, manager.toString());
            ControllerManager.getInstance().getBLECtrl().setDeviceSettingEntity(deviceSettingEntity);
            ControllerManager.getInstance().getBLECtrl().
                    syncDeviceSetting(false);//同步至設備
            // No toast while a close-all change is in progress; the delayed save clears isClose
            // first, so close-all gives exactly one toast.
            if (!isClose) {
                Toast.makeText(this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
