/*
 * Binds R.layout.activity_watch_face, which has a GridView and a title bar. inflate creates the
 * tree and passes its root to bind. bind finds gv_myHistory, then finds layout_top and wraps it in
 * a LayoutTitleBinding. If either lookup returns null, bind throws a NullPointerException naming
 * the id that was missing.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivityWatchFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gvMyHistory;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Called only from bind, after both views are found and the title view has been wrapped.
   */
  private ActivityWatchFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gvMyHistory, @NonNull LayoutTitleBinding layoutTop) {
    this.rootView = rootView;
    this.gvMyHistory = gvMyHistory;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the result is the layout's own root. A non-null parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_watch_face, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // gv_myHistory is looked up first, so if both views are missing the exception names
    // gv_myHistory.
    missingId: {
      id = R.id.gv_myHistory;
      GridView gvMyHistory = rootView.findViewById(id);
      if (gvMyHistory == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wraps the title view only after its null check, so the nested binding never gets null.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWatchFaceBinding((ConstraintLayout) rootView, gvMyHistory,
          binding_layoutTop);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
