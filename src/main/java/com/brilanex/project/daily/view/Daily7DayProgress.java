/*
 * Draws a row of progress markers, one per label. Each marker is a filled disc 38dp wide, a 16dp
 * ring track inside it, an arc over the track showing that slot's percentage, and the label
 * centred under the disc. setData supplies the labels and percentages together and requests a
 * redraw. setValueColor replaces the arc color read from the skin in init. Disc, track and label
 * colors are read from SkinCompatResources on every draw, so a skin change shows at the next
 * redraw.
 */
package com.brilanex.project.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import skin.support.content.res.SkinCompatResources;

public class Daily7DayProgress extends BaseView {


    public Daily7DayProgress(Context context) {
        super(context);
    }

    public Daily7DayProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Daily7DayProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both start empty, so onDraw draws nothing until setData is called. progressArr needs an
     * entry for every label index.
     */
    String[] textString = new String[0];
    int[] progressArr = new int[0];
    Paint paint;
    int valueColor;

    @Override
    public void init(Context context) {
        super.init(context);

        paint = new Paint();
        paint.setAntiAlias(true);

        valueColor = SkinCompatResources.getColor(mContext, R.color.home_progress_value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (textString.length > 0) {
            int leftMargin = ScreenUtil.dp2px(mContext, 16);
            int rightMargin = ScreenUtil.dp2px(mContext, 16);

            int itemWidth = ScreenUtil.dp2px(mContext, 38);

            // This is the gap between discs. Example: width 400, 7 labels, a 38 disc and 16
            // margins give (400 - 266 - 32) / 6 = 17.
            int cellWidth = (width - textString.length * itemWidth - leftMargin - rightMargin) / (textString.length - 1);

            paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 4));
            for (int i = 0; i < textString.length; i++) {
                RectF r = new RectF();
                r.left = leftMargin + i * cellWidth + i * itemWidth;
                r.right = r.left + itemWidth;
                r.top = 0;
                r.bottom = itemWidth;


                paint.setStyle(Paint.Style.FILL);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2f, paint);


                RectF r2 = new RectF();
                r2.left = r.centerX() - ScreenUtil.dp2px(mContext, 8);
                r2.right = r.centerX() + ScreenUtil.dp2px(mContext, 8);
                r2.top = r.centerY() - ScreenUtil.dp2px(mContext, 8);
                r2.bottom = r.centerY() + ScreenUtil.dp2px(mContext, 8);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_progress_bg));
                // The full circle is drawn in the background color first, so the value arc drawn
                // next covers part of it.
                canvas.drawArc(r2, -90, 360, false, paint);


                paint.setColor(valueColor);
                // The sweep starts at the top (-90 degrees) and runs clockwise. Integer math
                // truncates, so 33 gives 11880 / 100 = 118 degrees, and 100 closes the ring.
                canvas.drawArc(r2, -90, progressArr[i] * 360 / 100, false, paint);


                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(ScreenUtil.dp2px(mContext, 11));

                Rect textBounds = new Rect();
                paint.getTextBounds(textString[i], 0, textString[i].length(), textBounds);

                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_text_color_gray));
                // The label baseline sits 8dp under the disc plus the text height.
                int yyy = itemWidth + ScreenUtil.dp2px(mContext, 8) + textBounds.height();
                int xx = (int) ((r.right + r.left) / 2f - textBounds.width() / 2);
                canvas.drawText(textString[i], xx, yyy, paint);
            }
        }
    }

    /**
     * Applies from the next draw; no redraw is requested here.
     */
    public void setValueColor(int color){
        this.valueColor = color;
    }
    
    public void setData(String[] str, int[] progress) {
        this.textString = str;
        this.progressArr = progress;
        invalidate();
    }
}
