/*
 * Builds GradientDrawable backgrounds with a fill colour, a shape, an optional corner radius and
 * an optional stroke, taking colours either as strings or as packed ints. Both overloads treat -1
 * as "default rectangle" for shape and "leave corners unchanged" for radius.
 */
package com.brilanex.project.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {

    /**
     * 描边宽度 -1:不描边
     * 弧度 -1:为矩形
     * 形状 -1:为矩形
     * 描边颜色为空:不描边
     */
    public static GradientDrawable createShape(int strokeWidth, int roundRadius, int shape, String strokeColor, String fillColor){
        // hasStroke stays false until a non-empty colour string is parsed.
        int stroke = -1;
        boolean hasStroke = false;
        // Both null and "" leave the stroke off, even when a stroke width is given.
        if(null != strokeColor && !strokeColor.equals("")) {
            stroke = Color.parseColor(strokeColor);
            hasStroke = true;
        }
        // fillColor must be in a format Color.parseColor accepts, or the call throws.
        int fill = Color.parseColor(fillColor);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        if(-1 == shape){
            drawable.setShape(GradientDrawable.RECTANGLE);
        }else{
            drawable.setShape(shape);
        }
        if(-1 != roundRadius){
            drawable.setCornerRadius(roundRadius);
        }
        // Both conditions are needed: a width of -1 or a missing colour each suppress the stroke.
        if(-1 != strokeWidth && hasStroke) {
            drawable.setStroke(strokeWidth, stroke);
        }

        return drawable;
    }

    /**
     * A colour of 0 counts as unset here, so fully transparent black cannot be passed for either
     * colour.
     */
    public static GradientDrawable createShape(int strokeWidth, int roundRadius, int shape, int stroke, int fill){
        //如果没有设置具体的描边颜色,则默认为-2
        if(0 == stroke){
            stroke = -2;
        }
        //如果没有设置具体的填充颜色,则默认为-1
        if(0 == fill){
            // -1 as an ARGB int is 0xFFFFFFFF, so an unset fill becomes opaque white.
            fill = -1;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        if(-1 == shape){
            drawable.setShape(GradientDrawable.RECTANGLE);
        }else{
            drawable.setShape(shape);
        }
        if(-1 != roundRadius){
            drawable.setCornerRadius(roundRadius);
        }
        // This overload disables the stroke with a width of 0, not -1, and with the -2 sentinel
        // set above for a zero colour.
        if(0 != strokeWidth && -2 != stroke) {
            drawable.setStroke(strokeWidth, stroke);
        }

        return drawable;
    }

}
