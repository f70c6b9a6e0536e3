/*
 * Gives typed access to the views of the goal-setting layout. Either inflate method loads the
 * layout and hands its root to bind, or a caller passes an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Otherwise it passes all of them to the
 * private constructor, and the fields never change after that. The title bar comes back as a
 * nested LayoutTitleBinding instead of a raw view.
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
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityGoalSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout, so a layout
   * whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold btnSkip;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutKcal;

  @NonNull
  public final ConstraintLayout layoutSleep;

  @NonNull
  public final ConstraintLayout layoutStep;

  /**
   * A binding for the included title layout, so its children are reached through this object and
   * not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewRegular tvCal;

  @NonNull
  public final TextViewRegular tvDis;

  @NonNull
  public final TextViewRegular tvSleep;

  @NonNull
  public final TextViewRegular tvStep;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ActivityGoalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold btnSkip, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDistance, @NonNull ConstraintLayout layoutKcal,
      @NonNull ConstraintLayout layoutSleep, @NonNull ConstraintLayout layoutStep,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewRegular tvCal,
      @NonNull TextViewRegular tvDis, @NonNull TextViewRegular tvSleep,
      @NonNull TextViewRegular tvStep) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
    this.layoutKcal = layoutKcal;
    this.layoutSleep = layoutSleep;
    this.layoutStep = layoutStep;
    this.layoutTop = layoutTop;
    this.tvCal = tvCal;
    this.tvDis = tvDis;
    this.tvSleep = tvSleep;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and never attaches anything
    // itself; attaching happens in the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_skip;
      TextViewSemibold btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_kcal;
      ConstraintLayout layoutKcal = rootView.findViewById(id);
      if (layoutKcal == null) {
        break missingId;
      }

      id = R.id.layout_sleep;
      ConstraintLayout layoutSleep = rootView.findViewById(id);
      if (layoutSleep == null) {
        break missingId;
      }

      id = R.id.layout_step;
      ConstraintLayout layoutStep = rootView.findViewById(id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because it is only passed on to LayoutTitleBinding.bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_cal;
      TextViewRegular tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextViewRegular tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextViewRegular tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextViewRegular tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      return new ActivityGoalSettingBinding((ConstraintLayout) rootView, btnSkip, layoutContent,
          layoutDistance, layoutKcal, layoutSleep, layoutStep, binding_layoutTop, tvCal, tvDis,
          tvSleep, tvStep);
    }
    // For example, a layout lacking tv_cal leaves id at R.id.tv_cal, getResourceName gives a
    // qualified name ending in id/tv_cal, and the message becomes the fixed prefix followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
