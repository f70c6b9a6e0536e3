/*
 * Gives named access to the views of the activity_drinking_water layout, including a SwitchButton
 * and several text views. inflate builds the tree and delegates to bind. bind finds eight required
 * children by id in order and raises on the first one missing; otherwise it creates the binding,
 * whose fields are final and set only there.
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
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.device.view.SwitchButton;

public final class ActivityDrinkingWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A nested binding, not a view; bind wraps the view under layout_top with
   * LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Typed as the project's SwitchButton; bind assigns the lookup to that type, so a different view
   * class under switch_btn throws ClassCastException there.
   */
  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextViewRegular tvIntervalsValue;

  @NonNull
  public final TextViewRegular tvText2;

  @NonNull
  public final TextViewRegular tvTextPush;

  @NonNull
  public final TextViewRegular tvTextTitle;

  @NonNull
  public final TextViewRegular tvTimeSettingValue;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the arguments is null.
   */
  private ActivityDrinkingWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LayoutTitleBinding layoutTop,
      @NonNull SwitchButton switchBtn, @NonNull TextViewRegular tvIntervalsValue,
      @NonNull TextViewRegular tvText2, @NonNull TextViewRegular tvTextPush,
      @NonNull TextViewRegular tvTextTitle, @NonNull TextViewRegular tvTimeSettingValue) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.switchBtn = switchBtn;
    this.tvIntervalsValue = tvIntervalsValue;
    this.tvText2 = tvText2;
    this.tvTextPush = tvTextPush;
    this.tvTextTitle = tvTextTitle;
    this.tvTimeSettingValue = tvTimeSettingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // suited to the parent, while the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_drinking_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since the attach happens first, a failed bind leaves the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkingWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Order matters only for which id is reported: with layout_content and layout_top present but
    // switch_btn absent, id holds R.id.switch_btn when control reaches the throw.
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_intervals_value;
      TextViewRegular tvIntervalsValue = rootView.findViewById(id);
      if (tvIntervalsValue == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextViewRegular tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_push;
      TextViewRegular tvTextPush = rootView.findViewById(id);
      if (tvTextPush == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextViewRegular tvTextTitle = rootView.findViewById(id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_setting_value;
      TextViewRegular tvTimeSettingValue = rootView.findViewById(id);
      if (tvTimeSettingValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown here,
      // after all lookups passed.
      return new ActivityDrinkingWaterBinding((ConstraintLayout) rootView, layoutContent,
          binding_layoutTop, switchBtn, tvIntervalsValue, tvText2, tvTextPush, tvTextTitle,
          tvTimeSettingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name of the first id that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
