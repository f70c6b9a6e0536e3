/*
 * Binds adapter_schedule_litex: a ConstraintLayout root with eight required children. These are
 * two ImageViews, the RelativeLayout layoutCurrent, the nested ConstraintLayout layoutDelete, the
 * app's SwitchButton and three text views. inflate builds the view tree and passes it to bind.
 * bind looks up each id in field order and stops at the first one absent. Because the constructor
 * is private and called only from bind, every instance holds all eight views.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.device.view.SwitchButton;

public final class AdapterScheduleLitexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  /**
   * layoutCurrent is a RelativeLayout here, while the field of the same name in
   * AdapterSportItemBinding is a ConstraintLayout. Each binding's type must match its own layout
   * file.
   */
  @NonNull
  public final RelativeLayout layoutCurrent;

  @NonNull
  public final ConstraintLayout layoutDelete;

  /**
   * Looked up by R.id.swbtn_closeSchdule and typed as the app's SwitchButton. A view of another
   * class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchButton swbtnCloseSchdule;

  @NonNull
  public final TextViewRegular tvContent;

  /**
   * tvDelete is a plain TextView, while tvContent and tvTime are TextViewRegular, so only those
   * two lookups require that subclass.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextViewRegular tvTime;

  private AdapterScheduleLitexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutCurrent, @NonNull ConstraintLayout layoutDelete,
      @NonNull SwitchButton swbtnCloseSchdule, @NonNull TextViewRegular tvContent,
      @NonNull TextView tvDelete, @NonNull TextViewRegular tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.layoutCurrent = layoutCurrent;
    this.layoutDelete = layoutDelete;
    this.swbtnCloseSchdule = swbtnCloseSchdule;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScheduleLitexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScheduleLitexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value, so bind receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.adapter_schedule_litex, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScheduleLitexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivDelete is tried first, so when several views are missing the message names iv_delete.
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

      id = R.id.layout_current;
      RelativeLayout layoutCurrent = rootView.findViewById(id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.swbtn_closeSchdule;
      SwitchButton swbtnCloseSchdule = rootView.findViewById(id);
      if (swbtnCloseSchdule == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewRegular tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Every argument has passed its null check by this point. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new AdapterScheduleLitexBinding((ConstraintLayout) rootView, ivDelete, ivIcon,
          layoutCurrent, layoutDelete, swbtnCloseSchdule, tvContent, tvDelete, tvTime);
    }
    // id holds the failed lookup, for example R.id.tv_time when the first seven were found. The
    // message then ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
