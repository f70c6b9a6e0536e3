/*
 * Gives typed access to the heart-rate data layout: a HeartDataChart, a RecyclerView, several text
 * and container views and an included title bar. The inflate methods load the layout and pass its
 * root to bind. bind fetches each child by id in field order, turns the title bar into a nested
 * LayoutTitleBinding as soon as it is found, and throws on the first id that is absent. Only after
 * all sixteen children are present does the private constructor run.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewBold;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.heartrate.view.HeartDataChart;

public final class ActivityHeartRateDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeartDataChart chartView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDailyChart;

  @NonNull
  public final ConstraintLayout layoutHeartStart;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * Nested binding for the included title layout; its children are not fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutValue;

  /**
   * Typed as RecyclerView, so the layout must use that class or a subclass under recycle_view.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextViewRegular tvAvgText;

  @NonNull
  public final TextViewRegular tvAvgValueUnit;

  @NonNull
  public final TextViewRegular tvDay;

  @NonNull
  public final TextViewRegular tvHeartStart;

  /**
   * tvMin is the only TextViewBold in this binding; the layout must use that class under tv_min or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextViewBold tvMin;

  @NonNull
  public final TextViewRegular tvMonth;

  @NonNull
  public final TextViewRegular tvSyncTime;

  @NonNull
  public final TextViewRegular tvWeek;

  /**
   * Private; the argument order matches the lookup order in bind, with the nested title binding in
   * the place of the raw title view.
   */
  private ActivityHeartRateDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartDataChart chartView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutDailyChart, @NonNull ConstraintLayout layoutHeartStart,
      @NonNull ConstraintLayout layoutSelect, @NonNull LayoutTitleBinding layoutTop,
      @NonNull ConstraintLayout layoutValue, @NonNull RecyclerView recycleView,
      @NonNull TextViewRegular tvAvgText, @NonNull TextViewRegular tvAvgValueUnit,
      @NonNull TextViewRegular tvDay, @NonNull TextViewRegular tvHeartStart,
      @NonNull TextViewBold tvMin, @NonNull TextViewRegular tvMonth,
      @NonNull TextViewRegular tvSyncTime, @NonNull TextViewRegular tvWeek) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivIcon = ivIcon;
    this.layoutDailyChart = layoutDailyChart;
    this.layoutHeartStart = layoutHeartStart;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutValue = layoutValue;
    this.recycleView = recycleView;
    this.tvAvgText = tvAvgText;
    this.tvAvgValueUnit = tvAvgValueUnit;
    this.tvDay = tvDay;
    this.tvHeartStart = tvHeartStart;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvSyncTime = tvSyncTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches the root, and it requires parent to be set whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_rate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateDataBinding bind(@NonNull View rootView) {
    // Tracks the id being fetched so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.chart_view;
      HeartDataChart chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_daily_chart;
      ConstraintLayout layoutDailyChart = rootView.findViewById(id);
      if (layoutDailyChart == null) {
        break missingId;
      }

      id = R.id.layout_heart_start;
      ConstraintLayout layoutHeartStart = rootView.findViewById(id);
      if (layoutHeartStart == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Only presence is checked here; any inner requirements of the title layout are left to
      // LayoutTitleBinding.bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure it raises comes ahead of a missing
      // tv_avg_text or any later id.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_value;
      ConstraintLayout layoutValue = rootView.findViewById(id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_avg_text;
      TextViewRegular tvAvgText = rootView.findViewById(id);
      if (tvAvgText == null) {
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

      id = R.id.tv_heart_start;
      TextViewRegular tvHeartStart = rootView.findViewById(id);
      if (tvHeartStart == null) {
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
      // tv_week is fetched last, so it is reported only when all fifteen earlier children were
      // found.
      TextViewRegular tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast of the root happens here, so a root that is not a ConstraintLayout fails only
      // after every child lookup has passed.
      return new ActivityHeartRateDataBinding((ConstraintLayout) rootView, chartView, ivIcon,
          layoutDailyChart, layoutHeartStart, layoutSelect, binding_layoutTop, layoutValue,
          recycleView, tvAvgText, tvAvgValueUnit, tvDay, tvHeartStart, tvMin, tvMonth, tvSyncTime,
          tvWeek);
    }
    // For a layout missing chart_view, id still equals R.id.chart_view, since the break comes
    // right after the first lookup, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
