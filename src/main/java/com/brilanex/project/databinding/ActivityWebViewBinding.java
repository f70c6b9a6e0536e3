/*
 * Turns the activity_web_view layout into a typed holder for its LinearLayout root and its one
 * WebView, wbNewfaq. Both inflate overloads end in bind, which looks the WebView up by id and
 * either builds the binding or throws. Any instance returned therefore holds non-null views.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wbNewfaq;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView wbNewfaq) {
    this.rootView = rootView;
    this.wbNewfaq = wbNewfaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value, which bind needs; with true the
    // inflater would return the parent instead. A non-null parent still lets the root's layout
    // attributes turn into layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wb_newfaq;
      WebView wbNewfaq = rootView.findViewById(id);
      if (wbNewfaq == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, wbNewfaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
