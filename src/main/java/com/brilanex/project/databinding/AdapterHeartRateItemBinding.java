/*
 * Binds adapter_heart_rate_item, whose ConstraintLayout root carries two TextViewRegular children,
 * tvAvgValue and tvTime. Both inflate overloads and a direct bind call on a ready-made root lead
 * to the same two id lookups. Either every field is set or NullPointerException is thrown.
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
import com.brilanex.project.base.textview.TextViewRegular;

public final class AdapterHeartRateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular tvAvgValue;

  @NonNull
  public final TextViewRegular tvTime;

  /**
   * Instances come only from bind after every lookup has succeeded, which is why the fields can be
   * final and NonNull.
   */
  private AdapterHeartRateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular tvAvgValue, @NonNull TextViewRegular tvTime) {
    this.rootView = rootView;
    this.tvAvgValue = tvAvgValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeartRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are dropped, and the caller
    // must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeartRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the return value, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_heart_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeartRateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_avg_value;
      TextViewRegular tvAvgValue = rootView.findViewById(id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewRegular tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterHeartRateItemBinding((ConstraintLayout) rootView, tvAvgValue, tvTime);
    }
    // This line is reached only by break, and id then names the failed lookup. If tv_avg_value is
    // found but tv_time is not, the message names tv_time. If both are missing, only tv_avg_value
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
