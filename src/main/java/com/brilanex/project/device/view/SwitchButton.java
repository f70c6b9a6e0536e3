package com.brilanex.project.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 开关按钮: a rounded track with a round thumb, on at the right. A click toggles it, and setChecked
 * from code reports to the listener too whenever the state changes (the close-all switch of the
 * message push screen relies on that to update every app switch).
 */
public class SwitchButton extends View {
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Paint mPaint;
    private RectF mRectF = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A plain View only calls performClick from a touch when it is clickable, so without this
        // a tap would never toggle.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认大小 44dp x 24dp
        int defaultWidth = ScreenUtil.dp2px(getContext(), 44);
        int defaultHeight = ScreenUtil.dp2px(getContext(), 24);
        // Only an exact size from the parent is used; wrap_content and unspecified both fall back
        // to 44dp x 24dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : defaultWidth;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Half the height makes the track ends semicircles and also sizes the thumb; a 72 px tall
        // switch gives radius 36.
        float radius = h / 2.0f;
        // 轨道
        mPaint.setColor(SkinCompatResources.getColor(getContext(), mChecked ? R.color.home_progress_value : R.color.home_main_line));
        // Alpha is set after setColor because setColor replaces the alpha with the colour's own,
        // so a disabled switch draws its track at half opacity.
        mPaint.setAlpha(isEnabled() ? 255 : 128);
        mRectF.set(0, 0, w, h);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);
        // 圆点
        float gap = ScreenUtil.dp2px(getContext(), 2);
        // The thumb sits one radius in from the right end when on and from the left end when off,
        // inset by the 2dp gap.
        float cx = mChecked ? w - radius : radius;
        // setColor resets alpha to 255, so the thumb stays opaque even when the switch is
        // disabled.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - gap, mPaint);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a plain click listener already sees the new
        // state, after onCheckedChanged has run.
        toggle();
        return super.performClick();
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Changes the state and, when it differs from the current one, calls the listener.
     */
    public void setChecked(boolean checked) {
        // An unchanged state returns here, so the listener never hears a repeat, and a listener
        // that sets the same value again does not recurse.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
