/*
 * Binds the bottom dialog that has two side-by-side number pickers, left and right, with action
 * and proceed labels. The two inflate overloads inflate the layout and hand its root to bind. bind
 * finds all four children before building the holder, so a returned holder never has a null field.
 * A missing child ends the call with a NullPointerException naming that child. The fields and
 * getRoot refer to views inside one tree.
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
import com.brilanex.project.base.textview.TextViewSemibold;
import com.brilanex.project.login.NumberPickerView;

public final class DialogBottomDouble2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left and right pickers are separate fields found by distinct ids, so swapping the ids in
   * the layout would swap which picker each field refers to.
   */
  @NonNull
  public final NumberPickerView pickerViewLeft;

  @NonNull
  public final NumberPickerView pickerViewRight;

  @NonNull
  public final TextViewSemibold tvAction;

  @NonNull
  public final TextViewSemibold tvProceed;

  private DialogBottomDouble2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView pickerViewLeft, @NonNull NumberPickerView pickerViewRight,
      @NonNull TextViewSemibold tvAction, @NonNull TextViewSemibold tvProceed) {
    this.rootView = rootView;
    this.pickerViewLeft = pickerViewLeft;
    this.pickerViewRight = pickerViewRight;
    this.tvAction = tvAction;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDouble2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDouble2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, addView below
    // attaches the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_bottom_double2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDouble2Binding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order: left picker, right picker, action, proceed. The first
    // null stops the sequence.
    missingId: {
      id = R.id.picker_view_left;
      NumberPickerView pickerViewLeft = rootView.findViewById(id);
      if (pickerViewLeft == null) {
        break missingId;
      }

      id = R.id.picker_view_right;
      NumberPickerView pickerViewRight = rootView.findViewById(id);
      if (pickerViewRight == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextViewSemibold tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      // For example, if only tv_proceed is absent, three lookups succeed and the fourth breaks
      // with id set to tv_proceed, so the message names it.
      TextViewSemibold tvProceed = rootView.findViewById(id);
      if (tvProceed == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise a ClassCastException is thrown after
      // all children are found.
      return new DialogBottomDouble2Binding((ConstraintLayout) rootView, pickerViewLeft,
          pickerViewRight, tvAction, tvProceed);
    }
    // This line is reached only through a break out of missingId, never when all four views are
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
