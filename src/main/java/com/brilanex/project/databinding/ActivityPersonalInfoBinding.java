/*
 * Keeps typed references to every view of the personal-info screen so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which inflates
 * R.layout.activity_personal_info and passes the root to bind, or from bind called directly on a
 * view that is already inflated. bind finds each child by id and wraps the included title view in
 * a LayoutTitleBinding. Only after that does it call the private constructor, so a returned
 * instance has every field set. getRoot gives the caller the outer ConstraintLayout to place on
 * screen.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSemibold btnSkip;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconTip;

  @NonNull
  public final ConstraintLayout layoutBirth;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final ConstraintLayout layoutHeight;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Holds a nested binding for the included title bar, not a raw view, so the title's children are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final ConstraintLayout layoutWeight;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  /**
   * Unlike the other tv fields this is typed as EditText, so the name row takes typed input rather
   * than only showing text.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSemibold btnSkip, @NonNull ImageView ivUserIcon,
      @NonNull ImageView ivUserIconTip, @NonNull ConstraintLayout layoutBirth,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutGender,
      @NonNull ConstraintLayout layoutHeight, @NonNull ConstraintLayout layoutName,
      @NonNull LayoutTitleBinding layoutTop, @NonNull ConstraintLayout layoutWeight,
      @NonNull TextView tvBirth, @NonNull TextView tvGender, @NonNull TextView tvHeight,
      @NonNull EditText tvName, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconTip = ivUserIconTip;
    this.layoutBirth = layoutBirth;
    this.layoutContent = layoutContent;
    this.layoutGender = layoutGender;
    this.layoutHeight = layoutHeight;
    this.layoutName = layoutName;
    this.layoutTop = layoutTop;
    this.layoutWeight = layoutWeight;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true so that the inflater returns the layout
    // root instead of the parent; parent still supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, but the view itself must be a
   * ConstraintLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // The labeled block gives a single exit: a failed lookup breaks out while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.btn_skip;
      TextViewSemibold btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_tip;
      ImageView ivUserIconTip = rootView.findViewById(id);
      if (ivUserIconTip == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      ConstraintLayout layoutBirth = rootView.findViewById(id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      ConstraintLayout layoutGender = rootView.findViewById(id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_height;
      ConstraintLayout layoutHeight = rootView.findViewById(id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View, because only the nested binding built from it is stored.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built as soon as the title root is found; if a later lookup fails, this binding is simply
      // dropped.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.layout_weight;
      ConstraintLayout layoutWeight = rootView.findViewById(id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, btnSkip, ivUserIcon,
          ivUserIconTip, layoutBirth, layoutContent, layoutGender, layoutHeight, layoutName,
          binding_layoutTop, layoutWeight, tvBirth, tvGender, tvHeight, tvName, tvWeight);
    }
    // For example, if tv_gender is absent, id was last set to R.id.tv_gender, so the message
    // carries that id's full resource name, and tv_height through tv_weight are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a layout that does not match these ids always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
