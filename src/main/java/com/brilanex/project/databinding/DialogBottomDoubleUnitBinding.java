/*
 * Binds the bottom dialog that pairs two number pickers with one action label. inflate builds the
 * view tree and passes its root to bind. bind looks up picker_view, then picker_view2, then
 * tv_action, and returns a holder only when all three are present. A missing view raises a
 * NullPointerException whose message holds that view's resource name.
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

public final class DialogBottomDoubleUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * picker_view and picker_view2 are distinct ids, and each field is bound only to its own id.
   */
  @NonNull
  public final NumberPickerView pickerView;

  @NonNull
  public final NumberPickerView pickerView2;

  @NonNull
  public final TextViewSemibold tvAction;

  private DialogBottomDoubleUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView pickerView, @NonNull NumberPickerView pickerView2,
      @NonNull TextViewSemibold tvAction) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.pickerView2 = pickerView2;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDoubleUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDoubleUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The real attach happens in the addView below,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_double_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDoubleUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still names the lookup that
    // failed.
    missingId: {
      id = R.id.picker_view;
      NumberPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.picker_view2;
      NumberPickerView pickerView2 = rootView.findViewById(id);
      // If the first picker is found but this one is not, the error names picker_view2 and
      // tv_action is never searched.
      if (pickerView2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextViewSemibold tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of any other class throws
      // ClassCastException.
      return new DialogBottomDoubleUnitBinding((ConstraintLayout) rootView, pickerView, pickerView2,
          tvAction);
    }
    // getResourceName resolves the id to its full name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
