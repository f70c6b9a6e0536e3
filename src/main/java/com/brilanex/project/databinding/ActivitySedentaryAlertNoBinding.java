/*
 * Binds the views of the activity_sedentary_alert_no layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by ID and passes them
 * all to the private constructor. A missing child ends binding with an exception naming the first
 * absent ID, so any returned object has every field set. The title bar arrives as a nested
 * LayoutTitleBinding.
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

public final class ActivitySedentaryAlertNoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is handed out only through getRoot, which
   * returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Nested binding built from the view found under R.id.layout_top. The title's own children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextViewRegular tvText2;

  @NonNull
  public final TextViewRegular tvTextTitle;

  @NonNull
  public final TextViewRegular tvTimeSettingValue;

  private ActivitySedentaryAlertNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LayoutTitleBinding layoutTop,
      @NonNull SwitchButton switchBtn, @NonNull TextViewRegular tvText2,
      @NonNull TextViewRegular tvTextTitle, @NonNull TextViewRegular tvTimeSettingValue) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.switchBtn = switchBtn;
    this.tvText2 = tvText2;
    this.tvTextTitle = tvTextTitle;
    this.tvTimeSettingValue = tvTimeSettingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentaryAlertNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentaryAlertNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so root is this layout's own root
    // rather than the parent. Passing parent still lets the inflater build layout parameters for
    // the root. The child is then added by hand, so a non-null parent is a precondition whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sedentary_alert_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentaryAlertNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before calling findViewById. When a null check breaks out of this block,
    // id still holds the first missing ID in lookup order. Reaching the return means every view
    // was found.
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
      // Binding the included title layout runs its own required-view checks. Those checks can
      // throw before switch_btn and the later IDs here are looked up.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextViewRegular tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ActivitySedentaryAlertNoBinding((ConstraintLayout) rootView, layoutContent,
          binding_layoutTop, switchBtn, tvText2, tvTextTitle, tvTimeSettingValue);
    }
    // Turns the numeric ID into its resource name for the message. For example, if every view but
    // switch_btn is present, id is left at R.id.switch_btn and the message ends with the name of
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
