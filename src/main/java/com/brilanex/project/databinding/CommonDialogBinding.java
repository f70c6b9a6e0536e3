/*
 * Binds the common two-button dialog layout: a close icon, an action label, a cancel label and a
 * message text, all taken from one inflated tree. Each inflate overload inflates the layout and
 * passes the root to bind. bind looks up the four views in a fixed order and builds the holder
 * only when every lookup succeeds. Otherwise it throws, naming the first view that is absent. The
 * root and the four fields all point into the same view tree.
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
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class CommonDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewSemibold tvAction;

  @NonNull
  public final TextViewSemibold tvCancel;

  @NonNull
  public final TextViewRegular tvTipMessageMain;

  private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextViewSemibold tvAction, @NonNull TextViewSemibold tvCancel,
      @NonNull TextViewRegular tvTipMessageMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvTipMessageMain = tvTipMessageMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tv_action is missing, only iv_close and
    // tv_action are searched, the break runs with id still set to tv_action, and tv_cancel is
    // never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_action;
      // findViewById casts the match to the declared type, so a view that has this id but a
      // different class throws ClassCastException instead of reaching the null check.
      TextViewSemibold tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewSemibold tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tipMessageMain;
      TextViewRegular tvTipMessageMain = rootView.findViewById(id);
      if (tvTipMessageMain == null) {
        break missingId;
      }

      return new CommonDialogBinding((ConstraintLayout) rootView, ivClose, tvAction, tvCancel,
          tvTipMessageMain);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
