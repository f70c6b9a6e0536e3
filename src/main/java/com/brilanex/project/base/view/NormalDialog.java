/*
 * Builds a centered Dialog from an inflated layout. The Builder collects the theme, the pixel
 * size, the outside-touch behavior and the layout view, and fills texts, backgrounds and click
 * listeners into that view; build then passes everything to the private constructor. view must be
 * called before the text, background and click setters and before build, since each of them looks
 * up ids in the inflated view.
 */
package com.brilanex.project.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Dialog over a layout, made by its Builder: style, size from dimension resources, texts,
 * backgrounds and click listeners of the layout's views. A setter for a view id that the layout
 * does not hold is skipped (the single-button tip layout has no tv_action).
 */
public class NormalDialog extends Dialog {

    private NormalDialog(Builder builder) {
        // When style was never called the style is 0, and Dialog then falls back to the context's
        // default dialog theme.
        super(builder.context, builder.resStyle);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // The window size comes from the builder in pixels; both dimension setters need to be
        // called, because the fields otherwise stay 0.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = builder.height;
        params.width = builder.width;
        window.setAttributes(params);
    }

    public static final class Builder {
        private Context context;
        private int height, width;
        private boolean cancelTouchout;
        private View view;
        private int resStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflated with no parent, so the root's layout_width and layout_height are not
            // applied; the window parameters set the size instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            // getDimensionPixelOffset truncates to whole pixels, e.g. 300.7px gives 300.
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder setDialogText(int viewRes, String text) {
            TextView textView = view.findViewById(viewRes);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }

        public Builder setDialogTextBg(int viewRes, Drawable drawable) {
            View target = view.findViewById(viewRes);
            if (target != null) {
                target.setBackground(drawable);
            }
            return this;
        }

        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            View target = view.findViewById(viewRes);
            if (target != null) {
                target.setOnClickListener(listener);
            }
            return this;
        }

        public NormalDialog build() {
            return new NormalDialog(this);
        }
    }
}
