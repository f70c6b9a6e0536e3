/*
 * Binds the activity_setting_gender layout's two image views and two text views to public final
 * fields. inflate creates the view tree and passes its root to bind. bind finds each child by ID
 * in a fixed order, then either builds the binding through the private constructor or throws for
 * the first ID it cannot find. There is no nested binding here, so every field is a platform view
 * class.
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
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivitySettingGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectBottom;

  @NonNull
  public final ImageView ivSelectTop;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  private ActivitySettingGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectBottom, @NonNull ImageView ivSelectTop, @NonNull TextView tvBottom,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivSelectBottom = ivSelectBottom;
    this.ivSelectTop = ivSelectTop;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at inflation; attaching happens on the next
    // line. The one-argument inflate passes null and false, so the root stays detached and has no
    // parent.
    View root = inflater.inflate(R.layout.activity_setting_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivSelectBottom, ivSelectTop, tvBottom, tvTop. If both tv_bottom and
    // tv_top are absent, id holds R.id.tv_bottom when the block is left, so only that name is
    // reported.
    missingId: {
      id = R.id.iv_select_bottom;
      // findViewById is generic, so this assignment casts. A view with this ID that is not an
      // ImageView throws ClassCastException instead of failing the null check.
      ImageView ivSelectBottom = rootView.findViewById(id);
      if (ivSelectBottom == null) {
        break missingId;
      }

      id = R.id.iv_select_top;
      ImageView ivSelectTop = rootView.findViewById(id);
      if (ivSelectTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new ActivitySettingGenderBinding((ConstraintLayout) rootView, ivSelectBottom,
          ivSelectTop, tvBottom, tvTop);
    }
    // Only reached through a break, so id names a view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
