/*
 * Gives typed, final access to the blood oxygen data screen's layout, so callers can reach its
 * chart, list, text views and title bar without looking each one up again. Both inflate overloads
 * load activity_blood_oxygen_data and pass the result to bind. bind finds each required child by
 * ID in a fixed order and stops at the first one that is absent. The only constructor is private
 * and is called from bind, and every field is assigned once there.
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
import com.brilanex.project.blood.view.BloodOxygenChart;

public final class ActivityBloodOxygenDataBinding implements ViewBinding {
  /**
   * Top-level layout returned by getRoot; it is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BloodOxygenChart chartView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDailyChart;

  @NonNull
  public final ConstraintLayout layoutHeartStart;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * Nested binding for the title layout found under layout_top; the title's own views are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutValue;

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

  @NonNull
  public final TextViewBold tvMin;

  @NonNull
  public final TextViewRegular tvMonth;

  @NonNull
  public final TextViewRegular tvSyncTime;

  @NonNull
  public final TextViewRegular tvWeek;

  /**
   * Called only from bind, after every lookup has succeeded, so no field can be null even though
   * nothing is checked here.
   */
  private ActivityBloodOxygenDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BloodOxygenChart chartView, @NonNull ImageView ivIcon,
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
  public static ActivityBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is kept false so that inflate returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_data, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a caller passing true must also supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // Any failed lookup breaks to the error path below, skipping the remaining lookups and the
    // constructor; the return inside the block is reached only when all sixteen children were
    // found.
    missingId: {
      id = R.id.chart_view;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; a view of another type under this ID fails the assignment with a ClassCastException
      // instead.
      BloodOxygenChart chartView = rootView.findViewById(id);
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
      // Kept as a plain View because it is not stored; it is only handed to
      // LayoutTitleBinding.bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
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
      TextViewRegular tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top-level view is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityBloodOxygenDataBinding((ConstraintLayout) rootView, chartView, ivIcon,
          layoutDailyChart, layoutHeartStart, layoutSelect, binding_layoutTop, layoutValue,
          recycleView, tvAvgText, tvAvgValueUnit, tvDay, tvHeartStart, tvMin, tvMonth, tvSyncTime,
          tvWeek);
    }
    // Turns the int ID into its resource name, in the form package:id/entry. For example, a
    // missing tv_week gives a message ending in that name instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a missing view always ends bind, and so either
    // inflate call, with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
