/*
 * Binds the device-scan screen's views to typed fields: two scan images, a RecyclerView for
 * results, cancel and refresh labels, and a title with a subtitle. inflate loads
 * R.layout.activity_scan_device and passes the root to bind. bind resolves the seven ids in a
 * fixed order and stops at the first missing one. It calls the private constructor only when all
 * seven were found, so callers can use every field without null checks. This screen has no
 * included title binding; its title views are plain children of the root.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanBg;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextViewSemibold tvCancel;

  @NonNull
  public final TextViewSemibold tvRefresh;

  /**
   * Typed as a plain TextView while the other labels here are TextViewSemibold; bind's lookup
   * assigns to this type, so the layout view must be compatible with it.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextViewSemibold tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ActivityScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScanBg, @NonNull ImageView ivScanning,
      @NonNull RecyclerView recycleView, @NonNull TextViewSemibold tvCancel,
      @NonNull TextViewSemibold tvRefresh, @NonNull TextView tvSubTitle,
      @NonNull TextViewSemibold tvTitle) {
    this.rootView = rootView;
    this.ivScanBg = ivScanBg;
    this.ivScanning = ivScanning;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
    this.tvRefresh = tvRefresh;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_scan_device, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block, and id then identifies the view that was missing.
    missingId: {
      id = R.id.iv_scan_bg;
      ImageView ivScanBg = rootView.findViewById(id);
      if (ivScanBg == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      ImageView ivScanning = rootView.findViewById(id);
      if (ivScanning == null) {
        break missingId;
      }

      // Example: if recycle_view is absent, iv_scan_bg and iv_scanning have already been found, id
      // stays R.id.recycle_view, and the four label lookups after it never run.
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewSemibold tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextViewSemibold tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewSemibold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must also be a ConstraintLayout for
      // this cast to work.
      return new ActivityScanDeviceBinding((ConstraintLayout) rootView, ivScanBg, ivScanning,
          recycleView, tvCancel, tvRefresh, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
