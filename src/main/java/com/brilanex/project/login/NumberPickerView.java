/*
 * Draws a vertical wheel of text rows centred on the current value and turns vertical drags into
 * single-step value changes. onSizeChanged fixes the row height as a fifth of the view height,
 * onDraw places each row at its slot plus the drag offset, and onTouchEvent grows that offset and,
 * each time it passes half a row, moves the value one step and takes a whole row back out. The
 * value, range and offset are the state the drawing reads, so each setter that changes them
 * redraws.
 */
package com.brilanex.project.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 数字滚轮选择器. The value runs from min to max (both inclusive) and the row of a value shows
 * displayedValues[value - min] (the number itself when there is no such entry). Dragging moves the
 * value one row at a time and reports each change to the listener; setValue from code does not
 * report.
 */
public class NumberPickerView extends View {
    // 显示的行数，中间一行为选中项
    private static final int SHOW_COUNT = 5;

    /**
     * Labels indexed from the minimum; a null or too short array falls back to the number itself.
     */
    private String[] mDisplayedValues;
    /**
     * All three start at 0, so until a range is set the wheel holds the single value 0.
     */
    private int mMinValue = 0;
    private int mMaxValue = 0;
    private int mValue = 0;

    private int mSelectedTextColor;
    private int mNormalTextColor;
    private Paint mPaint;

    // 单行高度
    private int mItemHeight;
    private float mLastY;
    // 手指拖动的偏移，向下为正
    private float mOffset;

    private OnValueChangeListener mOnValueChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedTextColor = SkinCompatResources.getColor(context, R.color.home_main_text_color);
        mNormalTextColor = SkinCompatResources.getColor(context, R.color.home_main_text_color_gray);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(ScreenUtil.dp2px(context, 17.0f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = ScreenUtil.dp2px(getContext(), 80);
        int defaultHeight = ScreenUtil.dp2px(getContext(), 40) * SHOW_COUNT;
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : defaultWidth;
        int height = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(heightMeasureSpec) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, e.g. a 503px view gives 100px rows and the spare pixels are split
        // above and below them.
        mItemHeight = h / SHOW_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2.0f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifts the baseline so the text's ascent-to-descent box is centred on the row centre;
        // with ascent -16 and descent 4 it is 10 - 4 = 6px below the centre.
        float baselineShift = (fm.descent - fm.ascent) / 2 - fm.descent;
        // 多画上下各一行，拖动时不留空白
        for (int i = -(SHOW_COUNT / 2 + 1); i <= SHOW_COUNT / 2 + 1; i++) {
            // Rows i = -3..3 cover one row beyond each visible edge; values outside min..max are
            // skipped, leaving those slots blank.
            int value = mValue + i;
            if (value < mMinValue || value > mMaxValue) {
                continue;
            }
            // E.g. a 500px view with 100px rows and a 30px downward drag puts row i = -1 at 250 -
            // 100 + 30 = 180.
            float centerY = getHeight() / 2.0f + i * mItemHeight + mOffset;
            mPaint.setColor(i == 0 ? mSelectedTextColor : mNormalTextColor);
            canvas.drawText(getDisplayedText(value), x, centerY + baselineShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // 不让底部弹窗等父控件抢走拖动
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings the smaller values to the middle.
                while (mOffset >= mItemHeight / 2.0f && mValue > mMinValue) {
                    // Taking a whole row out keeps the picture still: with 100px rows an offset of
                    // 60 becomes -40, and the old value, now at i = 1, still sits 100 - 40 = 60px
                    // below centre.
                    mOffset -= mItemHeight;
                    changeValueByUser(mValue - 1);
                }
                // Mirror of the loop above for upward drags; a fast move can step several values
                // in one event.
                while (mOffset <= -mItemHeight / 2.0f && mValue < mMaxValue) {
                    mOffset += mItemHeight;
                    changeValueByUser(mValue + 1);
                }
                // At either end the drag toward the missing side is dropped, so the first or last
                // value never leaves the middle.
                if ((mValue <= mMinValue && mOffset > 0) || (mValue >= mMaxValue && mOffset < 0)) {
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后对齐到选中行
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Each call reports exactly one step, so the listener sees old and new values one apart.
     */
    private void changeValueByUser(int newValue) {
        int oldValue = mValue;
        mValue = newValue;
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private String getDisplayedText(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        return String.valueOf(value);
    }

    /**
     * The range is not checked against the array here, since callers set the array and the range
     * in either order.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        invalidate();
    }

    public String[] getDisplayedValues() {
        return mDisplayedValues;
    }

    /**
     * Only pulls a value below the new minimum up to it; a value above the maximum is left to
     * setMaxValue.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mValue < mMinValue) {
            mValue = mMinValue;
        }
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > mMaxValue) {
            mValue = mMaxValue;
        }
        invalidate();
    }

    /**
     * Clamped to min..max; the listener is not called.
     */
    public void setValue(int value) {
        // E.g. with range 1..12, 15 becomes 12 and -3 becomes 1.
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        mOffset = 0;
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
