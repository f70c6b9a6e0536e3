/*
 * Holds typed references to the registration screen's views: three EditText inputs for email,
 * password and verification, an eye icon, a send label, a register button and the title bar.
 * inflate loads R.layout.activity_register and passes the root to bind. bind finds each view in
 * alphabetical id order and stops at the first miss. The private constructor runs only after all
 * seven lookups succeed, so every public field is non-null for the life of the instance.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ConstraintLayout that callers place on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold btnReg;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edVerify;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewRegular tvSend;

  /**
   * Private, so bind is the only way to build an instance, and it supplies only views it has
   * already checked.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold btnReg, @NonNull EditText edEmail, @NonNull EditText edPwd,
      @NonNull EditText edVerify, @NonNull ImageView imgEye,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewRegular tvSend) {
    this.rootView = rootView;
    this.btnReg = btnReg;
    this.edEmail = edEmail;
    this.edPwd = edPwd;
    this.edVerify = edVerify;
    this.imgEye = imgEye;
    this.layoutTop = layoutTop;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching, when
    // requested, is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent true throws at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.btn_reg;
      TextViewSemibold btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      // If ed_pwd is missing, btn_reg and ed_email have already passed, and the error names
      // ed_pwd; ed_verify and the views after it are never searched.
      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_verify;
      EditText edVerify = rootView.findViewById(id);
      if (edVerify == null) {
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
      // Converts the included title root into its own binding; it is discarded if tv_send later
      // proves missing.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_send;
      TextViewRegular tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnReg, edEmail, edPwd,
          edVerify, imgEye, binding_layoutTop, tvSend);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
