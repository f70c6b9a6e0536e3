/*
 * Wraps an inflated dialog_real_heart layout and holds typed references to its start button, its
 * HeartRateRealView and the value and unit text views. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which looks up the four required children and builds the binding only when every one is found.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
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
import com.brilanex.project.base.textview.TextViewBold;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;
import com.brilanex.project.heartrate.view.HeartRateRealView;

public final class DialogRealHeartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold btnStart;

  @NonNull
  public final HeartRateRealView heartView;

  @NonNull
  public final TextViewRegular tvUnit;

  @NonNull
  public final TextViewBold tvValue;

  private DialogRealHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold btnStart, @NonNull HeartRateRealView heartView,
      @NonNull TextViewRegular tvUnit, @NonNull TextViewBold tvValue) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.heartView = heartView;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // stays off here; addView below does the attaching on request, so attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_real_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealHeartBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order btn_start, heart_view, tv_unit, tv_value, and the first one not
    // found ends the block; if tv_unit and tv_value are both absent, the error names tv_unit.
    missingId: {
      id = R.id.btn_start;
      TextViewSemibold btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.heart_view;
      HeartRateRealView heartView = rootView.findViewById(id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextViewRegular tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextViewBold tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root of the tree must itself be a ConstraintLayout; any other root type makes this
      // cast throw ClassCastException after all four lookups have succeeded.
      return new DialogRealHeartBinding((ConstraintLayout) rootView, btnStart, heartView, tvUnit,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
