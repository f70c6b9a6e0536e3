/*
 * TextView that applies Typeface.DEFAULT_BOLD in each of its three constructors, whether the view
 * is built in code or inflated from XML.
 */
package com.brilanex.project.base.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 半粗字重的 TextView: sets the Semibold weight over the system font.
 */
public class TextViewSemibold extends AppCompatTextView {

    public TextViewSemibold(Context context) {
        super(context);
        init();
    }

    public TextViewSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewSemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor, so it replaces any typeface set by XML attributes.
     */
    private void init() {
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
