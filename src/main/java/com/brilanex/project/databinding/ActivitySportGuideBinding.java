/*
 * Binds R.layout.activity_sport_guide: a start button, a back icon, the containers map_content and
 * rlay_mapView, a SignalView, a RecyclerView for sport types, and two text fields. inflate creates
 * the tree from the layout resource. bind then fetches the eight child views by id in a fixed
 * order and hands them to the private constructor. The first id that cannot be found stops the
 * lookup and is reported in a NullPointerException, so callers get either a complete binding or an
 * exception. Unlike ActivitySportDetailBinding, this layout has no nested title binding.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewBold;
import com.brilanex.project.base.textview.TextViewHeavy;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.sport.gps.view.SignalView;

public final class ActivitySportGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewHeavy btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout mapContent;

  @NonNull
  public final RelativeLayout rlayMapView;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final RecyclerView sportTypeView;

  @NonNull
  public final TextViewBold tvTotalValue;

  @NonNull
  public final TextViewRegular tvUnitText;

  /**
   * Invoked only by bind with views already checked for null. The parameter order is the order
   * bind passes them in.
   */
  private ActivitySportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewHeavy btnStart, @NonNull ImageView ivBack,
      @NonNull FrameLayout mapContent, @NonNull RelativeLayout rlayMapView,
      @NonNull SignalView signalView, @NonNull RecyclerView sportTypeView,
      @NonNull TextViewBold tvTotalValue, @NonNull TextViewRegular tvUnitText) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.mapContent = mapContent;
    this.rlayMapView = rlayMapView;
    this.signalView = signalView;
    this.sportTypeView = sportTypeView;
    this.tvTotalValue = tvTotalValue;
    this.tvUnitText = tvUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. A non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sport_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was
    // missing. A successful run returns from inside this block and never reaches the throw.
    missingId: {
      id = R.id.btn_start;
      TextViewHeavy btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map_content;
      FrameLayout mapContent = rootView.findViewById(id);
      if (mapContent == null) {
        break missingId;
      }

      // The resource id mixes case, rlay_mapView, so the lookup depends on that exact spelling in
      // the layout file.
      id = R.id.rlay_mapView;
      RelativeLayout rlayMapView = rootView.findViewById(id);
      if (rlayMapView == null) {
        break missingId;
      }

      id = R.id.signal_view;
      SignalView signalView = rootView.findViewById(id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.sport_type_view;
      RecyclerView sportTypeView = rootView.findViewById(id);
      if (sportTypeView == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextViewBold tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_text;
      TextViewRegular tvUnitText = rootView.findViewById(id);
      if (tvUnitText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root element is another type fails here
      // with ClassCastException.
      return new ActivitySportGuideBinding((ConstraintLayout) rootView, btnStart, ivBack, mapContent,
          rlayMapView, signalView, sportTypeView, tvTotalValue, tvUnitText);
    }
    // Only reached after a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
