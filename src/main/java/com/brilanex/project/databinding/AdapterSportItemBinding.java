/*
 * Binds adapter_sport_item: a ConstraintLayout root with eleven required children. These are three
 * ImageViews, three nested ConstraintLayouts, one plain TextView, three TextViewRegular views and
 * one TextViewSemibold. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind resolves each child by id in field order and builds the binding only if all
 * eleven are found. Otherwise it throws NullPointerException naming the first missing id.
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
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class AdapterSportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOrigin;

  /**
   * layoutCurrent is a ConstraintLayout in this layout, unlike the RelativeLayout field of the
   * same name in AdapterScheduleLitexBinding.
   */
  @NonNull
  public final ConstraintLayout layoutCurrent;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextViewRegular tvTime;

  @NonNull
  public final TextViewRegular tvType;

  /**
   * tvValue is the one TextViewSemibold among the text fields, so its lookup requires that
   * subclass, while tvTime, tvType and tvValueUnit require TextViewRegular.
   */
  @NonNull
  public final TextViewSemibold tvValue;

  @NonNull
  public final TextViewRegular tvValueUnit;

  /**
   * Parameter order matches the lookups in bind. Several share a type, such as three
   * ConstraintLayouts and three TextViewRegular views, so a reordered call would still compile.
   */
  private AdapterSportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOrigin,
      @NonNull ConstraintLayout layoutCurrent, @NonNull ConstraintLayout layoutData,
      @NonNull ConstraintLayout layoutDelete, @NonNull TextView tvDelete,
      @NonNull TextViewRegular tvTime, @NonNull TextViewRegular tvType,
      @NonNull TextViewSemibold tvValue, @NonNull TextViewRegular tvValueUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivOrigin = ivOrigin;
    this.layoutCurrent = layoutCurrent;
    this.layoutData = layoutData;
    this.layoutDelete = layoutDelete;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value; with true, inflate would return the
    // parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.adapter_sport_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order sets the reported id: iv_delete comes first, so a layout missing both
      // iv_delete and tv_value names iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = rootView.findViewById(id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.layout_current;
      ConstraintLayout layoutCurrent = rootView.findViewById(id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewRegular tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextViewRegular tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // The result is cast to TextViewSemibold here, so a tv_value declared as another view class
      // throws ClassCastException rather than the missing-view error.
      TextViewSemibold tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextViewRegular tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // Every local is non-null, because each failed lookup left the block earlier. The cast
      // requires a ConstraintLayout at the layout's top.
      return new AdapterSportItemBinding((ConstraintLayout) rootView, ivDelete, ivIcon, ivOrigin,
          layoutCurrent, layoutData, layoutDelete, tvDelete, tvTime, tvType, tvValue, tvValueUnit);
    }
    // getResourceName gives the package:id/entry form, so a missing iv_origin yields a message
    // ending in ":id/iv_origin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
