/*
 * Binds the watch-face push dialog: a face image, an image container, a progress button and two
 * bold text views. inflate inflates the layout and hands its root to bind. bind looks up the five
 * children in a fixed order and builds the holder only if every one is present. A missing child
 * stops the call with a NullPointerException naming it. All fields point into the same tree as
 * getRoot, and the image container is a nested layout separate from the root.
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
import com.brilanex.project.base.textview.TextViewBold;
import com.brilanex.project.my.dial.ProgressButton;

public final class DialogDialPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatchFace;

  /**
   * This container is a second ConstraintLayout found by id below the root, distinct from
   * rootView, which is taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final ProgressButton pbWatch;

  @NonNull
  public final TextViewBold tvContent;

  @NonNull
  public final TextViewBold tvVolume;

  private DialogDialPushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWatchFace,
      @NonNull ConstraintLayout layoutImg, @NonNull ProgressButton pbWatch,
      @NonNull TextViewBold tvContent, @NonNull TextViewBold tvVolume) {
    this.rootView = rootView;
    this.ivWatchFace = ivWatchFace;
    this.layoutImg = layoutImg;
    this.pbWatch = pbWatch;
    this.tvContent = tvContent;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the attaching, if asked for, happens in
    // the addView below with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dial_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialPushBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_watchFace, layout_img, pb_watch, tv_content, tv_volume. For example, if
    // pb_watch is absent, two lookups succeed and the third breaks with id set to pb_watch, so the
    // text views are never searched.
    missingId: {
      id = R.id.iv_watchFace;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = rootView.findViewById(id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.pb_watch;
      // The match is cast to ProgressButton, so a view of another class with this id throws
      // ClassCastException instead of returning null.
      ProgressButton pbWatch = rootView.findViewById(id);
      if (pbWatch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewBold tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextViewBold tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, in addition to the nested layout_img found
      // above.
      return new DialogDialPushBinding((ConstraintLayout) rootView, ivWatchFace, layoutImg, pbWatch,
          tvContent, tvVolume);
    }
    // Reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
