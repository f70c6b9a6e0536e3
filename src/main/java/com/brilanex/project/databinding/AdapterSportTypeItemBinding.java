/*
 * Binds adapter_sport_type_item, a ConstraintLayout root with one required TextViewRegular,
 * tvType. inflate builds the tree and passes it to bind, and bind can also wrap a root the caller
 * inflated elsewhere. Either path returns a binding whose field is non-null, or throws.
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

public final class AdapterSportTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular tvType;

  private AdapterSportTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item itself rather than the parent, so bind gets the
    // right root.
    View root = inflater.inflate(R.layout.adapter_sport_type_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextViewRegular tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when tv_type was found. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new AdapterSportTypeItemBinding((ConstraintLayout) rootView, tvType);
    }
    // The only failure here is an absent tv_type, so the message is "Missing required view with
    // ID: " followed by the package:id/tv_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
