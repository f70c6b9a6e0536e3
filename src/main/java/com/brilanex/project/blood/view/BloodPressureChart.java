/*
 * Draws systolic and diastolic blood pressure as two smoothed curves on a grid, in a day, week or
 * month layout picked by a mode number. setMonth stores the date that the week and month time
 * labels come from. setData stores the entries and mode, fixes the scale at 200, clears the
 * selection and requests a redraw. onDraw hands off to one draw method per layout, which draws the
 * grid, the labels, both curves joined through controlPoint and, for a selected entry, a tooltip
 * and markers. Touches turn a finger's x into an entry index kept in a shared field, so touch
 * mapping must match each layout's point spacing.
 */
package com.brilanex.project.blood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class BloodPressureChart extends BaseView {
    /**
     * Shared by every drawing step. Its color, style and text size change along the way, so each
     * step sets the color it needs first. A draw ends with the style left at FILL, and the next
     * draw's lines and text start from that.
     */
    Paint paint;
    // 阴影颜色
    int shadeStartColor;
    int shadeEndColor;
    Shader shader;

    // 底部日期间距
    int bottomTextSpace;
    // 最左边刻度线加值线的显示空间，单位像素px
    int leftTextSpace;
    // 竖线显示的数值
    String[] leftString = new String[0];
    // 最大数值
    int topValue;

    // 血压集合数据
    List<BloodPressureEntity> progressArr = new ArrayList<>();

    //线条的画笔
    private Paint linePointPaint;
    // 是否长按标识
    boolean isTouch;

    /**
     * Month is 1-based, since the calendar code subtracts 1 before setting it. Month, year and day
     * only feed the time labels of the week and month layouts, and they stay 0 until setMonth is
     * called.
     */
    int month = 0;
    private int day;
    int year = 0;

    // 显示多少类型数据
    int dataType;
    // 选中的View 传进来的日期index
    int index = -1;

    /**
     * Share of the horizontal gap by which each Bézier control point moves in from its end point;
     * 0.5 puts both control points at the midpoint x.
     */
    float bezerModulusX = 0.5f;
    /**
     * Scale for the control points' y. At 1.0 each control point has the height of its own end
     * point, so the curve runs level through every data point.
     */
    float bezerModulusY = 1.0f;

    public BloodPressureChart(Context context) {
        super(context);
    }

    public BloodPressureChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodPressureChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets up both paints and converts the fixed gutter sizes from dp to pixels with ScreenUtil.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        // General paint: anti-aliased with 1dp strokes, used for axes, grid lines, text, curves
        // and markers.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));

        linePointPaint = new Paint();
        linePointPaint.setStyle(Paint.Style.STROKE);
        linePointPaint.setAntiAlias(true);
        linePointPaint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));
        // Dash pattern in pixels: 10 drawn, 10 blank, starting 30 into the pattern. It is used
        // only for the two horizontal guide lines.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 30);
        // This color is resolved once here, while the draw methods look their colors up through
        // the skin library on every draw.
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(effects);

        // Left gutter for the value labels and bottom band for the time labels. All plot
        // coordinates are measured from the axis at leftTextSpace and from the baseline at height
        // minus bottomTextSpace.
        leftTextSpace = ScreenUtil.dp2px(mContext, 51);
        bottomTextSpace = ScreenUtil.dp2px(mContext, 34);
        shadeStartColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_shader);
        shadeEndColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_light);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no entries nothing is drawn at all, not even the grid.
        if (progressArr == null || progressArr.size() == 0) {
            return;
        }
        // 0 selects the day layout, 1 the week layout, and any other value the month layout.
        // onTouchEvent uses the same mapping.
        if (dataType == 0) {
            drawDay(canvas);
        } else if (dataType == 1) {
            drawWeek(canvas);
        } else {
            drawMonth(canvas);
        }
    }

    private void drawMonth(Canvas canvas) {
        // 底部空间
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // Keeps the axis lines solid, unlike the dashed guide lines drawn with linePointPaint.
        paint.setPathEffect(null);
        // Baseline along the top of the time label band, then the vertical axis from the top down
        // to it.
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);
        canvas.drawLine(leftTextSpace, 0, leftTextSpace, height - bottomTextSpace, paint);

        // 画点状线
        int gap = (height - bottomTextSpace) / 3;
        // Guides at one and two thirds of the plot height; for a 300px plot they sit at y 100 and
        // 200.
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);

        // 竖线文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        // Fewer than two labels ends the draw here, before the curves, because the spacing below
        // divides by the label count minus one.
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);  // 每个数字所占高度
        // Example: a 300px plot, four labels and 64px cells give (300 - 256) / 3 = 14px of free
        // space between cells.
        int releaseSpace = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);  // 每个数字直接空闲的空间
        for (int index = 0; index < leftString.length; index++) {
            Rect bounds = new Rect();
            paint.getTextBounds(leftString[index], 0, leftString[index].length(), bounds);
            int textStartX = ScreenUtil.dp2px(mContext, 9);
            // The text is centered vertically in its cell, and cells step down by cell height plus
            // free space. With the numbers above, a 16px-high label has its baseline at 64 - 24 =
            // 40, then 118, 196 and 274.
            int textY = textHeight - (textHeight - bounds.height()) / 2 + (releaseSpace + textHeight) * index;
            canvas.drawText(leftString[index], textStartX, textY, paint);
        }

        // 底部信息
        String[] bottomText = getMonthText();
        // Fewer than two time labels stops the draw before the curves, as the gap below divides by
        // the count minus one.
        if (bottomText == null || bottomText.length < 2) {
            return;
        }
        int bottomTextWidth = ScreenUtil.dp2px(mContext, 41); // 底部每个文字的宽度
        // With the two month labels the gap takes all the remaining width, so the first label
        // starts at the axis and the second ends at the right edge. For a 500px plot and 82px
        // labels the gap is 500 - 164 = 336px.
        int gapWidth = (width - leftTextSpace - bottomText.length * bottomTextWidth) / (bottomText.length - 1);
        int bottomHeight = ScreenUtil.dp2px(mContext, 22);
        // 底部灰色文字
        for (int i = 0; i < bottomText.length; i++) {
            Rect bounds = new Rect();
            paint.getTextBounds(bottomText[i], 0, bottomText[i].length(), bounds);
            // Each label is centered horizontally within its own label-width slot.
            int startX = leftTextSpace + i * (bottomTextWidth + gapWidth) + (bottomTextWidth - bounds.width()) / 2;
            // The baseline centers the text in a 22dp band below the chart baseline, then moves it
            // 5dp lower.
            int startY = height - bottomTextSpace + (bottomHeight - bounds.height()) / 2 + bounds.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(bottomText[i], startX, startY, paint);
        }

        // 折线图
        int itemGapWidth = (width - leftTextSpace) / (progressArr.size() + 1);
        // endX and endY stay 0 until the first point is plotted, which the moveTo test below
        // relies on. The -1 values mark that no selected point has been found yet.
        int startX = 0;
        int startY = -1;
        int startDbpX = 0;
        int startDbpY = 0;
        int endX = 0;
        int endY = 0;
        int endDbpX = 0;
        int endDbpY = 0;
        int endYSBP = -1;
        int endYDbp = -1;
        int currentSbpX = -1;
        int currentDbpX = -1;
        Path pathSbp = new Path();
        Path pathDbp = new Path();
        // Entries with a systolic value of 0 get no point, so the curve joins the previous plotted
        // entry directly to the next one.
        for (int i = 0; i < progressArr.size(); i++) {
            if (progressArr.get(i).getSbp() != 0) {
                // 计算Y 值 高度 - 文字区域高度 - 当前高度进行计算
                startY = height - bottomTextSpace - progressArr.get(i).getSbp() * (height - bottomTextSpace)/ topValue;
                // Value to pixel: the value times the plot height is divided by topValue in
                // integer math and taken off the baseline. With a 300px plot and topValue 200, a
                // systolic 120 gives 300 - 180 = 120. A value above 200 lands above the top edge.
                startDbpY = height - bottomTextSpace - progressArr.get(i).getDbp() * (height - bottomTextSpace) / topValue;
                // The plot width is split into n + 1 slots and entry i sits i + 1 slots right of
                // the axis, so no point touches a border. For 500px and 4 entries the points are
                // at 100, 200, 300 and 400.
                startX = leftTextSpace + itemGapWidth * (i + 1) ;
                startDbpX = leftTextSpace + itemGapWidth * (i + 1);
                // 画贝塞尔曲线
                if (i == 0 || (endX == 0 && endY == 0)) {
                    // Starts both curves at the first plotted entry, which is not entry 0 when
                    // leading entries are skipped.
                    pathSbp.moveTo(startX, startY);
                    pathDbp.moveTo(startDbpX, startDbpY);
                } else {
                    // Otherwise each curve continues from the previous plotted point with a cubic
                    // segment whose control points come from controlPoint.
                    float[] centerPoint = controlPoint(endX, endY, startX, startY);
                    pathSbp.cubicTo(centerPoint[0], centerPoint[1], centerPoint[2], centerPoint[3], startX, startY);
                    float[] dbpCenterPoint = controlPoint(endDbpX, endDbpY, startDbpX, startDbpY);
                    pathDbp.cubicTo(dbpCenterPoint[0], dbpCenterPoint[1], dbpCenterPoint[2], dbpCenterPoint[3], startDbpX, startDbpY);
                }
                // The current point becomes the start of the next segment.
                endX = startX;
                endY = startY;
                endDbpX = startDbpX;
                endDbpY = startDbpY;
                // When this entry is the selected one, its coordinates on both curves are kept for
                // the highlight. A selected entry with a 0 systolic value is never plotted, so
                // nothing gets highlighted for it.
                if (this.index == i) {
                    currentSbpX = endX;
                    endYSBP = endY;
                    endYDbp = endDbpY;
                    currentDbpX = endDbpX;
                }
            }
        }
        // Curves are stroked; the style goes back to FILL for the tooltip, the markers and the
        // date box.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
        canvas.drawPath(pathSbp, paint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
        canvas.drawPath(pathDbp, paint);
        paint.setStyle(Paint.Style.FILL);
        // 选中时 显示
        if (currentSbpX != -1 && progressArr.size() > index) {
            // 灰色竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            // Vertical guide through the selected entry, from the top down to the baseline.
            canvas.drawLine(currentSbpX, 0, currentSbpX, height - bottomTextSpace, paint);
            // 画提示框
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            // Tooltip box pinned to the top-right corner: 83dp wide and 26dp tall, 10dp in from
            // the top and right edges, wherever the selected point is.
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 93), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            // 画圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
            // A 4dp dot in the systolic color with a 2dp dot in a background color on top forms a
            // ring.
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            // Systolic value text; its measured width decides where the diastolic part starts.
            String leftText = String.valueOf(progressArr.get(index).getSbp());
            Rect bounds = new Rect();
            paint.getTextBounds(leftText, 0, leftText.length(), bounds);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            // Text starts 23dp into the box, with its baseline centered on the box height and
            // raised 1dp.
            canvas.drawText(leftText, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            // Diastolic ring placed 9dp after the end of the systolic text, so this part shifts
            // with the width of the systolic number.
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String leftTextDbp = String.valueOf(progressArr.get(index).getDbp());
            Rect boundsDbp = new Rect();
            paint.getTextBounds(leftTextDbp, 0, leftTextDbp.length(), boundsDbp);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            // Diastolic text sits 8dp right of its ring center. Its baseline uses the systolic
            // text's height, so both values share one line.
            canvas.drawText(leftTextDbp, rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 17), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            // 画选中点圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            // Rings on each curve at the selected entry, using the coordinates kept during the
            // curve loop.
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 2), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 2), paint);

            // 底部显示日期
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));

            // Date box centered under the selected point, one label width wide, covering the band
            // from 4dp to 26dp below the baseline. It is filled with the card color, so it hides
            // the time labels behind it.
            RectF rectFDate = new RectF(currentSbpX - bottomTextWidth / 2, height - bottomTextSpace + ScreenUtil.dp2px(mContext, 4), currentSbpX + bottomTextWidth / 2, height - bottomTextSpace + ScreenUtil.dp2px(mContext, 26));
            canvas.drawRect(rectFDate, paint);
            // The label is the entry position plus one, so the month layout treats entry i as day
            // i + 1.
            String date = String.valueOf(index + 1);
            Rect boundRect = new Rect();
            paint.getTextBounds(date, 0, date.length(), boundRect);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawText(date, rectFDate.left + (rectFDate.width() - boundRect.width()) / 2, rectFDate.bottom - (rectFDate.height() - boundRect.height()) / 2, paint);
        }
    }

    /**
     * Week layout: like the month layout, except that the plot is split into seven columns, points
     * sit in the middle of equal slots, and no date box is drawn under the selection.
     */
    private void drawWeek(Canvas canvas) {
        // 底部空间
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);

        // 画点状线
        int gap = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);
        // 竖向分割线
        int averageSpaceData = (width - leftTextSpace) / 7;
        // Seven column lines a seventh of the plot width apart. The first lies on the axis, so no
        // separate axis line is drawn here, and no line is drawn at the right edge.
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(leftTextSpace + averageSpaceData * i, 0, leftTextSpace + averageSpaceData * i, height - bottomTextSpace, paint);
        }
        // 竖线文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);  // 每个数字所占高度
        int releaseSpace = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);  // 每个数字直接空闲的空间
        for (int index = 0; index < leftString.length; index++) {
            Rect bounds = new Rect();
            paint.getTextBounds(leftString[index], 0, leftString[index].length(), bounds);
            int textStartX = ScreenUtil.dp2px(mContext, 9);
            int textY = textHeight - (textHeight - bounds.height()) / 2 + (releaseSpace + textHeight) * index;
            canvas.drawText(leftString[index], textStartX, textY, paint);
        }
        // 底部信息
        String[] bottomText = getWeekText();
        // Fewer than two week labels stops the draw before the curves, since the gap below divides
        // by the count minus one.
        if (bottomText == null || bottomText.length < 2) {
            return;
        }
        int bottomTextWidth = ScreenUtil.dp2px(mContext, 41); // 底部每个文字的宽度
        // Labels come from getWeekText, one per returned date. For seven 82px labels across 700px
        // the gap is (700 - 574) / 6 = 21px.
        int gapWidth = (width - leftTextSpace - bottomText.length * bottomTextWidth) / (bottomText.length - 1);
        int bottomHeight = ScreenUtil.dp2px(mContext, 22);
        // 底部灰色文字
        for (int i = 0; i < bottomText.length; i++) {
            Rect bounds = new Rect();
            paint.getTextBounds(bottomText[i], 0, bottomText[i].length(), bounds);
            int startX = leftTextSpace + i * (bottomTextWidth + gapWidth) + (bottomTextWidth - bounds.width()) / 2;
            int startY = height - bottomTextSpace + (bottomHeight - bounds.height()) / 2 + bounds.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(bottomText[i], startX, startY, paint);
        }
        // 折线图
        int itemGapWidth = (width - leftTextSpace) / progressArr.size();
        int startX = 0;
        int startY = 0;
        int startDbpX = 0;
        int startDbpY = 0;
        int endX = 0;
        int endY = 0;
        int endDbpX = 0;
        int endDbpY = 0;
        int endYSBP = -1;
        int endYDbp = -1;
        int currentSbpX = -1;
        int currentDbpX = -1;
        Path pathSbp = new Path();
        Path pathDbp = new Path();
        for (int i = 0; i < progressArr.size(); i++) {
            // Entries with a 0 systolic value get no point; the curve joins their neighbors across
            // them.
            if (progressArr.get(i).getSbp() == 0) {
                continue;
            }
            // 计算Y 值 高度 - 文字区域高度 - 当前高度进行计算
            startY = height - bottomTextSpace - progressArr.get(i).getSbp() * (height - bottomTextSpace) / topValue;
            startDbpY = height - bottomTextSpace - progressArr.get(i).getDbp() * (height - bottomTextSpace) / topValue;
            // 计算X值
            startX = leftTextSpace + itemGapWidth * i + itemGapWidth / 2;
            startDbpX = leftTextSpace + itemGapWidth * i + itemGapWidth / 2;
            // 画贝塞尔曲线
            if (i == 0 || (endX == 0 && endY == 0)) {
                pathSbp.moveTo(startX, startY);
                pathDbp.moveTo(startDbpX, startDbpY);
            } else {
                float[] centerPoint = controlPoint(endX, endY, startX, startY);
                pathSbp.cubicTo(centerPoint[0], centerPoint[1], centerPoint[2], centerPoint[3], startX, startY);
                float[] dbpCenterPoint = controlPoint(endDbpX, endDbpY, startDbpX, startDbpY);
                pathDbp.cubicTo(dbpCenterPoint[0], dbpCenterPoint[1], dbpCenterPoint[2], dbpCenterPoint[3], startDbpX, startDbpY);
            }
            endX = startX;
            endY = startY;
            endDbpX = startDbpX;
            endDbpY = startDbpY;
            // Records the selected entry's points on both curves for the highlight below.
            if (this.index == i) {
                currentSbpX = endX;
                endYSBP = endY;
                endYDbp = endDbpY;
                currentDbpX = endDbpX;
            }
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
        canvas.drawPath(pathSbp, paint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
        canvas.drawPath(pathDbp, paint);
        paint.setStyle(Paint.Style.FILL);
        // 选中时 显示
        if (currentSbpX != -1 && progressArr.size() > index) {
            // 灰色竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(currentSbpX, 0, currentSbpX, height - bottomTextSpace, paint);
            // 画提示框
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            // Same top-right tooltip as the month layout; this layout ends after the markers, with
            // no date box.
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 93), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            // 画圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String leftText = String.valueOf(progressArr.get(index).getSbp());
            Rect bounds = new Rect();
            paint.getTextBounds(leftText, 0, leftText.length(), bounds);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(leftText, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String leftTextDbp = String.valueOf(progressArr.get(index).getDbp());
            Rect boundsDbp = new Rect();
            paint.getTextBounds(leftTextDbp, 0, leftTextDbp.length(), boundsDbp);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(leftTextDbp, rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 17), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            // 画选中点圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 2), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 2), paint);
        }


    }

    /**
     * 画日周期
     *
     * @param canvas
     */
    private void drawDay(Canvas canvas) {
        // 底部空间
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // Day layout: four columns, fixed 00:00 and 23:59 end labels and the month layout's point
        // spacing, with no date box.
        canvas.drawLine(0, height - bottomTextSpace, width, height - bottomTextSpace, paint);

        // 画点状线
        int gap = (height - bottomTextSpace) / 3;
        canvas.drawLine(leftTextSpace, gap, width, gap, linePointPaint);
        canvas.drawLine(leftTextSpace, gap * 2, width, gap * 2, linePointPaint);
        // 竖向分割线
        int dayGap = (width - leftTextSpace) / 4;
        // Four column lines, each a quarter of the plot width apart; the first lies on the axis.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(leftTextSpace + dayGap * i, 0, leftTextSpace + dayGap * i, height - bottomTextSpace, paint);
        }
        // 竖线文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        if (leftString == null || leftString.length < 2) {
            return;
        }
        int textHeight = ScreenUtil.dp2px(mContext, 32);  // 每个数字所占高度
        int releaseSpace = (height - bottomTextSpace - leftString.length * textHeight) / (leftString.length - 1);  // 每个数字直接空闲的空间
        for (int index = 0; index < leftString.length; index++) {
            Rect bounds = new Rect();
            paint.getTextBounds(leftString[index], 0, leftString[index].length(), bounds);
            int textStartX = ScreenUtil.dp2px(mContext, 9);
            int textY = textHeight - (textHeight - bounds.height()) / 2 + (releaseSpace + textHeight) * index;
            canvas.drawText(leftString[index], textStartX, textY, paint);
        }
        // 底部信息
        String[] bottomText = getDayText();
        if (bottomText == null || bottomText.length < 2) {
            return;
        }
        // Day labels get 50dp slots, wider than the 41dp used in the other layouts.
        int bottomTextWidth = ScreenUtil.dp2px(mContext, 50); // 底部每个文字的宽度
        int gapWidth = (width - leftTextSpace - bottomText.length * bottomTextWidth) / (bottomText.length - 1);
        int bottomHeight = ScreenUtil.dp2px(mContext, 22);
        // 底部灰色文字
        for (int i = 0; i < bottomText.length; i++) {
            Rect bounds = new Rect();
            paint.getTextBounds(bottomText[i], 0, bottomText[i].length(), bounds);
            int startX = leftTextSpace + i * (bottomTextWidth + gapWidth) + (bottomTextWidth - bounds.width()) / 2;
            int startY = height - bottomTextSpace + (bottomHeight - bounds.height()) / 2 + bounds.height() + ScreenUtil.dp2px(mContext, 5);
            canvas.drawText(bottomText[i], startX, startY, paint);
        }

        // 折线图
        int itemGapWidth = (width - leftTextSpace) / (progressArr.size() + 1);
        int startX = 0;
        int startY = -1;
        int startDbpX = 0;
        int startDbpY = 0;
        int endX = 0;
        int endY = 0;
        int endDbpX = 0;
        int endDbpY = 0;
        int endYSBP = -1;
        int endYDbp = -1;
        int currentSbpX = -1;
        int currentDbpX = -1;
        Path path = new Path();
        Path pathDbp = new Path();
        for (int i = 0; i < progressArr.size(); i++) {
            if (progressArr.get(i).getSbp() != 0) {
                // 计算Y 值 高度 - 文字区域高度 - 当前高度进行计算
                startY = height - bottomTextSpace - progressArr.get(i).getSbp() * (height - bottomTextSpace)/ topValue;
                startDbpY = height - bottomTextSpace - progressArr.get(i).getDbp() * (height - bottomTextSpace)/ topValue ;
                // Same n + 1 slot spacing as the month layout, matched by the rounding in
                // onTouchEvent.
                startX = leftTextSpace + itemGapWidth * (i + 1) ;
                startDbpX = leftTextSpace + itemGapWidth * (i + 1);
                // 画贝塞尔曲线
                if (i == 0 || (endX == 0 && endY == 0)) {
                    path.moveTo(startX, startY);
                    pathDbp.moveTo(startDbpX, startDbpY);
                } else {
                    float[] centerPoint = controlPoint(endX, endY, startX, startY);
                    path.cubicTo(centerPoint[0], centerPoint[1], centerPoint[2], centerPoint[3], startX, startY);
                    float[] dbpCenterPoint = controlPoint(endDbpX, endDbpY, startDbpX, startDbpY);
                    pathDbp.cubicTo(dbpCenterPoint[0], dbpCenterPoint[1], dbpCenterPoint[2], dbpCenterPoint[3], startDbpX, startDbpY);
                }
                endX = startX;
                endY = startY;
                endDbpX = startDbpX;
                endDbpY = startDbpY;
                if (this.index == i) {
                    currentSbpX = endX;
                    endYSBP = endY;
                    endYDbp = endDbpY;
                    currentDbpX = endDbpX;
                }
            }
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
        canvas.drawPath(path, paint);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
        canvas.drawPath(pathDbp, paint);
        paint.setStyle(Paint.Style.FILL);
        // 选中时 显示
        if (currentSbpX != -1 && progressArr.size() > index) {
            // 灰色竖线
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            canvas.drawLine(currentSbpX, 0, currentSbpX, height - bottomTextSpace, paint);
            // 画提示框
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            RectF rectF = new RectF(width - ScreenUtil.dp2px(mContext, 93), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
            // 画圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_sbp_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 14), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String leftText = String.valueOf(progressArr.get(index).getSbp());
            Rect bounds = new Rect();
            paint.getTextBounds(leftText, 0, leftText.length(), bounds);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(leftText, rectF.left + ScreenUtil.dp2px(mContext, 23), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 9), rectF.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
            String leftTextDbp = String.valueOf(progressArr.get(index).getDbp());
            Rect boundsDbp = new Rect();
            paint.getTextBounds(leftTextDbp, 0, leftTextDbp.length(), boundsDbp);
            // 画文字
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
            canvas.drawText(leftTextDbp, rectF.left + ScreenUtil.dp2px(mContext, 23) + bounds.width() + ScreenUtil.dp2px(mContext, 17), rectF.bottom - ((rectF.height() - bounds.height()) / 2f) - ScreenUtil.dp2px(mContext, 1), paint);


            // 画选中点圆点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentSbpX, endYSBP, ScreenUtil.dp2px(mContext, 2), paint);

            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_blood_pressure_dbp_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 4), paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(currentDbpX, endYDbp, ScreenUtil.dp2px(mContext, 2), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move events pick a point. Up and cancel fall through, so the last
        // selection stays on screen after the finger lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int averageWidth;
                int position;
                if (dataType == 0) {
                    averageWidth = (width - leftTextSpace) / (progressArr.size() + 1);
                    // Rounding picks the nearest point. Point i sits at (i+1)*gap, so the band
                    // selecting it is half a gap either side of its own x. Touches less than half
                    // a gap right of the axis give a negative position and are ignored.
                    position = Math.round((event.getX() - leftTextSpace) / averageWidth) - 1;
                    // Only a positive systolic value is selectable, matching the entries the draw
                    // methods plot. A touch on a skipped entry or outside the range leaves the
                    // selection as it was.
                    if (position > -1 && position < progressArr.size() && progressArr.get(position).getSbp() > 0) {
                        index = position;
                        invalidate();
                    }
                } else if (dataType == 1) {
                    // 与 drawWeek 的点间距保持一致
                    averageWidth = (width - leftTextSpace) / Math.max(1, progressArr.size());
                    // Truncation gives the slot under the finger: 250px right of the axis with
                    // 100px slots is slot 2. The cast rounds toward zero, so a touch less than one
                    // slot left of the axis also gives 0.
                    position = (int) ((event.getX() - leftTextSpace) / averageWidth);
                    if (position > -1 && position < progressArr.size() && progressArr.get(position).getSbp() > 0) {
                        index = position;
                        invalidate();
                    }
                } else {
                    // The month layout uses the day layout's n + 1 spacing and rounding.
                    averageWidth = (width - leftTextSpace) / (progressArr.size() + 1);
                    position = Math.round((event.getX() - leftTextSpace) / averageWidth) - 1;
                    if (position > -1 && position < progressArr.size() && progressArr.get(position).getSbp() > 0) {
                        index = position;
                        invalidate();
                    }
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the move events of a gesture it
        // started.
        return true;
    }

    /**
     * On every event that reaches this view, stops the parent chain from intercepting the gesture,
     * so a scrolling container cannot take over a drag across the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns two Bézier control points (x, y, x, y) for a segment from (x1, y1) to (x2, y2). With
     * the default factors both share the midpoint x and keep their own end's y. From (100, 120) to
     * (200, 80) they are (150, 120) and (150, 80), so the curve leaves and arrives level.
     */
    public float[] controlPoint(float x1, float y1, float x2, float y2) {
        float[] points = new float[4];
        points[0] = x1 * (1 - bezerModulusX) + x2 * bezerModulusX;
        points[1] = y1 * bezerModulusY;
        points[2] = x1 * bezerModulusX + (1 - bezerModulusX) * x2;
        points[3] = y2 * bezerModulusY;
        return points;
    }

    /**
     * Month labels are the first and last day of the stored month; month 2 in a leap year gives
     * "2/1" and "2/29".
     */
    private String[] getMonthText() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so the 1-based month is shifted down by one.
        calendar.set(Calendar.MONTH, month - 1);
        // Fixing the day at 1 keeps the date inside the requested month. The maximum below is then
        // that month's length even when today's day number is past its end.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // getActualMaximum gives the real number of days, such as 30 for month 4.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        String[] result = new String[]{String.valueOf(month) + "/1", String.valueOf(month) + "/" + maxDay};
        return result;
    }

    /**
     * The day layout's time axis always spans a whole day, so its two labels are fixed.
     */
    private String[] getDayText() {
        String[] result = new String[]{"00:00", "23:59"};
        return result;
    }

    /**
     * The stored date is formatted as yyyy-MM-dd and passed to TimeUtil. Each date string returned
     * for that week is parsed back and reformatted as MM/dd, giving one label per returned date.
     */
    private String[] getWeekText() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        List<String> result = TimeUtil.getWeekAllDate(TimeUtil.formatHMills(calendar.getTimeInMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        String[] formatResult = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            formatResult[i] = TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(result.get(i)), "MM/dd");
        }
        return formatResult;
    }

    /**
     * Stores the date behind the time labels without redrawing, so it should be called before
     * setData, whose invalidate covers both. The parameter order is month, year, day.
     */
    public void setMonth(int month, int year, int day) {
        this.month = month;
        this.year = year;
        this.day = day;
    }

    /**
     * Replaces the data and layout mode and clears the selection, since an old index may not fit
     * the new list. The list is kept by reference, not copied. The scale is fixed: topValue 200,
     * with labels 200, 150, 100 and 50 from top to bottom.
     */
    public void setData(int dataType, List<BloodPressureEntity> entities) {
        this.index = -1;
        this.dataType = dataType;
        this.progressArr = entities;
        getMax(entities);
        topValue = 200;
        leftString = new String[]{String.valueOf(200), String.valueOf(150),
                String.valueOf(100), String.valueOf(50)};
        invalidate();
    }


    /**
     * Largest systolic value in the list; 0 for a null or empty list, or when no value is
     * positive.
     */
    private int getMax(List<BloodPressureEntity> arr) {
        int max = 0;
        if (arr == null || arr.size() == 0) {
            return 0;
        }
        for (BloodPressureEntity target : arr) {
            if (target.getSbp() > max) {
                max = target.getSbp();
            }
        }
        return max;
    }
}
