/*
 * Gives named access to the views of the activity_device_info layout. inflate builds the tree from
 * that layout and passes its root to bind. bind checks nine required children by id in a fixed
 * order and throws on the first one absent. Otherwise it constructs the binding, whose final
 * fields then stay fixed.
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

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBle;

  /**
   * The only LinearLayout among the fields; bind assigns the lookup to that type, so a view of
   * another class under layout_content throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutMac;

  @NonNull
  public final ConstraintLayout layoutReset;

  /**
   * A nested binding for the title area, built in bind from the view found under layout_top, not a
   * view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutVersion;

  @NonNull
  public final TextViewRegular tvBluetooth;

  @NonNull
  public final TextViewRegular tvMac;

  @NonNull
  public final TextViewRegular tvVersion;

  /**
   * Reachable only through bind, which calls it after all nine lookups succeeded; it keeps each
   * argument as given.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBle, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutMac, @NonNull ConstraintLayout layoutReset,
      @NonNull LayoutTitleBinding layoutTop, @NonNull ConstraintLayout layoutVersion,
      @NonNull TextViewRegular tvBluetooth, @NonNull TextViewRegular tvMac,
      @NonNull TextViewRegular tvVersion) {
    this.rootView = rootView;
    this.layoutBle = layoutBle;
    this.layoutContent = layoutContent;
    this.layoutMac = layoutMac;
    this.layoutReset = layoutReset;
    this.layoutTop = layoutTop;
    this.layoutVersion = layoutVersion;
    this.tvBluetooth = tvBluetooth;
    this.tvMac = tvMac;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are kept apart: the parent only supplies layout params here, and the
    // explicit addView below does the one attach.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The first failed lookup leaves the block. For example, if layout_ble and layout_content
    // exist but layout_mac does not, id ends as R.id.layout_mac and the later checks never run.
    missingId: {
      id = R.id.layout_ble;
      ConstraintLayout layoutBle = rootView.findViewById(id);
      if (layoutBle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_mac;
      ConstraintLayout layoutMac = rootView.findViewById(id);
      if (layoutMac == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      ConstraintLayout layoutReset = rootView.findViewById(id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only once the null check above has passed, so the nested bind always receives a view.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_version;
      ConstraintLayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextViewRegular tvBluetooth = rootView.findViewById(id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextViewRegular tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextViewRegular tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; another root type throws
      // ClassCastException even though every child was found.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, layoutBle, layoutContent,
          layoutMac, layoutReset, binding_layoutTop, layoutVersion, tvBluetooth, tvMac, tvVersion);
    }
    // The int id is turned into its full resource name, so the exception names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
