/*
 * Binds R.layout.activity_sport_setting_actity: a LinearLayout content area, three
 * ConstraintLayout rows (layout_goal, layout_unit, layout_WeChat) and a title bar. inflate creates
 * the tree and bind finds the five children by id in a fixed order. The layout_top view is wrapped
 * in a LayoutTitleBinding before the remaining lookups continue. The first missing id stops bind
 * with a NullPointerException that names it, so a returned binding has every field set.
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

public final class ActivitySportSettingActityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutGoal;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutUnit;

  @NonNull
  public final ConstraintLayout layoutWeChat;

  /**
   * Only bind calls this. The nested title binding is the third argument, so it matches the order
   * bind uses, not the field layout.
   */
  private ActivitySportSettingActityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutGoal,
      @NonNull LayoutTitleBinding layoutTop, @NonNull ConstraintLayout layoutUnit,
      @NonNull ConstraintLayout layoutWeChat) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutGoal = layoutGoal;
    this.layoutTop = layoutTop;
    this.layoutUnit = layoutUnit;
    this.layoutWeChat = layoutWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingActityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingActityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params, because attaching is left to the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.activity_sport_setting_actity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingActityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // The lookups run top to bottom. If layout_goal is missing, for example, layout_content has
    // already been found, id equals R.id.layout_goal at the break, and the exception reports
    // layout_goal.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      ConstraintLayout layoutGoal = rootView.findViewById(id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built only once layout_top is known to exist, so LayoutTitleBinding.bind never receives
      // null.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_unit;
      ConstraintLayout layoutUnit = rootView.findViewById(id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layout_WeChat;
      ConstraintLayout layoutWeChat = rootView.findViewById(id);
      if (layoutWeChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivitySportSettingActityBinding((ConstraintLayout) rootView, layoutContent,
          layoutGoal, binding_layoutTop, layoutUnit, layoutWeChat);
    }
    // Runs only after a break and reports the id that was current when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
