/*
 * Gives named, typed access to the views of the activity_daily_data layout, so callers use fields
 * instead of searching by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up fourteen required children by id, stops at the first one absent and throws
 * with that id's resource name; otherwise it passes every view to the private constructor. An
 * instance holds only final references set once, so creating it through inflate or bind is the
 * only call order it needs.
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
import com.brilanex.project.daily.view.DailyDataChart;

public final class ActivityDailyDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot; bind supplies it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DailyDataChart chartView;

  @NonNull
  public final Daily7DayProgress daily7DayProgress;

  @NonNull
  public final ConstraintLayout layout7Day;

  @NonNull
  public final ConstraintLayout layoutDailyChart;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * Holds a nested binding rather than a view: bind finds the view under layout_top and wraps it
   * with LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutValue;

  @NonNull
  public final TextViewMid tvActivity7Day;

  @NonNull
  public final TextViewRegular tvAvgValueUnit;

  @NonNull
  public final TextViewRegular tvDay;

  @NonNull
  public final TextViewBold tvMin;

  @NonNull
  public final TextViewRegular tvMonth;

  @NonNull
  public final TextViewRegular tvSyncTime;

  @NonNull
  public final TextViewRegular tvWeek;

  /**
   * Private so that instances come only from bind, directly or through inflate; it stores its
   * arguments unchanged and checks none of them.
   */
  private ActivityDailyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyDataChart chartView, @NonNull Daily7DayProgress daily7DayProgress,
      @NonNull ConstraintLayout layout7Day, @NonNull ConstraintLayout layoutDailyChart,
      @NonNull ConstraintLayout layoutSelect, @NonNull LayoutTitleBinding layoutTop,
      @NonNull ConstraintLayout layoutValue, @NonNull TextViewMid tvActivity7Day,
      @NonNull TextViewRegular tvAvgValueUnit, @NonNull TextViewRegular tvDay,
      @NonNull TextViewBold tvMin, @NonNull TextViewRegular tvMonth,
      @NonNull TextViewRegular tvSyncTime, @NonNull TextViewRegular tvWeek) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.daily7DayProgress = daily7DayProgress;
    this.layout7Day = layout7Day;
    this.layoutDailyChart = layoutDailyChart;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutValue = layoutValue;
    this.tvActivity7Day = tvActivity7Day;
    this.tvAvgValueUnit = tvAvgValueUnit;
    this.tvDay = tvDay;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvSyncTime = tvSyncTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on each call, the top of the tree that every other field lives
    // under.
    return rootView;
  }

  @NonNull
  public static ActivityDailyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can derive layout params for the root;
    // attachToRoot stays false so the single attach is done below.
    View root = inflater.inflate(R.layout.activity_daily_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already a child of
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in a fixed order and the first null decides the message: if chart_view is found
    // but daily_7_day_progress is not, id still holds R.id.daily_7_day_progress when the block is
    // left.
    missingId: {
      id = R.id.chart_view;
      DailyDataChart chartView = rootView.findViewById(id);
      if (chartView == null) {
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

      id = R.id.layout_daily_chart;
      ConstraintLayout layoutDailyChart = rootView.findViewById(id);
      if (layoutDailyChart == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only after the null check above has passed, so the nested bind never receives null.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_value;
      ConstraintLayout layoutValue = rootView.findViewById(id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tv_activity_7_day;
      TextViewMid tvActivity7Day = rootView.findViewById(id);
      if (tvActivity7Day == null) {
        break missingId;
      }

      id = R.id.tv_avg_value_unit;
      TextViewRegular tvAvgValueUnit = rootView.findViewById(id);
      if (tvAvgValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextViewRegular tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextViewBold tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextViewRegular tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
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

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityDailyDataBinding((ConstraintLayout) rootView, chartView,
          daily7DayProgress, layout7Day, layoutDailyChart, layoutSelect, binding_layoutTop,
          layoutValue, tvActivity7Day, tvAvgValueUnit, tvDay, tvMin, tvMonth, tvSyncTime, tvWeek);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing tv_week is reported by a name ending in id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
