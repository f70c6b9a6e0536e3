/*
 * Draws a heart-rate line chart with value labels on the left, time labels along the bottom and a
 * touch-selected point with a value badge. setData stores the values, derives the top of the scale
 * and four axis labels, then invalidates; onDraw passes everything to drawDay, which draws grid,
 * frame and labels, joins the points with cubic curves from controlPoint and marks the point at
 * index. Touch down and move turn the finger's x into an index and redraw. One Paint does most of
 * the drawing, so each step sets its own color and style first.
 */
package com.brilanex.project.heartrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class HeartRateRealView extends BaseView {
    Paint paint;
    /**
     * Y-axis labels from setData, top to bottom; empty until then, so drawDay stops after the
     * frame.
     */
    String[] leftString = {};

    int dataType;
    int[] progressArr = {};
    /**
     * Index of the selected value in progressArr, or -1 for none; setData resets it.
     */
    int index = -1;
    /**
     * Weights for controlPoint: 0.5 puts both control points halfway between neighbouring x
     * values, and 1 keeps their y equal to the end points.
     */
    float bezerModulusX = 0.5f;
    float bezerModulusY = 1;
    boolean isTouch;
    /**
     * Bottom labels, spread so the first starts at the axis and the last ends at the right edge.
     */
    String[] strings = {"00:00", "23:59"};
    int leftTextSpace, bottomTextSpace;
    int shadeStartColor, shadeEndColor;
    private Paint linePointPaint;

    /**
     * Value that maps to the top of the plot area, set by setData.
     */
    int topValue;

    public HeartRateRealView(Context context) {
        super(context);
    }

    public HeartRateRealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateRealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));

        linePointPaint = new Paint();

        linePointPaint.setStyle(Paint.Style.STROKE);
        linePointPaint.setAntiAlias(true);
        linePointPaint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 30);
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(dashPathEffect);

        leftTextSpace = ScreenUtil.dp2px(mContext, 48);
        bottomTextSpace = ScreenUtil.dp2px(mContext, 22);

        shadeStartColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_shader);
        shadeEndColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_light);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDay(canvas);
    }

    /**
     * 绘制每天
     *
     * @param canvas
     */
    private void drawDay(Canvas canvas) {
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

        // The plot height is split in three, with dashed lines at one and two thirds and a solid
        // line as the y axis.
        int space = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, space, width, space, linePointPaint);
        canvas.drawLine(leftTextSpace, space * 2, width, space * 2, linePointPaint);
        canvas.drawLine(leftTextSpace, 0, leftTextSpace, height - bottomTextSpace, paint);

        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));


        paint.setStyle(Paint.Style.STROKE);
        // Rounded 10 dp frame around the plot area, drawn in the grid color still set on paint.
        canvas.drawRoundRect(0, 0, width, height - bottomTextSpace, ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 10), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));

        // At least two labels are needed because the spacing below divides by one less than their
        // count.
        if (leftString == null || leftString.length < 2) {
            return;
        }

        int textHeight = ScreenUtil.dp2px(mContext, 32);
        // Each label gets a 32 dp slot, the rest of the plot height is shared evenly between
        // slots, and y centers the text's bounds in its slot.
        int verticalSpacing = (height - bottomTextSpace - (leftString.length * textHeight)) / (leftString.length - 1);

        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
            int x = ScreenUtil.dp2px(mContext, 9);
            int y = textHeight - ((textHeight - rect.height()) / 2) + (verticalSpacing + textHeight) * i;
            canvas.drawText(leftString[i], x, y, paint);
        }

        if (strings == null || strings.length < 2) {
            return;
        }

        int textWidth = ScreenUtil.dp2px(mContext, 50);
        // With the two default labels the single gap is the whole free width, so the first 50 dp
        // slot starts at the axis, the second ends at the right edge, and each text is centered in
        // its slot.
        int horizontalSpacing = (width - leftTextSpace - (strings.length * textWidth)) / (strings.length - 1);
        int textHeight1 = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < strings.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(strings[i], 0, strings[i].length(), rect);
            int x = leftTextSpace + (textWidth + horizontalSpacing) * i + (textWidth - rect.width()) / 2;
            int y = height - bottomTextSpace + ((textHeight1 - rect.height()) / 2) + rect.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(strings[i], x, y, paint);
        }

        if (progressArr == null || progressArr.length == 0) {
            return;
        }
        // The width splits into length + 1 steps and point i sits at step i + 1, leaving one empty
        // step at each side; 600 px and 5 values give a step of 100 and points 100 to 500 px right
        // of the axis.
        int averageWidth = (width - leftTextSpace) / (progressArr.length + 1);
        Path path = new Path();

        Path shadePath = new Path();

        // point of the touched value, -1 while none is selected
        int selectedX = -1;
        int selectedY = 0;
        // previous point, used for the bezier control points
        int upX = 0;
        int upY = 0;
        int currentY = 0;
        int currentX = 0;
        for (int i = 0; i < progressArr.length; i++) {
            // y grows downwards and multiplying before dividing keeps integer precision: plot
            // height 300, topValue 121 and value 100 give 100 * 300 / 121 = 247, so the point sits
            // 53 px from the top.
            currentY = height - bottomTextSpace - (progressArr[i] * (height - bottomTextSpace) / topValue);
            currentX = leftTextSpace + (averageWidth * (i + 1));
            if (i == 0) {
                path.moveTo(currentX, currentY);
                shadePath.moveTo(currentX, currentY);
            } else if (i == progressArr.length - 1) {
                // Each later point joins the previous one with a cubic curve; from (100, 50) to
                // (200, 80) the control points are (150, 50) and (150, 80), so the curve leaves
                // and arrives level.
                float[] floats = controlPoint(upX, upY, currentX, currentY);
                path.cubicTo(floats[0], floats[1], floats[2], floats[3], currentX, currentY);
                shadePath.cubicTo(floats[0], floats[1], floats[2], floats[3], currentX, currentY);


            } else {
                float[] floats = controlPoint(upX, upY, currentX, currentY);
                path.cubicTo(floats[0], floats[1], floats[2], floats[3], currentX, currentY);
                shadePath.cubicTo(floats[0], floats[1], floats[2], floats[3], currentX, currentY);
            }
            if (index == i) {
                selectedX = currentX;
                selectedY = currentY;
            }

            upX = currentX;
            upY = currentY;
        }

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.STROKE);
        // Only path is drawn; the style then switches to FILL for the marker shapes and text.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);


        // Stops with no marker when nothing is selected, and checks index before
        // progressArr[index] is read below.
        if (selectedX == -1 || (progressArr.length <= index)) {
            return;
        }


        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        canvas.drawLine(selectedX, 0, selectedX, height - bottomTextSpace, paint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

        // The value badge has a fixed place near the top-right corner, 47 dp wide and 26 dp high,
        // whichever point is selected.
        int left = width - ScreenUtil.dp2px(mContext, 57);
        int top = ScreenUtil.dp2px(mContext, 10);
        int right = width - ScreenUtil.dp2px(mContext, 10);
        int bottom = ScreenUtil.dp2px(mContext, 36);
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
        canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);

        String string = String.valueOf(progressArr[index]);
        Rect rect = new Rect();
        paint.getTextBounds(string, 0, string.length(), rect);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
        canvas.drawText(string, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - ((rectF.height() - rect.height()) / 2) - ScreenUtil.dp2px(mContext, 1), paint);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));

        canvas.drawCircle(selectedX, selectedY, ScreenUtil.dp2px(mContext, 4), paint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
        canvas.drawCircle(selectedX, selectedY, ScreenUtil.dp2px(mContext, 2), paint);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both reselect, so dragging sweeps the marker along the curve.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Every dataType branch finds the index the same way: the x distance past the axis
                // divided by the point step, truncated, with out-of-range results ignored.
                if (dataType == 0) {
                    int space = (width - leftTextSpace) / (progressArr.length + 1);
                    int position = (int) ((event.getX() - leftTextSpace) / space);
                    if (position > -1 && position < progressArr.length) {
                        index = position;
                        invalidate();
                    }
                } else if (dataType == 1) {
                    int space = (width - leftTextSpace) / (progressArr.length + 1);
                    int position = (int) ((event.getX() - leftTextSpace) / space);
                    if (position > -1 && position < progressArr.length) {
                        index = position;
                        invalidate();
                    }
                } else {
                    int space = (width - leftTextSpace) / (progressArr.length + 1);
                    int position = (int) ((event.getX() - leftTextSpace) / space);
                    if (position > -1 && position < progressArr.length) {
                        index = position;
                        invalidate();
                    }
                }
                break;
        }

        // Returning true claims the whole gesture, so move events keep arriving after down.
        return true;
    }

    /**
     * This runs for every event, so a scrolling parent cannot take over a drag part way through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //通知父亲不要拦截我的事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns the two control points of a cubic segment from (x1, y1) to (x2, y2) as x, y, x, y,
     * weighted by bezerModulusX and bezerModulusY.
     */
    public float[] controlPoint(float x1, float y1, float x2, float y2) {
        float[] point = new float[4];
        point[0] = x1 * (1 - bezerModulusX) + x2 * bezerModulusX;
        point[1] = y1 * bezerModulusY;
        point[2] = x1 * bezerModulusX + x2 * (1 - bezerModulusX);
        point[3] = y2 * bezerModulusY;
        return point;
    }

    public void setDayText(String[] strings) {
        this.strings = strings;
    }

    /**
     * A largest value of 100 becomes (int)(100 * 1.2f) = 120, topValue 121 and labels 121, 80, 40,
     * 0, since 121 / 3 is 40 in integer division.
     */
    public void setData(int[] progress) {
        index = -1;
        progressArr = progress;
        int max = getMax(progress);
        max *= 1.2f;
        topValue = max + 1;
        leftString = new String[]{String.valueOf(max + 1), String.valueOf(((max + 1) / 3) * 2), String.valueOf((max + 1) / 3), String.valueOf(0)};
        invalidate();
    }

    /**
     * Starts from 0, so a null or empty array or all-negative values give 0 and then topValue 1.
     */
    private int getMax(int[] progressArr) {
        if (progressArr == null || progressArr.length == 0) {
            return 0;
        }

        int max = 0;
        for (int num : progressArr) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }
}
