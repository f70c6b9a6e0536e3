/*
 * Binds the bottom settings dialog that offers imperial and metric choices plus a cancel label.
 * Both inflate overloads lead to bind, which resolves the three labels in a fixed order. It
 * returns a holder with all three set, or stops at the first absent label with a
 * NullPointerException naming it.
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
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class DialogBottomSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancel label is found by a different class from the two choice labels, and each lookup's
   * cast follows its field's declared type.
   */
  @NonNull
  public final TextViewSemibold tvCancel;

  @NonNull
  public final TextViewRegular tvImperial;

  @NonNull
  public final TextViewRegular tvMetric;

  private DialogBottomSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold tvCancel, @NonNull TextViewRegular tvImperial,
      @NonNull TextViewRegular tvMetric) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvImperial = tvImperial;
    this.tvMetric = tvMetric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the caller to attach the root and to supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the addView below is the single point where
    // the root joins its parent. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_bottom_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetBinding bind(@NonNull View rootView) {
    int id;
    // Check order is tv_cancel, tv_imperial, tv_metric. For example, if only tv_metric is missing,
    // two lookups succeed and the third breaks with id set to tv_metric.
    missingId: {
      id = R.id.tv_cancel;
      TextViewSemibold tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_imperial;
      TextViewRegular tvImperial = rootView.findViewById(id);
      if (tvImperial == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      TextViewRegular tvMetric = rootView.findViewById(id);
      if (tvMetric == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogBottomSetBinding((ConstraintLayout) rootView, tvCancel, tvImperial, tvMetric);
    }
    // Reached only after a break, when id holds the identifier whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
