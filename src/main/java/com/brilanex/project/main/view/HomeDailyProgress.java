/*
 * Draws a circular progress ring: a full background circle, then a colored arc for the current
 * percentage, both in skin colors read at draw time. setProgress stores the value and redraws.
 */
package com.brilanex.project.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class HomeDailyProgress extends View {

    Context context;
    Paint paint;
    int width;

    int height;

    int progress = 0;

    public HomeDailyProgress(Context context) {
        super(context);
        init(context);
    }

    public HomeDailyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeDailyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(context, 4));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(SkinCompatResources.getColor(context, R.color.home_progress_bg));

        // Insetting by 2dp, half the 4dp stroke, keeps the stroke inside the measured bounds.
        canvas.drawArc(ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 2), width - ScreenUtil.dp2px(context, 2),height - ScreenUtil.dp2px(context, 2), 0, 360, false, paint);

        paint.setColor(SkinCompatResources.getColor(context, R.color.home_progress_value));

        // Starts at the top (-90 degrees) and sweeps clockwise. Integer math truncates, so
        // progress 37 gives 37 * 360 / 100 = 133 degrees, and 100 gives a full circle.
        canvas.drawArc(ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 2), width - ScreenUtil.dp2px(context, 2),height - ScreenUtil.dp2px(context, 2), -90, progress * 360 / 100, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Expects a percentage; there is no clamping, so values outside 0–100 go straight into the
     * sweep angle.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
