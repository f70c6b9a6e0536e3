/*
 * Draws a horizontal sleep-stage bar. setDataList stores the segments and their total and calls
 * invalidate, which leads to onDraw. onDraw paints a rounded wake-colored background, then one
 * colored strip per segment from left to right. Each strip is scaled so the values share the bar
 * width minus its height; the first strip gets a left half-circle cap and the last a right one.
 * onMeasure caches the width and height that onDraw uses, so drawing relies on a measure pass
 * having run first.
 */
package com.brilanex.project.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.main.entity.SleepEntity;
import com.brilanex.project.util.ScreenUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class HomeSleepBarProgress extends View {


    Paint paint;
    Context context;

    int width;
    int height;

    List<SleepEntity.SleepItem> list;
    /**
     * Denominator for every segment's share. onDraw declares a local total that shadows this
     * field; that local only feeds the log, and the scaling reads the field through this.total.
     */
    int total;

    public HomeSleepBarProgress(Context context) {
        super(context);

        init(context);
    }

    public HomeSleepBarProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeSleepBarProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(context, 4));


    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Nothing is drawn until setDataList supplies a non-empty list, so the view stays blank
        // rather than showing an empty background.
        if (list == null || list.size() <= 0) {

            return;
        }


        //画背景



        paint.setColor(SkinCompatResources.getColor(context, R.color.home_sleep_wake));

        // A corner radius of height/2 turns both ends into full semicircles, and the wake color
        // shows through wherever no segment is painted.
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);

        int currentLeft = 0;


        int total = 0;

        for (int i = 0; i < list.size(); i++) {


            SleepEntity.SleepItem sleepItem = list.get(i);


            int value = sleepItem.getValue();

            total += value;


            Log.d("ruken2", "onDraw: " + value + " " + total);

            // Width minus height leaves room for the two caps of height/2 each. For example, with
            // width 300, height 20, this.total 480 and value 120, the strip is 120/480 × 280 = 70
            // px.
            int progress = (int) ((value * 1.0f / this.total) * (width - height));



            // Status 1 paints light sleep, 2 paints deep sleep, and any other status falls back to
            // the wake color.
            if (sleepItem.getStatus() == 1) {


                paint.setColor(SkinCompatResources.getColor(context, R.color.home_sleep_light));

            } else if (sleepItem.getStatus()  == 2) {

                paint.setColor(SkinCompatResources.getColor(context, R.color.home_sleep_deep));

            } else {

                paint.setColor(SkinCompatResources.getColor(context, R.color.home_sleep_wake));

            }


            RectF rectF;

            if (i == 0) {

                // The square height×height box at the left edge gives the half circle swept from
                // 90° through 180°, which forms the rounded left cap.
                rectF = new RectF(0, 0, height, height);

                canvas.drawArc(rectF, 90, 180, true, paint);

                rectF = new RectF(height / 2 + currentLeft, 0, progress + currentLeft + height / 2, height);
                canvas.drawRect(rectF, paint);
            } else if (i == list.size() - 1) {


                // The last segment is anchored to the right edge and extends progress pixels
                // leftward from the center of the right cap, independent of currentLeft.
                rectF = new RectF(width - height, 0, width, height);

                canvas.drawArc(rectF, -90, 180, true, paint);

                rectF = new RectF(width - height / 2, 0, width - height / 2 - progress, height);
                canvas.drawRect(rectF, paint);


            } else {


                // Middle segments start after the left cap's half-height offset plus the widths
                // already drawn.
                rectF = new RectF(height / 2 + currentLeft, 0, progress + currentLeft + height / 2, height);
                canvas.drawRect(rectF, paint);


                Log.d("ruken3", "onDraw: " + rectF.left+"  "+rectF.right+" "+currentLeft);

                Log.d("ruken3", "onDraw: " + height / 2);

            }

            // The running offset makes each following segment begin where this one ended.
            currentLeft += progress;

        }

    }

    /**
     * Every segment is divided by total, so passing the sum of the item values makes the strips
     * span the bar exactly; invalidate schedules the redraw with the new data.
     */
    public void setDataList(List<SleepEntity.SleepItem> list, int total) {
        this.list = list;

        this.total = total;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These are re-cached on every measure pass so that onDraw scales to the current size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }
}
