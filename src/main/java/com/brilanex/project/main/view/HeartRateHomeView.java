/*
 * Draws a horizontal heart-rate zone bar: a row of value labels on top, a gradient strip under
 * them and a row of zone names below. setText and setBgColor set labels and colors but do not
 * redraw, so refresh has to follow them. onMeasure stores the size that onDraw divides into equal
 * columns.
 */
package com.brilanex.project.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.brilanex.project.util.ScreenUtil;

public class HeartRateHomeView extends View {
    Paint paint;

    Context context;
    private int width;
    private int height;

    String valueLabels[] = {"119", "139", "159", "179"};
    String textLabels[] = {"Light", "Weight", "Aerobic", "Anaerobic", "V0  max"};

    int startColor, endColor;


    public HeartRateHomeView(Context context) {
        super(context);
        init(context);
    }

    public HeartRateHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartRateHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With both colors 0 nothing is drawn, so the view stays blank until setBgColor supplies a
        // non-zero color.
        if (startColor == 0 && endColor == 0)
            return;
        // Horizontal gradient running from startColor at the right edge to endColor at the left.
        Shader shader = new LinearGradient(width, height / 2, 0, height / 2, startColor, endColor, Shader.TileMode.CLAMP);
        // One column per zone name: value labels are centered on the column borders and names on
        // the column centers. With width 500 and five names, unit is 100, so values sit at 100,
        // 200, 300 and 400 and names at 50 through 450.
        int unit = width / textLabels.length;
        paint.setTextSize(ScreenUtil.dp2px(context, 12));
        paint.setColor(Color.parseColor("#000000"));

        int currentValue = 0;
        Rect rect = new Rect();

        for (String temp : valueLabels) {
            currentValue += unit;
            paint.getTextBounds(temp, 0, temp.length(), rect);
            canvas.drawText(temp, currentValue - rect.width() / 2, rect.height(), paint);
        }

        paint.setShader(shader);
        // rect still holds the bounds of the last value label, so the 8dp strip starts 5dp below
        // that label's height.
        RectF rectF = new RectF(0, rect.height() + ScreenUtil.dp2px(context, 5), width, rect.height() + ScreenUtil.dp2px(context, 8) + ScreenUtil.dp2px(context, 5));
        canvas.drawRoundRect(rectF, rectF.width() / 2, rectF.width() / 2, paint);
        paint.setShader(null);

        paint.setColor(Color.parseColor("#C1BFC2"));
        // Zone names start 4dp under the strip.
        int currentHeight = (int) (rectF.bottom + ScreenUtil.dp2px(context, 4));
        int startWidth = unit / 2;

        for (String text : textLabels) {
            Rect labelRect = new Rect();
            paint.getTextBounds(text, 0, text.length(), labelRect);

            canvas.drawText(text, startWidth - labelRect.width() / 2, currentHeight + labelRect.height(), paint);
            startWidth += unit;
        }

    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setText(String[] valueString, String[] textString) {
        this.valueLabels = valueString;
        this.textLabels = textString;
    }

    public void setBgColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void refresh() {
        invalidate();
    }
}
