/*
 * Gives typed access to the root and twenty-five child views of the GPS sporting layout. The
 * inflate methods load the layout and pass its root to bind. bind fetches every child by id, in
 * the same order as the fields, and either throws on the first missing one or hands all
 * twenty-five to the private constructor. No child is wrapped in a nested binding; each is stored
 * directly under its own view type, including two GpsOverProgressView instances.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;
import com.brilanex.project.sport.gps.view.GpsOverProgressView;

/**
 * Final and built only through bind, so every instance holds non-null references to views under
 * one root.
 */
public final class ActivityGpsSportingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownCount;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivOver;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutOver;

  /**
   * line1 to line3 are typed only as View, so the layout may use any view class under these ids
   * and bind can fail on them only through their absence, never their type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextViewSemibold tvCalValue;

  @NonNull
  public final TextViewRegular tvClickOver;

  @NonNull
  public final TextViewRegular tvClickUnlock;

  @NonNull
  public final TextViewSemibold tvDistanceValue;

  @NonNull
  public final TextViewSemibold tvHeartRateValue;

  @NonNull
  public final TextViewSemibold tvPaceValue;

  @NonNull
  public final TextViewSemibold tvSportTime;

  @NonNull
  public final TextViewSemibold tvStepValue;

  @NonNull
  public final TextViewRegular tvTypeName;

  /**
   * Both progress views must be GpsOverProgressView instances in the layout; bind assigns them
   * without any type check of its own, so another class there surfaces as a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final GpsOverProgressView viewProgressOver;

  @NonNull
  public final GpsOverProgressView viewProgressUnlock;

  /**
   * Takes the root plus each child in the order bind finds them; being private, it is reached only
   * after all twenty-five lookups succeed.
   */
  private ActivityGpsSportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownCount, @NonNull ImageView ivLock, @NonNull ImageView ivMap,
      @NonNull ImageView ivOver, @NonNull ImageView ivPause, @NonNull ImageView ivRestart,
      @NonNull ImageView ivTypeIcon, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout layoutBtn, @NonNull ConstraintLayout layoutData,
      @NonNull ConstraintLayout layoutOver, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextViewSemibold tvCalValue,
      @NonNull TextViewRegular tvClickOver, @NonNull TextViewRegular tvClickUnlock,
      @NonNull TextViewSemibold tvDistanceValue, @NonNull TextViewSemibold tvHeartRateValue,
      @NonNull TextViewSemibold tvPaceValue, @NonNull TextViewSemibold tvSportTime,
      @NonNull TextViewSemibold tvStepValue, @NonNull TextViewRegular tvTypeName,
      @NonNull GpsOverProgressView viewProgressOver,
      @NonNull GpsOverProgressView viewProgressUnlock) {
    this.rootView = rootView;
    this.ivDownCount = ivDownCount;
    this.ivLock = ivLock;
    this.ivMap = ivMap;
    this.ivOver = ivOver;
    this.ivPause = ivPause;
    this.ivRestart = ivRestart;
    this.ivTypeIcon = ivTypeIcon;
    this.ivUnlock = ivUnlock;
    this.layoutBtn = layoutBtn;
    this.layoutData = layoutData;
    this.layoutOver = layoutOver;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCalValue = tvCalValue;
    this.tvClickOver = tvClickOver;
    this.tvClickUnlock = tvClickUnlock;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvPaceValue = tvPaceValue;
    this.tvSportTime = tvSportTime;
    this.tvStepValue = tvStepValue;
    this.tvTypeName = tvTypeName;
    this.viewProgressOver = viewProgressOver;
    this.viewProgressUnlock = viewProgressUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsSportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsSportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so even with true the inflater only
    // borrows parent for layout params; the addView call does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_gps_sporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root reaches bind whether or not it was attached, so a missing view throws after addView
    // has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGpsSportingBinding bind(@NonNull View rootView) {
    // Stays assigned to the latest id tried, which is what the message after the block reports.
    int id;
    // Lookups run top to bottom and break at the first null, so if both iv_map and tv_pace_value
    // were absent only iv_map would be reported, and only once iv_map exists would the next bind
    // report tv_pace_value.
    missingId: {
      id = R.id.iv_down_count;
      // findViewById is generic, so this assignment casts the result to ImageView; a view of
      // another class under iv_down_count throws ClassCastException here instead of reaching the
      // null check.
      ImageView ivDownCount = rootView.findViewById(id);
      if (ivDownCount == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_over;
      ImageView ivOver = rootView.findViewById(id);
      if (ivOver == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = rootView.findViewById(id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_over;
      ConstraintLayout layoutOver = rootView.findViewById(id);
      if (layoutOver == null) {
        break missingId;
      }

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

      id = R.id.tv_cal_value;
      TextViewSemibold tvCalValue = rootView.findViewById(id);
      if (tvCalValue == null) {
        break missingId;
      }

      id = R.id.tv_click_over;
      TextViewRegular tvClickOver = rootView.findViewById(id);
      if (tvClickOver == null) {
        break missingId;
      }

      id = R.id.tv_click_unlock;
      TextViewRegular tvClickUnlock = rootView.findViewById(id);
      if (tvClickUnlock == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextViewSemibold tvDistanceValue = rootView.findViewById(id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_value;
      TextViewSemibold tvHeartRateValue = rootView.findViewById(id);
      if (tvHeartRateValue == null) {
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

      id = R.id.tv_type_name;
      TextViewRegular tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_progress_over;
      GpsOverProgressView viewProgressOver = rootView.findViewById(id);
      if (viewProgressOver == null) {
        break missingId;
      }

      id = R.id.view_progress_unlock;
      // Last lookup; passing it means every required id exists in this layout.
      GpsOverProgressView viewProgressUnlock = rootView.findViewById(id);
      if (viewProgressUnlock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a wrongly
      // typed root is detected last.
      return new ActivityGpsSportingBinding((ConstraintLayout) rootView, ivDownCount, ivLock, ivMap,
          ivOver, ivPause, ivRestart, ivTypeIcon, ivUnlock, layoutBtn, layoutData, layoutOver,
          line1, line2, line3, tvCalValue, tvClickOver, tvClickUnlock, tvDistanceValue,
          tvHeartRateValue, tvPaceValue, tvSportTime, tvStepValue, tvTypeName, viewProgressOver,
          viewProgressUnlock);
    }
    // The message carries the full resource name, for example one ending in
    // id/view_progress_unlock when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
