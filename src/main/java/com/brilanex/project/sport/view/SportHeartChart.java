/*
 * Draws a smoothed line chart of integer values, with a gradient fill under the curve, grid lines,
 * left-side scale labels and bottom labels, and lets a touch select one point to highlight.
 * setData stores the values, derives the vertical scale topValue and the four left labels from the
 * largest value, clears the selection and requests a redraw. onDraw goes through drawDay only when
 * values exist, and drawDay leans on topValue from setData for its y scaling. onTouchEvent maps
 * the touch x onto the same column layout drawDay uses, stores the nearest point in the index
 * field and redraws so drawDay can mark it. Paint colours are re-read from the skin resources on
 * every draw.
 */
package com.brilanex.project.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class SportHeartChart extends BaseView {


    Paint paint;
    String[] leftString = new String[]{};
    String[] bottomStringArr = {"00:00", "23:59"};
    int[] progressArr = new int[]{};
    /**
     * Index of the highlighted point, or -1 for none; setData resets it, touches set it, and
     * drawDay only draws the marker when a loop index equals it.
     */
    int index = -1;
    /**
     * Pixel margins kept free of the plot: leftTextSpace holds the scale labels and
     * bottomTextSpace holds the bottom labels under the axis line.
     */
    int leftTextSpace, bottomTextSpace;
    int shadeStartColor, shadeEndColor;
    Shader shader;
    boolean isTouch;

    /**
     * Fraction of each segment's horizontal span where its two Bezier control points sit; at 0.5
     * both control points share the segment's middle x.
     */
    float bezerModulusX = 0.5f;

    /**
     * Multiplies each endpoint's y to get its control point's y; at 1 each control point is level
     * with its endpoint, so the curve is flat at every data point.
     */
    float bezerModulusY = 1f;

    private Paint linePointPaint;

    public SportHeartChart(Context context) {
        super(context);
    }

    public SportHeartChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportHeartChart(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Dashes of 10 px drawn and 10 px skipped, shifted by a phase of 30, for the two
        // horizontal guide lines.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 30);
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(effects);
        leftTextSpace = ScreenUtil.dp2px(mContext, 51);
        bottomTextSpace = ScreenUtil.dp2px(mContext, 34);
        shadeStartColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_shader);
        shadeEndColor = SkinCompatResources.getColor(context, R.color.home_heart_chart_value_color_light);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressArr != null && progressArr.length != 0) {
            drawDay(canvas);
        }
    }


    private void drawDay(Canvas canvas) {

        // Vertical gradient from the top of the view to four fifths of its height; beyond that,
        // CLAMP repeats the end colour.
        LinearGradient lg = new LinearGradient(width / 2, 0, width / 2, height * 4 / 5, shadeStartColor,
                shadeEndColor, Shader.TileMode.CLAMP); // 渐变
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        //画底部线
        canvas.drawLine(0, height - bottomTextSpace, (float) width, (float) height - bottomTextSpace, paint);
        //画网格线
        int gridAreaHeight = (height - bottomTextSpace) / 3;
        // The two dashed lines split the plot height above the axis into thirds, starting at the
        // label margin.
        canvas.drawLine(leftTextSpace, gridAreaHeight, width, gridAreaHeight, linePointPaint);
        canvas.drawLine(leftTextSpace, gridAreaHeight * 2, width, gridAreaHeight * 2, linePointPaint);
        //画时间列表
        int columnDay = (width - leftTextSpace) / 4;
        // Solid vertical lines at 0, 1/4, 2/4 and 3/4 of the plot width; no line is drawn at the
        // right edge.
        for (int index = 0; index < 4; ++index) {
            canvas.drawLine(leftTextSpace + columnDay * index, 0, columnDay * index + leftTextSpace, height - bottomTextSpace, paint);
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 11));
        //画左边字段
        if (leftString != null && leftString.length >= 2) {
            int textH = ScreenUtil.dp2px(mContext, 32);
            // Each label sits in a 32 dp slot, and the leftover height is shared as gaps between
            // slots, so the first slot touches the top and the last ends on the axis line. The
            // baseline is put at the bottom of the text centred in its slot: with a 32 px slot and
            // 12 px tall text, startY = 32 - 10 = 22.
            int gridItemH = ((height - bottomTextSpace) - textH * leftString.length) / (leftString.length - 1);
            for (int i = 0; i < leftString.length; ++i) {
                Rect rect = new Rect();
                paint.getTextBounds(leftString[i], 0, leftString[i].length(), rect);
                int startX = ScreenUtil.dp2px(mContext, 9);
                //补充为字体可以中间
                int startY = textH - (textH - rect.height()) / 2;
                startY = startY + (gridItemH + textH) * i;
                canvas.drawText(leftString[i], startX, startY, paint);
            }
            //画底部字段
            if (bottomStringArr != null && bottomStringArr.length >= 2) {
                //占用的最大长度
                int maxDrawWidth = ScreenUtil.dp2px(mContext, 50);
                //每个宽度之间的空隙
                int gridSpaceWidth = (width - leftTextSpace - maxDrawWidth * bottomStringArr.length) / (bottomStringArr.length - 1);
                //数字占用的高度
                int DrawHeight = ScreenUtil.dp2px(mContext, 22);
                // Each label is centred in a 50 dp slot, and the gaps between slots are sized so
                // the first slot starts at the plot's left edge and the last ends at the view's
                // right edge.
                for (int index = 0; index < bottomStringArr.length; ++index) {
                    Rect rect = new Rect();
                    paint.getTextBounds(bottomStringArr[index], 0, bottomStringArr[index].length(), rect);
                    //补充为字体可以中间
                    int startX = leftTextSpace + (maxDrawWidth + gridSpaceWidth) * index + (maxDrawWidth - rect.width()) / 2;
                    int baseY = (height - bottomTextSpace) + (DrawHeight - rect.height()) / 2 + rect.height()
                            + ScreenUtil.dp2px(mContext, 5);
                    canvas.drawText(bottomStringArr[index], startX, baseY, paint);

                }


                //画曲线
                int columnWidth = (width - leftTextSpace) / (progressArr.length + 1);
                // The curve is drawn only inside both label checks, so a bottom label array that
                // is null or shorter than two entries also hides the curve. Points fall at columns
                // 1..n of n + 1 equal columns, leaving one column of margin on each side.
                int firstX = 0, firstY = 0;
                // previous point, start of the next curve segment
                int lastX = 0, lastY = 0;

                Path fillPath = new Path();
                Path path = new Path();
                int selectX = -1, selectY = 0;
                // Values scale linearly from the axis line (0) to the top (topValue) with integer
                // math: with a plot height of 300 px and topValue 109, value 90 maps to 300 -
                // 27000 / 109 = 300 - 247 = 53.
                for (int index = 0; index < progressArr.length; ++index) {
                    //y的位置
                    int baseY = (height - bottomTextSpace) - (progressArr[index] * (height - bottomTextSpace)) / topValue;
                    int startX = leftTextSpace + columnWidth * (index + 1);
                    // The first point only starts both paths, so with a single value neither path
                    // gets a segment and only the selection marker can show.
                    if (index == 0) {
                        firstX = startX;
                        firstY = baseY;
                        fillPath.moveTo(startX, baseY);
                        path.moveTo(startX, baseY);
                    } else if (index == progressArr.length - 1) {
                        float[] controlPoint = controlPoint(lastX, lastY, startX, baseY);
                        fillPath.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], startX, baseY);
                        path.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], startX, baseY);
                        // Closes the fill area by dropping from the last point to the axis,
                        // running back under the first point and rising to it.
                        fillPath.lineTo(startX, height - bottomTextSpace);
                        fillPath.lineTo(firstX, height - bottomTextSpace);
                        fillPath.lineTo(firstX, firstY);
                    } else {
                        float[] controlPoint = controlPoint(lastX, lastY, startX, baseY);
                        fillPath.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], startX, baseY);
                        path.cubicTo(controlPoint[0], controlPoint[1], controlPoint[2], controlPoint[3], startX, baseY);
                    }
                    lastX = startX;
                    lastY = baseY;
                    // Compares with the selection field, not the loop variable, to record where
                    // the highlighted point lands.
                    if (this.index == index) {
                        selectX = startX;
                        selectY = baseY;
                    }
                }

                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
                paint.setStyle(Paint.Style.FILL);
                // The fill is drawn first with the gradient, then the shader is cleared so the
                // stroked line over it uses the flat colour.
                paint.setShader(lg);
                canvas.drawPath(fillPath, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
                paint.setShader(null);
                paint.setAntiAlias(true);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                // Here index is the selection field again, since the loop variables are out of
                // scope.
                if (selectX != -1
                        && progressArr.length > index) {
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                    canvas.drawLine(selectX, 0, selectX, (height - bottomTextSpace), paint);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                    // Value badge in the top-right corner, 47 dp wide and 26 dp tall.
                    RectF valueRectF = new RectF(width - ScreenUtil.dp2px(mContext, 57),
                            ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10),
                            ScreenUtil.dp2px(mContext, 36));
                    canvas.drawRoundRect(valueRectF, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4)
                            , paint);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
                    // A 4 dp dot overdrawn by a 2 dp dot in another colour gives a ring beside the
                    // value.
                    canvas.drawCircle(valueRectF.left + ScreenUtil.dp2px(mContext, 14),
                            (valueRectF.top + ScreenUtil.dp2px(mContext, 13)), ScreenUtil.dp2px(mContext, 4), paint);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                    canvas.drawCircle(valueRectF.left + ScreenUtil.dp2px(mContext, 14),
                            (valueRectF.top + ScreenUtil.dp2px(mContext, 13)), ScreenUtil.dp2px(mContext, 2), paint);
                    String value = String.valueOf(progressArr[index]);
                    Rect rect2 = new Rect();
                    paint.getTextBounds(value, 0, value.length(), rect2);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));

                    // Centres the text vertically in the badge and raises it by 1 dp.
                    canvas.drawText(value, valueRectF.left + ScreenUtil.dp2px(mContext, 23),
                            valueRectF.bottom - (valueRectF.height() - rect2.height()) / 2
                                    - ScreenUtil.dp2px(mContext, 1),
                            paint);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_value_color));
                    // Same ring drawn on the curve at the selected point.
                    canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 4), paint);
                    paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
                    canvas.drawCircle(selectX, selectY, ScreenUtil.dp2px(mContext, 2), paint);
                }
            }
        }

    }

    /**
     * Top of the vertical scale; only setData sets it, and it is at least 1 there, so the y
     * division in drawDay never divides by zero.
     */
    int topValue;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move update the selection; up and cancel leave the last point highlighted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int columnWidth = (width - leftTextSpace) / (progressArr.length + 1);
                // Touches are mapped with the drawing's column width to the nearest point, which
                // is drawn at column index + 1. A touch more than half a column left of the first
                // point gives -1, and one more than half a column right of the last point gives
                // length; the bounds check below rejects both. A zero column width, from a plot
                // narrower than length + 1 pixels, makes the float division give infinity or NaN,
                // which Math.round clamps into range or turns into 0.
                int selectIndex = Math.round((event.getX() - leftTextSpace) / columnWidth) - 1;
                if (selectIndex > -1 && selectIndex < progressArr.length) {
                    this.index = selectIndex;
                    invalidate();
                }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops the parent from taking over the gesture, so dragging across the chart keeps moving
        // the selection.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * For (100, 50) to (200, 150) with the default factors this returns (150, 50) and (150, 150),
     * so each segment leaves and enters its points horizontally.
     */
    public float[] controlPoint(float x1, float y1, float x2, float y2) {
        float bx1 = x1 * (1 - bezerModulusX) + x2 * bezerModulusX;
        float by1 = y1 * bezerModulusY;
        float bx2 = x1 * bezerModulusX + x2 * (1 - bezerModulusX);
        float by2 = y2 * bezerModulusY;
        float bArray[] = {bx1, by1, bx2, by2};
        return bArray;
    }


    /**
     * Replaces the bottom labels without redrawing; the change shows on the next draw, and fewer
     * than two entries hides both the labels and the curve.
     */
    public void setBottomString(String[] leftString) {
        this.bottomStringArr = leftString;
    }

    public void setData(int[] progressArr) {
        this.index = -1;
        this.progressArr = progressArr;

        // Adds 20% headroom above the largest value plus one: a max of 90 gives (int) 108.0 + 1 =
        // 109, and empty data gives 1.
        topValue = (int) ((getMax(progressArr) * 1.2f)) + 1;
        // Labels run from top to bottom, using integer thirds of topValue: 109 gives "109", "72",
        // "36", "0".
        this.leftString = new String[]{String.valueOf(topValue), String.valueOf(topValue / 3 * 2),
                String.valueOf(topValue / 3), String.valueOf(0)};
        invalidate();
    }

    private int getMax(int[] arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        // Starting at 0 means all-negative data gives a maximum of 0.
        int max = 0;
        for (int value : arr) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


}
