/*
 * Binds R.layout.activity_sport_detail, which exposes only a title bar and a DeleteRecyclerView.
 * inflate creates the tree and passes its root to bind. bind first finds layout_top and wraps it
 * in a LayoutTitleBinding, then finds recycle_view. If either lookup returns null, bind throws a
 * NullPointerException naming that id instead of building a binding.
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
import com.brilanex.project.device.view.DeleteRecyclerView;

public final class ActivitySportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final DeleteRecyclerView recycleView;

  /**
   * Called only from bind once both views are found, so neither argument is null.
   */
  private ActivitySportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull DeleteRecyclerView recycleView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. It must be non-null when attachToParent
    // is true, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_sport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped only after its null check passes, so the nested binding is built from a view that
      // exists.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.recycle_view;
      DeleteRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new ActivitySportDetailBinding((ConstraintLayout) rootView, binding_layoutTop,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
