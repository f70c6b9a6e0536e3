/*
 * Binds the layout_home_fragment layout and exposes its share, sport and weather icons, top
 * section, RecyclerView, NestedScrollView and three text views. Unlike the other bindings, its
 * layoutContent is the root view itself, not a child found by id. inflate builds the tree and
 * forwards it to bind, which resolves the other children in a fixed order and builds the binding
 * only when all of them are present. The rootView and layoutContent fields therefore refer to the
 * same ConstraintLayout.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewMid;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class LayoutHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewMid tvTime;

  @NonNull
  public final TextViewSemibold tvToadyText;

  @NonNull
  public final TextViewMid tvWeatherValue;

  private LayoutHomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivSport, @NonNull ImageView ivWeatherIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recycleView, @NonNull NestedScrollView scrollView,
      @NonNull TextViewMid tvTime, @NonNull TextViewSemibold tvToadyText,
      @NonNull TextViewMid tvWeatherValue) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivSport = ivSport;
    this.ivWeatherIcon = ivWeatherIcon;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.recycleView = recycleView;
    this.scrollView = scrollView;
    this.tvTime = tvTime;
    this.tvToadyText = tvToadyText;
    this.tvWeatherValue = tvWeatherValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater produce fitting layout params; attachment is left to
    // addView below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFragmentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups go iv_share, iv_sport, iv_weather_icon, then layout_top through tv_weather_value;
    // the first id not found ends the block and becomes the reported id.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = rootView.findViewById(id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // No lookup is made for layout_content, because the root is that view. The cast sits between
      // the lookups, so a root that is not a ConstraintLayout throws ClassCastException here once
      // the three ImageViews are found, before any later id is checked; if iv_share is missing,
      // the missing-id error comes first.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The id is looked up exactly as scrollView; the view under it must be a NestedScrollView,
      // or the assignment throws ClassCastException.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewMid tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_toady_text;
      TextViewSemibold tvToadyText = rootView.findViewById(id);
      if (tvToadyText == null) {
        break missingId;
      }

      id = R.id.tv_weather_value;
      TextViewMid tvWeatherValue = rootView.findViewById(id);
      if (tvWeatherValue == null) {
        break missingId;
      }

      // layoutContent is passed twice, once as the root and once as the content field, so both
      // getRoot and layoutContent return the same object.
      return new LayoutHomeFragmentBinding(layoutContent, ivShare, ivSport, ivWeatherIcon,
          layoutContent, layoutTop, recycleView, scrollView, tvTime, tvToadyText, tvWeatherValue);
    }
    // getResourceName gives the package:type/entry name of the id that failed, so the message
    // names the layout id as written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
