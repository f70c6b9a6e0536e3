/*
 * Draws one month as day numbers on a 7-column grid and maps taps back to days. setMonth works out
 * the first day's column and the day count. The row count, measured height, cell positions and
 * tap-to-day mapping all follow from those two values, and setMonth triggers a new layout and
 * redraw. Without a setMonth call the view shows the current month.
 */
package com.brilanex.project.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseView;
import com.brilanex.project.util.ScreenUtil;

import java.util.Calendar;
import java.util.Locale;

import skin.support.content.res.SkinCompatResources;

/**
 * 月历: the days of one month in a grid of 7 columns, weeks starting on Sunday (the weekday header
 * is the screen's own). Tapping a day reports it as "yyyy-MM-dd".
 */
public class CalendarView extends BaseView {
    Paint paint;
    int year;
    // 月份 1-12
    int month;
    // 本月第一天是周几，0 为周日
    int firstDayColumn;
    int dayCount;
    int rowHeight;
    OnDayClickListener onDayClickListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.dp2px(context, 15));
        rowHeight = ScreenUtil.dp2px(context, 44);
        Calendar calendar = Calendar.getInstance();
        setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * @param month 1-12
     */
    public void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday gives column 0 and Saturday gives column 6.
        firstDayColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The actual length of that month, e.g. 29 for February in a leap year.
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    private int getRowCount() {
        // Rounds the filled cells up to whole weeks: first column 6 with 31 days gives (6 + 31 +
        // 6) / 7 = 6 rows, and column 0 with 28 days gives 4.
        return (firstDayColumn + dayCount + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is kept as given; otherwise the height is the row count times rowHeight.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : getRowCount() * rowHeight;
        setMeasuredDimension(w, h);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = width / 7.0f;
        float cellHeight = (float) height / getRowCount();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this shift puts the middle of the text box at cy and centers the
        // number in its cell.
        float baselineShift = (fm.descent - fm.ascent) / 2 - fm.descent;
        paint.setColor(SkinCompatResources.getColor(mContext, R.color.home_main_text_color));
        for (int day = 1; day <= dayCount; day++) {
            // Day 1 sits in cell firstDayColumn; cell % 7 gives the column and cell / 7 the row.
            int cell = firstDayColumn + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * cellHeight;
            canvas.drawText(String.valueOf(day), cx, cy + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is needed for the matching ACTION_UP to arrive.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * 7 / width);
            int row = (int) (event.getY() * getRowCount() / height);
            // This reverses the drawing mapping. With firstDayColumn 3, row 1 column 0 gives day
            // 5, while row 0 column 1 gives -1, a blank cell that is ignored.
            int day = row * 7 + column - firstDayColumn + 1;
            if (day >= 1 && day <= dayCount && onDayClickListener != null) {
                onDayClickListener.onDayClick(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public interface OnDayClickListener {
        void onDayClick(String date);
    }
}
