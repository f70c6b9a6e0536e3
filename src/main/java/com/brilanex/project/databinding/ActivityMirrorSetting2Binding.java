/*
 * Holds typed references to the views of the second mirror-setting layout: a TextureView and three
 * ImageViews (btnCapture, ivBack, switchCamera). inflate builds the layout and passes its root to
 * bind. bind resolves the four views by id and returns a populated instance, or throws an
 * exception naming the first id it cannot find.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;

public final class ActivityMirrorSetting2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextureView viewFinder;

  private ActivityMirrorSetting2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCapture, @NonNull ImageView ivBack, @NonNull ImageView switchCamera,
      @NonNull TextureView viewFinder) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.ivBack = ivBack;
    this.switchCamera = switchCamera;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done separately so that
    // bind gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_mirror_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorSetting2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The lookup order is btn_capture, iv_back, switch_camera, view_finder. If both iv_back and
    // view_finder are absent, the error names iv_back.
    missingId: {
      id = R.id.btn_capture;
      ImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.view_finder;
      TextureView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // bind requires a RelativeLayout root, or this cast throws ClassCastException.
      return new ActivityMirrorSetting2Binding((RelativeLayout) rootView, btnCapture, ivBack,
          switchCamera, viewFinder);
    }
    // id still holds the failed lookup's id, and its resource name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
