/*
 * Ties the blood pressure data screen's layout to typed fields: the pressure chart, a list, a
 * title bar, several text views and the containers around them. The inflate overloads read
 * activity_blood_press_data and hand its root to bind. bind checks the required children by ID one
 * after another and gives up at the first gap, naming it in the exception. Instances come only
 * from bind through the private constructor, and the fields never change after that.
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
import com.brilanex.project.blood.view.BloodPressureChart;

public final class ActivityBloodPressDataBinding implements ViewBinding {
  /**
   * Private top-level ConstraintLayout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BloodPressureChart chartView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDailyChart;

  @NonNull
  public final ConstraintLayout layoutHeartStart;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * A child binding, not a view. It wraps the title layout under layout_top, and its inner views
   * are read through it.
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

  private ActivityBloodPressDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BloodPressureChart chartView, @NonNull ImageView ivIcon,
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
  public static ActivityBloodPressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the inflater returns the layout's own root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_blood_press_data, parent, false);
    if (attachToParent) {
      // Adding to the parent happens here instead of inside inflate, so attachToParent set to true
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control leaves the block it still identifies the view
    // that failed.
    int id;
    // Leaving this block through a break is the only way to reach the exception below; a complete
    // layout returns from inside it.
    missingId: {
      id = R.id.chart_view;
      // Yields null when no descendant of rootView has this ID, and that null triggers the break.
      BloodPressureChart chartView = rootView.findViewById(id);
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
      // Fetched as View because it is wrapped at once by LayoutTitleBinding.bind rather than
      // stored in this class.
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

      // Casting rootView requires the layout's top-level element to be a ConstraintLayout; any
      // other root fails here with ClassCastException.
      return new ActivityBloodPressDataBinding((ConstraintLayout) rootView, chartView, ivIcon,
          layoutDailyChart, layoutHeartStart, layoutSelect, binding_layoutTop, layoutValue,
          recycleView, tvAvgText, tvAvgValueUnit, tvDay, tvHeartStart, tvMin, tvMonth, tvSyncTime,
          tvWeek);
    }
    // getResourceName returns a readable package:id/entry form, e.g. ending in tv_day when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
