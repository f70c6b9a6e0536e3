/*
 * Binds the layout_home_daily layout and exposes its calorie and step value and unit labels,
 * titles, two progress views, a chart and two click target views. The inflate overloads build the
 * tree and pass it to bind, which resolves all twelve children before creating the binding. The
 * calorie and step groups are parallel sets of views that share the same view classes. A mismatch
 * between an id or view type here and the layout shows up only at runtime, inside bind.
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
import com.brilanex.project.base.textview.TextViewMid;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.main.view.HomeDailyChart;
import com.brilanex.project.main.view.HomeDailyProgress;

public final class LayoutHomeDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View calClick;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View stepClick;

  @NonNull
  public final TextViewRegular tvCalUnitDaily;

  @NonNull
  public final TextViewMid tvCalValueDaily;

  @NonNull
  public final TextViewRegular tvStepUnitDaily;

  @NonNull
  public final TextViewMid tvStepValueDaily;

  @NonNull
  public final TextViewMid tvTitleCalDaily;

  @NonNull
  public final TextViewMid tvTitleStepDaily;

  @NonNull
  public final HomeDailyChart viewChart;

  @NonNull
  public final HomeDailyProgress viewProgressCalDaily;

  @NonNull
  public final HomeDailyProgress viewProgressStepDaily;

  private LayoutHomeDailyBinding(@NonNull ConstraintLayout rootView, @NonNull View calClick,
      @NonNull ConstraintLayout layoutContent, @NonNull View stepClick,
      @NonNull TextViewRegular tvCalUnitDaily, @NonNull TextViewMid tvCalValueDaily,
      @NonNull TextViewRegular tvStepUnitDaily, @NonNull TextViewMid tvStepValueDaily,
      @NonNull TextViewMid tvTitleCalDaily, @NonNull TextViewMid tvTitleStepDaily,
      @NonNull HomeDailyChart viewChart, @NonNull HomeDailyProgress viewProgressCalDaily,
      @NonNull HomeDailyProgress viewProgressStepDaily) {
    this.rootView = rootView;
    this.calClick = calClick;
    this.layoutContent = layoutContent;
    this.stepClick = stepClick;
    this.tvCalUnitDaily = tvCalUnitDaily;
    this.tvCalValueDaily = tvCalValueDaily;
    this.tvStepUnitDaily = tvStepUnitDaily;
    this.tvStepValueDaily = tvStepValueDaily;
    this.tvTitleCalDaily = tvTitleCalDaily;
    this.tvTitleStepDaily = tvTitleStepDaily;
    this.viewChart = viewChart;
    this.viewProgressCalDaily = viewProgressCalDaily;
    this.viewProgressStepDaily = viewProgressStepDaily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always turned off in the inflater; the parent only supplies layout params, and
    // addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.layout_home_daily, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers asking for
      // attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDailyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Ids are checked in order from cal_click to view_progress_step_daily, and the first one
    // missing ends the block; with view_chart and both progress views absent, the error names
    // view_chart.
    missingId: {
      id = R.id.cal_click;
      View calClick = rootView.findViewById(id);
      if (calClick == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The lookup searches the root and its descendants, so a view carrying layout_content
      // anywhere in the tree satisfies it.
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.step_click;
      View stepClick = rootView.findViewById(id);
      if (stepClick == null) {
        break missingId;
      }

      id = R.id.tv_cal_unit_daily;
      TextViewRegular tvCalUnitDaily = rootView.findViewById(id);
      if (tvCalUnitDaily == null) {
        break missingId;
      }

      id = R.id.tv_cal_value_daily;
      TextViewMid tvCalValueDaily = rootView.findViewById(id);
      if (tvCalValueDaily == null) {
        break missingId;
      }

      id = R.id.tv_step_unit_daily;
      TextViewRegular tvStepUnitDaily = rootView.findViewById(id);
      if (tvStepUnitDaily == null) {
        break missingId;
      }

      id = R.id.tv_step_value_daily;
      TextViewMid tvStepValueDaily = rootView.findViewById(id);
      if (tvStepValueDaily == null) {
        break missingId;
      }

      id = R.id.tv_title_cal_daily;
      TextViewMid tvTitleCalDaily = rootView.findViewById(id);
      if (tvTitleCalDaily == null) {
        break missingId;
      }

      id = R.id.tv_title_step_daily;
      TextViewMid tvTitleStepDaily = rootView.findViewById(id);
      if (tvTitleStepDaily == null) {
        break missingId;
      }

      id = R.id.view_chart;
      // A view found under view_chart that is not a HomeDailyChart throws ClassCastException here
      // instead of producing the missing-id message.
      HomeDailyChart viewChart = rootView.findViewById(id);
      if (viewChart == null) {
        break missingId;
      }

      id = R.id.view_progress_cal_daily;
      HomeDailyProgress viewProgressCalDaily = rootView.findViewById(id);
      if (viewProgressCalDaily == null) {
        break missingId;
      }

      id = R.id.view_progress_step_daily;
      HomeDailyProgress viewProgressStepDaily = rootView.findViewById(id);
      if (viewProgressStepDaily == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the cast runs only after all twelve lookups
      // pass.
      return new LayoutHomeDailyBinding((ConstraintLayout) rootView, calClick, layoutContent,
          stepClick, tvCalUnitDaily, tvCalValueDaily, tvStepUnitDaily, tvStepValueDaily,
          tvTitleCalDaily, tvTitleStepDaily, viewChart, viewProgressCalDaily,
          viewProgressStepDaily);
    }
    // The int id is resolved to its package:type/entry resource name so the message matches the id
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
