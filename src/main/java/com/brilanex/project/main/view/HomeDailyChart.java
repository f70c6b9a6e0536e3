/*
 * Draws one day's steps as up to 24 thin rounded bars over a gray base strip with start and end
 * time labels. setList supplies the items and the scaling max and triggers a redraw. onMeasure
 * stores the size that onDraw lays out from, and colors are read from the current skin on every
 * draw.
 */
package com.brilanex.project.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.main.entity.StepEntity;
import com.brilanex.project.util.ScreenUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class HomeDailyChart extends View {

    Context context;
    Paint paint;
    int width;
    int height;

    List<StepEntity.stepItem> list;

    String startTime = "00:00";
    String endTime = "23:59";

    int max;

    public HomeDailyChart(Context context) {
        super(context);
        init(context);
    }

    public HomeDailyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeDailyChart(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // Nothing is drawn, not even the base strip or the labels, until setList has been called
        // with a list.
        if (list == null)
            return;

        paint.setColor(SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color));
        int rectWidth = ScreenUtil.dp2px(context, 4);
        // Gap between bars, spreading 24 bars of 4dp across the width minus an 18dp margin on each
        // side. If dp2px returns its dp input, a width of 360 gives (360 - 36 - 96) / 23 = 9 after
        // integer division.
        int marginWidth = (width - ScreenUtil.dp2px(context, 18) * 2 - rectWidth * 24) / 23;

        for (int i = 0; i < list.size(); i++) {

            StepEntity.stepItem stepItem = list.get(i);

            // A zero-value item leaves its slot empty but still advances i, so every item keeps
            // its index position.
            if (stepItem.getValue() == 0)
                continue;


            RectF rectF = new RectF();
            // Slots are placed by index: with the numbers above, slot 23 starts at 18 + 92 + 207 =
            // 317.
            rectF.left = ScreenUtil.dp2px(context, 18) + rectWidth * i + marginWidth * i;
            rectF.right = rectF.left + ScreenUtil.dp2px(context, 4);
            rectF.bottom = height - ScreenUtil.dp2px(context, 24);
            // Bar height is 42dp scaled by value / max in float division. A value of 500 against a
            // max of 1000 gives 21dp, rising from 24dp above the bottom.
            rectF.top = rectF.bottom - (int) (ScreenUtil.dp2px(context, 42) * (stepItem.getValue() * 1.0f / max));

            canvas.drawRoundRect(rectF, ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 2), paint);
        }

        paint.setColor(SkinCompatResources.getColor(context, R.color.home_daily_chart_gray));
        canvas.drawRoundRect(new RectF(0, height - ScreenUtil.dp2px(context, 26), width, height - ScreenUtil.dp2px(context, 22)), ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 2), paint);

        paint.setColor(SkinCompatResources.getColor(context, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(context, 11));

        Rect rect = new Rect();
        paint.getTextBounds(startTime, 0, startTime.length(), rect);
        // Both time labels use this baseline, which centers the start label's height in the bottom
        // 22dp band; the end label is right-aligned to the edge.
        canvas.drawText(startTime, 0, height - (ScreenUtil.dp2px(context, 22) - rect.height()) / 2, paint);

        Rect endRect = new Rect();
        paint.getTextBounds(endTime, 0, endTime.length(), endRect);

        canvas.drawText(endTime, width - endRect.width(), height - (ScreenUtil.dp2px(context, 22) - rect.height()) / 2, paint);


    }

    public void setList(List<StepEntity.stepItem> list, int max) {
        this.list = list;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }


}
