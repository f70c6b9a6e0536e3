/*
 * A RecyclerView whose rows can be dragged sideways to reveal a menu child, then snap fully open
 * or shut. On ACTION_DOWN, onInterceptTouchEvent finds the touched row with pointToPosition,
 * resets any other open row and reads the menu width from the child at mChildViewIndex. A
 * horizontal move that is fast enough or far enough sets mIsSlide and takes the gesture.
 * onTouchEvent then scrolls that row with the finger, and on release starts a Scroller animation
 * that computeScroll applies frame by frame. onDraw reports open/closed transitions to the
 * FlingListener; the layout manager must be a LinearLayoutManager because of the casts.
 */
package com.brilanex.project.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DeleteRecyclerView extends RecyclerView {

    /**
     * Returned by pointToPosition when no visible child contains the touch point.
     */
    private static final int INVALID_POSITION = -1;
    /**
     * In pixels per second, because every velocity here is computed with
     * computeCurrentVelocity(1000).
     */
    private static final int SNAP_VELOCITY = 600;
    /**
     * Means the menu width is unknown, because the row has fewer than two children or no gesture
     * is active; dragging and snapping are then skipped.
     */
    private static final int INVALID_CHILD_WIDTH = -1;

    private float mFirstX;
    private float mFirstY;
    private float mLastX;

    /**
     * 判断是否是侧滑，如果是侧滑则由本View处理触摸事件
     */
    private boolean mIsSlide;
    private int mTouchSlop = 5;
    /**
     * Adapter position of the row hit at ACTION_DOWN; it is reset to INVALID_POSITION after
     * release.
     */
    private int mPosition;
    /**
     * 菜单View的宽度
     */
    private int mMenuViewWidth;
    /**
     * Defaults to the row's second child as the menu.
     */
    private int mChildViewIndex = 1;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Row being dragged. It stays set after the gesture, so the next touch can close it and onDraw
     * can keep watching its scroll.
     */
    private ViewGroup mFlingView;
    /**
     * Reused by pointToPosition so hit tests allocate no Rect per call.
     */
    private Rect mTouchFrame;


    //fling状态监听
    private FlingListener mFlingListener;
    //记录上一次的fling状态，状态改变时才回调
    private boolean mIsFling;
    private Drawable mBgFling;
    private Drawable mBgNoFling;

    boolean itemSwipe;//为true时不处理侧滑菜单

    public DeleteRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checked on every draw because both dragging and snapping redraw; the listener hears only
        // transitions, and mIsFling is updated only while a listener is set.
        if (mFlingView != null) {
            //当有菜单View处于可见时
            boolean isFling = mFlingView.getScrollX() != 0;
            //判断状态是否改变
            if (mFlingListener != null && mIsFling != isFling) {
                mIsFling = isFling;
                mFlingListener.isFling(isFling, mFlingView);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!itemSwipe) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Every event is fed to the tracker, so velocity at ACTION_MOVE covers the whole
            // gesture since ACTION_DOWN.
            obtainVelocity(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops a running snap so the new touch starts from the row's current offset.
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                    }
                    mIsSlide = false;
                    mFirstX = x;
                    mLastX = x;
                    mFirstY = y;
                    //获取触摸的位置
                    mPosition = pointToPosition(x, y);
                    if (mPosition != INVALID_POSITION) {
                        //获取触摸位置所对应的View
                        ViewGroup fling = mFlingView;
                        // Child index is adapter position minus first visible position, the same
                        // offset pointToPosition added.
                        mFlingView = (ViewGroup) getChildAt(mPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                        // Only a different row is reset, so touching the open row keeps it open
                        // and lets it be dragged shut.
                        if (fling != null && fling != mFlingView) {
                            if (fling.getScrollX() != 0) {
                                //如果有菜单处于显示状态，则复位
                                fling.scrollTo(0, 0);
                            }
                        }
                        // Width is read on every ACTION_DOWN, so layout changes are picked up.
                        if (mFlingView.getChildCount() >= 2) {
                            mMenuViewWidth = mFlingView.getChildAt(mChildViewIndex).getWidth();
                        } else {
                            mMenuViewWidth = INVALID_CHILD_WIDTH;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    float velocityY = mVelocityTracker.getYVelocity();
                    //如果水平速度大于设置的常量并且大于竖直速度，则拦截事件触发侧滑
                    if (Math.abs(velocityX) > SNAP_VELOCITY
                            && Math.abs(velocityX) > Math.abs(velocityY)) {
                        mIsSlide = true;
                        return true;
                    }
                    //如果左右滑动距离不小于阈值并且大于上下滑动距离，则拦截事件触发侧滑
                    if (Math.abs(x - mFirstX) >= mTouchSlop &&
                            Math.abs(x - mFirstX) > Math.abs(y - mFirstY)) {
                        mIsSlide = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    releaseVelocity();
                    break;
            }
        }
        // Without a slide, RecyclerView keeps its own vertical interception.
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * 处理侧滑菜单的拖动和回弹
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!itemSwipe) {
            // Reached as a slide only after interception set mIsSlide and ACTION_DOWN hit a row.
            if (mIsSlide && mPosition != INVALID_POSITION) {
                float x = ev.getX();
                obtainVelocity(ev);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (mMenuViewWidth != INVALID_CHILD_WIDTH) {
                            // Positive when the finger moves left, which raises scrollX toward the
                            // menu width.
                            float dis = mLastX - x;
                            // A move that would overshoot is dropped whole, not clamped; e.g.
                            // width 200, scrollX 190 and dis 15 give 205, so the row stays at 190.
                            if (mFlingView.getScrollX() + dis <= mMenuViewWidth
                                    && mFlingView.getScrollX() + dis > 0) {
                                mFlingView.scrollBy((int) dis, 0);
                            }
                            // Updated even when the move is dropped, so the next delta starts from
                            // the current finger position.
                            mLastX = x;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mMenuViewWidth != INVALID_CHILD_WIDTH) {
                            int dis = mFlingView.getScrollX();
                            mVelocityTracker.computeCurrentVelocity(1000);
                            //如果侧滑速度大于设置的速度，并且是侧滑，则显示菜单View
                            if (mVelocityTracker.getXVelocity() < -SNAP_VELOCITY) {
                                mScroller.startScroll(dis, 0, mMenuViewWidth - dis, 0, Math.abs(mMenuViewWidth - dis));

                            } else if (mVelocityTracker.getXVelocity() >= SNAP_VELOCITY) {
                                mScroller.startScroll(dis, 0, -dis, 0, Math.abs(dis));

                            } else if (dis >= mMenuViewWidth / 2) {
                                mScroller.startScroll(dis, 0, mMenuViewWidth - dis, 0, Math.abs(mMenuViewWidth - dis));

                            } else {
                                mScroller.startScroll(dis, 0, -dis, 0, Math.abs(dis));

                            }
                            // Redraw makes the framework call computeScroll, which advances the
                            // animation.
                            invalidate();
                        }
                        // Cleared so later events are not treated as a slide until the next
                        // interception.
                        mMenuViewWidth = INVALID_CHILD_WIDTH;
                        mIsSlide = false;
                        mPosition = INVALID_POSITION;
                        releaseVelocity();
                        break;
                }
                // Consuming the event keeps RecyclerView from scrolling vertically during a slide.
                return true;

            } else {
                // Any touch reaching here without a slide snaps an open row shut at once, with no
                // animation.
                closeMenu();
                releaseVelocity();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // True while the snap animation runs; mFlingView is set because a snap only starts on a
        // row.
        if (mScroller.computeScrollOffset()) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
    }

    public void setFlingListener(FlingListener flingListener) {
        mFlingListener = flingListener;
    }

    /**
     * Recycling returns the tracker to its pool; nulling it makes obtainVelocity take a fresh one
     * for the next gesture.
     */
    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * @param x 触摸位置的X坐标
     * @param y 触摸位置的Y坐标
     * @return 触摸的Item所在的位置, INVALID_POSITION表示没有找到对应的位置
     */
    public int pointToPosition(int x, int y) {
        // Result is first visible position plus child index. Children are scanned from last to
        // first so the topmost drawn one wins, and non-visible children are skipped.
        int firstPosition = ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstPosition + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    /**
     * 设置菜单View在条目中的子View索引，用于获取菜单View的宽度
     *
     * @param index 菜单View在条目中的子View索引
     */
    public void setViewIndexWidth(int index) {
        // Read on each ACTION_DOWN, so a change applies from the next touch.
        mChildViewIndex = index;
    }

    public boolean isItemSwipe() {
        return itemSwipe;
    }

    public void setItemSwipe(boolean itemSwipe) {
        this.itemSwipe = itemSwipe;
    }

    /**
     * 菜单展开状态改变的监听
     */
    public interface FlingListener {
        /**
         * flingStatus is true when rootView's scrollX is non-zero, i.e. its menu is at least
         * partly shown.
         */
        void isFling(boolean flingStatus, ViewGroup rootView);
    }
}
