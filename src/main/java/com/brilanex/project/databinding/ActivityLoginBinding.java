/*
 * Holds typed references to the login screen's views, built either by inflating the login layout
 * or by binding a view tree that already exists. Both inflate overloads end in bind. bind looks up
 * each required view by id under the root and wraps the included title view in its own
 * LayoutTitleBinding. It then returns a fully populated instance, or throws an exception that
 * names the first id it could not find.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold btnCreateNew;

  @NonNull
  public final TextViewSemibold btnSignIn;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final ImageView imgEye;

  /**
   * This is a nested binding, not a view: bind finds the included layout's root at R.id.layout_top
   * and binds its children through LayoutTitleBinding.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewRegular tvForgot;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold btnCreateNew, @NonNull TextViewSemibold btnSignIn,
      @NonNull EditText edEmail, @NonNull EditText edPwd, @NonNull ImageView imgEye,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewRegular tvForgot) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnSignIn = btnSignIn;
    this.edEmail = edEmail;
    this.edPwd = edPwd;
    this.imgEye = imgEye;
    this.layoutTop = layoutTop;
    this.tvForgot = tvForgot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root.
    // Attaching happens separately below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any absent view breaks out of this block to the throw, and only a complete set of lookups
    // reaches the return. The order is fixed: if both ed_email and tv_forgot are absent, the
    // message names ed_email.
    missingId: {
      id = R.id.btn_create_new;
      TextViewSemibold btnCreateNew = rootView.findViewById(id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      TextViewSemibold btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_forgot;
      TextViewRegular tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; binding any other view type
      // throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnCreateNew, btnSignIn,
          edEmail, edPwd, imgEye, binding_layoutTop, tvForgot);
    }
    // Here id still holds the value from the lookup that failed, so its resource name identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
