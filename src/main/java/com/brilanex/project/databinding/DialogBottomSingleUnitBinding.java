/*
 * Binds the bottom dialog with one number picker, an action label and a unit text view. Each
 * inflate overload inflates the layout and returns bind's result on its root. bind resolves
 * picker_view, tv_action and tv_unit in that order and builds the holder only when all three
 * exist. Otherwise it throws a NullPointerException that names the first one not found.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;
import com.brilanex.project.login.NumberPickerView;

public final class DialogBottomSingleUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPickerView pickerView;

  @NonNull
  public final TextViewSemibold tvAction;

  /**
   * Only the unit text is a plain TextView, while the action label uses the project's semibold
   * subclass, and each lookup casts to its field's type.
   */
  @NonNull
  public final TextView tvUnit;

  private DialogBottomSingleUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView pickerView, @NonNull TextViewSemibold tvAction,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.tvAction = tvAction;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSingleUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSingleUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is deferred to the explicit addView so it
    // happens at most once.
    View root = inflater.inflate(R.layout.dialog_bottom_single_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSingleUnitBinding bind(@NonNull View rootView) {
    int id;
    // The picker is checked first, so a layout missing both the picker and tv_unit reports only
    // picker_view.
    missingId: {
      id = R.id.picker_view;
      NumberPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextViewSemibold tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Construction happens only once all three lookups have returned non-null, and the root cast
      // needs a ConstraintLayout.
      return new DialogBottomSingleUnitBinding((ConstraintLayout) rootView, pickerView, tvAction,
          tvUnit);
    }
    // Only a break reaches this line, and getResourceName converts the failing id into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
