/*
 * Gives typed access to the schedule screen, whose root is a LinearLayout holding the title bar
 * and a DeleteRecyclerView. inflate loads R.layout.activity_schedule and passes the root to bind.
 * bind returns a binding only when both children are found, and otherwise throws with the missing
 * view's name.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.device.view.DeleteRecyclerView;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Typed as DeleteRecyclerView, so the view with id srlv_schedule must be of that type.
   */
  @NonNull
  public final DeleteRecyclerView srlvSchedule;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull DeleteRecyclerView srlvSchedule) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.srlvSchedule = srlvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built before srlv_schedule is checked and dropped if that lookup fails.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.srlv_schedule;
      DeleteRecyclerView srlvSchedule = rootView.findViewById(id);
      if (srlvSchedule == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the other screens' ConstraintLayout roots, or
      // the cast throws.
      return new ActivityScheduleBinding((LinearLayout) rootView, binding_layoutTop, srlvSchedule);
    }
    // Example: if srlv_schedule is missing, id holds R.id.srlv_schedule and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
