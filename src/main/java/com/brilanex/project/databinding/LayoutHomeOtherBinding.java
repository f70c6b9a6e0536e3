/*
 * Binds the layout_home_other layout and exposes an icon, a content ConstraintLayout and four text
 * views for a type name, time, unit and value. The inflate overloads build the tree and pass it to
 * bind. bind resolves the six children in order and constructs the binding only when every one is
 * present. Any id or view class changed in the layout must be matched here, or bind fails at
 * runtime.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewMid;
import com.brilanex.project.base.textview.TextViewRegular;

public final class LayoutHomeOtherBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextViewMid tvTypeName;

  @NonNull
  public final TextViewRegular tvTypeTime;

  @NonNull
  public final TextViewRegular tvTypeUnit;

  @NonNull
  public final TextViewMid tvTypeValue;

  private LayoutHomeOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull TextViewMid tvTypeName,
      @NonNull TextViewRegular tvTypeTime, @NonNull TextViewRegular tvTypeUnit,
      @NonNull TextViewMid tvTypeValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvTypeName = tvTypeName;
    this.tvTypeTime = tvTypeTime;
    this.tvTypeUnit = tvTypeUnit;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only shapes layout params, and
    // addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_other, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOtherBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Order of checks is iv_icon, layout_content, tv_type_name, tv_type_time, tv_type_unit,
    // tv_type_value; if tv_type_time and tv_type_unit are both missing, the error names
    // tv_type_time.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // findViewById also matches the root itself if it carries this id, so layoutContent may be a
      // descendant or the root, whichever the layout assigns the id to.
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextViewMid tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      TextViewRegular tvTypeTime = rootView.findViewById(id);
      if (tvTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_type_unit;
      TextViewRegular tvTypeUnit = rootView.findViewById(id);
      if (tvTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextViewMid tvTypeValue = rootView.findViewById(id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // after all six lookups succeed.
      return new LayoutHomeOtherBinding((ConstraintLayout) rootView, ivIcon, layoutContent,
          tvTypeName, tvTypeTime, tvTypeUnit, tvTypeValue);
    }
    // The failing int id is mapped to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
