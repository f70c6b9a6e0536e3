/*
 * Binds the adapter_device_item layout, whose ConstraintLayout root holds two TextViewSemibold
 * children, tvMac and tvName. inflate builds the view tree and passes it to bind, and bind
 * resolves both children by id from the root. The lookups run in field order, so a binding exists
 * only when both views were found.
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
import com.brilanex.project.base.textview.TextViewSemibold;

public final class AdapterDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold tvMac;

  @NonNull
  public final TextViewSemibold tvName;

  /**
   * The constructor is private, so instances come only from bind after both lookups have
   * succeeded. That is why the fields can be final and NonNull.
   */
  private AdapterDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold tvMac, @NonNull TextViewSemibold tvName) {
    this.rootView = rootView;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout itself rather than the parent, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.adapter_device_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_mac;
      TextViewSemibold tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewSemibold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterDeviceItemBinding((ConstraintLayout) rootView, tvMac, tvName);
    }
    // getResourceName yields the package:id/entry form, so a missing tv_mac produces a message
    // ending in ":id/tv_mac". If both views are absent, only tv_mac is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
