/*
 * TextView that sets Typeface.DEFAULT in each of its three constructors, so views built in code
 * and views inflated from XML get the same plain system font.
 */
package com.brilanex.project.base.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 常规字重的 TextView: sets the Regular weight over the system font.
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        super(context);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super, so it replaces a fontFamily or textStyle given in XML.
     */
    private void init() {
        setTypeface(Typeface.DEFAULT);
    }
}
