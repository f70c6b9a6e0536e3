/*
 * Binds the layout_my_fragment view tree, a ConstraintLayout root holding eight named children:
 * five ConstraintLayout containers, a LinearLayout, a TextViewSemibold and an ImageView. inflate
 * builds the tree and passes it to bind; bind looks up each child, throws if one is missing, and
 * otherwise calls the private constructor, so a binding object always holds all eight views
 * non-null.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class LayoutMyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutCheck;

  /**
   * Unlike the sibling containers this one is a LinearLayout; if the layout changes its type, bind
   * fails with ClassCastException at the lookup, not with the missing-view message.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFaq;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutSportsSettings;

  @NonNull
  public final TextViewSemibold tvUserName;

  @NonNull
  public final ImageView userIcon;

  /**
   * Called only from bind, after every view has passed its null check.
   */
  private LayoutMyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAbout, @NonNull ConstraintLayout layoutCheck,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutFaq,
      @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutSportsSettings, @NonNull TextViewSemibold tvUserName,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutCheck = layoutCheck;
    this.layoutContent = layoutContent;
    this.layoutFaq = layoutFaq;
    this.layoutFeedback = layoutFeedback;
    this.layoutSportsSettings = layoutSportsSettings;
    this.tvUserName = tvUserName;
    this.userIcon = userIcon;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.layout_my_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Assigning id before each lookup keeps it in step with the view that failed, which is what
    // the code after the block reports.
    missingId: {
      id = R.id.layout_about;
      ConstraintLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_check;
      ConstraintLayout layoutCheck = rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      ConstraintLayout layoutFaq = rootView.findViewById(id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_sports_settings;
      ConstraintLayout layoutSportsSettings = rootView.findViewById(id);
      if (layoutSportsSettings == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextViewSemibold tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast of the root needs a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutMyFragmentBinding((ConstraintLayout) rootView, layoutAbout, layoutCheck,
          layoutContent, layoutFaq, layoutFeedback, layoutSportsSettings, tvUserName, userIcon);
    }
    // Converts the int id to its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
