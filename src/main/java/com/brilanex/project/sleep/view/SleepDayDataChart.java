/*
 * Draws one day of sleep as a horizontal strip of segments above a baseline with end labels. Each
 * segment's width is its DayBean value's share of total, and its colour comes from its status.
 * setDataList stores the data, clears the selection and triggers onDraw, which rebuilds listTouch
 * with each segment's rectangle in chart coordinates. onTouchEvent hit-tests listTouch, allowing
 * for the 17dp left inset the strip is drawn at, stores the chosen index and redraws. onDraw then
 * adds a marker line and a tooltip for that segment, and the parent is kept from intercepting
 * touches on the chart.
 */
package com.brilanex.project.sleep.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.sleep.view.bean.DayBean;
import com.brilanex.project.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SleepDayDataChart extends BaseView {

    Paint paint;

    /**
     * Labels spread across the bottom axis; onDraw divides by length - 1, so at least two entries
     * are needed.
     */
    String[] bottomString = {"00:00","23:59"};
    private Paint paint2;
    /**
     * Segment rectangles from the last onDraw, in the segment bitmap's coordinates (without the
     * 17dp inset); onTouchEvent matches touches against them.
     */
    List<RectF> listTouch = new ArrayList<>();
    /**
     * Index into list of the selected segment, or -1 for none; setDataList resets it.
     */
    int index = -1;
    List<DayBean>list;
    /**
     * Denominator for segment widths: a segment takes value / total of the chart width.
     */
    int total;
    public SleepDayDataChart(Context mContext) {
        super(mContext);
    }

    public SleepDayDataChart(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public SleepDayDataChart(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    /**
     * paint serves lines, labels and the tooltip (1dp stroke, 11dp text); paint2 fills segments,
     * and onDraw sets its colour per segment.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(context, 1));
        paint.setTextSize(ScreenUtil.dp2px(context,1 + 10));

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#008000"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn for a null or empty list, and listTouch is only rebuilt inside this
        // branch.
        if(list!=null&&list.size()>0){
            listTouch.clear();
            //绘制底线
            paint.setColor(SkinCompatResources.getColor(mContext ,R.color.home_main_line));
            // The baseline sits 34dp above the bottom edge, leaving that band for the labels.
            int bottomLineY = ScreenUtil.dp2px(mContext,24+10);
            canvas.drawLine(0,height - bottomLineY,width,height - bottomLineY,paint);

            //绘制底部文字
            paint.setColor(SkinCompatResources.getColor(mContext ,R.color.home_main_text_color_gray));
            int w = ScreenUtil.dp2px(mContext,50);
            // Each label gets a w-wide slot and the gaps share the rest. With two labels the
            // second slot starts at w + space = width - w, so the labels sit at both ends: width
            // 1000px and w 150px give space 700 and slots at 0 and 850.
            int space = (width - bottomString.length * w)/(bottomString.length -1);
            int h = ScreenUtil.dp2px(mContext,11 + 11);
            for(int i=0;i<bottomString.length;i++){
                Rect textBound = new Rect();
                //获取文字的宽高
                paint.getTextBounds(bottomString[i],0,bottomString[i].length(),textBound);
                int textX = (w + space)*i + (w - textBound.width())/2;
                // drawText takes a baseline, so the text height is added after centring in the
                // 22dp band under the line, plus 5dp padding.
                int textY = height - bottomLineY + (h - textBound.height())/2 + textBound.height() + ScreenUtil.dp2px(mContext,5);
                canvas.drawText(bottomString[i],textX,textY,paint);
            }

            //绘制睡眠块
            Bitmap bitmap = Bitmap.createBitmap(width - ScreenUtil.dp2px(mContext,34),//图表的宽度
                    height - ScreenUtil.dp2px(mContext,55 + 56),//图表的高度
                    Bitmap.Config.ARGB_8888);//Bitmap每个像素的格式
            //将创建好的Bitmap为基础，创建一个Canvas
            Canvas c = new Canvas(bitmap);
            // Segments are painted into an offscreen bitmap 34dp narrower and 111dp shorter than
            // the view, then copied onto the view at (17dp, 62dp); left is the running x inside
            // that bitmap.
            int left = 0;
            RectF selectRectF = null;
            int totalTime = 0;
            for(int i = 0; i< list.size(); i++) {
                DayBean dayBean = list.get(i);
                int value = dayBean.getValue();
                totalTime = totalTime + value;
                Log.d("ruken2", "onDraw: " + value + " " + totalTime);
                float ff = 1.0F * value;
                float ff2 = 1.0F * total;
                float f = ff / ff2;
                // Truncated share of the chart width: an 898px chart with value 120 and total 480
                // gives f = 0.25 and 224px (224.5 cut down).
                int barWidth = (int) ((width - ScreenUtil.dp2px(mContext, 34)) * f);

                // Status 1 and 2 get the light and deep colours; every other status gets the wake
                // colour.
                if (dayBean.getStatus() == 1) {
                    paint2.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_light));
                } else if (dayBean.getStatus() == 2) {
                    paint2.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
                } else {
                    paint2.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_wake));
                }
                RectF rectF = null;
                // The last segment always runs to the chart's right edge, absorbing the pixels
                // lost by truncating each width. Rectangles use the full view height and the
                // bitmap's bounds clip them.
                if (i != list.size() - 1) {
                    rectF = new RectF(left, 0, left + barWidth, height);
                } else {
                    rectF = new RectF(left, 0, width - ScreenUtil.dp2px(mContext, 34), height);
                }
                if (index == i) {
                    selectRectF = rectF;
                }

                c.drawRect(rectF, paint2);
                listTouch.add(rectF);
                left = left + barWidth;
            }
            // The tooltip appears only when the selected index matched a segment drawn in this
            // pass.
            if (selectRectF != null) {
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                // The marker goes through the segment's centre, shifted 17dp into view
                // coordinates, from the top down to the baseline.
                canvas.drawLine(selectRectF.centerX() + ScreenUtil.dp2px(mContext, 17), 0, selectRectF.centerX() + ScreenUtil.dp2px(mContext, 17), height - bottomLineY, paint);
                // The tooltip box is pinned to the top right, 148dp wide and 26dp tall, whichever
                // segment is chosen.
                RectF rect = new RectF(width - ScreenUtil.dp2px(mContext, 158), ScreenUtil.dp2px(mContext, 10), width - ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 36));
                canvas.drawRoundRect(rect, ScreenUtil.dp2px(mContext, 4), ScreenUtil.dp2px(mContext, 4), paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
                canvas.drawCircle(rect.left + ScreenUtil.dp2px(mContext, 14), rect.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 4), paint);

                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                canvas.drawCircle(rect.left + ScreenUtil.dp2px(mContext, 14), rect.top + ScreenUtil.dp2px(mContext, 13), ScreenUtil.dp2px(mContext, 2), paint);
                // Start and end are minutes of the day; e.g. start 125, end 180 and value 55 give
                // times built from 2h5m and 3h0m, then "55M".
                String time = getStringByMin(list.get(index).getStart()) + " - " + getStringByMin(list.get(index).getEnd()) + "  " + list.get(index).getValue() + "M";
                Rect rectFText = new Rect();
                paint.getTextBounds(time, 0, time.length(), rectFText);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));
                // Text starts 23dp in, past the dots; its baseline is the box bottom minus half
                // the spare height, which centres the glyphs, raised 1dp.
                canvas.drawText(time, rect.left + ScreenUtil.dp2px(mContext, 23), rect.bottom - (rect.height() - rectFText.height()) / 2 - ScreenUtil.dp2px(mContext, 1), paint);
            }
            //绘制导角后的长方形
            Bitmap bitmap2 = Bitmap.createBitmap(//创建一个空白的Bitmap
                    width - ScreenUtil.dp2px(mContext, 34),//图表的宽度
                    height - ScreenUtil.dp2px(mContext, 55 + 56),//图表的高度
                    Bitmap.Config.ARGB_8888);//Bitmap每个像素的格式
            //将创建好的Bitmap为基础，创建一个Canvas
            Canvas canvas2 = new Canvas(bitmap2);
            //调用drawRoundRect()方法，绘制图案
            canvas2.drawRoundRect(new RectF(0, 0, bitmap2.getWidth(), bitmap2.getHeight()), ScreenUtil.dp2px(mContext, 7), ScreenUtil.dp2px(mContext, 7), paint2);

            //把睡眠块绘制到画布上
            canvas.drawBitmap(bitmap,ScreenUtil.dp2px(mContext,17),ScreenUtil.dp2px(mContext,34+18+10),paint2);

            //设置画笔模式为DST_IN，取两层绘制交集
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            //把模板图绘制在bitmap上
            c.drawBitmap(bitmap2,0,0,paint2);
            // Clearing the transfer mode lets later paint2 fills, including the next onDraw's
            // segments, paint normally.
            paint2.setXfermode(null);

            canvas.save();
            canvas.restore();
        }
    }

    /**
     * Splits minutes of the day into hours (min / 60) and minutes (min % 60); 605 gives 10 and 5.
     * Values of 1440 or more give hours past 23.
     */
    String getStringByMin(int min) {
        int h = min / 60;
        int mm = min % 60;
        return TimeUtil.addZero(h) + ":" + TimeUtil.addZero(mm);
    }
    public void setBottomString(String[] bottomString) {
        this.bottomString = bottomString;
    }

    /**
     * Drops the old selection and touch rectangles before redrawing; onDraw refills listTouch.
     */
    public void setDataList(List<DayBean> list,int total) {
        this.list = list;
        this.total = total;
        listTouch.clear();
        index = -1;
        invalidate();
    }

    /**
     * On down and move, every rectangle is tested and the index is updated, with a redraw only
     * when the selection changes. Returning true consumes every event, so the view receives the
     * whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < listTouch.size(); i++) {
                    RectF rectF = listTouch.get(i);
                    // The touch x is shifted by the 17dp inset and compared with strict bounds, so
                    // a touch exactly on a segment edge changes nothing.
                    if (event.getX() - ScreenUtil.dp2px(mContext, 17) > rectF.left && event.getX() - ScreenUtil.dp2px(mContext, 17) < rectF.right) {
                        if(index != i){
                            index = i;
                            Log.d("TAG", "onTouchEvent2: " + index+"-------- "+rectF.left+" "+rectF.right);
                            invalidate();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called on every event so a scrolling parent cannot take over the gesture while the user
        // drags across the chart.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
