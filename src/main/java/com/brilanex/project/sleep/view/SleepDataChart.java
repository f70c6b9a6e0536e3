/*
 * Custom view that plots per-item sleep durations as one of three charts, chosen by the type
 * passed to setData. Type 0 draws thin bars on a 00:00–23:59 axis, type 1 draws wider bars under
 * week date labels, and any other type draws a gradient-filled smooth curve labelled with a
 * month's first and last day. setData stores the list, clears the selection, picks a 12, 16, 20 or
 * 24 hour scale with 4-hour tick labels, and requests a redraw; setMonth supplies the date fields
 * the axis labels are built from. Touch handling maps the finger's x back to an item index using
 * the same spacing formulas as drawing, and stores it in the shared index field so the next draw
 * highlights that item. Most drawing shares one mutable Paint whose settings persist from one draw
 * step to the next.
 */
package com.brilanex.project.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.sleep.view.bean.WeekMonthBean;
import com.brilanex.project.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Uses the inherited width, height and mContext; every layout and touch formula measures a plot
 * area of width minus leftTextSpace by height minus bottomTextSpace, with its baseline at height -
 * bottomTextSpace.
 */
public class SleepDataChart extends BaseView {

    /**
     * Shared for axes, text, bars, curve and tags, so colour, style, shader and path effect set by
     * one step carry into the next unless reset.
     */
    Paint paint;
    /**
     * Hour tick labels ordered top to bottom, rebuilt by setData; empty until then, which makes
     * every draw method stop before its labels.
     */
    String[] leftString = new String[0];
    /**
     * Pixel margins for the bottom axis labels and the left hour labels, set once in init.
     */
    int bottomTextSpace,leftTextSpace;
    /**
     * Values are treated as minutes (see the scale in setData and getStringByMin2); setData may
     * replace this with null, which onDraw and onTouchEvent both guard against.
     */
    List<WeekMonthBean> progressArr = new ArrayList<>();
    /**
     * 0 selects the day bars, 1 the week bars, anything else the month curve, in drawing and in
     * touch mapping alike.
     */
    int dataType;
    /**
     * Minutes that map to the top of the plot; zero until setData runs, but the empty-list guards
     * stop any division by it before then.
     */
    int topValue;
    /**
     * Draws the two dashed horizontal grid lines in every chart type.
     */
    private Paint linePointPaint;
    /**
     * Treated as 1-based: label code subtracts 1 before Calendar.MONTH and prints it unchanged in
     * month labels.
     */
    int month=0;
    int year=0;
    private int day;
    /**
     * Selected item position, or -1 for none; set by touches and reset by setData so an old
     * selection can't point past a shorter new list.
     */
    int index=-1;
    /**
     * Top and bottom colours of the month chart's vertical fill gradient.
     */
    int shadeStartColor,shadeEndColor;
    Shader shader;

    public SleepDataChart(Context context) {
        super(context);
    }

    public SleepDataChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepDataChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds both paints and the pixel margins; the 51dp left and 34dp bottom margins define the
     * plot area that every draw and touch calculation subtracts.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(mContext,1));
        linePointPaint = new Paint();
        linePointPaint.setStyle(Paint.Style.STROKE);
        linePointPaint.setAntiAlias(true);
        linePointPaint.setStrokeWidth(ScreenUtil.dp2px(mContext,1));
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 30);// 第一个参数，实线的长度，第二个表示空白长度，第三个表示偏移量
        linePointPaint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        linePointPaint.setPathEffect(effects);

        leftTextSpace= ScreenUtil.dp2px(mContext,51);
        bottomTextSpace=ScreenUtil.dp2px(mContext,34);
        shadeStartColor=SkinCompatResources.getColor(context, R.color.home_sleep_deep);
        shadeEndColor=SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color_light);

    }

    /**
     * The empty-list guard also keeps the spacing formulas from dividing by a zero item count.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(progressArr==null||progressArr.size()==0){
            return;
        }
        if(dataType==0){
            drawDay(canvas);
        }else if(dataType==1){
            drawWeek(canvas);
        }else {
            drawMonth(canvas);
        }
    }

    /**
     * Draws axes, dashed grid, hour labels, two month-end labels, then the curve and its filled
     * area, then the selection highlight if any.
     */
    private void drawMonth(Canvas canvas){

        // Runs straight down from y 0 to four fifths of the height; CLAMP keeps the end colour
        // below that point.
        Shader gradient=new LinearGradient(width/2,0, //渐变开始坐标
                width/2,height*4/5, //渐变结束坐标
                shadeStartColor,//开始颜色
                shadeEndColor,//结束颜色
                Shader.TileMode.CLAMP);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        paint.setPathEffect(null);
        // 横向基准线
        canvas.drawLine(0,height-bottomTextSpace,width,height-bottomTextSpace,paint);
        // 竖向基准线
        canvas.drawLine(leftTextSpace,0,leftTextSpace,height-bottomTextSpace,paint);
        // 横向虚线
        int gridRowHeight=(height-bottomTextSpace)/3;
        // Dashed lines at one third and two thirds of the plot height, from the left margin to the
        // right edge.
        canvas.drawLine(leftTextSpace,gridRowHeight,width,gridRowHeight,linePointPaint);
        canvas.drawLine(leftTextSpace,gridRowHeight*2,width,gridRowHeight*2,linePointPaint);

        // 文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext,11));
        // 左侧时长刻度
        if(leftString==null||leftString.length<2){
            // Stops here without labels or curve when setData hasn't run; after setData there are
            // always at least four labels (12/4+1).
            return;
        }
        int textHeight=ScreenUtil.dp2px(mContext,32);
        // Spreads fixed 32dp slots so the first touches the top and the last ends at the baseline;
        // e.g. a 200px plot with four 32px slots gives (200-128)/3 = 24px gaps, slots starting at
        // 0, 56, 112 and 168.
        int textSpace=(height-bottomTextSpace-textHeight*leftString.length)/(leftString.length-1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(leftString[i],0,leftString[i].length(),rect);
            int x=ScreenUtil.dp2px(mContext,9);
            // Baseline that vertically centres the measured text inside slot i.
            int y= textHeight -(textHeight-rect.height())/2+i*(textHeight+textSpace);
            canvas.drawText(leftString[i],x,y,paint);
        }

        String[] texts = getMonthText();
        if(texts==null||texts.length<2){
            return;
        }
        int columnWidth= ScreenUtil.dp2px(mContext,41);
        // With two labels the gap is the plot width minus two 41dp columns, so the first label
        // sits at the left margin and the second ends at the right edge.
        int columnSpace=(width-leftTextSpace-columnWidth*texts.length)/(texts.length-1);
        int bottomTextHeight=ScreenUtil.dp2px(mContext,22);
        for (int i = 0; i < texts.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(texts[i],0,texts[i].length(),rect);
            int cx=leftTextSpace+i*(columnWidth+columnSpace)+(columnWidth-rect.width())/2;
            // Centres the text in a 22dp band under the baseline, then shifts it 5dp lower.
            int cy=height-bottomTextSpace+(bottomTextHeight-rect.height())/2+rect.height()+ScreenUtil.dp2px(mContext,5);
            canvas.drawText(texts[i],cx,cy,paint);
        }

        // Splits the plot into size+1 parts so points sit on interior boundaries with one part of
        // margin at each end; e.g. 310px and 30 items give 10px, putting item 29 at the left
        // margin plus 300px.
        int widthSplit=(width-leftTextSpace)/(progressArr.size()+1);

        int nextX=0;
        int nextY=0;
        int selectCX=-1;
        int selectCY=-1;
        Path path=new Path();
        Path path2=new Path();
        int startX=0;
        int startY=0;

        for (int i = 0; i < progressArr.size(); i++) {
            int cx;
            // cy = 底部基线 - 值*(图表高度)/最高值
            int cy=height-bottomTextSpace-progressArr.get(i).getValue()*(height-bottomTextSpace)/topValue;
            cx=leftTextSpace+widthSplit*(i+1);
            if(i==0){
                // path becomes the filled area and path2 the outline; both start at the first
                // point, which is kept for closing the area.
                path.moveTo(cx,cy);
                path2.moveTo(cx,cy);
                startX=cx;
                startY=cy;
            }else if(i==progressArr.size()-1){
                // Curve from the previous point to this one, its control points taken from
                // controlPoint.
                float[] point = controlPoint(nextX, nextY, cx, cy);
                path.cubicTo(point[0],point[1],point[2],point[3],cx,cy);
                path2.cubicTo(point[0],point[1],point[2],point[3],cx,cy);
                // Only the area path is closed: down to the baseline, back to the first x and up
                // to the first point; path2 stays an open line.
                path.lineTo(cx,height-bottomTextSpace);
                path.lineTo(startX,height-bottomTextSpace);
                path.lineTo(startX,startY);
            }else {
                float[] point = controlPoint(nextX, nextY, cx, cy);
                path.cubicTo(point[0],point[1],point[2],point[3],cx,cy);
                path2.cubicTo(point[0],point[1],point[2],point[3],cx,cy);
            }
            // Remembers where the selected item landed so the guide line and marker can be drawn
            // after the curve.
            if(index==i){
                selectCX=cx;
                selectCY=cy;
            }
            nextX=cx;
            nextY=cy;
        }
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
        paint.setStyle(Paint.Style.FILL);
        // A 50dp corner effect further rounds the joins, including the area's bottom corners.
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext,50)));
        // The gradient replaces the flat colour for the fill only.
        paint.setShader(gradient);
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
        // The shader is cleared so the outline uses the solid colour.
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(ScreenUtil.dp2px(mContext,50)));
        canvas.drawPath(path2,paint);
        // Restores FILL and clears the corner effect so the tag, dots and lines that follow draw
        // solid and unrounded.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);

        // selectX
        if(selectCX!=-1&&progressArr.size()>index){
            // Reached only when index matched a drawn point in this pass.
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
            // 竖直线
            canvas.drawLine(selectCX,0,selectCX,height-bottomTextSpace,paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
            // 浮标
            RectF rect=new RectF(width-ScreenUtil.dp2px(mContext,158),ScreenUtil.dp2px(mContext,10),width-ScreenUtil.dp2px(mContext,10),ScreenUtil.dp2px(mContext,36));
            //画浮标
            canvas.drawRoundRect(rect,ScreenUtil.dp2px(mContext,4),ScreenUtil.dp2px(mContext,4),paint);
            // 深色点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
            // Legend dot inside the tag, 4dp outer and 2dp inner circle, 14dp from its left.
            canvas.drawCircle(rect.left+ScreenUtil.dp2px(mContext,14),rect.top+ScreenUtil.dp2px(mContext,13),ScreenUtil.dp2px(mContext,4),paint);
            // 内圈点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
            canvas.drawCircle(rect.left+ScreenUtil.dp2px(mContext,14),rect.top+ScreenUtil.dp2px(mContext,13),ScreenUtil.dp2px(mContext,2),paint);
            //画浮标上的文字
            String s = getStringByMin(progressArr.get(index).getStart())+" - "+getStringByMin(progressArr.get(index).getEnd())+"  "+getStringByMin2(progressArr.get(index).getValue());//选中项的时间段和时长
            // Tag text is the item's start and end as clock times followed by its duration.
            Rect textBounds = new Rect();
            paint.getTextBounds(s, 0, s.length(), textBounds);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));    //浮标文字颜色
            // Text starts 23dp into the tag, right of the legend dot, vertically centred and
            // raised 1dp.
            canvas.drawText(s, rect.left+ScreenUtil.dp2px(mContext,23), rect.bottom-(rect.height()-textBounds.height())/2f-ScreenUtil.dp2px(mContext,1), paint);
            //底部时间标签
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            // A 41dp box centred on the selected x, filled with the card colour, which covers the
            // axis labels beneath it.
            rect=new RectF(selectCX-columnWidth/2,height-bottomTextSpace+ScreenUtil.dp2px(mContext,4),selectCX+columnWidth/2,height-bottomTextSpace+ScreenUtil.dp2px(mContext,26));

            canvas.drawRect(rect,paint);

            // Shows index+1 as the day number of the selected point.
            s=(index+1)+"";
            textBounds = new Rect();
            paint.getTextBounds(s, 0, s.length(), textBounds);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));    //底部文字颜色
            canvas.drawText(s, rect.left+(rect.width()-textBounds.width())/2f, rect.bottom-(rect.height()-textBounds.height())/2f, paint);
            // 中心点
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
            // Selected point marker: a 4dp disc with a 2dp card-coloured centre.
            canvas.drawCircle(selectCX,selectCY,ScreenUtil.dp2px(mContext,4),paint);
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_card_color));
            canvas.drawCircle(selectCX,selectCY,ScreenUtil.dp2px(mContext,2),paint);

        }
    }

    /**
     * Draws axes, dashed grid, seven column separators, hour labels, week date labels, then one
     * rounded bar per item.
     */
    private void drawWeek(Canvas canvas) {

        // Clears any shader so lines and bars draw in plain colour.
        paint.setShader(null);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // 横向基准线
        canvas.drawLine(0,height-bottomTextSpace,width,height-bottomTextSpace,paint);
        // 横向虚线
        int gridRowHeight=(height-bottomTextSpace)/3;
        canvas.drawLine(leftTextSpace,gridRowHeight,width,gridRowHeight,linePointPaint);
        canvas.drawLine(leftTextSpace,gridRowHeight*2,width,gridRowHeight*2,linePointPaint);
        // 纵向分隔线
        int widthSplit=(width-leftTextSpace)/7;
        // Each of the seven lines marks a column's left edge, so none is drawn at the right edge.
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(leftTextSpace+widthSplit*i,0,leftTextSpace+widthSplit*i,height-bottomTextSpace,paint);
        }

        // 文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext,11));
        // 左侧时长刻度
        if(leftString==null||leftString.length<2){
            return;
        }

        int textHeight=ScreenUtil.dp2px(mContext,32);
        int textSpace=(height-bottomTextSpace-textHeight*leftString.length)/(leftString.length-1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(leftString[i],0,leftString[i].length(),rect);
            int x=ScreenUtil.dp2px(mContext,9);
            int y= textHeight -(textHeight-rect.height())/2+i*(textHeight+textSpace);
            canvas.drawText(leftString[i],x,y,paint);
        }

        // Labels come from getWeekText and are spread across the plot independently of the bar
        // slots.
        String[] texts = getWeekText();
        if(texts==null||texts.length<2){
            return;
        }
        int columnWidth= ScreenUtil.dp2px(mContext,41);
        int columnSpace=(width-leftTextSpace-columnWidth*texts.length)/(texts.length-1);
        int bottomTextHeight=ScreenUtil.dp2px(mContext,22);
        for (int i = 0; i < texts.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(texts[i],0,texts[i].length(),rect);
            int cx=leftTextSpace+i*(columnWidth+columnSpace)+(columnWidth-rect.width())/2;
            int cy=height-bottomTextSpace+(bottomTextHeight-rect.height())/2+rect.height()+ScreenUtil.dp2px(mContext,5);
            canvas.drawText(texts[i],cx,cy,paint);
        }
        // Fixed 20dp bar width.
        int realWidth=ScreenUtil.dp2px(mContext,20);

        // One equal slot per item with the bar centred; e.g. 280px and 7 items give 40px slots,
        // with bar i starting at left margin + 40i + 10.
        widthSplit=(width-leftTextSpace)/progressArr.size();
        for (int i = 0; i < progressArr.size(); i++) {
            // Zero durations draw nothing; touch handling also refuses to select them.
            if(progressArr.get(i).getValue()==0){
                continue;
            }
            int start=leftTextSpace+i*widthSplit+(widthSplit-realWidth)/2;
            int end=start+realWidth;
            int top=height-bottomTextSpace-progressArr.get(i).getValue()*(height-bottomTextSpace)/topValue;
            int bottom=height-bottomTextSpace;

            // The highlight is drawn before the bar, so the bar paints over the guide line.
            if(index==i){
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                // 竖直线
                canvas.drawLine((start+end)/2,0,(start+end)/2,height-bottomTextSpace,paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                // 浮标
                RectF rect=new RectF(width-ScreenUtil.dp2px(mContext,158),ScreenUtil.dp2px(mContext,10),width-ScreenUtil.dp2px(mContext,10),ScreenUtil.dp2px(mContext,36));
                //画浮标
                canvas.drawRoundRect(rect,ScreenUtil.dp2px(mContext,4),ScreenUtil.dp2px(mContext,4),paint);
                // 深色点
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
                canvas.drawCircle(rect.left+ScreenUtil.dp2px(mContext,14),rect.top+ScreenUtil.dp2px(mContext,13),ScreenUtil.dp2px(mContext,4),paint);
                // 内圈点
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_heart_chart_start_bg));
                canvas.drawCircle(rect.left+ScreenUtil.dp2px(mContext,14),rect.top+ScreenUtil.dp2px(mContext,13),ScreenUtil.dp2px(mContext,2),paint);
                //画浮标上的文字
                String s = getStringByMin(progressArr.get(index).getStart())+" - "+getStringByMin(progressArr.get(index).getEnd())+"  "+getStringByMin2(progressArr.get(index).getValue());//选中项的时间段和时长
                Rect textBounds = new Rect();
                paint.getTextBounds(s, 0, s.length(), textBounds);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));    //浮标文字颜色
                canvas.drawText(s, rect.left+ScreenUtil.dp2px(mContext,23), rect.bottom-(rect.height()-textBounds.height())/2f-ScreenUtil.dp2px(mContext,1), paint);
            }


            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_sleep_deep));
            RectF rect=new RectF(start,top,end,bottom);
            canvas.drawRect(rect,paint);
            // Rounded cap: an oval as wide as the bar, centred on its top, with a 180° sweep from
            // -180° giving a half disc that raises the visible top by half the bar width.
            canvas.drawArc(new RectF(start, top-rect.width()/2, end, top+rect.width()/2),-180, 180,true,paint);
        }

    }

    /**
     * Minutes to a clock string; e.g. 450 splits into 7 and 30, each passed through
     * TimeUtil.addZero. Hours are not wrapped, so 1500 gives 25 as the hour part.
     */
    String getStringByMin(int value){
        return TimeUtil.addZero(value/60)+":"+TimeUtil.addZero(value%60);
    }

    /**
     * Duration string; e.g. 450 gives "7h", then addZero(30), then "m".
     */
    String getStringByMin2(int value){
        return value/60+"h"+TimeUtil.addZero(value%60)+"m";
    }




    /**
     * Draws axes, dashed grid, four column separators, hour labels, fixed day-range labels, then
     * one thin bar per item.
     */
    private void drawDay(Canvas canvas) {

        paint.setShader(null);
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
        // 横向基准线
        canvas.drawLine(0,height-bottomTextSpace,width,height-bottomTextSpace,paint);
        // 横向虚线
        int gridRowHeight=(height-bottomTextSpace)/3;
        canvas.drawLine(leftTextSpace,gridRowHeight,width,gridRowHeight,linePointPaint);
        canvas.drawLine(leftTextSpace,gridRowHeight*2,width,gridRowHeight*2,linePointPaint);
        // 纵向分隔线
        int widthSplit=(width-leftTextSpace)/4;
        // Each of the four lines marks a column's left edge.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(leftTextSpace+widthSplit*i,0,leftTextSpace+widthSplit*i,height-bottomTextSpace,paint);
        }

        // 文字
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
        paint.setTextSize(ScreenUtil.dp2px(mContext,11));
        // 左侧时长刻度
        if(leftString==null||leftString.length<2){
            return;
        }
        int textHeight=ScreenUtil.dp2px(mContext,32);
        int textSpace=(height-bottomTextSpace-textHeight*leftString.length)/(leftString.length-1);
        for (int i = 0; i < leftString.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(leftString[i],0,leftString[i].length(),rect);
            int x=ScreenUtil.dp2px(mContext,9);
            int y= textHeight -(textHeight-rect.height())/2+i*(textHeight+textSpace);
            canvas.drawText(leftString[i],x,y,paint);
        }

        String[] texts = getDayText();
        if(texts==null||texts.length<2){
            return;
        }
        // Wider 50dp columns for the two clock labels.
        int columnWidth= ScreenUtil.dp2px(mContext,50);
        int columnSpace=(width-leftTextSpace-columnWidth*texts.length)/(texts.length-1);
        int bottomTextHeight=ScreenUtil.dp2px(mContext,22);
        for (int i = 0; i < texts.length; i++) {
            Rect rect=new Rect();
            paint.getTextBounds(texts[i],0,texts[i].length(),rect);
            int cx=leftTextSpace+i*(columnWidth+columnSpace)+(columnWidth-rect.width())/2;
            int cy=height-bottomTextSpace+(bottomTextHeight-rect.height())/2+rect.height()+ScreenUtil.dp2px(mContext,5);
            canvas.drawText(texts[i],cx,cy,paint);
        }

        int realWidth=ScreenUtil.dp2px(mContext,6);
        // Here widthSplit is the gap between bars, giving size+1 equal gaps; e.g. 300px, 24 items,
        // 6px bars: (300-144)/25 = 6, so bar i starts at left margin + 6 + 12i.
        widthSplit=(width-leftTextSpace-progressArr.size()*realWidth)/(progressArr.size()+1);
        for (int i = 0; i < progressArr.size(); i++) {

            // Zero or negative values are skipped, matching the touch rule that only positive
            // values can be selected.
            if(progressArr.get(i).getValue()<=0){
                continue;
            }
            int top=height-bottomTextSpace-progressArr.get(i).getValue()*(height-bottomTextSpace)/topValue;
            int bottom=height-bottomTextSpace;
            int start = leftTextSpace + (i + 1) * widthSplit + i * realWidth;
            int end=start+realWidth;


            // The highlight is drawn before the bar; this chart's smaller tag shows only the raw
            // value.
            if(index==i){
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_gray));
                // 竖直线
                canvas.drawLine((start+end)/2,0,(start+end)/2,height-bottomTextSpace,paint);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_line));
                // 浮标
                RectF rect=new RectF(width-ScreenUtil.dp2px(mContext,54),ScreenUtil.dp2px(mContext,7),width-ScreenUtil.dp2px(mContext,7),ScreenUtil.dp2px(mContext,34));
                //画浮标
                canvas.drawRoundRect(rect,ScreenUtil.dp2px(mContext,4),ScreenUtil.dp2px(mContext,4),paint);
                //画浮标上的文字
                String s = progressArr.get(index).getValue()+"";//选中值显示
                Rect textBounds = new Rect();
                paint.getTextBounds(s, 0, s.length(), textBounds);
                paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_text_black));    //浮标文字颜色
                canvas.drawText(s, rect.left+(rect.width()-textBounds.width())/2f, rect.bottom-(rect.height()-textBounds.height())/2f, paint);
            }
            paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_daily_chart_value_color));
            RectF rect=new RectF(start,top,end,bottom);
            canvas.drawRect(rect,paint);
            canvas.drawArc(new RectF(start, top-rect.width()/2, end, top+rect.width()/2),-180, 180,true,paint);
        }

    }

    /**
     * Consumes every event, even with no data; down and move update the selection, but a touch on
     * a zero-value item leaves the previous selection in place.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(progressArr==null||progressArr.size()==0){
            return true;
        }

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if(dataType==0){
                    int realWidth=ScreenUtil.dp2px(mContext,6);
                    int widthSplit=(width-leftTextSpace-progressArr.size()*realWidth)/(progressArr.size()+1);
                    // Each slot spans one gap plus one bar, ending at bar i's right edge; e.g. gap
                    // 6 and bar 6: a touch 20px right of the margin gives 1.67, which selects item
                    // 1, whose bar spans 18–24px.
                    float  x=(event.getX()-leftTextSpace) / (widthSplit + realWidth);
                    // The (int) cast truncates toward zero, so x between -1 and 0 (a touch just
                    // left of the plot) selects item 0.
                    if(x>-1&&x<progressArr.size()){
                        int pointX= (int) x;
                        if(progressArr.get(pointX).getValue()>0){
                            index = pointX;
                            invalidate();
                        }
                    }
                }else if(dataType==1){
                    int widthSplit=(width-leftTextSpace)/progressArr.size();
                    // Same slot width as drawWeek, so the quotient is the slot under the finger.
                    float  x=(event.getX()-leftTextSpace) / widthSplit;
                    if(x>-1&&x<progressArr.size()){
                        int pointX= (int) x;
                        if(progressArr.get(pointX).getValue()>0){
                            index = pointX;
                            invalidate();
                        }
                    }
                }else {
                    int widthSplit=(width-leftTextSpace)/(progressArr.size()+1);
                    // Points sit at (i+1) splits, so subtracting 0.5 moves the boundary to the
                    // midpoint; with 10px splits, 24px selects item 1 and 25px selects item 2.
                    float x=(event.getX()-leftTextSpace) / widthSplit - 0.5f;
                    if(x>-1&&x<progressArr.size()){
                        int pointX= (int) x;
                        if(progressArr.get(pointX).getValue()>0){
                            index = pointX;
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
        // Sent on every event so a scrolling parent can't take over drags across the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shape factors for controlPoint; 0.5 puts both control x values midway between the points.
     */
    float bezerModulusX = 0.5f;
    float bezerModulusY = 1f;

    // 计算三次贝塞尔曲线的两个控制点
    public float[] controlPoint(float x1,float y1,float x2,float y2){
        float[] xy = new float[4];
        xy[0] = x1 * (1 - bezerModulusX) + x2 * (bezerModulusX);
        xy[1] = y1 * (bezerModulusY);

        xy[2] = x1 * (bezerModulusX) + x2 * (1-bezerModulusX);
        xy[3] = y2 * (bezerModulusY);
        return xy;
    }
    boolean isTouch;

    /**
     * Returns two labels, the 1st and the last day of the stored month; e.g. month 2 in a leap
     * year gives "2/1" and "2/29".
     */
    private String[] getMonthText() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Pinning day 1 keeps a later day of the current date from rolling a short month into the
        // next before the maximum is read.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month-1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] strArr = new String[2];
        strArr[0] = month+"/1";
        strArr[1] = month+"/"+maxDay;
        return strArr;
    }

    private String[] getDayText() {
        return new String[]{"00:00","23:59"};
    }

    /**
     * Builds a date from the stored fields and hands it to TimeUtil.getWeekAllDate as yyyy-MM-dd.
     * Each returned date is parsed back and shown as month/day; Calendar.MONTH is zero-based,
     * hence the +1.
     */
    private String[] getWeekText() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DATE, day);
        List<String> strings = TimeUtil.getWeekAllDate(TimeUtil.formatHMills(cal.getTimeInMillis(),"yyyy-MM-dd"), "yyyy-MM-dd");
        String [] arr=new String[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            cal.setTimeInMillis(TimeUtil.transfromDate2Timestamp(strings.get(i)));
            arr[i]=cal.get(Calendar.MONTH)+1+"/"+cal.get(Calendar.DATE);
        }
        return arr;
    }


    /**
     * Only stores the fields without redrawing; the new labels appear at the next draw, such as
     * the one setData triggers.
     */
    public void setMonth(int month,int year,int day){
        this.month=month;
        this.year=year;
        this.day=day;
    }

    /**
     * The list is kept as is, not copied, and the selection is cleared before the new type
     * applies.
     */
    public void setData(int type, List<WeekMonthBean> arr){
        index=-1;
        dataType=type;

        progressArr=arr;

        int max=getMax(arr);

        // Rounds up to the first scale that fits; e.g. a maximum of 900 minutes exceeds 720 but
        // fits 960, giving a 16h scale. A maximum above 1440 still gets 1440, so those items reach
        // past the top.
        if(max<=60*12){
            topValue=60*12;
        }else if(max<=60*16){
            topValue=60*16;
        }else if(max<=60*20){
            topValue=60*20;
        }else {
            topValue=60*24;
        }
        // The step is always 4 hours: 960 gives 16/4+1 = 5 labels with 16/4 = 4h spacing, "16h"
        // down to "0h".
        leftString=new String[topValue/60/4+1];
        for (int i = 0; i < leftString.length; i++) {
            leftString[i]=topValue/60/(leftString.length-1)*(leftString.length-1-i)+"h";
        }

        invalidate();
    }
    /**
     * Returns 0 for a null or empty list, and for lists with no positive value, which selects the
     * 12h scale.
     */
    private int getMax(List<WeekMonthBean> arr){
        int max=0;
        if(arr==null||arr.size()==0){
            return max;
        }
        for(WeekMonthBean i :arr){
            if(i.getValue()>max){
                max=i.getValue();
            }
        }
        return max;
    }
}
