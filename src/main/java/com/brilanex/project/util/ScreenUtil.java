package com.brilanex.project.util;

import android.content.Context;

/**
 * dp to px for the UI; the conversion itself is the core one (com.dorlebex.code.util.ScreenUtil).
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        return com.dorlebex.code.util.ScreenUtil.dp2px(context, dpValue);
    }

    /**
     * The same conversion, with the arguments in the other order.
     */
    public static int dp2px(float dpValue, Context context) {
        return com.dorlebex.code.util.ScreenUtil.dp2px(context, dpValue);
    }
}
