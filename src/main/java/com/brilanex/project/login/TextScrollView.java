/*
 * Draws a vertical wheel, three rows tall, that the user drags and flings to pick one entry from a
 * list of (position, text) pairs. All scrolling is one pixel offset, mOffset, held within
 * 0..mMaxOffset. onTouchEvent moves it directly while dragging and starts an OverScroller fling on
 * release. computeScroll then advances it from mOldOffset and snaps it to the nearest row. onDraw
 * renders the rows around the offset and reports the entry in the middle. Call refresh after
 * setList so the scroll range and the reported selection are recomputed.
 */
package com.brilanex.project.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 滑动选择器
 */
public class TextScrollView extends View {
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Y of the last touch event; each move is applied as the difference from it.
     */
    private float mCurY;
    /**
     * mOffset is the scroll distance in pixels, with entry i centred when it equals (i + 1) *
     * mItemHeight; mOldOffset is the base that the scroller's current Y is added to; mMaxOffset is
     * (list size + 1) * mItemHeight.
     */
    private float mOldOffset, mOffset, mMaxOffset;
    //单个滑动的大小
    private int mItemHeight;
    //选中的位置
    private int mCurPos = -1;
    //选中的文字
    private String mCurText;

    //滚动监听器
    private OnScrollListener mOnScrollListener;

    // 初始化的监听器
    private OnInitListener mOnInitListener;
    //文字的颜色
    private int mColorFont;

    //滚轮文字列表
    private List<Pair<Integer, String>> mList;

    private Paint mPaint;

    //判断是否是手指抬起
    private boolean mIsFingerUp;

    //判断选中的文字是否发生变化
    private int mOldIndex = -1;

    //是否需要绘制分割线
    private boolean mNeedDrawLine = false;
    //要显示的条目的个数
    int count = 3;
    private Context mContext;

    public TextScrollView(Context context) {
        this(context, null);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mColorFont = SkinCompatResources.getColor(context, R.color.black);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColorFont);
        mPaint.setTextAlign(Paint.Align.CENTER);

        mList = new ArrayList<>();

        mVelocityTracker = VelocityTracker.obtain();
        mScroller = new OverScroller(mContext);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent passes AT_MOST (wrap_content) the view falls back to 50dp by 60dp;
        // EXACTLY and UNSPECIFIED both take the spec size.
        int defaultWidth = dp2px(50);
        int defaultHeight = dp2px(60);
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : defaultWidth;
        int height = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(heightMeasureSpec) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division, so a 200 px view gives 66 px rows.
        mItemHeight = h / count;
        calcOffset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制分割线
        if (mNeedDrawLine) {
            mPaint.setAlpha(60);
            // Lines are drawn at 2 and 3 row heights, the same values getLineHeight returns.
            for (int i = 2; i <= 3; i++) {
                canvas.drawLine(0 * getWidth(), i * mItemHeight, 1 * getWidth(), i * mItemHeight, mPaint);
            }
        }

        int start;
        //刚开始滑动时，currentId就从0开始
        if (mOffset < (count - 1) * mItemHeight) {
            start = 0;
        } else {
            start = (int) (mOffset - (count / 2 + count % 2) * mItemHeight) / mItemHeight;
        }
        int end;
        if (mOffset > (mMaxOffset - (count - 1) * mItemHeight)) {
            end = mList.size() - 1;
        } else {
            end = (int) (mOffset + (count / 2 + count % 2) * mItemHeight) / mItemHeight;
        }
        /*
         * 当滑动到最上或最下时界限溢出边界进行调整
         */
        if (start < 0) {
            start = 0;
        }
        if (end > mList.size() - 1) {
            end = mList.size() - 1;
        }
        //遍历绘制可见的条目
        for (int currentId = start; currentId <= end; currentId++) {
            float mPosX = getWidth() / 2.0f;
            // Top edge of this entry's row; when mOffset equals (currentId + 1) * mItemHeight this
            // is exactly mItemHeight, the top of the middle row.
            float mPosY = (count / 2 + count % 2) * mItemHeight - mOffset + currentId * mItemHeight;

            // Distance of the row centre from the view centre, scaled so that half the height maps
            // to 255. The int cast truncates, so finalOffset is 255 only when that distance is
            // under height / 510 pixels (about 0.6 px for a 300 px view). Only a row resting in
            // the middle is drawn black.
            float offset = Math.abs(mItemHeight / 2.0f + mPosY - getHeight() / 2.0f) / getHeight() * 255 * 2.0f;
            int finalOffset = 255 - (int) (offset);
            if (finalOffset == 255) {
                //中间选中
                mPaint.setColor(Color.parseColor("#000000"));
            } else {
                mPaint.setColor(Color.parseColor("#9B959B"));
            }

            mPaint.setTextSize(ScreenUtil.dp2px(mContext,17.0f));
            // Ascent is negative, so this moves from the row top to a baseline that centres the
            // glyphs vertically within the row.
            int baseline = (int) ((mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2 - mPaint.getFontMetrics().descent + mItemHeight / 2.0f);
            mPosY += baseline;

            canvas.drawText(mList.get(currentId).second, mPosX, mPosY, mPaint);
        }

        // mCurPos, mCurText and mOldIndex are only updated while a scroll listener is set.
        if (mOnScrollListener != null && mList != null && mList.size() != 0) {
            //计算自己的位置
            int index = Math.round((mOffset + mItemHeight / 2.0f)) / mItemHeight - 1;
            if (index < 0) {
                index = 0;
            } else if (index > mList.size() - 1) {
                index = mList.size() - 1;
            }
            mCurPos = mList.get(index).first;
            mCurText = mList.get(index).second;

            // The listener fires only when the centred entry changes; refresh resets mOldIndex to
            // -1 so the next draw reports again.
            if (mOldIndex != index) {
                mOldIndex = index;
                mOnScrollListener.onScroll(mCurPos, mCurText);
            }
        }

        // One-shot: runs after the first draw that has entries, then is cleared.
        if (mOnInitListener != null && mList.size() != 0) {
            mOnInitListener.onInit();
            mOnInitListener = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurY = event.getY();
                // Stops any running fling or snap so the finger takes over from the current
                // offset.
                mScroller.forceFinished(true);
                mIsFingerUp = false;
                return true;

            case MotionEvent.ACTION_MOVE://默认跟随滑动
                float dy = event.getY() - mCurY;
                // Dragging down (positive dy) lowers the offset, which moves the entries down.
                mOffset -= dy;
                mCurY = event.getY();
                checkOffset();
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                checkOffset();
                //计算手指滑动的速度
                mVelocityTracker.computeCurrentVelocity(1000);
                int yVelocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.clear();
                // The fling starts at 0 and its current Y is added to this base in computeScroll;
                // the velocity is negated so that a downward flick also lowers the offset.
                mOldOffset = mOffset;
                mIsFingerUp = true;
                mScroller.fling(0, 0, 0, -yVelocity, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                invalidate();
                return false;

            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) { // 判断滑动是否完成
            mOffset = mOldOffset + mScroller.getCurrY(); // 获取当前 Y 坐标
            // Reaching either bound clamps the offset and stops the fling there.
            if (mOffset < 0) {
                mOffset = 0;
                mScroller.forceFinished(true);
                invalidate();
            } else if (mOffset > mMaxOffset) {
                mOffset = mMaxOffset;
                mScroller.forceFinished(true);
                invalidate();
            } else {
                invalidate();
            }
        } else if (mIsFingerUp) {
            mIsFingerUp = false;
            mOldOffset = mOffset;
            int dy;

            // Offsets below one row snap to the first item at mItemHeight.
            if (mOffset < mItemHeight) {//第一个
                dy = (int) (mItemHeight - mOffset);
            } else if (mOffset > mMaxOffset - mItemHeight) {//最后一个
                dy = -(int) (mItemHeight - (mMaxOffset - mOffset));
            } else {//其它
                // Rounds to the nearest row: with 100 px rows, 430 moves by -30 to 400 and 470
                // moves by +30 to 500.
                if (mOffset % mItemHeight < mItemHeight / 2.0f) {
                    dy = -(int) (mOffset % mItemHeight);
                } else {
                    dy = (int) (mItemHeight - mOffset % mItemHeight);
                }
            }
            mScroller.startScroll(0, 0, 0, dy);
            invalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        this.mOnInitListener = onInitListener;
    }

    /**
     * Lands on the last entry's centre, size * mItemHeight; neither this nor the other move
     * methods requests a redraw.
     */
    public void moveToEnd() {
        mOffset = mList.size() * mItemHeight;
    }

    public void moveToStart() {
        mOffset = mItemHeight;
    }

    public void setList(List<Pair<Integer, String>> list) {
        this.mList = list;
    }

    /**
     * Selects the first entry whose position equals pos; an unknown pos leaves the wheel where it
     * is.
     */
    public void moveTo(int pos) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).first == pos) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            moveToIndex(index);
        }
    }

    /**
     * Same lookup, matching the text with equals; only the first equal entry is used.
     */
    public void moveTo(String name) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).second.equals(name)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            moveToIndex(index);
        }
    }

    /**
     * Recomputes mMaxOffset from the current list size, which setList alone does not do.
     */
    public void refresh() {
        calcOffset();
        mOldIndex = -1;
        invalidate();
    }

    public void moveToIndex(int index) {
        // Index i is centred at offset (i + 1) times mItemHeight, so index 0 maps to mItemHeight.
        float newOffset = mItemHeight * index + mItemHeight;
        // Shifting mOldOffset by the same delta makes a running scroller, which sets mOffset to
        // mOldOffset plus its current Y, continue from the new position instead of jumping back.
        mOldOffset += newOffset - mOffset;
        mOffset = newOffset;
    }

    public int getCurPos() {
        return mCurPos;
    }

    public String getCurText() {
        return mCurText;
    }

    /**
     * The index last reported to the scroll listener, or -1 before any report or after refresh.
     */
    public int getCurIndex() {
        return mOldIndex;
    }

    public void setDrawLine(boolean needDrawLine) {
        mNeedDrawLine = needDrawLine;
    }

    public int[] getLineHeight() {
        int[] ints = new int[2];
        ints[0] = 2 * mItemHeight;
        ints[1] = 3 * mItemHeight;
        return ints;
    }

    public interface OnScrollListener {
        void onScroll(int pos, String text);
    }

    public interface OnInitListener {
        void onInit();
    }

    public int getListSize() {
        return mList.size();
    }

    //获取滚动范围
    private void calcOffset() {
        // One extra row past size * mItemHeight; 5 entries at 100 px gives 600.
        mMaxOffset = mList.size() * mItemHeight + mItemHeight;
    }

    //限制在滚动范围内
    private void checkOffset() {
        if (mOffset < 0) {
            mOffset = 0;
        } else if (mOffset > mMaxOffset) {
            mOffset = mMaxOffset;
        }
    }

    /**
     * Rounds to the nearest pixel: 50dp at density 2.0 gives (int) 100.5 = 100.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
