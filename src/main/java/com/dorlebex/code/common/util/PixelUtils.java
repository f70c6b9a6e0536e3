package com.dorlebex.code.common.util;

import android.content.Context;

import com.dorlebex.code.util.ScreenUtil;

/**
 * dip to px, with the arguments in the order the callers of this class use.
 */
public class PixelUtils {

    /**
     * The argument order is the reverse of ScreenUtil.dp2px(context, dp).
     */
    public static int dip2px(int dipValue, Context context) {
        return ScreenUtil.dp2px(context, dipValue);
    }
}
