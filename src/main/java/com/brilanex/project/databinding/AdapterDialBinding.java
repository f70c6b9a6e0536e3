/*
 * Binds adapter_dial: a RelativeLayout root holding iconLayout, another RelativeLayout found by
 * id, and the ImageView ivDeviceIcon. Callers either inflate the layout through this class or pass
 * an already inflated root to bind. Both routes share one lookup sequence and one failure rule.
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

public final class AdapterDialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView ivDeviceIcon;

  private AdapterDialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView ivDeviceIcon) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivDeviceIcon = ivDeviceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_layout;
      // findViewById searches the root and all of its descendants. The result is cast to
      // RelativeLayout at this assignment, so an icon_layout that is some other view type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new AdapterDialBinding((RelativeLayout) rootView, iconLayout, ivDeviceIcon);
    }
    // id still holds the lookup that failed, for example R.id.iv_device_icon when icon_layout was
    // found but iv_device_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
