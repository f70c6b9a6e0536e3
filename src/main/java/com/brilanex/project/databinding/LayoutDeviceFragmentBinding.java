/*
 * Binds the layout_device_fragment layout and exposes twelve typed child views: several
 * ConstraintLayout sections, a LinearLayout content area, two ImageViews and two text views. The
 * inflate overloads build the view tree and hand it to bind, and bind may also be called on a tree
 * inflated elsewhere. bind finds every required child by id before the constructor runs, so a
 * binding never exists with a missing view. A changed id or view type in the layout must be
 * matched here, or bind fails at runtime.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class LayoutDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addDevice;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutConnect;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutReminder;

  @NonNull
  public final TextViewRegular tvDeviceName;

  @NonNull
  public final TextViewSemibold tvTitleText;

  private LayoutDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addDevice, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivDevice, @NonNull ConstraintLayout layoutCamera,
      @NonNull ConstraintLayout layoutConnect, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutMessage,
      @NonNull ConstraintLayout layoutOther, @NonNull ConstraintLayout layoutReminder,
      @NonNull TextViewRegular tvDeviceName, @NonNull TextViewSemibold tvTitleText) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.ivAddDevice = ivAddDevice;
    this.ivDevice = ivDevice;
    this.layoutCamera = layoutCamera;
    this.layoutConnect = layoutConnect;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.layoutMessage = layoutMessage;
    this.layoutOther = layoutOther;
    this.layoutReminder = layoutReminder;
    this.tvDeviceName = tvDeviceName;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given; the parent only shapes
    // the layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.layout_device_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so a parent is required
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFragmentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The twelve ids are checked in a fixed order from add_device to tv_title_text, and the first
    // one not found ends the block; if layout_camera and tv_device_name are both absent, only
    // layout_camera is reported.
    missingId: {
      id = R.id.add_device;
      ConstraintLayout addDevice = rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      // findViewById returns the found view typed to the declared variable, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      ConstraintLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_connect;
      ConstraintLayout layoutConnect = rootView.findViewById(id);
      if (layoutConnect == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_reminder;
      ConstraintLayout layoutReminder = rootView.findViewById(id);
      if (layoutReminder == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextViewRegular tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextViewSemibold tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all twelve lookups succeed.
      return new LayoutDeviceFragmentBinding((ConstraintLayout) rootView, addDevice, ivAddDevice,
          ivDevice, layoutCamera, layoutConnect, layoutContent, layoutInfo, layoutMessage,
          layoutOther, layoutReminder, tvDeviceName, tvTitleText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
