/*
 * A hold-to-confirm ring. Pressing starts a 30 ms tick that adds 2 to current and fills a coloured
 * arc clockwise from the top. Once current passes 100, the ring is marked complete. The listener
 * gets 0 on press, then 2 on release only if the ring completed, then 1 on every release or
 * cancel. mContext, width and height come from BaseView.
 */
package com.brilanex.project.sport.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class GpsOverProgressView extends BaseView {

    Paint paint;

    boolean press = false;
    int progressColor;
    /**
     * Fill percentage, 0 to 100 while drawing. It is set back to 0 on every release.
     */
    int current = 0;
    onCompleteListener listener;
    /**
     * Set only by a tick after current passes 100, and cleared on each new press.
     */
    boolean isComplete = false;

    /**
     * Bound to the main looper, so the ticks run on the UI thread and may call invalidate.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public GpsOverProgressView(Context context) {
        super(context);
    }

    public GpsOverProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GpsOverProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radLine = ScreenUtil.dp2px(mContext, 4);
        paint.setStrokeWidth(radLine);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // The rectangle is inset by half the stroke width so the whole stroke stays inside the
        // view. For example, a 4 dp stroke gives a 2 dp inset on each side.
        RectF rectF = new RectF(radLine / 2, radLine / 2, width - radLine / 2, height - radLine / 2);
        canvas.drawArc(rectF, -90, 360, false, paint);
        //绘制进度条
        paint.setColor(progressColor);
        RectF rectFProgress = new RectF(radLine / 2, radLine / 2, width - radLine / 2, height - radLine / 2);
        // This uses integer arithmetic. current 50 gives 360*50/100 = 180 degrees, and 100 gives a
        // full circle.
        canvas.drawArc(rectFProgress, -90, 360 * current / 100, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isComplete = false;
                press = true;
                // Starts the tick chain that fills the ring.
                refresh();
                if (listener != null) {
                    listener.onComplete(0);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // 2 is sent before 1, so the listener learns of completion before the close event.
                if (isComplete && listener != null) {
                    listener.onComplete(2);
                }
                press = false;
                current = 0;
                invalidate();
                if (listener != null) {
                    listener.onComplete(1);
                }
            }
            break;
        }
        return true;
    }

    /**
     * Each tick first checks press, so after a release the pending tick does nothing and the chain
     * ends. current is drawn at 2, 4 … 100, and the tick that reaches 102 sets complete. That
     * takes 51 ticks, about 1530 ms.
     */
    void refresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (press) {
                    current += 2;
                    if (current <= 100) {
                        invalidate();
                        refresh();
                    } else {
                        isComplete = true;
                        Log.d("tempcan", "run: onComplete ");
                    }
                }
            }
        }, 30);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setListener(onCompleteListener listener) {
        this.listener = listener;
    }

    public interface onCompleteListener {
        //0 开始 1关闭 2完成
        void onComplete(int index);
    }
}
