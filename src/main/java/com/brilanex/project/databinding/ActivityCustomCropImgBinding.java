/*
 * Maps the activity_custom_crop_img layout to typed fields: an ImageCropView from the imagecrop
 * library and two ImageViews. Unlike the layouts rooted in ConstraintLayout, this one expects a
 * RelativeLayout at its root, and getRoot returns that type. Inflation always passes through bind,
 * which checks the three IDs in order and throws on the first absent one.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public final class ActivityCustomCropImgBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a ConstraintLayout, so the layout's top-level element must be one
   * for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCropView image;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivReback;

  private ActivityCustomCropImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCropView image, @NonNull ImageView ivChoice, @NonNull ImageView ivReback) {
    this.rootView = rootView;
    this.image = image;
    this.ivChoice = ivChoice;
    this.ivReback = ivReback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCropImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCropImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RelativeLayout root itself; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_custom_crop_img, parent, false);
    if (attachToParent) {
      // Adding it to the parent is manual, so passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCropImgBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.image;
      // The field's type is the library's ImageCropView, so a view of another type under this ID
      // fails with ClassCastException.
      ImageCropView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_reback;
      ImageView ivReback = rootView.findViewById(id);
      if (ivReback == null) {
        break missingId;
      }

      // Runs only when all three views exist; a root that is not a RelativeLayout fails this cast.
      return new ActivityCustomCropImgBinding((RelativeLayout) rootView, image, ivChoice,
          ivReback);
    }
    // The readable resource name, e.g. ending in iv_reback, tells which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
