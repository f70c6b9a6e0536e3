/*
 * Binds the single-button variant of the common dialog, which has a close icon, a cancel label and
 * a message text but no action label. inflate always ends in bind. bind resolves each view in turn
 * and either returns the filled holder or throws a NullPointerException carrying the resource name
 * of the first absent view.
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

public final class CommonDialogSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewSemibold tvCancel;

  @NonNull
  public final TextViewRegular tvTipMessageMain;

  private CommonDialogSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextViewSemibold tvCancel, @NonNull TextViewRegular tvTipMessageMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvTipMessageMain = tvTipMessageMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the addView below is the only place the root
    // is attached, which keeps it from being added twice.
    View root = inflater.inflate(R.layout.common_dialog_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSingleBinding bind(@NonNull View rootView) {
    int id;
    // Check order is iv_close, tv_cancel, then tv_tipMessageMain. If, for example, the close icon
    // and the message are both missing, only iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // child was found.
      return new CommonDialogSingleBinding((ConstraintLayout) rootView, ivClose, tvCancel,
          tvTipMessageMain);
    }
    // Runs only after a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
