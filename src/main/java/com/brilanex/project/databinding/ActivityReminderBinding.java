/*
 * Exposes the reminder screen's views through typed fields: three ConstraintLayout rows for alarm,
 * drinking water and sedentary alert, the LinearLayout that holds them, and the title bar. inflate
 * loads R.layout.activity_reminder and passes the root to bind, which resolves all five ids before
 * the private constructor runs. A returned instance therefore has no null fields, and getRoot
 * returns the outer ConstraintLayout.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDrinkingWater;

  @NonNull
  public final ConstraintLayout layoutSedentaryAlert;

  /**
   * Kept as a nested LayoutTitleBinding rather than a View, so the title's children are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Private, so every instance has passed through bind's null checks.
   */
  private ActivityReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAlarm, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDrinkingWater, @NonNull ConstraintLayout layoutSedentaryAlert,
      @NonNull LayoutTitleBinding layoutTop) {
    this.rootView = rootView;
    this.layoutAlarm = layoutAlarm;
    this.layoutContent = layoutContent;
    this.layoutDrinkingWater = layoutDrinkingWater;
    this.layoutSedentaryAlert = layoutSedentaryAlert;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root; parent, when given, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    // Requesting attachment with a null parent throws at addView, so true requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // Each lookup that returns null jumps past the constructor to the throw below, with id still
    // naming that view.
    missingId: {
      id = R.id.layout_alarm;
      ConstraintLayout layoutAlarm = rootView.findViewById(id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Example: if layout_drinking_water is absent, the alarm row and the content container are
      // found first, then id stays R.id.layout_drinking_water and the sedentary and title lookups
      // are skipped.
      id = R.id.layout_drinking_water;
      ConstraintLayout layoutDrinkingWater = rootView.findViewById(id);
      if (layoutDrinkingWater == null) {
        break missingId;
      }

      id = R.id.layout_sedentary_alert;
      ConstraintLayout layoutSedentaryAlert = rootView.findViewById(id);
      if (layoutSedentaryAlert == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built only after the title view is found; this is the last lookup, so reaching it means
      // all earlier views exist.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new ActivityReminderBinding((ConstraintLayout) rootView, layoutAlarm, layoutContent,
          layoutDrinkingWater, layoutSedentaryAlert, binding_layoutTop);
    }
    // The reported name comes from the id of the first missing view, never from a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
