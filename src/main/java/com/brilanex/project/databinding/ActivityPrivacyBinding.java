/*
 * Gives typed access to the views of the privacy screen: a bottom container, agree and disagree
 * labels, a WebView and the shared title bar. inflate loads R.layout.activity_privacy and passes
 * the root to bind. bind checks the five children in a fixed order before calling the private
 * constructor, so a returned instance never holds a null field.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Stored as a LayoutTitleBinding built from the included title view, so the title's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewSemibold tvAgree;

  @NonNull
  public final TextViewSemibold tvDisagree;

  @NonNull
  public final WebView wbNewfaq;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBottom, @NonNull LayoutTitleBinding layoutTop,
      @NonNull TextViewSemibold tvAgree, @NonNull TextViewSemibold tvDisagree,
      @NonNull WebView wbNewfaq) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.wbNewfaq = wbNewfaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pairing true with a
    // parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is created before tv_agree is checked, so a missing label later still
      // discards it.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_agree;
      TextViewSemibold tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextViewSemibold tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.wb_newfaq;
      WebView wbNewfaq = rootView.findViewById(id);
      if (wbNewfaq == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, layoutBottom,
          binding_layoutTop, tvAgree, tvDisagree, wbNewfaq);
    }
    // Example: with wb_newfaq missing, the first four lookups pass, id ends as R.id.wb_newfaq, and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
