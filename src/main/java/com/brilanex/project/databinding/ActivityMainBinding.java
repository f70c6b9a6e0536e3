/*
 * Holds typed references to the main layout's views: a content container, a SwipeRefreshLayout and
 * the included bottom bar, which gets its own nested binding. inflate builds the layout and passes
 * its root to bind. bind resolves each view by id under that root and throws an exception that
 * names the first id it cannot find.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContent;

  /**
   * This is a nested binding of the included bottom layout. It is built from the view found at
   * R.id.id_main_bottom_layout.
   */
  @NonNull
  public final MainBottomLayoutBinding idMainBottomLayout;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContent,
      @NonNull MainBottomLayoutBinding idMainBottomLayout,
      @NonNull SwipeRefreshLayout layoutRefresh) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.idMainBottomLayout = idMainBottomLayout;
    this.layoutRefresh = layoutRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The lookup order decides which id an error names: fragment_content, then
    // id_main_bottom_layout, then layout_refresh. If the first and last are both absent,
    // fragment_content is reported.
    missingId: {
      id = R.id.fragment_content;
      ConstraintLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.id_main_bottom_layout;
      View idMainBottomLayout = rootView.findViewById(id);
      if (idMainBottomLayout == null) {
        break missingId;
      }
      // The include's children are bound only after the include itself has been found, so an
      // absent include is reported as id_main_bottom_layout.
      MainBottomLayoutBinding binding_idMainBottomLayout = MainBottomLayoutBinding.bind(idMainBottomLayout);

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContent,
          binding_idMainBottomLayout, layoutRefresh);
    }
    // At this point id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
