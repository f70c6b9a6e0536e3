/*
 * Plots an array of integer percentages as a smooth filled curve with a floor at 92, in one of
 * three layouts picked by dataType: day (0), week (1) or month (anything else). setMonth stores
 * the date the axis labels are built from. setData stores the values, resets the selection and
 * requests a redraw. onDraw sends each frame to drawDay, drawWeek or drawMonth, which share one
 * Paint and the margin, scale and selection fields. Touches map the finger's x to a point index
 * and store it in index, and the next draw uses it to add a guide line, a marker and a value
 * callout.
 */
package com.brilanex.project.blood.view;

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

/**
 * Week and month labels read month, year and day only at draw time, so setMonth must have run
 * before the frame that follows setData. Otherwise the labels are built from the default zeros.
 */
public class BloodOxygenChart extends BaseView {
    /**
     * Values to plot, one per point, stored by reference by setData. Entries of 0 land on the
     * baseline and are ignored by touch selection.
     */
    int[] progressArr = new int[0];
    /**
     * Y-axis labels, top to bottom. setData sets them, and each draw routine stops before the x
     * labels and the curve if there are fewer than two.
     */
    String[] leftString = new String[0];
    /**
     * Left margin in pixels kept for the y labels; the plot area and all point x positions start
     * here.
     */
    int leftTextSpace;
    /**
     * One paint shared by every drawing step. Each step sets its own colour, style, shader or path
     * effect, and the curve steps clear the shader and path effect afterwards so later text and
     * lines come out plain.
     */
    Paint paint;
    private Paint linePointPaint;
    /**
     * Number of value units that span the plot height. setData sets it to 9, so one unit above 92
     * is one ninth of the plot height.
     */
    int topValue;
    /**
     * Bottom margin in pixels for the x labels. The baseline sits at height - bottomTextSpace.
     */
    int bottomTextSpace;
    /**
     * 0 selects the day layout, 1 the week layout and any other value the month layout. It drives
     * both onDraw and the touch-to-index mapping.
     */
    int dataType;
    /**
     * One-based month and full year used to build the week and month axis labels.
     */
    int month = 0, year = 0;
    private int day;
    //当前点击的哪个点
    int index = -1;

    boolean isTouch;


    /**
     * End colours of the vertical gradient that fills the area under the curve.
     */
    int shadeStartColor;
    int shadeEndColor;

    Shader shader;

    //0-1,bezerModulusX控制点在x轴上 位置
    float bezerModulusX = 0.5f;
    //从0开始，bezerModulusY控制点在y轴上的位置
    float bezerModulusY = 1;


    public BloodOxygenChart(Context context) {
        super(context);
    }

    public BloodOxygenChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodOxygenChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the two paints once and converts the 51dp left and 34dp bottom margins to pixels.
     * linePointPaint is dashed and used only for the horizontal grid lines.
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
        // Dash of 10 px, gap of 10 px. A phase of 30 on this 20 px period acts like 10, so each
        // grid line starts with a gap.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 30);
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(effect);

        leftTextSpace = ScreenUtil.dp2px(mContext, 51);
        bottomTextSpace = ScreenUtil.dp2px(mContext, 34);
        shadeStartColor= SkinCompatResources.getColor(context,R.color.home_heart_chart_value_color_shader);
        shadeEndColor= SkinCompatResources.getColor(context,R.color.home_heart_chart_value_color_light);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no values nothing is drawn at all, not even the axes or labels.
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

    /**
     * Month layout: solid x and y axes, two dashed grid lines, labels, the filled curve, and for a
     * selection a guide line, a marker, a callout and a day badge. Points sit at leftTextSpace +
     * step * (i + 1) with step = plot width / (n + 1), which leaves one step of margin at each
     * end. For example, 30 values over 620 px give step 20, with the first point at +20 and the
     * last at +600.
     */
    private void drawMonth(Canvas canvas) {
        //渐变颜色
        LinearGradient linearGradient = new LinearGradient(width/2, 0, width/2, height*4/5, shadeStartColor, shadeEndColor, Shader.TileMode.CLAMP);

        //绘制x轴
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // Makes sure the axis lines are drawn solid, whatever path effect the shared paint still
        // carries.
        paint.setPathEffect(null);
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        //绘制y轴
        canvas.drawLine(leftTextSpace, 0, leftTextSpace, height - bottomTextSpace, paint);
        // A third of the plot height; the dashed grid lines go at one and two thirds.
        int yHeight = (height - bottomTextSpace) / 3;
        //绘制中间线
        canvas.drawLine(leftTextSpace, yHeight, width, yHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, yHeight * 2, width, yHeight * 2, linePointPaint);


        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        // Fewer than two labels would make leftString.length - 1 zero in the gap division below.
        // Returning here also skips the x labels and the curve.
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int heightTextSpace = ScreenUtil.dp2px(mContext, 32);
        // Gap between equal label slots of heightTextSpace. For example, a 900 px plot, 96 px
        // slots and 4 labels give (900 - 384) / 3 = 172, so the slots start at 0, 268, 536 and
        // 804.
        int textSpaceline = (height - bottomTextSpace - (heightTextSpace * leftString.length)) / (leftString.length - 1);
        //绘制y轴的文字
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);

            int left = ScreenUtil.dp2px(mContext, 9);
            // Baseline equals slot top + (slot + text height) / 2, which centres the text bounds
            // in its slot. For example, a 96 px slot and 30 px text give 96 - 33 = 63 in the first
            // slot.
            int top = heightTextSpace - (heightTextSpace - rect.height()) / 2 + (heightTextSpace + textSpaceline) * i;
            canvas.drawText(leftString[i], left, top, paint);
        }

        //绘制x轴的文字

        String[] content = getMonthText();
        // Needs at least two labels because content.length - 1 divides the width below.
        if (content == null || content.length < 2) {
            return;
        }
        int textWidth = ScreenUtil.dp2px(mContext, 41);
        // Spare width is split between the label slots, so the first slot starts at leftTextSpace
        // and the last ends at the right edge. For example, 600 px with two 123 px slots gives
        // space 354, and the second slot starts at +477.
        int space = (width - leftTextSpace - content.length * textWidth) / (content.length - 1);
        int textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < content.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(content[i], 0, content[i].length(), rect);
            int x = leftTextSpace + (textWidth + space) * i + (textWidth - rect.width()) / 2;
            // The baseline centres the text in a 22dp band under the axis, pushed down a further
            // 5dp.
            int y = height - bottomTextSpace + ((textHeight - rect.height()) / 2 + rect.height() + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(content[i], x, y, paint);
        }
        // Spacing between points. The onDraw guard ensures progressArr is not empty here.
        int textSplitSpace = (width - leftTextSpace) / (progressArr.length + 1);
        Path path = new Path();
        Path repath=new Path();
        int lastX = 0, firstX = 0, lastY = 0, firstY = 0;
        //需要画的x,y
        int selectX = -1;
        int selectY = -1;
        for (int i = 0; i < progressArr.length; i++) {
            // Only the part above 92 is plotted, and anything lower is clamped to 0 so it sits on
            // the baseline.
            int targetY = progressArr[i] - 92;
            if (targetY < 0) {
                targetY = 0;
            }
            // Maps the value to pixels with integer division. For example, plot height 900,
            // topValue 9 and value 97: targetY is 5, 5 * 900 / 9 = 500, so y = 400. A value of 100
            // gives y = 100.
            int y = height - bottomTextSpace - targetY * (height - bottomTextSpace) / topValue;
            int x = leftTextSpace + textSplitSpace * (i + 1);

            // Starts both paths at the first point; lastX and lastY are then set at the end of the
            // loop. With a single value only this branch runs, so neither path gets a segment and
            // no curve appears.
            if (i == 0) {
                path.moveTo(x, y);
                repath.moveTo(x,y);
                lastX = firstX = x;
                firstX = x;
                firstY = y;
            } else if (i == progressArr.length - 1) {
                float[] points = controlPoint(lastX, lastY, x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);

                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(firstX, height - bottomTextSpace);
                path.lineTo(firstX, firstY);

            } else {

                float[] points = controlPoint(lastX, lastY, x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);
            }
            // Keeps the pixel position of the selected point for the marker drawn after the curve.
            if (index == i) {
                selectX = x;
                selectY = y;
            }


            lastX = x;
            lastY = y;

        }
        // The area is filled first and the open curve is stroked second, so the outline sits on
        // top of the gradient.
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);
        // A 50dp corner radius rounds the joints of the path, including the two corners at the
        // baseline of the filled area.
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        // Clears the gradient so the outline is drawn in the flat curve colour.
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(repath,paint);
        // Restores FILL with no effect for the circles and text that follow.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);


        // selectX stays -1 unless index matched a plotted point. It is -1 before any touch and
        // after setData, which hides the selection.
        if (selectX != -1 && progressArr.length > index) {

            //绘制竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            // Vertical guide from the top of the view to the baseline through the selected point.
            canvas.drawLine(selectX, 0, selectX, height - bottomTextSpace, paint);


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            //绘制一个rect
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 79), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            // Two concentric circles of 4dp and 2dp form a dot icon 14dp in from the callout's
            // left edge.
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String label = "Avg ";
            // For a value of 97 the callout reads "Avg 97%".
            String value = String.valueOf(progressArr[index] +"%");
            label += value;
            Rect rect = new Rect();
            paint.getTextBounds(label, 0, label.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));

            // The text starts 23dp into the callout. Its baseline centres the text bounds
            // vertically and is then raised by 1dp.
            canvas.drawText(label, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - (float) rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);

            //画点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));

            // The marker on the curve is a 4dp disc in the curve colour with a 2dp centre in the
            // card colour.
            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));

            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 2), paint);

            //月份x轴 显示选中的日期
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            // A card-coloured rectangle textWidth wide, centred under the point, covers the axis
            // labels there. It shows index + 1, so index 14 reads 15.
            RectF rectFangle = new RectF(selectX - textWidth / 2, height - bottomTextSpace + ScreenUtil.dp2px(mContext, 4), selectX + textWidth / 2, height - bottomTextSpace + ScreenUtil.dp2px(mContext, 26));
            canvas.drawRect(rectFangle, paint);

            String string = String.valueOf(index + 1);
            Rect rectString = new Rect();
            paint.getTextBounds(string, 0, string.length(), rectString);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));

            canvas.drawText(string, rectFangle.left + (rectFangle.width() - (float) rectString.width()) / 2f, rectFangle.bottom - (rectFangle.height() - (float) rectString.height()) / 2f, paint);
        }

    }

    /**
     * Week layout, which differs from month as follows. It draws seven vertical dividers instead
     * of a separate y axis, places points in the middle of n equal cells (x = left + step * i +
     * step / 2), and has no day badge. For example, 7 values over 700 px put the points at +50,
     * +150 and so on up to +650.
     */
    private void drawWeek(Canvas canvas) {
        //渐变颜色
        LinearGradient linearGradient = new LinearGradient(width/2, 0, width/2, height*4/5, shadeStartColor, shadeEndColor, Shader.TileMode.CLAMP);

        //绘制x轴
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);


        int yHeight = (height - bottomTextSpace) / 3;
        //绘制中间线
        canvas.drawLine(leftTextSpace, yHeight, width, yHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, yHeight * 2, width, yHeight * 2, linePointPaint);



        // The dividers sit at the left edge of each of seven columns. The first doubles as the y
        // axis, and the right edge gets none.
        int splitH = (width - leftTextSpace) / 7;
        //绘制y轴分割线
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(leftTextSpace + splitH * i, 0, leftTextSpace + splitH * i, height - bottomTextSpace, paint);
        }

        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }

        int heightTextSpace = ScreenUtil.dp2px(mContext, 32);
        int textSpaceline = (height - bottomTextSpace - (heightTextSpace * leftString.length)) / (leftString.length - 1);
        //绘制y轴的文字
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
            int left = ScreenUtil.dp2px(mContext, 9);
            int top = heightTextSpace - (heightTextSpace - rect.height()) / 2 + (heightTextSpace + textSpaceline) * i;
            canvas.drawText(leftString[i], left, top, paint);
        }

        //绘制x轴的文字

        String[] content = getWeekText();
        if (content == null || content.length < 2) {
            return;
        }
        int textWidth = ScreenUtil.dp2px(mContext, 41);
        int space = (width - leftTextSpace - content.length * textWidth) / (content.length - 1);
        int textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < content.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(content[i], 0, content[i].length(), rect);
            int x = leftTextSpace + (textWidth + space) * i + (textWidth - rect.width()) / 2;
            int y = height - bottomTextSpace + ((textHeight - rect.height()) / 2 + rect.height() + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(content[i], x, y, paint);
        }

        // Cell width for each value. The onDraw guard keeps the length above zero here.
        int splitSpace = (width - leftTextSpace) / (progressArr.length );

        Path path = new Path();
        Path repath=new Path();
        int firstX=0,firstY=0,lastX = 0, lastY = 0;
        //需要画的x,y
        int selectX = -1;
        int selectY = -1;
        for (int i = 0; i < progressArr.length; i++) {
            int targetY = progressArr[i] - 92;
            if (targetY < 0) {
                targetY = 0;
            }
            int y = height - bottomTextSpace - targetY * (height - bottomTextSpace) / topValue;
            int x = leftTextSpace + splitSpace * i+splitSpace/2;
            if (i == 0) {
                path.moveTo(x, y);
                repath.moveTo(x,y);
                firstX=x;
                firstY=y;
            } else if (i == progressArr.length - 1) {
                float[] points = controlPoint(lastX, lastY, x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);

                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(firstX, height - bottomTextSpace);
                path.lineTo(firstX, firstY);

            } else {

                float[] points = controlPoint(lastX, lastY, x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
            }
            if (index == i) {
                selectX = x;
                selectY = y;
            }
            lastX = x;
            lastY = y;

        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(repath,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);


        // Same selection rules as the month layout; the touch handler picks the cell that contains
        // the finger.
        if (selectX != -1 && progressArr.length > index) {

            //绘制竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(selectX, 0, selectX, height - bottomTextSpace, paint);


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            //绘制一个rect
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 79), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            // Week callout shows the selected value with an "Avg " prefix, as the month layout
            // does.
            String label = "Avg ";
            String value = String.valueOf(progressArr[index] +"%");
            label += value;
            Rect rect = new Rect();
            paint.getTextBounds(label, 0, label.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));

            canvas.drawText(label, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - (float) rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);

            //画点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));

            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));

            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 2), paint);



        }

    }

    /**
     * Day layout: four vertical dividers, two fixed time labels in 50dp slots, points spaced as in
     * the month layout, and a narrower callout that shows only the value.
     */
    private void drawDay(Canvas canvas) {
        //渐变颜色
        LinearGradient linearGradient = new LinearGradient(width/2, 0, width/2, height*4/5, shadeStartColor, shadeEndColor, Shader.TileMode.CLAMP);

        //绘制x轴
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);


        int yHeight = (height - bottomTextSpace) / 3;
        //绘制中间线
        canvas.drawLine(leftTextSpace, yHeight, width, yHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, yHeight * 2, width, yHeight * 2, linePointPaint);

        // A quarter of the plot width for the four dividers; the first doubles as the y axis.
        int splitH = (width - leftTextSpace) / 4;
        //绘制y轴分割线
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(leftTextSpace + splitH * i, 0, leftTextSpace + splitH * i, height - bottomTextSpace, paint);
        }


        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int heightTextSpace = ScreenUtil.dp2px(mContext, 32);
        int textSpaceline = (height - bottomTextSpace - (heightTextSpace * leftString.length)) / (leftString.length - 1);
        //绘制y轴的文字
        for (int i = 0; i < leftString.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);

            int left = ScreenUtil.dp2px(mContext, 9);
            int top = heightTextSpace - (heightTextSpace - rect.height()) / 2 + (heightTextSpace + textSpaceline) * i;
            canvas.drawText(leftString[i], left, top, paint);
        }

        //绘制x轴的文字

        String[] content = getDayText();
        if (content == null || content.length < 2) {
            return;
        }
        // Slots are wider here than in the other layouts, to fit the five-character time labels.
        int textWidth = ScreenUtil.dp2px(mContext, 50);
        int space = (width - leftTextSpace - content.length * textWidth) / (content.length - 1);
        int textHeight = ScreenUtil.dp2px(mContext, 22);
        for (int i = 0; i < content.length; i++) {
            Rect rect = new Rect();
            paint.getTextBounds(content[i], 0, content[i].length(), rect);
            int x = leftTextSpace + (textWidth + space) * i + (textWidth - rect.width()) / 2;
            int y = height - bottomTextSpace + ((textHeight - rect.height()) / 2 + rect.height() + ScreenUtil.dp2px(mContext, 5));
            canvas.drawText(content[i], x, y, paint);
        }
        int textSplitSpace = (width - leftTextSpace) / (progressArr.length + 1);
        Path path = new Path();
        Path repath=new Path();
        int lastX = 0, firstX = 0, lastY = 0, firstY = 0;
        //需要画的x,y
        int selectX = -1;
        // Read only when selectX has been set, so this initial value is never drawn.
        int selectY = 0;
        for (int i = 0; i < progressArr.length; i++) {
            int targetY = progressArr[i] - 92;
            if (targetY < 0) {
                targetY = 0;
            }
            int y = height - bottomTextSpace - targetY * (height - bottomTextSpace) / topValue;
            int x = leftTextSpace + textSplitSpace * (i + 1);

            if (i == 0) {
                path.moveTo(x, y);
                repath.moveTo(x,y);
                lastX = firstX = x;
                firstX = x;
                firstY = y;
            } else if (i == progressArr.length - 1) {
                float[] points = controlPoint(lastX, lastY, x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);

                path.lineTo(x, height - bottomTextSpace);
                path.lineTo(firstX, height - bottomTextSpace);
                path.lineTo(firstX, firstY);

            } else {

                float[] points = controlPoint(lastX, lastY, x, y);
                path.cubicTo(points[0], points[1], points[2], points[3], x, y);
                repath.cubicTo(points[0], points[1], points[2], points[3], x, y);
            }
            if (index == i) {
                selectX = x;
                selectY = y;
            }


            lastX = x;
            lastY = y;

        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext, 50)));
        canvas.drawPath(repath,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (selectX != -1 && progressArr.length > index) {

            //绘制竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(selectX, 0, selectX, height - bottomTextSpace, paint);
            //绘制一个rect
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));

            // 47dp wide, narrower than in the other layouts because the label has no "Avg "
            // prefix.
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 57), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            // Only the value and a percent sign, e.g. "97%".
            String label = String.valueOf(progressArr[index] +"%");
            Rect rect = new Rect();
            paint.getTextBounds(label, 0, label.length(), rect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(label, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - (rectF.height() - (float) rect.height()) / 2f - ScreenUtil.dp2px(mContext, 1), paint);

            //画点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));

            canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 2), paint);

        }
    }

    /**
     * Only DOWN and MOVE change the selection, and it stays after the finger lifts. Each accepted
     * index triggers a redraw, which draws the marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                if (dataType == 0) {
                    // Day and month points sit at leftTextSpace + step * (i + 1), so dividing the
                    // offset by the step, rounding and subtracting one gives the index of the
                    // nearest point.
                    int textSplitSpace = (width - leftTextSpace) / (progressArr.length + 1);
                    int i = Math.round((event.getX() - leftTextSpace) / textSplitSpace) - 1;


                    // Rejects out-of-range indices and values of 0, in which case the previous
                    // selection stays.
                    if (i > -1 && i < progressArr.length && progressArr[i] > 0) {
                        index = i;
                        invalidate();
                    }

                } else if (dataType == 1) {
                    //与drawWeek中点的间距一致
                    int textSplitSpace = (width - leftTextSpace) / Math.max(progressArr.length, 1);
                    // Truncation picks the cell under the finger. For example, with step 100 a
                    // touch at +250 gives 2.5 → 2, the cell centred at +250.
                    int i = (int) ((event.getX() - leftTextSpace) / textSplitSpace);


                    if (i > -1 && i < progressArr.length && progressArr[i] > 0) {
                        index = i;
                        invalidate();
                    }

                } else {
                    // Same rounding as the day layout. For example, step 20 and a touch at +47
                    // give 2.35 → 2, then minus one gives index 1, the point at +40.
                    int textSplitSpace = (width - leftTextSpace) / (progressArr.length + 1);
                    int i = Math.round((event.getX() - leftTextSpace) / textSplitSpace) - 1;
                    if (i > -1 && i < progressArr.length && progressArr[i] > 0) {
                        index = i;
                        invalidate();
                    }
                }

                break;
            default:
                break;
        }
        // Consumes every event so that MOVE events keep arriving after DOWN.
        return true;
    }


    /**
     * Asks the parent not to intercept on every event, so a container that scrolls cannot take
     * over a horizontal drag across the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the two control points {x1, y1, x2, y2} for a cubic segment from p1 to p2. With
     * bezerModulusX 0.5 both control x values are the midpoint, so (100,400) to (200,300) gives
     * (150,400) and (150,300).
     */
    public float[] controlPoint(float p1_x, float p1_y, float p2_x, float p2_y) {
        float[] data = new float[4];
        data[0] = p1_x * (1 - bezerModulusX) + p2_x * bezerModulusX;
        // At bezerModulusY 1 each control point keeps its endpoint's y. Each data point then has a
        // flat tangent, and the segment's y stays between its endpoints, so the curve never
        // overshoots a value.
        data[1] = p1_y * bezerModulusY;
        data[2] = p1_x * bezerModulusX + p2_x * (1 - bezerModulusX);
        data[3] = p2_y * bezerModulusY;
        return data;
    }

    /**
     * Returns the first and last day of the stored month as "M/1" and "M/last", e.g. "2/1" and
     * "2/29" for February in a leap year.
     */
    private String[] getMonthText() {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 keeps a current day such as 31 from rolling into the next month
        // when the target month is shorter.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, while the stored month starts at 1.
        calendar.set(Calendar.MONTH, month - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        return new String[]{String.valueOf(month) + "/1", String.valueOf(month) + "/" + String.valueOf(maxDay)};
    }

    private String[] getDayText() {
        return new String[]{"00:00", "23:59"};
    }

    /**
     * Formats the stored date as yyyy-MM-dd, asks TimeUtil for the dates of that week, and
     * reformats each as MM/dd. There is one label per returned date.
     */
    private String[] getWeekText() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        long timeStamp = calendar.getTimeInMillis();
        String time = TimeUtil.formatHMills(timeStamp, "yyyy-MM-dd");
        List<String> content = TimeUtil.getWeekAllDate(time, "yyyy-MM-dd");
        String[] strings = new String[content.size()];
        for (int i = 0; i < content.size(); i++) {
            // Each date string is turned back into a timestamp so that it can be reformatted as
            // MM/dd.
            strings[i] = TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(content.get(i)), "MM/dd");
        }
        return strings;
    }

    /**
     * Only stores the values without a redraw, so they take effect on the next draw, for example
     * the one setData requests.
     */
    public void setMonth(int month, int year,int day) {
        this.month = month;
        this.year = year;
        this.day=day;
    }


    public void setData(int dataType, int[] data) {
        // Clears the selection, since the old index may be out of range for the new data or point
        // at a different value.
        index = -1;
        this.dataType = dataType;
        progressArr = data;
        getMax(data);
        // 100 - 92 + 1 = 9 units. A value of 100 reaches 8/9 of the plot height, leaving the top
        // ninth empty, and values of 92 or less sit on the baseline.
        topValue = 100 - 92 + 1;
        // Four fixed labels, drawn top to bottom in equal slots down the left margin.
        leftString = new String[]{String.valueOf(100), String.valueOf(98), String.valueOf(94), String.valueOf(92)};
        invalidate();
    }

    /**
     * Returns the largest element, or 0 for a null or empty array, and also 0 when no element is
     * positive, because the running maximum starts at 0.
     */
    private int getMax(int[] chartInfo) {
        if (chartInfo == null || chartInfo.length == 0) {
            return 0;
        }
        int max = 0;
        for (int info : chartInfo) {
            if (info > max) {
                max = info;
            }
        }
        return max;
    }
}
