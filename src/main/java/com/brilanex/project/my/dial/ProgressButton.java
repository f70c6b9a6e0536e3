/*
 * Paints the full rounded track in the skin's background colour, then a second rounded bar from
 * the left edge in the value colour, re-reading both colours on every draw.
 */
package com.brilanex.project.my.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilanex.project.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 表盘推送进度按钮: a rounded bar filled from the left by progress (0..100).
 */
public class ProgressButton extends View {
    /**
     * Percentage of the width to fill, 0 before the first setProgress.
     */
    private int progress;
    private Paint paint;
    private RectF rectF = new RectF();

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height gives both bars fully round ends.
        float radius = getHeight() / 2.0f;
        paint.setColor(SkinCompatResources.getColor(getContext(), R.color.home_progress_bg));
        rectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(SkinCompatResources.getColor(getContext(), R.color.home_progress_value));
        // E.g. a 200px wide button at progress 40 fills 200 * 40 / 100 = 80px.
        rectF.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    public void setProgress(int progress) {
        // Stored as given and redrawn on the next frame.
        this.progress = progress;
        invalidate();
    }
}
