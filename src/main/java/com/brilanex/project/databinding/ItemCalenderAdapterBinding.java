/*
 * Binds the item_calender_adapter layout, whose ConstraintLayout root must contain a CalendarView
 * with id calender_view, and exposes that one view. inflate builds the tree and forwards it to
 * bind, which performs the single lookup and throws when the view is missing.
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
import com.brilanex.project.calendar.CalendarView;

public final class ItemCalenderAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calenderView;

  private ItemCalenderAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calenderView) {
    this.rootView = rootView;
    this.calenderView = calenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calender_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderAdapterBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // With one required child there is a single failure path, and the thrown message carries the
      // resource name of calender_view instead of the raw integer id.
      id = R.id.calender_view;
      CalendarView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemCalenderAdapterBinding((ConstraintLayout) rootView, calenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
