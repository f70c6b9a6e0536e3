/*
 * Wraps the sleep card layout: it inflates R.layout.layout_home_sleep, or takes a view tree that
 * was already inflated, and looks up fifteen child views once so callers read them from public
 * final fields instead of calling findViewById again. Both inflate overloads end in bind, which is
 * the only place a binding object is built; the private constructor just stores what bind found.
 * bind either returns a fully populated binding or throws, so every field is non-null for the life
 * of the object. The root must be a ConstraintLayout, because bind casts it.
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
import com.brilanex.project.base.textview.TextViewMid;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.main.view.HomeSleepBarProgress;

public final class LayoutHomeSleepBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextViewRegular tvSleepDate;

  @NonNull
  public final TextViewRegular tvSleepDeep;

  @NonNull
  public final TextViewRegular tvSleepHour;

  @NonNull
  public final TextViewMid tvSleepHourValue;

  @NonNull
  public final TextViewRegular tvSleepLight;

  @NonNull
  public final TextViewRegular tvSleepMin;

  @NonNull
  public final TextViewMid tvSleepMinValue;

  @NonNull
  public final TextViewRegular tvSleepWake;

  @NonNull
  public final TextViewMid tvTitleSleep;

  @NonNull
  public final View viewDeep;

  @NonNull
  public final View viewLight;

  /**
   * Typed as the custom HomeSleepBarProgress, so a view of another class under this id would fail
   * in bind with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final HomeSleepBarProgress viewSleepBar;

  @NonNull
  public final View viewWake;

  /**
   * Receives only views that bind has already checked for null; being private, nothing else can
   * build a binding with missing views.
   */
  private LayoutHomeSleepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull TextViewRegular tvSleepDate,
      @NonNull TextViewRegular tvSleepDeep, @NonNull TextViewRegular tvSleepHour,
      @NonNull TextViewMid tvSleepHourValue, @NonNull TextViewRegular tvSleepLight,
      @NonNull TextViewRegular tvSleepMin, @NonNull TextViewMid tvSleepMinValue,
      @NonNull TextViewRegular tvSleepWake, @NonNull TextViewMid tvTitleSleep,
      @NonNull View viewDeep, @NonNull View viewLight, @NonNull HomeSleepBarProgress viewSleepBar,
      @NonNull View viewWake) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvSleepDate = tvSleepDate;
    this.tvSleepDeep = tvSleepDeep;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepHourValue = tvSleepHourValue;
    this.tvSleepLight = tvSleepLight;
    this.tvSleepMin = tvSleepMin;
    this.tvSleepMinValue = tvSleepMinValue;
    this.tvSleepWake = tvSleepWake;
    this.tvTitleSleep = tvTitleSleep;
    this.viewDeep = viewDeep;
    this.viewLight = viewLight;
    this.viewSleepBar = viewSleepBar;
    this.viewWake = viewWake;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, the ancestor of every child view held in the
    // fields.
    return rootView;
  }

  @NonNull
  public static LayoutHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always with attach set to
    // false, so the inflated root is returned and any attaching is done only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_home_sleep, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so the flag needs a real container.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so on a break id names exactly the view that was
    // null; e.g. if tv_sleep_date is absent, iv_icon and layout_content are found and id holds
    // R.id.tv_sleep_date when the block exits.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_date;
      TextViewRegular tvSleepDate = rootView.findViewById(id);
      if (tvSleepDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep;
      TextViewRegular tvSleepDeep = rootView.findViewById(id);
      if (tvSleepDeep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextViewRegular tvSleepHour = rootView.findViewById(id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour_value;
      TextViewMid tvSleepHourValue = rootView.findViewById(id);
      if (tvSleepHourValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light;
      TextViewRegular tvSleepLight = rootView.findViewById(id);
      if (tvSleepLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_min;
      TextViewRegular tvSleepMin = rootView.findViewById(id);
      if (tvSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_sleep_min_value;
      TextViewMid tvSleepMinValue = rootView.findViewById(id);
      if (tvSleepMinValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake;
      TextViewRegular tvSleepWake = rootView.findViewById(id);
      if (tvSleepWake == null) {
        break missingId;
      }

      id = R.id.tv_title_sleep;
      TextViewMid tvTitleSleep = rootView.findViewById(id);
      if (tvTitleSleep == null) {
        break missingId;
      }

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

      id = R.id.view_sleep_bar;
      HomeSleepBarProgress viewSleepBar = rootView.findViewById(id);
      if (viewSleepBar == null) {
        break missingId;
      }

      id = R.id.view_wake;
      View viewWake = rootView.findViewById(id);
      if (viewWake == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHomeSleepBinding((ConstraintLayout) rootView, ivIcon, layoutContent,
          tvSleepDate, tvSleepDeep, tvSleepHour, tvSleepHourValue, tvSleepLight, tvSleepMin,
          tvSleepMinValue, tvSleepWake, tvTitleSleep, viewDeep, viewLight, viewSleepBar, viewWake);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
