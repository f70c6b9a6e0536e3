/*
 * Gives every screen a main-thread Handler, a log tag taken from the runtime class name and one
 * LoadingDialog made on first use. Show and dismiss only post work to that handler, so they may be
 * called from any thread and run in the order they were called. onDestroy closes a dialog that is
 * still showing.
 */
package com.brilanex.project.base;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brilanex.project.custom.dialog.LoadingDialog;

/**
 * Base of every screen: a main-thread handler, a log tag and the loading dialog, which may be shown
 * and dismissed from any thread.
 */
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        handler.post(() -> {
            // A show posted just before the screen closes must not open a window on an activity
            // that is going away.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    public void dismissLoadDialog() {
        handler.post(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
