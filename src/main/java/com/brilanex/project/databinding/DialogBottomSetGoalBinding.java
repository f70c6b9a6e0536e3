/*
 * Binds the bottom goal dialog: a save control, a number picker, a cancel control and a text line.
 * Control flows from inflate into bind, and bind looks up each view in declaration order. The
 * holder is constructed only after all four are found. Otherwise bind throws a
 * NullPointerException naming the first id that did not resolve.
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
import com.brilanex.project.login.NumberPickerView;

public final class DialogBottomSetGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so any TextView-derived view with the btn_save id satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final NumberPickerView pickerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvText;

  private DialogBottomSetGoalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull NumberPickerView pickerView, @NonNull TextView tvCancel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.pickerView = pickerView;
    this.tvCancel = tvCancel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only, and the attach is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_bottom_set_goal, parent, false);
    if (attachToParent) {
      // This assumes a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetGoalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so breaking out of this block carries the failing id to
    // the error path. If btn_save is absent, the other three are never searched.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.picker_view;
      NumberPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogBottomSetGoalBinding((ConstraintLayout) rootView, btnSave, pickerView,
          tvCancel, tvText);
    }
    // The message is built from the resource name, not the numeric id, so it shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
