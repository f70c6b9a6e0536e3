/*
 * Gives named access to the views of the activity_feed_back layout: four EditText inputs, their
 * labels, a submit view and the title area. inflate produces the tree and hands its root to bind.
 * bind resolves fourteen required children in a fixed order and throws with the resource name of
 * the first one absent; otherwise it builds the binding. The binding only holds references, and
 * reading or checking what the user typed is left to the code that uses the fields.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.base.textview.TextViewSemibold;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular bleTitle;

  /**
   * Typed as TextViewSemibold rather than a Button; bind requires the view under btn_submit to be
   * assignable to that type.
   */
  @NonNull
  public final TextViewSemibold btnSubmit;

  @NonNull
  public final TextViewRegular contactTitle;

  /**
   * The four EditText fields give direct access to the input views; the binding itself neither
   * reads nor checks their text.
   */
  @NonNull
  public final EditText edContactName;

  @NonNull
  public final EditText edDeviceName;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edErrorContent;

  @NonNull
  public final ConstraintLayout layoutBle;

  @NonNull
  public final ConstraintLayout layoutContact;

  /**
   * A nested binding for the title area, made in bind from the view under layout_top.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextViewRegular tvBleName;

  @NonNull
  public final TextViewRegular tvContactName;

  @NonNull
  public final TextViewRegular tvEmail;

  @NonNull
  public final TextViewRegular tvErrorContent;

  /**
   * Private; instances exist only after bind has found all fourteen views, so each field is
   * non-null.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular bleTitle, @NonNull TextViewSemibold btnSubmit,
      @NonNull TextViewRegular contactTitle, @NonNull EditText edContactName,
      @NonNull EditText edDeviceName, @NonNull EditText edEmail, @NonNull EditText edErrorContent,
      @NonNull ConstraintLayout layoutBle, @NonNull ConstraintLayout layoutContact,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextViewRegular tvBleName,
      @NonNull TextViewRegular tvContactName, @NonNull TextViewRegular tvEmail,
      @NonNull TextViewRegular tvErrorContent) {
    this.rootView = rootView;
    this.bleTitle = bleTitle;
    this.btnSubmit = btnSubmit;
    this.contactTitle = contactTitle;
    this.edContactName = edContactName;
    this.edDeviceName = edDeviceName;
    this.edEmail = edEmail;
    this.edErrorContent = edErrorContent;
    this.layoutBle = layoutBle;
    this.layoutContact = layoutContact;
    this.layoutTop = layoutTop;
    this.tvBleName = tvBleName;
    this.tvContactName = tvContactName;
    this.tvEmail = tvEmail;
    this.tvErrorContent = tvErrorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToRoot is false, so the one attach is the
    // addView below.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // A true attachToParent with a null parent fails at addView, since no check is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so a missing view throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The first null lookup ends the block: if ble_title, btn_submit and contact_title are found
    // but ed_contact_name is not, id holds R.id.ed_contact_name and the ten later lookups never
    // run.
    missingId: {
      id = R.id.ble_title;
      TextViewRegular bleTitle = rootView.findViewById(id);
      if (bleTitle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextViewSemibold btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextViewRegular contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.ed_contact_name;
      EditText edContactName = rootView.findViewById(id);
      if (edContactName == null) {
        break missingId;
      }

      id = R.id.ed_device_name;
      EditText edDeviceName = rootView.findViewById(id);
      if (edDeviceName == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_error_content;
      EditText edErrorContent = rootView.findViewById(id);
      if (edErrorContent == null) {
        break missingId;
      }

      id = R.id.layout_ble;
      ConstraintLayout layoutBle = rootView.findViewById(id);
      if (layoutBle == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      ConstraintLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only after layout_top was found, so the nested bind never receives null.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_ble_name;
      TextViewRegular tvBleName = rootView.findViewById(id);
      if (tvBleName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextViewRegular tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewRegular tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextViewRegular tvErrorContent = rootView.findViewById(id);
      if (tvErrorContent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException after
      // every lookup has passed.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, bleTitle, btnSubmit,
          contactTitle, edContactName, edDeviceName, edEmail, edErrorContent, layoutBle,
          layoutContact, binding_layoutTop, tvBleName, tvContactName, tvEmail, tvErrorContent);
    }
    // Converts the stored int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
