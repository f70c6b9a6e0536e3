/*
 * Binds the activity_sleep layout: two chart views, a Daily7DayProgress, several ConstraintLayout
 * containers, text views of three TextView subclasses, three plain Views and the nested title
 * binding. inflate creates the tree and passes its root to bind. bind resolves every ID in field
 * declaration order and only then calls the private constructor, so a returned binding never holds
 * a null field. The first ID not found ends binding with a NullPointerException carrying that ID's
 * resource name. The root must also be a ConstraintLayout for the final cast to succeed.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewBold;
import com.brilanex.project.base.textview.TextViewMid;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.daily.view.Daily7DayProgress;
import com.brilanex.project.sleep.view.SleepDataChart;
import com.brilanex.project.sleep.view.SleepDayDataChart;

public final class ActivitySleepBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot. Every public field below refers to a view inside
   * this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chartViewDay is a SleepDayDataChart while chartViewWeekMonth is a SleepDataChart. Each lookup
   * casts to its own class, so swapping the two views' IDs in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SleepDayDataChart chartViewDay;

  @NonNull
  public final SleepDataChart chartViewWeekMonth;

  @NonNull
  public final Daily7DayProgress daily7DayProgress;

  @NonNull
  public final ConstraintLayout layout7Day;

  @NonNull
  public final ConstraintLayout layoutDayChart;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * Nested binding for the included title layout. Its own children are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutValue;

  @NonNull
  public final ConstraintLayout layoutWeekMonthChart;

  /**
   * tvActivity7Day is a TextViewMid, and tvHour and tvMin are TextViewBold; the other text fields
   * are TextViewRegular. The typed lookups in bind enforce each of these classes.
   */
  @NonNull
  public final TextViewMid tvActivity7Day;

  @NonNull
  public final TextViewRegular tvDay;

  @NonNull
  public final TextViewBold tvHour;

  @NonNull
  public final TextViewRegular tvHourText;

  @NonNull
  public final TextViewBold tvMin;

  @NonNull
  public final TextViewRegular tvMinText;

  @NonNull
  public final TextViewRegular tvMonth;

  @NonNull
  public final TextViewRegular tvSleepDeep;

  @NonNull
  public final TextViewRegular tvSleepLight;

  @NonNull
  public final TextViewRegular tvSleepWake;

  @NonNull
  public final TextViewRegular tvSyncTime;

  @NonNull
  public final TextViewRegular tvWeek;

  /**
   * viewDeep, viewLight and viewWake are held as plain View, so a view of any class carrying these
   * IDs satisfies bind.
   */
  @NonNull
  public final View viewDeep;

  @NonNull
  public final View viewLight;

  @NonNull
  public final View viewWake;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private ActivitySleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepDayDataChart chartViewDay, @NonNull SleepDataChart chartViewWeekMonth,
      @NonNull Daily7DayProgress daily7DayProgress, @NonNull ConstraintLayout layout7Day,
      @NonNull ConstraintLayout layoutDayChart, @NonNull ConstraintLayout layoutSelect,
      @NonNull LayoutTitleBinding layoutTop, @NonNull ConstraintLayout layoutValue,
      @NonNull ConstraintLayout layoutWeekMonthChart, @NonNull TextViewMid tvActivity7Day,
      @NonNull TextViewRegular tvDay, @NonNull TextViewBold tvHour,
      @NonNull TextViewRegular tvHourText, @NonNull TextViewBold tvMin,
      @NonNull TextViewRegular tvMinText, @NonNull TextViewRegular tvMonth,
      @NonNull TextViewRegular tvSleepDeep, @NonNull TextViewRegular tvSleepLight,
      @NonNull TextViewRegular tvSleepWake, @NonNull TextViewRegular tvSyncTime,
      @NonNull TextViewRegular tvWeek, @NonNull View viewDeep, @NonNull View viewLight,
      @NonNull View viewWake) {
    this.rootView = rootView;
    this.chartViewDay = chartViewDay;
    this.chartViewWeekMonth = chartViewWeekMonth;
    this.daily7DayProgress = daily7DayProgress;
    this.layout7Day = layout7Day;
    this.layoutDayChart = layoutDayChart;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutValue = layoutValue;
    this.layoutWeekMonthChart = layoutWeekMonthChart;
    this.tvActivity7Day = tvActivity7Day;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvHourText = tvHourText;
    this.tvMin = tvMin;
    this.tvMinText = tvMinText;
    this.tvMonth = tvMonth;
    this.tvSleepDeep = tvSleepDeep;
    this.tvSleepLight = tvSleepLight;
    this.tvSleepWake = tvSleepWake;
    this.tvSyncTime = tvSyncTime;
    this.tvWeek = tvWeek;
    this.viewDeep = viewDeep;
    this.viewLight = viewLight;
    this.viewWake = viewWake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done afterwards by addView.
    // That makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so any break leaves id naming the view just found
    // missing. Lookups stop at the first failure, so later IDs are not checked.
    missingId: {
      id = R.id.chart_view_day;
      // findViewById is generic, so assigning to a typed local casts the result. A wrong view
      // class throws ClassCastException rather than taking the null path.
      SleepDayDataChart chartViewDay = rootView.findViewById(id);
      if (chartViewDay == null) {
        break missingId;
      }

      id = R.id.chart_view_week_month;
      SleepDataChart chartViewWeekMonth = rootView.findViewById(id);
      if (chartViewWeekMonth == null) {
        break missingId;
      }

      id = R.id.daily_7_day_progress;
      Daily7DayProgress daily7DayProgress = rootView.findViewById(id);
      if (daily7DayProgress == null) {
        break missingId;
      }

      id = R.id.layout_7_day;
      ConstraintLayout layout7Day = rootView.findViewById(id);
      if (layout7Day == null) {
        break missingId;
      }

      id = R.id.layout_day_chart;
      ConstraintLayout layoutDayChart = rootView.findViewById(id);
      if (layoutDayChart == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View; LayoutTitleBinding decides how to type the included layout's
      // root.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks. It may throw before layout_value
      // and every later ID here are examined.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_value;
      ConstraintLayout layoutValue = rootView.findViewById(id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.layout_week_month_chart;
      ConstraintLayout layoutWeekMonthChart = rootView.findViewById(id);
      if (layoutWeekMonthChart == null) {
        break missingId;
      }

      id = R.id.tv_activity_7_day;
      TextViewMid tvActivity7Day = rootView.findViewById(id);
      if (tvActivity7Day == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextViewRegular tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextViewBold tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_text;
      TextViewRegular tvHourText = rootView.findViewById(id);
      if (tvHourText == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextViewBold tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_text;
      TextViewRegular tvMinText = rootView.findViewById(id);
      if (tvMinText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextViewRegular tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep;
      TextViewRegular tvSleepDeep = rootView.findViewById(id);
      if (tvSleepDeep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light;
      TextViewRegular tvSleepLight = rootView.findViewById(id);
      if (tvSleepLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake;
      TextViewRegular tvSleepWake = rootView.findViewById(id);
      if (tvSleepWake == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      TextViewRegular tvSyncTime = rootView.findViewById(id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextViewRegular tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The plain-View lookups at the end fail only when the ID is absent, never because of the
      // view's class.
      id = R.id.view_deep;
      View viewDeep = rootView.findViewById(id);
      if (viewDeep == null) {
        break missingId;
      }

      id = R.id.view_light;
      View viewLight = rootView.findViewById(id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_wake;
      View viewWake = rootView.findViewById(id);
      if (viewWake == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, with binding_layoutTop in the
      // layoutTop slot. The cast to ConstraintLayout throws ClassCastException for a root of any
      // other class.
      return new ActivitySleepBinding((ConstraintLayout) rootView, chartViewDay, chartViewWeekMonth,
          daily7DayProgress, layout7Day, layoutDayChart, layoutSelect, binding_layoutTop, layoutValue,
          layoutWeekMonthChart, tvActivity7Day, tvDay, tvHour, tvHourText, tvMin, tvMinText, tvMonth,
          tvSleepDeep, tvSleepLight, tvSleepWake, tvSyncTime, tvWeek, viewDeep, viewLight, viewWake);
    }
    // Example: if every view is present except view_wake, all earlier checks pass and id stays at
    // R.id.view_wake, so the message names that resource. With several views absent, only the
    // first in declaration order is reported, so supplying it can expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
