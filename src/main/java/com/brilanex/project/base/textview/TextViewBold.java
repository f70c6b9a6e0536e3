/*
 * TextView that applies Typeface.DEFAULT_BOLD in each of its three constructors, so the weight
 * holds whether the view is built in code or inflated from XML.
 */
package com.brilanex.project.base.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 粗体字重的 TextView: sets the Bold weight over the system font.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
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
