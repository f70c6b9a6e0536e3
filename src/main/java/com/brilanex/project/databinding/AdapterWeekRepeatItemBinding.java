/*
 * Gives typed access to the single week label in the week-repeat list item layout, so code can
 * reach it without its own view lookups. Both inflate overloads lead into bind, which either
 * returns a holder wrapping the root and label or throws a NullPointerException that names the
 * missing view.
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

public final class AdapterWeekRepeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular tvWeek;

  private AdapterWeekRepeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeekRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeekRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // done afterwards. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.adapter_week_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeekRepeatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break out of this labelled block leaves it holding the
    // absent identifier for the message below.
    missingId: {
      id = R.id.tv_week;
      TextViewRegular tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterWeekRepeatItemBinding((ConstraintLayout) rootView, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
