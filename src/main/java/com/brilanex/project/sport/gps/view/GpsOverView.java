/*
 * A round hold button: a red circle with a white square in the middle and a thin white progress
 * arc. Holding fills the arc over about 1.5 s, using 30 ms ticks that add 2 to current. Releasing
 * after the fill finishes calls onComplete once. Releasing earlier only resets the button without
 * notifying anyone. The circle is drawn at 82% of the width while idle and grows to the full width
 * once progress starts.
 */
package com.brilanex.project.sport.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

public class GpsOverView extends View {

    Paint circlePaint;
    Paint rectPaint;
    int width;
    int height;
    int scaleWidth;
    int scaleHeight;
    int widthRect;
    int heightRect;
    /**
     * Ratio of the idle circle and the arc box to the measured size.
     */
    float scale = 0.82f;
    Context context;
    /**
     * Fill percentage. It is reset to 0 on release and drives both the arc sweep and the circle
     * size.
     */
    int current;
    boolean press;
    private Paint arcPaint;
    boolean isComplete = false;

    onCompleteListener listener;

    public GpsOverView(Context context) {
        super(context);
        init(context);
    }

    public GpsOverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GpsOverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        this.context = context;
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.mainRed));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(getResources().getColor(R.color.mainWhite));
        // The white square in the middle is 17 dp on each side.
        widthRect = ScreenUtil.dp2px(17, context);
        heightRect = ScreenUtil.dp2px(17, context);

        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.mainWhite));
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(ScreenUtil.dp2px(1, context));
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // For example, a measured width of 200 px gives scaleWidth 164.
        scaleWidth = (int) (width * scale);
        scaleHeight = (int) (height * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画圆
        float  radiu=width/2f;
        // Pressing alone does not grow the circle. It grows on the first tick, when current
        // becomes 2.
        if (current > 0) {
            radiu = width / 2f;
        } else {
            radiu = scaleWidth / 2f;
        }
        canvas.drawCircle(width / 2f, height / 2f, radiu, circlePaint);
        //画矩形

        Rect rect = new Rect(width / 2 - widthRect / 2, height / 2 - heightRect / 2, width / 2 + widthRect / 2, height / 2 + heightRect / 2);
        canvas.drawRect(rect, rectPaint);

        // The arc's box is the scaled square, so the arc traces the edge of the idle circle. The
        // sweep is a float: current 50 gives 0.5*360 = 180 degrees.
        canvas.drawArc(width / 2f - scaleWidth / 2f, height / 2f - scaleHeight / 2f, width / 2f + scaleWidth / 2f, height / 2f + scaleHeight / 2f, -90, current / 100f * 360, false, arcPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isComplete = false;
                press = true;
                refresh();
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // This is the only listener call in this view. It fires only when the hold lasted
                // long enough.
                if (isComplete && listener != null) {
                    listener.onComplete();
                }
                press = false;
                current = 0;
                invalidate();
            }
            break;
        }
        return true;
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * view.
     */
    Handler handler = new Handler();

    /**
     * Ticks stop as soon as press is false. current is drawn at 2 through 100, and the tick that
     * reaches 102 sets isComplete. That takes 51 ticks of 30 ms, about 1530 ms.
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

    public void setListener(onCompleteListener listener) {
        this.listener = listener;
    }

    public interface onCompleteListener {
        void onComplete();
    }
}
