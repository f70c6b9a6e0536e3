/*
 * Builds a three-column date picker from TextScrollView children, shown on screen as month, day,
 * year, whose choices are bounded by today's date. setDateLimit must be called to fill the year
 * column. Each year selection rebuilds the month list, and each month selection rebuilds the day
 * list, so a change cascades from year to day. The chosen values are kept in mCurYear, mCurMonth
 * and mCurDay, and the day column's callback forwards them to the outer OnScrollListener.
 */
package com.brilanex.project.login;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;

import com.brilanex.project.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSelectView extends LinearLayout {
    /**
     * Index 0 is the year column, 1 the month column and 2 the day column. Every listener and move
     * method relies on this order, whatever order the columns have on screen.
     */
    private List<TextScrollView> mTextScrollList;
    private Context mContext;
    private List<Pair<Integer, String>> mYearList;
    private List<Pair<Integer, String>> mMonthList;
    private List<Pair<Integer, String>> mDayList;
    private OnScrollListener mOnScrollListener;
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    /**
     * Captured once at construction from the system clock, so a view kept on screen past midnight
     * still bounds its ranges by the day it was created.
     */
    private int mTodayYear;
    private int mTodayMonth;
    private int mTodayDay;
    // 0: past dates up to today, 1: future dates from today
    private int mDateLimit = 0;
    /**
     * Makes the day column's first callback silent. The flag is only cleared while a listener is
     * set, because it is checked inside the null check.
     */
    private boolean mIsFirstCallback = true;

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        mTodayYear = getTodayYear();
        mTodayMonth = getTodayMonth();
        mTodayDay = getTodayDay();

        mTextScrollList = new ArrayList<TextScrollView>() {
            {
                add(new TextScrollView(mContext));
                add(new TextScrollView(mContext));
                add(new TextScrollView(mContext));
            }
        };
        for (int i = 0; i < mTextScrollList.size(); i++) {
            // A width of 0 with weight 1 splits the row evenly among the three columns.
            LinearLayout.LayoutParams textScrollViewParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            mTextScrollList.get(i).setLayoutParams(textScrollViewParams);
        }
        // displayed order: month, day, year
        addView(mTextScrollList.get(1));
        addView(mTextScrollList.get(2));
        addView(mTextScrollList.get(0));

        // On a year change, store the year, rebuild the month list for it, and pull the month
        // column to its last entry if its old index no longer exists. Example: in past mode with
        // today in month 3, moving from an earlier year at index 11 (month 12) to this year leaves
        // three months, so the column moves to month 3.
        mTextScrollList.get(0).setOnScrollListener((value, name) -> {
            // Read before the month list is replaced, so it can be compared against the new list's
            // size.
            int curMonthScrollPos = mTextScrollList.get(1).getCurIndex();
            mCurYear = value;
            int[] monthLimits = getMonthByYear(value);
            mMonthList.clear();
            for (int i = monthLimits[0]; i <= monthLimits[1]; i++) {
                mMonthList.add(new Pair<>(i, getMonthStrByInt(i)));
            }
            mTextScrollList.get(1).setList(mMonthList);
            if (mMonthList.size() <= curMonthScrollPos) {
                mTextScrollList.get(1).moveToEnd();
            }
            mTextScrollList.get(1).refresh();
        });
        // Days follow the same pattern but use mCurYear, so the year must already be set when a
        // month callback arrives. Going from day 31 (index 30) to a 30-day month moves the day
        // column to its end.
        mTextScrollList.get(1).setOnScrollListener((value, name) -> {
            int curDayScrollPos = mTextScrollList.get(2).getCurIndex();
            mCurMonth = value;
            int[] dayLimits = getDayByYearAndMonth(mCurYear, value);
            mDayList.clear();
            for (int i = dayLimits[0]; i <= dayLimits[1]; i++) {
                mDayList.add(new Pair<>(i, i + ""));
            }
            mTextScrollList.get(2).setList(mDayList);
            if (mDayList.size() <= curDayScrollPos) {
                mTextScrollList.get(2).moveToEnd();
            }
            mTextScrollList.get(2).refresh();
        });
        // The last step of the cascade and the only place where the outer listener is called.
        mTextScrollList.get(2).setOnScrollListener((value, name) -> {
            mCurDay = value;
            if (mOnScrollListener != null) {
                if (mIsFirstCallback) {
                    mIsFirstCallback = false;
                } else {
                    mOnScrollListener.onScroll(mCurYear, mCurMonth, mCurDay);
                }

            }
        });
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * Posted to the view's message queue, so the columns are redrawn after the current UI work
     * rather than during this call.
     */
    public void refresh() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).refresh();
            }
        });
    }

    /**
     * Does not move at once. Each column moves to this value, not an index, and redraws only when
     * it invokes the listener passed to setOnInitListener.
     */
    public void moveDateTo(int year, int month, int day) {
        mTextScrollList.get(0).setOnInitListener(() -> {
            mTextScrollList.get(0).moveTo(year);
            mTextScrollList.get(0).refresh();
        });
        mTextScrollList.get(1).setOnInitListener(() -> {
            mTextScrollList.get(1).moveTo(month);
            mTextScrollList.get(1).refresh();
        });
        mTextScrollList.get(2).setOnInitListener(() -> {
            mTextScrollList.get(2).moveTo(day);
            mTextScrollList.get(2).refresh();
        });
    }

    public void moveToEnd() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToEnd();
            }
        });
    }

    public void moveToStart() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToStart();
            }
        });
    }

    /**
     * Mode 0 gives years from today's year minus num up to today's year, so num 3 yields four
     * years. Mode 1 gives today's year up to today's year plus num. Mode 2 gives the mode 0 years,
     * hides the day column, then stores mode 0 so months and days follow the past rules. Any other
     * mode leaves the year list empty.
     */
    public void setDateLimit(int dateLimit, int num) {
        mDateLimit = dateLimit;
        mYearList.clear();
        if (mDateLimit == 0) {
            for (int i = mTodayYear - num; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }
        } else if (mDateLimit == 1) {
            for (int i = mTodayYear; i <= mTodayYear + num; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }
        } else if (mDateLimit == 2) {
            // past dates with year and month only
            for (int i = mTodayYear - num; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }
            mTextScrollList.get(2).setVisibility(GONE);
            mDateLimit = 0;
        }
        mTextScrollList.get(0).setList(mYearList);
    }

    /**
     * Each of the three today helpers formats the current time anew and takes its own part of the
     * yyyy-MM-dd string; a part such as 07 parses to 7.
     */
    private int getTodayYear() {
        String todayDateStr = getTodayDateStr();
        String[] dateStrs = todayDateStr.split("-");
        String YearStr = dateStrs[0];
        int todayYear = Integer.parseInt(YearStr);
        return todayYear;
    }

    private int getTodayMonth() {
        String todayDateStr = getTodayDateStr();
        String[] dateStrs = todayDateStr.split("-");
        String monthStr = dateStrs[1];
        int todayMonth = Integer.parseInt(monthStr);
        return todayMonth;
    }

    private int getTodayDay() {
        String todayDateStr = getTodayDateStr();
        String[] dateStrs = todayDateStr.split("-");
        String dayStr = dateStrs[2];
        int todayDay = Integer.parseInt(dayStr);
        return todayDay;
    }

    /**
     * Returns the inclusive first and last month for a year. Past mode stops at today's month in
     * today's year, and future mode starts from it. In any other mode both bounds stay 0, which
     * yields a single month entry 0.
     */
    private int[] getMonthByYear(int year) {
        int[] result = new int[2];
        if (mDateLimit == 0) {
            result[0] = 1;
            if (year == mTodayYear) {
                result[1] = mTodayMonth;
            } else {
                result[1] = 12;
            }
        } else if (mDateLimit == 1) {
            result[1] = 12;
            if (year == mTodayYear) {
                result[0] = mTodayMonth;
            } else {
                result[0] = 1;
            }
        }
        return result;
    }

    /**
     * Only the exact current year and month are clipped at today's day. Other months use their
     * full length from getMaxDayByYearAndMonth.
     */
    private int[] getDayByYearAndMonth(int year, int month) {
        int[] result = new int[2];
        if (mDateLimit == 0) {
            result[0] = 1;
            if (year == mTodayYear && month == mTodayMonth) {
                result[1] = mTodayDay;
            } else {
                result[1] = getMaxDayByYearAndMonth(year, month);
            }
        } else if (mDateLimit == 1) {
            result[1] = getMaxDayByYearAndMonth(year, month);
            if (year == mTodayYear && month == mTodayMonth) {
                result[0] = mTodayDay;
            } else {
                result[0] = 1;
            }
        }
        return result;
    }

    private String getTodayDateStr() {
        // Locale.US keeps the digits ASCII, so Integer.parseInt can read each part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long time = System.currentTimeMillis();
        Date today = new Date(time);
        String todayStr = formatter.format(today);
        return todayStr;
    }

    /**
     * Month 2 falls into the default case, which only breaks, so it keeps 28 or 29. Months outside
     * 1 to 12 return 0, which leaves the past-mode day list empty.
     */
    private int getMaxDayByYearAndMonth(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeapYear(year) ? 29 : 28;
            default:
                break;
        }
        return days;
    }

    /**
     * Gregorian rule: 1900 is not a leap year because it is divisible by 100 but not by 400, while
     * 2000 is.
     */
    private boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Maps 1 to 12 onto the localized month names, and 0 or negatives fall back to the first name.
     * Callers must pass at most 12 to stay inside the array.
     */
    private String getMonthStrByInt(int month) {
        int[] monthIds = {R.string.common_jan, R.string.common_feb, R.string.common_mar,
                R.string.common_apr, R.string.common_may, R.string.common_jun,
                R.string.common_jul, R.string.common_aug, R.string.common_sep,
                R.string.common_oct, R.string.common_nov, R.string.common_dec,};
        if (month > 0) {
            return mContext.getResources().getString(monthIds[month - 1]);
        } else {
            return mContext.getResources().getString(monthIds[0]);
        }

    }

    private int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnScrollListener {
        void onScroll(int year, int month, int day);
    }
}
