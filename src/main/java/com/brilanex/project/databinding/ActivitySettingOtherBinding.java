/*
 * Binds the activity_setting_other layout: a LinearLayout content area, six ConstraintLayout
 * containers, two SwitchButton controls, two TextViewRegular values and a nested title binding.
 * inflate produces the tree and bind validates it, checking each ID in the order the fields are
 * declared. The private constructor then stores every reference as a final field. Callers get
 * either a fully populated binding or a NullPointerException naming the first missing ID, and
 * nothing in the object changes after construction.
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
import com.brilanex.project.device.view.SwitchButton;

public final class ActivitySettingOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout here, although layout_content is a ConstraintLayout in
   * activity_sedentary_alert_no. IDs are shared across layouts, so each binding's field type
   * follows its own layout file.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFindWatch;

  @NonNull
  public final ConstraintLayout layoutGestureControl;

  @NonNull
  public final ConstraintLayout layoutMonitoring;

  @NonNull
  public final ConstraintLayout layoutTimeFormat;

  /**
   * Nested binding for the included title layout, created in bind from the view under
   * R.id.layout_top.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutWatchFace;

  @NonNull
  public final ConstraintLayout layoutWearingMethod;

  /**
   * The two switch fields are typed lookups, so a view with switch_btn_control or
   * switch_btn_monitor of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchButton switchBtnControl;

  @NonNull
  public final SwitchButton switchBtnMonitor;

  @NonNull
  public final TextViewRegular tvTimeFormat;

  @NonNull
  public final TextViewRegular tvWear;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySettingOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutFindWatch,
      @NonNull ConstraintLayout layoutGestureControl, @NonNull ConstraintLayout layoutMonitoring,
      @NonNull ConstraintLayout layoutTimeFormat, @NonNull LayoutTitleBinding layoutTop,
      @NonNull ConstraintLayout layoutWatchFace, @NonNull ConstraintLayout layoutWearingMethod,
      @NonNull SwitchButton switchBtnControl, @NonNull SwitchButton switchBtnMonitor,
      @NonNull TextViewRegular tvTimeFormat, @NonNull TextViewRegular tvWear) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutFindWatch = layoutFindWatch;
    this.layoutGestureControl = layoutGestureControl;
    this.layoutMonitoring = layoutMonitoring;
    this.layoutTimeFormat = layoutTimeFormat;
    this.layoutTop = layoutTop;
    this.layoutWatchFace = layoutWatchFace;
    this.layoutWearingMethod = layoutWearingMethod;
    this.switchBtnControl = switchBtnControl;
    this.switchBtnMonitor = switchBtnMonitor;
    this.tvTimeFormat = tvTimeFormat;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is used for layout parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it.
    // The manual addView then makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a single exit. id is updated before each
    // findViewById, so after a break it identifies exactly which view was absent.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_find_watch;
      ConstraintLayout layoutFindWatch = rootView.findViewById(id);
      if (layoutFindWatch == null) {
        break missingId;
      }

      id = R.id.layout_gesture_control;
      ConstraintLayout layoutGestureControl = rootView.findViewById(id);
      if (layoutGestureControl == null) {
        break missingId;
      }

      id = R.id.layout_monitoring;
      ConstraintLayout layoutMonitoring = rootView.findViewById(id);
      if (layoutMonitoring == null) {
        break missingId;
      }

      id = R.id.layout_time_format;
      ConstraintLayout layoutTimeFormat = rootView.findViewById(id);
      if (layoutTimeFormat == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View because LayoutTitleBinding, not this class, knows the included
      // root's type.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind then checks the included layout's own children. A failure there
      // throws before layout_watch_face and the later IDs are checked.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_watch_face;
      ConstraintLayout layoutWatchFace = rootView.findViewById(id);
      if (layoutWatchFace == null) {
        break missingId;
      }

      id = R.id.layout_wearing_method;
      ConstraintLayout layoutWearingMethod = rootView.findViewById(id);
      if (layoutWearingMethod == null) {
        break missingId;
      }

      id = R.id.switch_btn_control;
      SwitchButton switchBtnControl = rootView.findViewById(id);
      if (switchBtnControl == null) {
        break missingId;
      }

      id = R.id.switch_btn_monitor;
      SwitchButton switchBtnMonitor = rootView.findViewById(id);
      if (switchBtnMonitor == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextViewRegular tvTimeFormat = rootView.findViewById(id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextViewRegular tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, with binding_layoutTop filling
      // layoutTop. The cast requires a ConstraintLayout root.
      return new ActivitySettingOtherBinding((ConstraintLayout) rootView, layoutContent,
          layoutFindWatch, layoutGestureControl, layoutMonitoring, layoutTimeFormat, binding_layoutTop,
          layoutWatchFace, layoutWearingMethod, switchBtnControl, switchBtnMonitor, tvTimeFormat,
          tvWear);
    }
    // Example: if the root contains everything except tv_wear, every earlier check passes and id
    // is left at R.id.tv_wear. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
