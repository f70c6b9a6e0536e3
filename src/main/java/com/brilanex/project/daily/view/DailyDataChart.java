/*
 * A custom Android view that plots a list of integer values in one of three layouts, chosen by
 * dataType: 0 draws thin bars with the axis labels 00:00 and 23:59, 1 draws wider bars with date
 * labels for a week, and any other value draws a filled, rounded line over the days of a month.
 * setData stores the values, clears the selection, derives topValue and the four y-axis labels,
 * then redraws. setMonth supplies the year, month and day that the week and month labels are
 * computed from. onDraw sends each frame to the matching draw method. onTouchEvent turns a touch x
 * into an index using the same spacing as that layout, and the draw methods then highlight it with
 * a guide line and a value card. All drawing shares one Paint, so each method sets or resets the
 * color, shader and path effect it relies on.
 */
package com.brilanex.project.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class DailyDataChart extends BaseView {
    /**
     * The y-axis labels from top to bottom, rebuilt by setData; with fewer than two, drawing stops
     * after the grid because label spacing divides by length - 1.
     */
    String[] leftString = new String[]{};
    /**
     * The plotted values; when it is null or empty, onDraw draws nothing and touches change
     * nothing.
     */
    int[] progressArr = new int[]{};
    /**
     * A 1-based month, since getMonthText and getWeekText pass month - 1 to Calendar.MONTH.
     */
    int month = 0;
    int year = 0;
    private int day;

    boolean isTouch;
    /**
     * 0 selects the day layout, 1 the week layout, and anything else the month layout, in both
     * onDraw and onTouchEvent.
     */
    int dataType;
    public DailyDataChart(Context context) {
        super(context);
    }

    public DailyDataChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyDataChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The selected sample, or -1 for none; touches set it, and setData resets it.
     */
    int index = -1;
    Paint paint;
    private Paint linePointPaint;
    /**
     * The value that maps to the top edge of the plot; setData always makes it at least 1, so the
     * y mapping never divides by zero once data exists.
     */
    int topValue;
    /**
     * Pixels kept left of the y axis for labels; the plot area starts at this x.
     */
    int leftTextSpace;
    /**
     * Pixels kept below the baseline for the x labels; the baseline is at height -
     * bottomTextSpace.
     */
    int bottomTextSpace;
    /**
     * Top and bottom colors of the gradient under the month line.
     */
    int shadeStartColor;
    int shadeEndColor;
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
        // Dashes 10 px on and 10 px off, with phase 30, for the two horizontal guide lines.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 30);
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(pathEffect);
        leftTextSpace = ScreenUtil.dp2px(mContext, 51);
        bottomTextSpace = ScreenUtil.dp2px(mContext, 34);
        shadeStartColor = SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color);
        shadeEndColor = SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color_light);
    }
    Shader mShader;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressArr == null || progressArr.length == 0) {
            return;
        }
        if (dataType == 0) {
            drawDay(canvas);
        } else if (dataType == 1) {
            drawWeek(canvas);
        } else {
            drawMonth(canvas);
        }
    }


    private void drawMonth(Canvas canvas) {
        // A vertical gradient from the top to 4/5 of the height; CLAMP keeps the end color below
        // that.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height * 4 / 5, shadeStartColor, shadeEndColor, Shader.TileMode.CLAMP);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        paint.setPathEffect(null);
        // The baseline across the full width, then the y axis at the left edge of the plot.
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        canvas.drawLine(leftTextSpace, 0, leftTextSpace, height - bottomTextSpace, paint);
        // Two dashed guides split the plot height into thirds.
        int gap = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);
        // Each label sits in a 32 dp slot, with leftover height shared among the length - 1 gaps.
        // With a 200 px plot, 32 px slots and 4 labels, gap = (200 - 128) / 3 = 24, so for 10 px
        // text the baselines fall at 21, 77, 133 and 189.
        gap = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
            int x = ScreenUtil.dp2px(mContext,9);
            int y = textHeight - ((textHeight - rect.height()) / 2 ) + ((textHeight + gap) * i);
            canvas.drawText(leftString[i], x, y, paint);
        }
        String[] text = getMonthText();
        if (text == null || text.length < 2) {
            return;
        }
        int chartWidth = ScreenUtil.dp2px(mContext, 41);
        // The first label cell starts at the axis, and the remaining cells are spread so that the
        // last one ends at the right edge.
        gap = (width - leftTextSpace - text.length * chartWidth) / (text.length - 1);
        textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < text.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(text[i], 0, text[i].length(), rect);
            int dx = leftTextSpace + ((chartWidth + gap) * i) + ((chartWidth - rect.width()) / 2);
            // Drops the baseline into a 22 dp band under the axis, plus 5 dp of padding.
            int dy = height - bottomTextSpace + ((textHeight - rect.height()) / 2) + rect.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(text[i], dx, dy, paint);
        }
        // Splits the plot width into length + 1 slots and puts point i at slot i + 1, so no point
        // lies on the axis. With 310 px and 30 values, chartSpace = 10 and the points run from 10
        // to 300 px past the axis.
        int chartSpace = (width - leftTextSpace) / (progressArr.length + 1);
        Path linePath = new Path();
        Path shaderPath = new Path();
        // y of the first point, used to close the filled area
        int lastHeight = 0;
        int startX = 0;
        for (int i = 0; i < progressArr.length; i++) {
            // Scales the value against topValue, multiplying before the integer division. With a
            // 200 px plot, topValue 61 and value 50, 50 * 200 / 61 = 163, so y = 37.
            int y = height - bottomTextSpace - (progressArr[i] * (height - bottomTextSpace)
                    / topValue);
            int x =  leftTextSpace + chartSpace * (i + 1);
            // The first point's position is recorded so the shaded area can be closed back to it.
            // With a single value only this branch runs, so the shaded path never closes.
            if (i == 0) {
                linePath.moveTo(x, y);
                shaderPath.moveTo(x, y);
                startX = x;
                lastHeight = y;
            } else if (i == progressArr.length - 1) {
                linePath.lineTo(x, y);
                shaderPath.lineTo(x, y);
                shaderPath.lineTo(x, height - bottomTextSpace);
                shaderPath.lineTo(startX, height - bottomTextSpace);
                shaderPath.lineTo(startX, lastHeight);
            } else {
                linePath.lineTo(x, y);
                shaderPath.lineTo(x, y);
            }
            // For the selected point: a guide line, a card in the top-right corner showing the
            // value, and a box over the x-label band showing the 1-based day i + 1.
            if (index == i) {
                canvas.drawLine(x, 0, x, height - bottomTextSpace, paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 65),
                        ScreenUtil.dp2px(mContext, 10),
                        width - ScreenUtil.dp2px(mContext, 10),
                        ScreenUtil.dp2px(mContext, 36));
                canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4),
                        ScreenUtil.dp2px(mContext, 4),paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 4), paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 2), paint);
                String txt = String.valueOf(progressArr[i]);
                Rect rect = new Rect();
                paint.getTextBounds(txt, 0, txt.length(), rect);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
                canvas.drawText(txt, rectF.left + ScreenUtil.dp2px(mContext, 23),
                        rectF.bottom - (rectF.height() - rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
                // Covers the label band under the point with the card color, so the day number is
                // not drawn over the end labels.
                RectF xValue = new RectF(x - (chartWidth / 2), height - bottomTextSpace
                        + ScreenUtil.dp2px(mContext, 4),
                        x + (chartWidth / 2), height - bottomTextSpace
                        + ScreenUtil.dp2px(mContext, 26));
                canvas.drawRect(xValue, paint);

                txt = String.valueOf(i + 1);
                rect = new Rect();
                paint.getTextBounds(txt, 0, txt.length(), rect);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                canvas.drawText(txt, xValue.left + (xValue.width() - rect.width()) / 2f,
                        xValue.bottom - (xValue.height() - rect.height()) / 2f, paint);
            }
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
        paint.setStyle(Paint.Style.FILL);
        // A 50 dp corner radius rounds the polyline joints into curves; the fill uses the gradient
        // shader.
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(shader);
        canvas.drawPath(shaderPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
        // The shader is cleared so that the stroked line is a solid color rather than the
        // gradient.
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(linePath, paint);
        // Leaves the shared paint filled and without a path effect, because the bar layouts draw
        // with it and do not reset the path effect.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
    }

    private void drawWeek(Canvas canvas) {
        // Clears any shader still on the shared paint before the bars are drawn.
        paint.setShader(null);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        int gap = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);
        // Seven columns; the first vertical line coincides with the y axis.
        int chartWeekSpace = (width - leftTextSpace) / 7;
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(leftTextSpace + (chartWeekSpace * i), 0, leftTextSpace + (chartWeekSpace * i), height - bottomTextSpace, paint);
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);
        gap = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
            int x = ScreenUtil.dp2px(mContext,9);
            int y = textHeight - ((textHeight - rect.height()) / 2 ) + ((textHeight + gap) * i);
            canvas.drawText(leftString[i], x, y, paint);
        }
        String[] text = getWeekText();
        if (text == null || text.length < 2) {
            return;
        }
        int chartWidth = ScreenUtil.dp2px(mContext, 41);
        gap = (width - leftTextSpace - text.length * chartWidth) / (text.length - 1);
        textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < text.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(text[i], 0, text[i].length(), rect);
            int dx = leftTextSpace + ((chartWidth + gap) * i) + ((chartWidth - rect.width()) / 2);
            int dy = height - bottomTextSpace + ((textHeight - rect.height()) / 2) + rect.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(text[i], dx, dy, paint);
        }
        chartWidth = ScreenUtil.dp2px(mContext, 20);
        // Centers a 20 dp bar in each of length equal columns. With 350 px and 7 values, the
        // columns are 50 px wide and bar i starts 50 * i + 15 px past the axis.
        chartWeekSpace = (width - leftTextSpace) / progressArr.length;
        for (int i = 0; i < progressArr.length; i++) {
            // A zero value is skipped entirely, so it gets no highlight even when a touch selects
            // it.
            if (progressArr[i] == 0) {
                continue;
            }
            int x = leftTextSpace + (chartWeekSpace * i) + ((chartWeekSpace - chartWidth) / 2);
            int x1 = x + chartWidth;
            // The same value-to-y mapping as drawMonth.
            int y = height - bottomTextSpace -  (progressArr[i] * (height - bottomTextSpace)
                    / topValue);
            int y1 = height - bottomTextSpace;
            if (index == i) {
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                // The selection guide runs through the bar's center, from the top down to the
                // baseline.
                canvas.drawLine((x + x1) / 2, 0, (x + x1) / 2, height - bottomTextSpace, paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 65),
                        ScreenUtil.dp2px(mContext, 10),
                        width - ScreenUtil.dp2px(mContext, 10),
                        ScreenUtil.dp2px(mContext, 36));
                canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4),
                        ScreenUtil.dp2px(mContext, 4),paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 4), paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 2), paint);
                String txt = String.valueOf(progressArr[i]);
                Rect rect = new Rect();
                paint.getTextBounds(txt, 0, txt.length(), rect);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
                canvas.drawText(txt, rectF.left + ScreenUtil.dp2px(mContext, 23),
                        rectF.bottom - (rectF.height() - rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);
            }
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
            RectF rectF = new RectF(x, y, x1, y1);
            canvas.drawRect(rectF, paint);
            // A square of bar width centered on the bar top; the arc from -180 sweeping 180 is its
            // upper half, which gives the bar a round cap half a bar width tall.
            rectF = new RectF(x, y - rectF.width() / 2f, x1, y + rectF.width() / 2f);
            canvas.drawArc(rectF, -180,180,true, paint);
        }

    }

    private void drawDay(Canvas canvas) {
        paint.setShader(null);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        int gap = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);
        // Four equal columns of grid, starting at the y axis.
        int chartWeekSpace = (width - leftTextSpace) / 4;
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(leftTextSpace + (chartWeekSpace * i), 0, leftTextSpace + (chartWeekSpace * i), height - bottomTextSpace, paint);
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);
        gap = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
            int x = ScreenUtil.dp2px(mContext,9);
            int y = textHeight - ((textHeight - rect.height()) / 2 ) + ((textHeight + gap) * i);
            canvas.drawText(leftString[i], x, y, paint);
        }
        String[] text = getDayText();
        if (text == null || text.length < 2) {
            return;
        }
        int chartWidth = ScreenUtil.dp2px(mContext, 50);
        gap = (width - leftTextSpace - text.length * chartWidth) / (text.length - 1);
        textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < text.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(text[i], 0, text[i].length(), rect);
            int dx = leftTextSpace + ((chartWidth + gap) * i) + ((chartWidth - rect.width()) / 2);
            int dy = height - bottomTextSpace + ((textHeight - rect.height()) / 2) + rect.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(text[i], dx, dy, paint);
        }
        chartWidth = ScreenUtil.dp2px(mContext, 6);
        // Bars 6 dp wide with length + 1 equal gaps around them. With 300 px and 24 values, gap =
        // (300 - 144) / 25 = 6, so bar i starts 6 * (i + 1) + 6 * i px past the axis.
        gap = (width - leftTextSpace - chartWidth * progressArr.length) / (progressArr.length + 1);
        for (int i = 0; i < progressArr.length; i++) {
            // Zero and negative values draw no bar and no highlight.
            if (progressArr[i] <= 0) {
                continue;
            }
            // Bar i has i + 1 gaps and i bars to its left, which is the pitch that onTouchEvent
            // divides by.
            int x = leftTextSpace + (1 + i)* gap + (i * chartWidth);
            int x1 = x + chartWidth;
            int y = height - bottomTextSpace -  (progressArr[i] * (height - bottomTextSpace)
                    / topValue);
            int y1 = height - bottomTextSpace;
            if (index == i) {
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                canvas.drawLine((x + x1) / 2, 0, (x + x1) / 2, height - bottomTextSpace, paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 65),
                        ScreenUtil.dp2px(mContext, 10),
                        width - ScreenUtil.dp2px(mContext, 10),
                        ScreenUtil.dp2px(mContext, 36));
                canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4),
                        ScreenUtil.dp2px(mContext, 4),paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 4), paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13),
                        ScreenUtil.dp2px(mContext, 2), paint);
                String txt = String.valueOf(progressArr[i]);
                Rect rect = new Rect();
                paint.getTextBounds(txt, 0, txt.length(), rect);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
                canvas.drawText(txt, rectF.left + ScreenUtil.dp2px(mContext, 23),
                        rectF.bottom - (rectF.height() - rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);
            }
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
            RectF rectF = new RectF(x, y, x1, y1);
            canvas.drawRect(rectF, paint);
            rectF = new RectF(x, y - rectF.width() / 2f, x1, y + rectF.width() / 2f);
            canvas.drawArc(rectF, -180,180,true, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even without data, so the view still keeps the gesture.
        if (progressArr == null || progressArr.length == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
            case MotionEvent.ACTION_MOVE :
                if (dataType == 0) {
                    int chartWidth = ScreenUtil.dp2px(mContext, 6);
                    int chartSpace = (width - leftTextSpace - chartWidth * progressArr.length) / (progressArr.length + 1);
                    // Divides by the bar pitch, so each region ends at a bar's right edge. The int
                    // cast truncates toward zero, so a touch less than one pitch left of the axis
                    // still selects index 0.
                    int x = (int) ((event.getX() - leftTextSpace) / (chartWidth + chartSpace));
                    // Touches outside the range leave the earlier selection in place.
                    if (x > -1 && x < progressArr.length) {
                        index = x;
                        invalidate();
                    }
                } else if (dataType == 1) {
                    // The same column width as drawWeek, so a touch anywhere in a column selects
                    // that bar.
                    int chartSpace = (width - leftTextSpace) / progressArr.length;

                    int x = (int) ((event.getX() - leftTextSpace) / chartSpace);
                    if (x > -1 && x < progressArr.length) {
                        index = x;
                        invalidate();
                    }
                } else {
                    // The spacing must match drawMonth. Points there sit at slot i + 1, so a touch
                    // maps to the nearest slot, less one, to reach the point itself.
                    int chartSpace = (width - leftTextSpace) / (progressArr.length + 1);
                    // With chartSpace 10, a touch 24 px past the axis rounds to slot 2 and selects
                    // index 1, the point drawn at slot 2.
                    int x = Math.round((event.getX() - leftTextSpace) / chartSpace) - 1;
                    if (x > -1 && x < progressArr.length) {
                        index = x;
                        invalidate();
                    }
                }
                // Only DOWN and MOVE update the selection, so it stays after the finger lifts.
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every call to the parent not to intercept, so a scrolling container does not take
        // over a drag across the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fractions used by controlPoint: the control x is taken halfway along the span, and the y
     * values are scaled by 1.
     */
    float bezerModulusX = 0.5f, bezerModulusY = 1f;

    //bezier
    public float[] controlPoint(float x, float y, float x1, float y1) {
        float[] values = new float[4];
        values[0] = x + (x1 - x) * bezerModulusX;
        values[1] = y * bezerModulusY;
        values[2] = x1 - (x1 - x) * bezerModulusX;
        values[3] = y1 * bezerModulusY;
        return values;
    }
    /**
     * The maximum starts at 0, so all-negative, empty or null input gives 0.
     */
    private int getMax(int[] a) {
        if (a == null || a.length == 0) {
            return 0;
        }
        int max = 0;
        for (int i : a) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    private String[] getMonthText() {
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 so that the current day of the month cannot roll the date into
        // the next month, such as the 31st combined with February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // The month's real length; February of a leap year gives the labels "2/1" and "2/29".
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return new String[]{
                month+ "/1",
                month + "/" + max
        };
    }

    private String[] getDayText() {
        return new String[]{
                "00:00",
                "23:59"
        };
    }

    /**
     * Builds a yyyy-MM-dd date from the fields set by setMonth, asks TimeUtil for that date's
     * week, and renders each returned date as month/day; the label count follows the list size.
     */
    private String[] getWeekText() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String date = TimeUtil.formatHMills(calendar.getTimeInMillis(), "yyyy-MM-dd");
        List<String> dateList = TimeUtil.getWeekAllDate(date, "yyyy-MM-dd");
        String[] strings = new String[dateList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            calendar.setTimeInMillis(TimeUtil.transfromDate2Timestamp(dateList.get(i)));
            strings[i] = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        return strings;
    }

    /**
     * Takes a 1-based month; it does not redraw, so the new labels appear at the next draw.
     */
    public void setMonth(int month, int year, int day) {
        this.month = month;
        this.year = year;
        this.day = day;
    }

    /**
     * The index is reset so that an old selection cannot point into the new array; the array is
     * stored by reference, not copied.
     */
    public void setData(int dataType, int[] progressArr) {
        index = -1;
        this.dataType = dataType;
        this.progressArr = progressArr;
        // Leaves 20% headroom plus one. A maximum of 50 gives (int) 60.0 + 1 = 61, and the labels
        // become "61", "40", "20" and "0" through integer division.
        topValue = (int)(getMax(progressArr) * 1.2F) + 1;
        leftString = new String[]{
                String.valueOf(topValue),
                String.valueOf((topValue / 3) * 2),
                String.valueOf(topValue / 3),
                String.valueOf(0)
        };
        invalidate();
    }
}
