/*
 * A 216-degree gauge that is open at the bottom. It starts at -198 degrees, 18 degrees below the
 * left horizontal, and runs clockwise over the top to 18 degrees below the right horizontal. Under
 * the progress arc there are 49 white tick marks, each 0.5 degrees wide and 4.5 degrees apart, and
 * 48*4.5 = 216 spans the gauge exactly. onMeasure picks the radius so that the top of the arc and
 * its two open ends fit in the view's height. initData sets the fill percentage and colour.
 */
package com.brilanex.project.sport.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

public class GpsProgressView extends View {


    int width = 0;
    int height = 0;
    int color;

    /**
     * The arc's ends sit 72 degrees from straight down. Each end lies r*cos72 below the centre and
     * r*sin72 to its side.
     */
    float sin72=0.951f;
    float cos72=0.309f;
    //中间绘制刻度的小弧度
    private Paint paintScale;
    //绘制进度
    Paint paintProgress;
    //圆弧的半径
    float rProgressArc;
    /**
     * Stroke width shared by the ticks and the progress arc.
     */
    float progressWidth;
    float progressViewWidth;
    /**
     * Fill percentage, 0 to 100.
     */
    int progress=0;

    public GpsProgressView(Context context) {
        super(context);
        init(context);
    }

    public GpsProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GpsProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {

        paintProgress = new Paint();
        paintProgress.setAntiAlias(true);
        paintProgress.setColor(getResources().getColor(R.color.mainRed));
        paintProgress.setStyle(Paint.Style.STROKE);//设置空心
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        progressWidth = ScreenUtil.dp2px(context, 10);

        paintProgress.setStrokeWidth(progressWidth);//设置线宽

        //刻度
        paintScale = new Paint();
        paintScale.setAntiAlias(true);
        paintScale.setColor(getResources().getColor(R.color.mainWhite));
        paintScale.setStrokeWidth(progressWidth);
        paintScale.setStyle(Paint.Style.STROKE);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.画圆弧
        drawArc(canvas);
    }

    private void drawArc(Canvas canvas) {
        // The box is 2r wide and centred horizontally. Its top is inset by half the stroke width
        // so the stroke at the top of the gauge is not clipped.
        RectF rectFScale=new RectF(width/2-rProgressArc,progressWidth/2f,width/2+rProgressArc,rProgressArc*2-progressWidth/2f);
        //先画刻度(间隔是4.5，4.5，因为一共是49个
        for(int i=0;i<=48;i++)
        {

            // Tick i starts at -198 + 4.5*i. Tick 0 is at -198 and tick 48 at 18, the two ends of
            // the gauge.
            canvas.drawArc(rectFScale,-198+i*4.5f,0.5f,false,paintScale);
        }
        // Progress 0 still draws a 0.01-degree sweep, so the round cap shows a dot at the start.
        // Progress 50 sweeps 0.5*216 = 108 degrees.
        canvas.drawArc(rectFScale,-198,progress==0?0.01f:progress/100f*216,false,paintProgress);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The height holds r above the centre and r*cos72 below it, minus half a stroke. For
        // example, a height of 200 and a stroke of 20 give r = 190/1.309 ≈ 145.
        float r = (height - progressWidth / 2f) / (cos72 + 1);
        rProgressArc=r;
        // This is the horizontal span between the gauge's open ends, 2r*sin72.
        float width = sin72 * r*2;
        progressViewWidth=width;
    }

    public void initData(int progress,int color) {
        Log.d("hinteengps", "initData: "+progress);
        // A value outside 0..100 keeps the previous progress, but the new colour still applies.
        if(progress>=0&&progress<=100)
        {
            this.progress=progress;
        }
        paintProgress.setColor(color);
       invalidate();
    }
}
