package com.dorlebex.code.util;

import android.content.Context;

/**
 * Screen unit conversion by the display density.
 */
public class ScreenUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds half up for positive values, e.g. 1.5 dp at density 3 is 4.5 + 0.5 = 5
        // px; negative values are cut toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }
}
