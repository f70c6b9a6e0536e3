/*
 * Binds adapter_home_data: a ConstraintLayout root with seventeen required child views. These are
 * a HeartRateHomeView, four ImageViews, the nested ConstraintLayout layoutData, a plain View named
 * line, and ten TextViews. inflate builds the tree from R.layout.adapter_home_data and hands it to
 * bind. bind tries the ids one by one in field order and stops at the first that is absent. A
 * binding is returned only when all seventeen lookups succeed, so every public field of an
 * instance is non-null.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.main.view.HeartRateHomeView;

public final class AdapterHomeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's HeartRateHomeView, so the heart_view element must be that class or a
   * subclass. A different view type with this id fails with ClassCastException during bind.
   */
  @NonNull
  public final HeartRateHomeView heartView;

  @NonNull
  public final ImageView ivBottomCenterIcon;

  @NonNull
  public final ImageView ivBottomLeftIcon;

  @NonNull
  public final ImageView ivBottomRightIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * layoutData comes from the id lookup, while getRoot returns the view passed to bind, so code
   * wanting the outer container should use getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Declared as plain View, so any widget under R.id.line satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBottomCenterValueText;

  @NonNull
  public final TextView tvBottomLeftValueText;

  @NonNull
  public final TextView tvBottomRightValueText;

  @NonNull
  public final TextView tvGoalValueText;

  @NonNull
  public final TextView tvTimeSync;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvValue;

  /**
   * tvValue2 and tvValueUnit2 are required just like tvValue and tvValueUnit, so a layout variant
   * without them cannot be bound.
   */
  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValueUnit;

  @NonNull
  public final TextView tvValueUnit2;

  /**
   * Arguments arrive in the same order as the lookups in bind and the field declarations. Ten of
   * them share the TextView type, so swapping two would still compile, and the call in bind must
   * keep this order.
   */
  private AdapterHomeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartRateHomeView heartView, @NonNull ImageView ivBottomCenterIcon,
      @NonNull ImageView ivBottomLeftIcon, @NonNull ImageView ivBottomRightIcon,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutData, @NonNull View line,
      @NonNull TextView tvBottomCenterValueText, @NonNull TextView tvBottomLeftValueText,
      @NonNull TextView tvBottomRightValueText, @NonNull TextView tvGoalValueText,
      @NonNull TextView tvTimeSync, @NonNull TextView tvTypeText, @NonNull TextView tvValue,
      @NonNull TextView tvValue2, @NonNull TextView tvValueUnit, @NonNull TextView tvValueUnit2) {
    this.rootView = rootView;
    this.heartView = heartView;
    this.ivBottomCenterIcon = ivBottomCenterIcon;
    this.ivBottomLeftIcon = ivBottomLeftIcon;
    this.ivBottomRightIcon = ivBottomRightIcon;
    this.ivIcon = ivIcon;
    this.layoutData = layoutData;
    this.line = line;
    this.tvBottomCenterValueText = tvBottomCenterValueText;
    this.tvBottomLeftValueText = tvBottomLeftValueText;
    this.tvBottomRightValueText = tvBottomRightValueText;
    this.tvGoalValueText = tvGoalValueText;
    this.tvTimeSync = tvTimeSync;
    this.tvTypeText = tvTypeText;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
    this.tvValueUnit = tvValueUnit;
    this.tvValueUnit2 = tvValueUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated layout rather than the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.adapter_home_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id the error names when several are missing. heart_view is
      // tried first, so a layout lacking both heart_view and tv_value reports heart_view.
      id = R.id.heart_view;
      HeartRateHomeView heartView = rootView.findViewById(id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_center_icon;
      ImageView ivBottomCenterIcon = rootView.findViewById(id);
      if (ivBottomCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left_icon;
      ImageView ivBottomLeftIcon = rootView.findViewById(id);
      if (ivBottomLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_icon;
      ImageView ivBottomRightIcon = rootView.findViewById(id);
      if (ivBottomRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_bottom_center_value_text;
      TextView tvBottomCenterValueText = rootView.findViewById(id);
      if (tvBottomCenterValueText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left_value_text;
      TextView tvBottomLeftValueText = rootView.findViewById(id);
      if (tvBottomLeftValueText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right_value_text;
      TextView tvBottomRightValueText = rootView.findViewById(id);
      if (tvBottomRightValueText == null) {
        break missingId;
      }

      id = R.id.tv_goal_value_text;
      TextView tvGoalValueText = rootView.findViewById(id);
      if (tvGoalValueText == null) {
        break missingId;
      }

      id = R.id.tv_time_sync;
      TextView tvTimeSync = rootView.findViewById(id);
      if (tvTimeSync == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = rootView.findViewById(id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_unit2;
      TextView tvValueUnit2 = rootView.findViewById(id);
      if (tvValueUnit2 == null) {
        break missingId;
      }

      // Every local here is non-null, because each failed lookup left the block before this call.
      // The cast requires the layout's top element to be a ConstraintLayout.
      return new AdapterHomeDataBinding((ConstraintLayout) rootView, heartView, ivBottomCenterIcon,
          ivBottomLeftIcon, ivBottomRightIcon, ivIcon, layoutData, line, tvBottomCenterValueText,
          tvBottomLeftValueText, tvBottomRightValueText, tvGoalValueText, tvTimeSync, tvTypeText,
          tvValue, tvValue2, tvValueUnit, tvValueUnit2);
    }
    // getResourceName gives the package:id/entry form, so a missing tv_time_sync produces a
    // message ending in ":id/tv_time_sync".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
