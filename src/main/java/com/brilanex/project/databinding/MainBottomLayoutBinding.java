/*
 * Binds R.layout.main_bottom_layout, a ConstraintLayout with three ImageViews and three
 * TextViewRegular views whose names share the stems device, home and my. Both inflate overloads
 * lead into bind, which looks up the six children in order, throws naming the first absent one,
 * and otherwise hands them to the private constructor; the public final fields then give callers
 * direct access without further lookups.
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
import com.brilanex.project.base.textview.TextViewRegular;

public final class MainBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final TextViewRegular tvDevice;

  @NonNull
  public final TextViewRegular tvHome;

  @NonNull
  public final TextViewRegular tvMy;

  /**
   * Private, so the only way to get an instance is through bind with all six views present.
   */
  private MainBottomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivHome, @NonNull ImageView ivMy, @NonNull TextViewRegular tvDevice,
      @NonNull TextViewRegular tvHome, @NonNull TextViewRegular tvMy) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivHome = ivHome;
    this.ivMy = ivMy;
    this.tvDevice = tvDevice;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is false, so the returned view is the
    // layout root itself.
    View root = inflater.inflate(R.layout.main_bottom_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides what is reported: with both iv_home and tv_my missing, the break happens at
    // iv_home and id holds R.id.iv_home.
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextViewRegular tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextViewRegular tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextViewRegular tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      // Reached after six successful lookups; rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new MainBottomLayoutBinding((ConstraintLayout) rootView, ivDevice, ivHome, ivMy,
          tvDevice, tvHome, tvMy);
    }
    // Looks up the name of the id that failed so the exception shows a resource name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
