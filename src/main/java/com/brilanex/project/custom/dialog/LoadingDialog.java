/*
 * Shows a modal loading indicator built entirely in the constructor. It inflates a layout holding
 * a GIF view, loads the animated loading drawable into it, makes that layout the dialog content
 * and sets centered gravity on the window attributes. Callers only construct it and show or
 * dismiss it.
 */
package com.brilanex.project.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.project.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {
    private TextView dialog_title_text,dialog_title_tail,sure,cancel;

    public LoadingDialog(Context context) {
        // The custom dialog style supplies the window look; the layout is inflated with no parent,
        // so its root layout params are not applied.
        super(context, R.style.CustomDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.loading_dialong, null);
        GifImageView gif_view = linearLayout.findViewById(R.id.gif_view);
        gif_view.setImageResource(R.drawable.loading);
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Touching outside does not dismiss the dialog, so it stays up until code dismisses it.
        setCanceledOnTouchOutside(false);
        setContentView(linearLayout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
    }
    private View.OnClickListener clickListener;

}
