/*
 * Binds the bottom date dialog: a date selector view plus action and cancel text views. Calls go
 * from inflate to bind. bind requires all three views to be present below or at the root and turns
 * a missing one into a NullPointerException that names it. The fields are final and fixed at
 * construction, so each holder stays tied to the one view tree it was built from.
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
import com.brilanex.project.login.DateSelectView;

public final class DialogBottomDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateSelectView dateSelectView, @NonNull TextView tvAction,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dateSelectView = dateSelectView;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDateBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no container to take layout params from, so the root's own layout attributes
    // are not matched to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params, and the flag is applied by hand
    // below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup skip to the shared error path, with id always set
    // just before its own lookup.
    missingId: {
      id = R.id.date_select_view;
      DateSelectView dateSelectView = rootView.findViewById(id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      // This is a plain TextView lookup, so any TextView subclass with this id satisfies it.
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so the layout's top element itself must be a
      // ConstraintLayout.
      return new DialogBottomDateBinding((ConstraintLayout) rootView, dateSelectView, tvAction,
          tvCancel);
    }
    // Resources resolve the id to its full name, so the message names the missing view, for
    // example tv_cancel, rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
