/*
 * A custom View with only the three standard constructors, each passing straight to View; it adds
 * no drawing, measuring or state of its own.
 */
package com.brilanex.project.heartrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HeartRateDataChart extends View {

    public HeartRateDataChart(Context context) {
        super(context);
    }

    public HeartRateDataChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateDataChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
