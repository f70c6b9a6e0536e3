/*
 * Draws a heart-rate line chart in one of three layouts, picked by the type passed to setData: 0
 * gives a day view, 1 a week view and any other value a month view. setData stores the samples,
 * derives a ceiling value topValue and four left-axis labels from the largest sample, clears the
 * selection and redraws. setMonth supplies the year, month and day that the week and month x-axis
 * labels are built from. onDraw hands off to one of three similar routines, each drawing the grid,
 * the labels, a gradient-filled area and a smooth curve made of cubic segments from controlPoint.
 * A touch maps its x position to a sample index, stores it in index and redraws, which adds a
 * vertical marker, a value badge and a dot at that sample.
 */
package com.brilanex.project.heartrate.view;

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

public class HeartDataChart extends BaseView {

    /**
     * Shared by every drawing routine; its color, style, shader and path effect are changed step
     * by step during a draw, so each step sets what it needs before it draws.
     */
    Paint paint;
    /**
     * Dashed stroke used only for the two inner horizontal grid lines.
     */
    private Paint linePointPaint;

    /**
     * Width kept free on the left for the value labels; the plot's x range starts here.
     */
    int leftTextSpace;
    int bottomTextSpace;//显示日期空白
    /**
     * Four value labels from top to bottom, rebuilt by setData; starts empty, which the draw
     * routines treat as nothing to label.
     */
    String []  leftString = new String[0];
    /**
     * Samples to plot; the array passed to setData is kept as is, so later changes by the caller
     * show up on the next draw. Null or empty means onDraw draws nothing.
     */
    int [] progressArr = new int[0];

    /**
     * One-based month; getMonthText and getWeekText subtract one for Calendar's zero-based month.
     */
    int month = 0 ;

    int year  = 0 ;

    /**
     * Selected sample, or -1 for none; setData resets it and onTouchEvent sets it.
     */
    int index = -1 ;

    /**
     * Value drawn at the top edge of the plot; each y is scaled against it. setData always makes
     * it at least 1, so the scaling never divides by zero once data is set.
     */
    int topValue ;


    boolean isTouch;

    Shader shader;

    /**
     * Used by controlPoint: with X at 0.5 both control points share the midpoint x, and with Y at
     * 1.0 the first keeps the start y and the second the end y, so the curve is flat at each
     * sample.
     */
    float bezerModulusX = 0.5f; //控制点偏移量系数，对X轴的
    float bezerModulusY = 1.0f; //控制点偏移量系数，对Y轴的

    /**
     * Gradient colors for the filled area: start at the top, end at four fifths of the height.
     */
    int   shadeStartColor ;
    int   shadeEndColor ;

    /**
     * 0 selects the day view, 1 the week view, anything else the month view, both for drawing and
     * for touch mapping.
     */
    int dataType;

    /**
     * Day of month that getWeekText uses to find the week to label.
     */
    private int day;

    public HeartDataChart(Context context) {
        super(context);

    }

    public HeartDataChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartDataChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the two paints and reads sizes and skin colors once; the dash pattern is 10 px on and
     * 10 px off, with a phase of 30.
     */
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

        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 30);
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(effect);
        leftTextSpace = ScreenUtil.dp2px(mContext, 51);

        bottomTextSpace = ScreenUtil.dp2px(mContext, 34);

        shadeStartColor = SkinCompatResources.getColor(context,R.color.home_heart_chart_value_color_shader);
        shadeEndColor = SkinCompatResources.getColor(context,R.color.home_heart_chart_value_color_light);
    }

    /**
     * Draws nothing until there are samples, which also keeps the y scaling away from the initial
     * topValue of 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(progressArr == null || progressArr.length == 0){
            return;
        }
       if(dataType == 0){
           drawDay(canvas);
       }else if(dataType == 1){
           drawWeek(canvas);
       }else {
           drawMonth(canvas);
       }

    }

    /**
     * 绘制月线
     *
     * @param canvas
     */
    private void drawMonth(Canvas canvas) {


        // Vertical gradient from the top to four fifths of the height; CLAMP holds the end color
        // below that.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height * 4 / 5, shadeStartColor,
                shadeEndColor, Shader.TileMode.CLAMP);
        //显示三格，四条线
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

        // Clears any path effect left on the shared paint so the axis lines draw solid.
        paint.setPathEffect(null);
        // The plot's baseline sits bottomTextSpace above the bottom edge; the strip below it holds
        // the date labels. The month view also draws a vertical axis at leftTextSpace.
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        canvas.drawLine(leftTextSpace, 0, leftTextSpace, height - bottomTextSpace, paint);
        // Splits the plot height into three bands with dashed lines at one and two thirds; a plot
        // 300 px tall gets lines at 100 and 200.
        int gridRowHeight = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gridRowHeight, width, gridRowHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, gridRowHeight * 2, width, gridRowHeight * 2, linePointPaint);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));

        // Fewer than two labels would divide by zero in the spacing below; after setData there are
        // always four, so this catches only the initial empty array.
        if (leftString == null || leftString.length < 2) {
            return;
        }

        int itemHeight = ScreenUtil.dp2px(mContext, 32);

        // Spreads the label cells so the first touches the top and the last the baseline: a 300 px
        // plot, 32 px cells and four labels give a gap of (300 - 128) / 3 = 57, so cells start at
        // 0, 89, 178 and 267.
        int topBottomTextSpace = (height - bottomTextSpace - itemHeight * leftString.length) / (leftString.length - 1);

        int textRight = ScreenUtil.dp2px(mContext, 9);

        for (int i = 0; i < leftString.length; i++) {

            Rect rect = new Rect();

            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);

            int left = textRight;

            // Baseline is the cell top plus itemHeight minus half the spare height, which centres
            // the text's bounds in its cell.
            int top = (itemHeight + topBottomTextSpace) * i + (itemHeight - (itemHeight - rect.height()) / 2);

            canvas.drawText(leftString[i], left, top, paint);
        }

        // Only the first and last day of the month, so the two labels land at the plot's left and
        // right ends.
        String[] textArr = getMonthText();

        if (textArr == null || textArr.length < 2) {
            return;
        }


        int itemWidth = ScreenUtil.dp2px(mContext, 41);

        // Same spreading as the left labels but across the width; with two labels the first cell
        // starts at leftTextSpace and the second ends at the right edge.
        int leftRightTextSpace = (width - leftTextSpace - itemWidth * textArr.length) / (textArr.length - 1);

        int itemBottomHeight = ScreenUtil.dp2px(mContext, 22);

        for (int i = 0; i < textArr.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(textArr[i], 0, textArr[i].length(), rect);
            int left = leftTextSpace + (itemWidth + leftRightTextSpace) * i + (itemWidth - rect.width()) / 2;
            // Places the date text below the baseline, centred in a 22dp strip and pushed down a
            // further 5dp.
            int bottom = height - bottomTextSpace + (rect.height() + (itemBottomHeight - rect.height()) / 2 + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(textArr[i], left, bottom, paint);
        }

        // Cuts the plot into n + 1 slots with sample i at slot i + 1, so no point sits on the axis
        // or the right edge: 30 samples over 310 px give 10 px slots and points 10 to 300 px right
        // of the axis.
        int pieceWidth = (width - leftTextSpace) / (progressArr.length + 1);
        Path path = new Path();
        Path path1 = new Path();
        int lx = 0, ly = 0;

        int cx = -1, cy = -1, startX = 0, startY = 0;
        for (int i = 0; i < progressArr.length; i++) {
            int progress = progressArr[i];
            // Maps 0 to the baseline and topValue to the top, multiplying before dividing in
            // integers: a 300 px plot, topValue 121 and a sample of 100 give 30000 / 121 = 247, so
            // y = 53.
            int y = height - bottomTextSpace - progress * (height - bottomTextSpace) / topValue;
            float x = leftTextSpace + (1 + i) * pieceWidth;
            // The first point starts both paths and is remembered so the filled path can be closed
            // back to it; with a single sample only this runs and neither path draws a line.
            if (i == 0) {
                path.moveTo(x, y);
                path1.moveTo(x, y);
                startX = (int) x;
                startY = y;
            } else if (i == progressArr.length - 1) {
                // Control points come from the previous point (lx, ly) and the current one.
                float[] controlPoint3 = controlPoint(lx, ly, x, y);

                path.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path1.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(startX, height - bottomTextSpace);
                path.lineTo(startX, startY);
            } else {
                float[] controlPoint = controlPoint(lx, ly, x, y);
                path.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
                path1.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
            }
            // Keeps the pixel position of the selected sample for the marker drawn after the
            // curve.
            if (index == i) {
                cx = (int) x;
                cy = y;
            }
            lx = (int) x;
            ly = y;


        }

        // path is filled with the gradient shader, which replaces the solid color inside the area;
        // the 50dp corner effect rounds its sharp turns, including those at the baseline.
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);

        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(shader);
        canvas.drawPath(path, paint);

        // path1 is the curve alone, stroked in solid color with the shader removed so the line
        // sits on top of the fill.
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setShader(null);

        paint.setAntiAlias(true);

        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(path1, paint);

        paint.setStyle(Paint.Style.FILL);

        // Drops the corner effect so the marker line and shapes draw exactly.
        paint.setPathEffect(null);
        if (cx != -1&&progressArr.length > index) {
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(cx, 0, cx, height - bottomTextSpace, paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            // Value badge fixed in the top-right corner, 69dp wide and 26dp high, whatever sample
            // is chosen.
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 79), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            // A 4dp circle with a 2dp circle of another color over it, drawn as a ring.
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            // Month and week badges show the value with an "Avg " prefix; the day badge shows the
            // bare number.
            String text = "Avg " + String.valueOf(progressArr[index]);
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            // Text starts 23dp into the badge, right of the ring, with its baseline centred in the
            // badge and raised 1dp.
            canvas.drawText(text, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - rect.height()) / 2 - ScreenUtil.dp2px(mContext, 1), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            // Same ring drawn on the selected point itself.
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 2), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            // A block in the card color over the date strip covers the axis labels under the
            // marker; the text written on it is the sample's one-based position, index + 1.
            RectF rectDate = new RectF(cx - itemWidth / 2, (height - bottomTextSpace) + ScreenUtil.dp2px(mContext, 4), cx + itemWidth / 2, (height - bottomTextSpace) + ScreenUtil.dp2px(mContext, 26));
            canvas.drawRect(rectDate, paint);
            String dateText = String.valueOf(index + 1);
            Rect ractBound = new Rect();
            paint.getTextBounds(dateText, 0, dateText.length(), ractBound);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawText(dateText, rectDate.left + (rectDate.width() - ractBound.width()) / 2, rectDate.bottom - (rectDate.height() - ractBound.height()) / 2, paint);

        }
    }
    /**
     * 绘制周线
     *
     * @param canvas
     */
    private void drawWeek(Canvas canvas) {

        // The week view draws no separate axis line; the first column line below lies on
        // leftTextSpace.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height * 4 / 5, shadeStartColor,
                shadeEndColor, Shader.TileMode.CLAMP);
        //显示三格，四条线
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);

        int gridRowHeight = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gridRowHeight, width, gridRowHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, gridRowHeight * 2, width, gridRowHeight * 2, linePointPaint);
        int itemLeftGridSpace = (width - leftTextSpace) / 7;

        for (int i = 0; i < 7; i++) {
            canvas.drawLine(leftTextSpace + i * itemLeftGridSpace, 0, leftTextSpace + i * itemLeftGridSpace, height - bottomTextSpace, paint);
        }


        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));

        if (leftString == null || leftString.length < 2) {
            return;
        }

        int itemHeight = ScreenUtil.dp2px(mContext, 32);

        int topBottomTextSpace = (height - bottomTextSpace - itemHeight * leftString.length) / (leftString.length - 1);

        int textRight = ScreenUtil.dp2px(mContext, 9);

        for (int i = 0; i < leftString.length; i++) {

            Rect rect = new Rect();

            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);

            int left = textRight;

            int top = (itemHeight + topBottomTextSpace) * i + (itemHeight - (itemHeight - rect.height()) / 2);

            canvas.drawText(leftString[i], left, top, paint);
        }

        // One label per date string that TimeUtil returns; fewer than two stops the draw before
        // the curve.
        String[] textArr = getWeekText();

        if (textArr == null || textArr.length < 2) {
            return;
        }


        int itemWidth = ScreenUtil.dp2px(mContext, 41);

        int leftRightTextSpace = (width - leftTextSpace - itemWidth * textArr.length) / (textArr.length - 1);

        int itemBottomHeight = ScreenUtil.dp2px(mContext, 22);

        for (int i = 0; i < textArr.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(textArr[i], 0, textArr[i].length(), rect);
            int left = leftTextSpace + (itemWidth + leftRightTextSpace) * i + (itemWidth - rect.width()) / 2;
            int bottom = height - bottomTextSpace + (rect.height() + (itemBottomHeight - rect.height()) / 2 + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(textArr[i], left, bottom, paint);
        }

        // Unlike day and month, the week view uses n cells with each point at a cell's centre: 7
        // samples over 350 px put points at 25, 75 … 325 px. onDraw has already ruled out an empty
        // array here.
        int pieceWidth = (width - leftTextSpace) / (progressArr.length);

        Path path = new Path();
        Path path1 = new Path();
        int lx = 0, ly = 0;

        int cx = -1, cy = -1, startX = 0, startY = 0;
        for (int i = 0; i < progressArr.length; i++) {
            int progress = progressArr[i];
            int y = height - bottomTextSpace - progress * (height - bottomTextSpace) / topValue;
            int x = leftTextSpace + i * pieceWidth + pieceWidth / 2;
            if (i == 0) {
                path.moveTo(x, y);
                path1.moveTo(x, y);
                startX = x;
                startY = y;
            } else if (i == progressArr.length - 1) {
                float[] controlPoint3 = controlPoint(lx, ly, x, y);

                path.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path1.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(startX, height - bottomTextSpace);
                path.lineTo(startX, startY);
            } else {
                float[] controlPoint = controlPoint(lx, ly, x, y);
                path.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
                path1.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
            }
            if (index == i) {
                cx = x;
                cy = y;
            }
            lx = x;
            ly = y;


        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);

        // Same 50dp corner rounding of the fill and the stroke as the month view.
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(shader);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setShader(null);

        paint.setAntiAlias(true);

        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(path1, paint);

        paint.setStyle(Paint.Style.FILL);

        paint.setPathEffect(null);
        // The week marker has the line, badge and point ring but no date block under the axis.
        if (cx != -1&&progressArr.length > index) {
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(cx, 0, cx, height - bottomTextSpace, paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 79), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String text = "Avg " + String.valueOf(progressArr[index]);
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(text, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - rect.height()) / 2 - ScreenUtil.dp2px(mContext, 1), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 2), paint);
        }
    }

    /**
     * 绘制日线
     *
     * @param canvas
     */
    private void drawDay(Canvas canvas) {


        // The day view follows the month layout except for the four grid columns, fixed time
        // labels, no corner rounding and a narrower badge.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height * 4 / 5, shadeStartColor,
                shadeEndColor, Shader.TileMode.CLAMP);
        //显示三格，四条线
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);

        int gridRowHeight = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gridRowHeight, width, gridRowHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, gridRowHeight * 2, width, gridRowHeight * 2, linePointPaint);
        // Four equal columns with lines at their left edges; the right edge gets none.
        int itemLeftGridSpace = (width - leftTextSpace) / 4;

        for (int i = 0; i < 4; i++) {
            canvas.drawLine(leftTextSpace + i * itemLeftGridSpace, 0, leftTextSpace + i * itemLeftGridSpace, height - bottomTextSpace, paint);
        }

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));

        if (leftString == null || leftString.length < 2) {
            return;
        }

        int itemHeight = ScreenUtil.dp2px(mContext, 32);

        int topBottomTextSpace = (height - bottomTextSpace - itemHeight * leftString.length) / (leftString.length - 1);

        int textRight = ScreenUtil.dp2px(mContext, 9);

        for (int i = 0; i < leftString.length; i++) {

            Rect rect = new Rect();

            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);

            int left = textRight;

            int top = (itemHeight + topBottomTextSpace) * i + (itemHeight - (itemHeight - rect.height()) / 2);

            canvas.drawText(leftString[i], left, top, paint);
        }

        // Always two fixed labels, so the check below always passes here.
        String[] textArr = getDayText();

        if (textArr == null || textArr.length < 2) {
            return;
        }


        // Cells are 50dp wide here instead of 41dp, to fit the time text.
        int itemWidth = ScreenUtil.dp2px(mContext, 50);

        int leftRightTextSpace = (width - leftTextSpace - itemWidth * textArr.length) / (textArr.length - 1);

        int itemBottomHeight = ScreenUtil.dp2px(mContext, 22);

        for (int i = 0; i < textArr.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(textArr[i], 0, textArr[i].length(), rect);
            int left = leftTextSpace + (itemWidth + leftRightTextSpace) * i + (itemWidth - rect.width()) / 2;
            int bottom = height - bottomTextSpace + (rect.height() + (itemBottomHeight - rect.height()) / 2 + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(textArr[i], left, bottom, paint);
        }

        // Same n + 1 slots as the month view, so onTouchEvent's rounding for type 0 lands on these
        // points.
        int pieceWidth = (width - leftTextSpace) / (progressArr.length + 1);
        Path path = new Path();
        Path path1 = new Path();
        int lx = 0, ly = 0;

        int cx = -1, cy = -1, startX = 0, startY = 0;
        for (int i = 0; i < progressArr.length; i++) {
            int progress = progressArr[i];
            int y = height - bottomTextSpace - progress * (height - bottomTextSpace) / topValue;
            float x = leftTextSpace + (1 + i) * pieceWidth;
            if (i == 0) {
                path.moveTo(x, y);
                path1.moveTo(x, y);
                startX = (int) x;
                startY = y;
            } else if (i == progressArr.length - 1) {
                float[] controlPoint3 = controlPoint(lx, ly, x, y);

                path.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path1.cubicTo(controlPoint3[0], controlPoint3[1], controlPoint3[2], controlPoint3[3], x, y);
                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(startX, height - bottomTextSpace);
                path.lineTo(startX, startY);
            } else {
                float[] controlPoint = controlPoint(lx, ly, x, y);
                path.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
                path1.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], x, y);
            }
            if (index == i) {
                cx = (int) x;
                cy = y;
            }
            lx = (int) x;
            ly = y;
        }

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);

        // No corner effect is set in this view, so the fill and the curve keep the cubic segments
        // as built.
        paint.setShader(shader);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setShader(null);

        paint.setAntiAlias(true);

        canvas.drawPath(path1, paint);

        paint.setStyle(Paint.Style.FILL);

        paint.setPathEffect(null);
        if (cx != -1&&progressArr.length > index) {
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(cx, 0, cx, height - bottomTextSpace, paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            // Badge is 47dp wide, narrower than in the other views, because the value has no
            // prefix.
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 57), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String text = String.valueOf(progressArr[index]);
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(text, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - rect.height()) / 2 - ScreenUtil.dp2px(mContext, 1), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(cx, cy, ScreenUtil.dp2px(mContext, 2), paint);

        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move change the selection; up and cancel keep the last one. Returning true
        // for every event keeps the whole gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (dataType == 0) {
                    // Hit testing uses n + 1 slots with point i at slot i + 1, so for month and
                    // day a touch maps to the nearest point; week instead uses the n cells of
                    // drawWeek, so a touch maps to the cell holding the touched point.
                    int itemLeftGridSpace = (width - leftTextSpace) / (progressArr.length + 1);
                    // If the plot is narrower than n + 1 pixels the slot width is zero and the
                    // float division gives infinity, which rounds to Integer.MAX_VALUE and fails
                    // the range check instead of throwing.
                    int index = Math.round((event.getX() - leftTextSpace) / itemLeftGridSpace) - 1;
                    // Only samples above zero can be selected, so days with no reading never show
                    // the marker; touches less than half a slot right of the axis give -1.
                    if (index > -1 && index < progressArr.length && progressArr[index] > 0) {
                        this.index = index;
                        invalidate();
                    }
                } else if (dataType == 1) {
                    // Math.max keeps the divisor from being zero, and the truncating cast picks
                    // the cell under the finger: with 50 px cells, 130 px right of the axis gives
                    // 2. The cast rounds toward zero, so a touch less than one cell left of the
                    // axis also gives 0.
                    int itemLeftGridSpace = (width - leftTextSpace) / Math.max(progressArr.length, 1);
                    int index = (int) ((event.getX() - leftTextSpace) / itemLeftGridSpace);
                    if (index > -1 && index < progressArr.length && progressArr[index] > 0) {
                        this.index = index;
                        invalidate();
                    }
                } else {
                    // Same rounding as type 0: with 10 px slots, 47 px right of the axis rounds to
                    // 5, minus one gives sample 4, whose point sits at 50 px.
                    int itemLeftGridSpace = (width - leftTextSpace) / (progressArr.length + 1);
                    int index = Math.round((event.getX() - leftTextSpace) / itemLeftGridSpace) - 1;
                    if (index > -1 && index < progressArr.length && progressArr[index] > 0) {
                        this.index = index;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the parent on every event not to intercept, so drags inside a scrolling container
        // stay with the chart and keep moving the selection.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    // 控制点计算,根据相邻的两个点的值分别算出两个控制点的值
    public float[] controlPoint(float lastX, float lastY, float nextX, float nextY) {
        float[] points = new float[4]; // [0] [1]控制点1 坐标 X Y [2] [3] 控制点2
        // 坐标X Y
        // 第一个控制点X = 开始点X + 平滑系数 * 两端点的X轴的长度。
        points[0] = lastX * (1 - bezerModulusX) + nextX * bezerModulusX;
        points[1] = lastY * bezerModulusY;// 第一个控制点Y = 开始点Y * bezerModulusY
        // 第二个控制点X = 开始点X + （1-平滑系数） * 两端点的X轴的长度。
        points[2] = lastX * bezerModulusX + nextX * (1 - bezerModulusX);
        // Example: from (100, 200) to (150, 120) this gives control points (125, 200) and (125,
        // 120), so the segment leaves and arrives level.
        points[3] = nextY * bezerModulusY;
        return points;
    }


    private String[] getMonthText() {
        // Starts from the current time, then the year and one-based month are set.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // 先定位到月初，避免当前日期超出目标月份天数导致跨月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Length of the target month, so for a 30-day month m the labels are "m/1" and "m/30".
        int number = calendar.getActualMaximum(Calendar.DATE);

        return new String[]{String.valueOf(month) + "/1", String.valueOf(month) + "/" + number};

    }


    private String[] getDayText() {
        // Start and end of a day; drawDay places them at the plot's two ends.
        return new String[]{"00:00","23:59"};

    }
    private String[] getWeekText() {
        // Builds the chosen date, formats it as yyyy-MM-dd for TimeUtil, and reformats each date
        // string returned to MM/dd, keeping their order.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE,day);
        List<String>list = TimeUtil.getWeekAllDate(TimeUtil.formatHMills(calendar.getTimeInMillis(),"yyyy-MM-dd"),"yyyy-MM-dd");

        String[]arr = new String[list.size()];

        for (int i = 0;i<list.size();i++){
            String s = list.get(i);
            arr[i] = TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(s),"MM/dd");
        }

        return  arr;

    }

    /**
     * Only stores the values and does not redraw; they take effect at the next draw, such as the
     * one setData triggers.
     */
    public void setMonth(int month, int year,int day) {
        this.month = month;
        this.year = year;
        this.day = day;
    }

    /**
     * Clears the selection first, because an old index may point past the new array or at a
     * different sample.
     */
    public void setData(int type,int[] progressValues) {

        index = -1;
        dataType = type;
        progressArr = progressValues;
        // Ceiling is the largest sample times 1.2, truncated, plus one: a maximum of 100 gives 121
        // and a maximum of 0 gives 1.
        topValue = (int) (getMax(progressValues) * 1.2f) + 1;

        // Labels run top to bottom and match the three bands cut by gridRowHeight; integer division means
        // 121 gives "121", "80", "40", "0", so the middle labels can sit slightly off their dashed
        // lines.
        leftString = new String[]{String.valueOf(topValue), String.valueOf(topValue / 3 * 2), String.valueOf(topValue / 3), String.valueOf(0)};

        // Requests a redraw with the new data, labels and cleared selection.
        invalidate();
    }

    /**
     * Returns 0 for null or empty input, and also when no value is above zero, because the running
     * maximum starts at 0.
     */
    private int getMax(int[] progressValues) {
        if (progressValues == null || progressValues.length == 0) {
            return 0;
        }
        int max = 0;
        for (int value : progressValues) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}
