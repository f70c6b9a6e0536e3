/*
 * Holds typed references to the views of the activity_about layout: the icon, the content and row
 * containers, the two text fields and the title bar, which is wrapped in its own
 * LayoutTitleBinding. inflate creates the layout and hands its root to bind. bind looks up each
 * required view by id and builds the holder only if all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once in the
 * private constructor.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutAppVersion;

  @NonNull
  public final ConstraintLayout layoutBusiness;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewRegular tvAppVersion;

  @NonNull
  public final TextViewRegular tvBusiness;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutAppVersion, @NonNull ConstraintLayout layoutBusiness,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutPrivacy,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewRegular tvAppVersion,
      @NonNull TextViewRegular tvBusiness) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutBusiness = layoutBusiness;
    this.layoutContent = layoutContent;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutTop = layoutTop;
    this.tvAppVersion = tvAppVersion;
    this.tvBusiness = tvBusiness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root is not attached anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters.
   * The root is then added by hand when attachToParent is set, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The views are checked in this fixed order, and the first one not found ends the block,
    // skipping the constructor and reaching the throw below with its id.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_app_version;
      ConstraintLayout layoutAppVersion = rootView.findViewById(id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.layout_business;
      ConstraintLayout layoutBusiness = rootView.findViewById(id);
      if (layoutBusiness == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      ConstraintLayout layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar is found as a plain View and bound through LayoutTitleBinding, so its inner
      // views are reached through layoutTop.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_app_version;
      TextViewRegular tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextViewRegular tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivIcon, layoutAppVersion,
          layoutBusiness, layoutContent, layoutPrivacy, binding_layoutTop, tvAppVersion,
          tvBusiness);
    }
    // getResourceName turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
