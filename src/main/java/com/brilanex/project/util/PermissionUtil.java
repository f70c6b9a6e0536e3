/*
 * Requests five runtime permissions through XXPermissions: read SMS, read phone state, read call
 * log, read contacts and answer phone calls. When the library reports a permanent denial, it shows
 * a tip dialog whose confirm button opens the permission settings screen for the denied
 * permissions. checkPermissionMessage checks the same five permissions without requesting them.
 * The tip dialog is kept in a field so that its own buttons can close it.
 */
package com.brilanex.project.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brilanex.project.R;
import com.brilanex.project.base.view.NormalDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PermissionUtil {
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS =
            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    List<String> list = new ArrayList<>();
    private NormalDialog tipDialog;
    private NormalDialog tipDialog2;

    /**
     * Granting needs no follow-up. After a denial, the tip is shown only when never is true; other
     * denials show nothing, so a later call asks again.
     */
    public void checkPermission(Activity activity) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_SMS)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .permission(Manifest.permission.READ_CALL_LOG)
                    .permission(Manifest.permission.READ_CONTACTS)
                    .permission(Manifest.permission.ANSWER_PHONE_CALLS)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // Passes on the exact denied list, so the settings screen opened
                                // later targets those permissions.
                                showPermissionTip(activity,permissions);
                            }
                        }
                    });
    }

    // true if any of the call/message permissions is not granted
    public boolean checkPermissionMessage(Context context) {
        // Returns true at the first of the five permissions that is not granted, checked in order,
        // so false means all five are granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Confirm first closes the tip and then calls XXPermissions.startPermissionActivity with the
     * denied permissions; cancel and the close icon only close the tip. The message and button
     * texts come from string resources, and the backgrounds from skin colors taken at build time.
     */
    private void showPermissionTip(Activity context, List<String> permissions) {
        tipDialog = new NormalDialog.Builder(context)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.common_dialog_height)
                .widthDimenRes(R.dimen.common_dialog_width)
                .cancelTouchout(false)
                .view(R.layout.common_dialog)
                .setDialogText(R.id.tv_tipMessageMain, context.getResources().getString(R.string.main_permission_notAuthorization))
                .setDialogText(R.id.tv_action, context.getResources().getString(R.string.dialog_confirm))
                .setDialogTextBg(R.id.tv_cancel, ShapeUtil.createShape(ScreenUtil.dp2px(context, 1), ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_main_line)))
                .setDialogTextBg(R.id.tv_action, ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)))
                .setDialogText(R.id.tv_cancel, context.getResources().getString(R.string.dialog_cancel))
                .addViewOnclick(R.id.tv_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                })
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                })
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                })
                .build();

        // The dialog was just built, so this shows it.
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    public void addDialogList() {

    }
}
