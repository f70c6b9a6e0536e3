/*
 * Binds the activity_camera_tip layout to three typed fields: an image, the title bar and a
 * confirm text view. Inflating loads the layout, and bind then resolves each child in order,
 * throwing at the first one missing. The title bar is kept as a nested LayoutTitleBinding, not as
 * a raw view.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityCameraTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOta;

  /**
   * Nested binding for the title layout; its inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewSemibold tvConfirm;

  private ActivityCameraTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOta,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewSemibold tvConfirm) {
    this.rootView = rootView;
    this.ivOta = ivOta;
    this.layoutTop = layoutTop;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the root, not the parent, comes back; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.activity_camera_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTipBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, so the error below names whichever view broke the sequence.
    int id;
    missingId: {
      id = R.id.iv_ota;
      ImageView ivOta = rootView.findViewById(id);
      if (ivOta == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // A plain View is enough here because it is only passed to LayoutTitleBinding.bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_confirm;
      TextViewSemibold tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityCameraTipBinding((ConstraintLayout) rootView, ivOta, binding_layoutTop,
          tvConfirm);
    }
    // Converts the ID to a package:id/entry name for the message, e.g. one ending in tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
