/*
 * Draws a row of count dots on a rounded pill, with the first current dots in the highlight colour
 * and the rest unselected. setData stores both values and redraws. Nothing is drawn while count is
 * 0. mContext, width and height come from BaseView.
 */
package com.brilanex.project.sport.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class SignalView extends BaseView {
    int left;
    int right;
    /**
     * Dot diameter. Circles are drawn with radius rC/2.
     */
    int rC;
    Paint paint;
    int count;//圆点的个数
    int current;//选中的个数

    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        // The left and right padding and the dot size are all 10 dp.
        left = ScreenUtil.dp2px(mContext, 10);
        right = ScreenUtil.dp2px(mContext, 10);
        rC = ScreenUtil.dp2px(mContext, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
        // The corner radius is half the height, which makes the ends fully round.
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);
        // Gap between dots after padding. With count 1 there is no gap, so it is 0.
        int idistance = count > 1 ? (width - (rC * count + left + right)) / (count - 1) : 0;

        //画小圆点
        for (int i = 0; i < count; i++) {
            // Dots with an index below current are highlighted. current 0 highlights none, and any
            // current at or above count highlights them all.
            if (i < current) {
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_progress_value));
            } else {
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.click_unselect));
            }
            // The dot centre is left + i*(gap + rC) + rC/2. For example, with width 300, rC, left
            // and right all 30, and count 5, the gap is (300 - 210)/4 = 22, so the centres fall at
            // 45, 97, 149 and so on.
            canvas.drawCircle(left + idistance * i + rC / 2 + rC * i, height / 2, rC / 2, paint);
        }

    }

    /**
     * No bounds are checked here. The loop in onDraw handles any current value.
     */
    public void setData(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }


}
