/*
 * Draws a row of vertical bars, one per DataItem, each scaled from a 0 to 100 value, with two text
 * labels stacked under a shared baseline and joined by a short tick, then a horizontal axis across
 * the full width. setData stores the list and requests a redraw. On every pass onDraw reads the
 * list, the two bar colors and the inherited width, height and mContext. Selected items take
 * colorSelect and the rest colorNor; both are set in init and can be replaced through setColor.
 * Nothing is drawn while the list is null or empty.
 */
package com.brilanex.project.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import java.util.List;

public class Daily7BeyondChart extends BaseView {
    public Daily7BeyondChart(Context context) {
        super(context);
    }

    public Daily7BeyondChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Daily7BeyondChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One Paint serves the bars, labels and lines, so each drawing step sets the color, stroke or
     * text size it needs before it draws.
     */
    Paint paint;
    int colorSelect;
    int colorNor;
    /**
     * Held by reference from setData, so changes the caller makes to the list show at the next
     * draw.
     */
    List<DataItem> list;

    @Override
    public void init(Context context) {
        super.init(context);

        paint = new Paint();
        paint.setAntiAlias(true);


        colorSelect = Color.parseColor("#FFAA00");
        colorNor = Color.parseColor("#FFEABF");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (list != null && list.size() > 0) {
            int leftMargin = ScreenUtil.dp2px(mContext, 23);
            int rightMargin = ScreenUtil.dp2px(mContext, 23);

            int itemWidth = ScreenUtil.dp2px(mContext, 24);
            // The gap between bars takes the width left after the bars and margins. A single item
            // has no gap, and a narrow view gives a negative gap. Example: width 400, 7
            // items, bar 24, margins 23 give (400 - 168 - 46) / 6 = 31.
            int cellWidth = list.size() > 1 ? (width - list.size() * itemWidth - leftMargin - rightMargin) / (list.size() - 1) : 0;

            // A 1dp stroke replaces this 3dp width before any line is drawn, while the round cap
            // stays in effect for the tick and the axis.
            paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 3));
            paint.setStrokeCap(Paint.Cap.ROUND);

            int yMargin = ScreenUtil.dp2px(mContext, 32);


            paint.setColor(Color.parseColor("#000000"));
            paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));
            for (int i = 0; i < list.size(); i++) {
                DataItem item = list.get(i);

                // This is the baseline shared by every bar, 43dp above the bottom, which leaves
                // room for the two labels beneath it.
                int h = height - ScreenUtil.dp2px(mContext, 43);
                // A value of 0 puts the top on the baseline and 100 puts it yMargin below the view
                // top. Example: h 300, yMargin 32 and value 50 give 300 - 268 / 100 * 50 = 166.
                int top = (int) (h - (h - yMargin) / 100f * item.getValue());
                int left = leftMargin + i * itemWidth + i * cellWidth;
                int right = left + itemWidth;

                if (item.isSelect) {
                    paint.setColor(colorSelect);
                } else {
                    paint.setColor(colorNor);
                }

                RectF r = new RectF(left, top, right, h);
                canvas.drawRect(r, paint);


                // valueMin and valueMax must be non-null because their lengths are read. The first
                // label sits 7dp under the baseline plus its own height, since drawText places the
                // text baseline, and it is centred on the bar using integer halving of its width.
                paint.setTextSize(ScreenUtil.dp2px(mContext, 10));
                Rect text1Bounds = new Rect();
                paint.getTextBounds(item.getValueMin(), 0, item.getValueMin().length(), text1Bounds);
                paint.setColor(Color.parseColor("#07101F"));
                int yyy = height - ScreenUtil.dp2px(mContext, 43) + ScreenUtil.dp2px(mContext, 7) + text1Bounds.height();
                int xx = (int) ((r.right + r.left) / 2f - text1Bounds.width() / 2);
                canvas.drawText(item.getValueMin(), xx, yyy, paint);


                // The tick runs from just under the first label to 8dp below it, in the label
                // color set above.
                int x = (right + left) / 2;

                canvas.drawLine(x + ScreenUtil.dp2px(mContext, .5f), yyy + ScreenUtil.dp2px(mContext, 2) + ScreenUtil.dp2px(mContext, .5f), x, yyy + ScreenUtil.dp2px(mContext, 8), paint);


                // The second label stacks 10dp plus its own height under the first and is centred
                // on the bar the same way.
                Rect text2Bounds = new Rect();
                paint.getTextBounds(item.getValueMax(), 0, item.getValueMax().length(), text2Bounds);
                int yyy2 = yyy + ScreenUtil.dp2px(mContext, 10) + text2Bounds.height();
                int xx2 = (int) ((r.right + r.left) / 2f - text2Bounds.width() / 2);
                canvas.drawText(item.getValueMax(), xx2, yyy2, paint);
            }


            // Drawn once after the loop along the bars' baseline, using the 1dp stroke and the
            // label color the loop left on the paint.
            canvas.drawLine(0, height - ScreenUtil.dp2px(mContext, 43), width, height - ScreenUtil.dp2px(mContext, 43), paint);

        }
    }

    /**
     * The new colors apply from the next draw; this method does not request one.
     */
    public void setColor(int norColor, int selectColor) {
        this.colorNor = norColor;
        this.colorSelect = selectColor;
    }

    public void setData(List<DataItem> list) {
        this.list = list;
        invalidate();
    }

    /**
     * One bar: value sets its height on the 0 to 100 scale, isSelect picks its color, and valueMin
     * and valueMax are drawn as the upper and lower labels beneath it.
     */
    public static class DataItem {
        String valueMin;
        String valueMax;
        boolean isSelect;
        int value;

        public DataItem(String valueMin, String valueMax, boolean isSelect, int value) {
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            this.isSelect = isSelect;
            this.value = value;
        }

        public String getValueMin() {
            return valueMin;
        }

        public void setValueMin(String valueMin) {
            this.valueMin = valueMin;
        }

        public String getValueMax() {
            return valueMax;
        }

        public void setValueMax(String valueMax) {
            this.valueMax = valueMax;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
