/*
 * Binds the views of R.layout.activity_sport_detail2 to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up the twenty-two child views by id, in a fixed order,
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. The first
 * lookup that returns null ends the search and raises a NullPointerException naming that id, so a
 * returned binding never has a null field. The layout_top child is not stored as a raw view; it is
 * wrapped in its own LayoutTitleBinding, and its children are reached through that object.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;
import com.brilanex.project.sport.view.SportHeartChart;

public final class ActivitySportDetail2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and read only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutGps;

  @NonNull
  public final ConstraintLayout layoutHeart;

  /**
   * Nested binding built from the layout_top view, so the title bar's own children are reached
   * through this object instead of as fields here.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewSemibold tvAvgHeartValue;

  @NonNull
  public final TextViewSemibold tvCalValue;

  @NonNull
  public final TextViewRegular tvDistanceUnit;

  @NonNull
  public final TextViewSemibold tvDistanceValue;

  @NonNull
  public final TextViewRegular tvGpsTrack;

  @NonNull
  public final TextViewSemibold tvHeartRateValue;

  @NonNull
  public final TextViewRegular tvHeartTitle;

  @NonNull
  public final TextViewSemibold tvPaceValue;

  @NonNull
  public final TextViewSemibold tvSportTime;

  @NonNull
  public final TextViewSemibold tvStepValue;

  @NonNull
  public final TextViewRegular tvTime;

  @NonNull
  public final TextViewRegular tvTypeName;

  @NonNull
  public final SportHeartChart viewSportChart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the call at the end of bind.
   */
  private ActivitySportDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull ConstraintLayout layoutData,
      @NonNull ConstraintLayout layoutGps, @NonNull ConstraintLayout layoutHeart,
      @NonNull LayoutTitleBinding layoutTop, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull NestedScrollView scrollView,
      @NonNull TextViewSemibold tvAvgHeartValue, @NonNull TextViewSemibold tvCalValue,
      @NonNull TextViewRegular tvDistanceUnit, @NonNull TextViewSemibold tvDistanceValue,
      @NonNull TextViewRegular tvGpsTrack, @NonNull TextViewSemibold tvHeartRateValue,
      @NonNull TextViewRegular tvHeartTitle, @NonNull TextViewSemibold tvPaceValue,
      @NonNull TextViewSemibold tvSportTime, @NonNull TextViewSemibold tvStepValue,
      @NonNull TextViewRegular tvTime, @NonNull TextViewRegular tvTypeName,
      @NonNull SportHeartChart viewSportChart) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.layoutData = layoutData;
    this.layoutGps = layoutGps;
    this.layoutHeart = layoutHeart;
    this.layoutTop = layoutTop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.scrollView = scrollView;
    this.tvAvgHeartValue = tvAvgHeartValue;
    this.tvCalValue = tvCalValue;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvGpsTrack = tvGpsTrack;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvHeartTitle = tvHeartTitle;
    this.tvPaceValue = tvPaceValue;
    this.tvSportTime = tvSportTime;
    this.tvStepValue = tvStepValue;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
    this.viewSportChart = viewSportChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. A non-null parent here only supplies layout params, and attaching is done by
    // hand below so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_sport_detail2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportDetail2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and full success returns
    // from inside, so code after the block runs only when a view is missing. For example, if
    // tv_pace_value is absent, every earlier lookup succeeds, id is left at R.id.tv_pace_value,
    // and the exception names that id.
    missingId: {
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_gps;
      ConstraintLayout layoutGps = rootView.findViewById(id);
      if (layoutGps == null) {
        break missingId;
      }

      id = R.id.layout_heart;
      ConstraintLayout layoutHeart = rootView.findViewById(id);
      if (layoutHeart == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because it is wrapped in LayoutTitleBinding just below rather than
      // stored directly.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBinding.bind is never given null.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_avg_heart_value;
      TextViewSemibold tvAvgHeartValue = rootView.findViewById(id);
      if (tvAvgHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_cal_value;
      TextViewSemibold tvCalValue = rootView.findViewById(id);
      if (tvCalValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextViewRegular tvDistanceUnit = rootView.findViewById(id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextViewSemibold tvDistanceValue = rootView.findViewById(id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_gps_track;
      TextViewRegular tvGpsTrack = rootView.findViewById(id);
      if (tvGpsTrack == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_value;
      TextViewSemibold tvHeartRateValue = rootView.findViewById(id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tv_heart_title;
      TextViewRegular tvHeartTitle = rootView.findViewById(id);
      if (tvHeartTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_value;
      TextViewSemibold tvPaceValue = rootView.findViewById(id);
      if (tvPaceValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextViewSemibold tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextViewSemibold tvStepValue = rootView.findViewById(id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewRegular tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextViewRegular tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_sport_chart;
      SportHeartChart viewSportChart = rootView.findViewById(id);
      if (viewSportChart == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even though every child was found.
      return new ActivitySportDetail2Binding((ConstraintLayout) rootView, ivTypeIcon, layoutData,
          layoutGps, layoutHeart, binding_layoutTop, line1, line2, line3, scrollView,
          tvAvgHeartValue, tvCalValue, tvDistanceUnit, tvDistanceValue, tvGpsTrack,
          tvHeartRateValue, tvHeartTitle, tvPaceValue, tvSportTime, tvStepValue, tvTime,
          tvTypeName, viewSportChart);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
