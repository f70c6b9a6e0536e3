/*
 * TextView that sets the sans-serif-medium font family at normal style in each of its three
 * constructors, for views built in code or inflated from XML.
 */
package com.brilanex.project.base.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中等字重的 TextView: sets the Mid weight over the system font.
 */
public class TextViewMid extends AppCompatTextView {

    public TextViewMid(Context context) {
        super(context);
        init();
    }

    public TextViewMid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewMid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super, so this typeface wins over a fontFamily or textStyle given in XML.
     */
    private void init() {
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
