/*
 * Builds GradientDrawable backgrounds from a stroke width, corner radius, shape and colours, given
 * either as colour strings or as colour ints. In both overloads -1 means "not set": a shape of -1
 * becomes shape 0, and a radius or stroke width of -1 leaves that property untouched.
 */
package com.dorlebex.code.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {
    public ShapeUtil() {
    }

    public static GradientDrawable createShape(int _strokeWidth, int _roundRadius, int _shape, String _strokeColor, String _fillColor) {
        int strokeColor = -1;
        // A null or empty stroke colour keeps -1, which suppresses the stroke; the fill colour
        // gets no such check and must be a parseable colour string.
        if (_strokeColor != null && !_strokeColor.equals("")) {
            strokeColor = Color.parseColor(_strokeColor);
        }

        int fillColor = Color.parseColor(_fillColor);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        if (-1 == _shape) {
            gd.setShape(0);
        } else {
            gd.setShape(_shape);
        }

        if (-1 != _roundRadius) {
            gd.setCornerRadius((float)_roundRadius);
        }

        if (-1 != _strokeWidth && -1 != strokeColor) {
            gd.setStroke(_strokeWidth, strokeColor);
        }
        return gd;
    }

    public static GradientDrawable createShape(int _strokeWidth, int _roundRadius, int _shape, int _strokeColor, int _fillColor) {
        // A colour of 0 is replaced by -1, so a zero stroke colour means no stroke, and a zero
        // fill becomes -1, which is opaque white as an ARGB int.
        if (_strokeColor == 0) {
            _strokeColor = -1;
        }

        if (_fillColor == 0) {
            _fillColor = -1;
        }

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(_fillColor);
        if (-1 == _shape) {
            gd.setShape(0);
        } else {
            gd.setShape(_shape);
        }

        if (-1 != _roundRadius) {
            gd.setCornerRadius((float)_roundRadius);
        }

        if (-1 != _strokeWidth && -1 != _strokeColor) {
            gd.setStroke(_strokeWidth, _strokeColor);
        }
        return gd;
    }
}
