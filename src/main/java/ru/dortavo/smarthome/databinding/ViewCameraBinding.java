/*
 * Binds the camera layout's children (a constraint layout, two image views and a blurred overlay)
 * to final fields, so callers reach them without repeated lookups. inflate adds the layout's
 * content straight into the given parent and then binds that parent, so the parent itself becomes
 * the root. A missing child stops binding with an exception that names the first absent id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.blurredoverlay.BlurredOverlayView;

public final class ViewCameraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cameraViewRoot;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final BlurredOverlayView svOverlay;

  private ViewCameraBinding(@NonNull View rootView, @NonNull ConstraintLayout cameraViewRoot,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCamera,
      @NonNull BlurredOverlayView svOverlay) {
    this.rootView = rootView;
    this.cameraViewRoot = cameraViewRoot;
    this.ivBackground = ivBackground;
    this.ivCamera = ivCamera;
    this.svOverlay = svOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it is then searched as the
    // root by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent and not the inflated result.
    inflater.inflate(R.layout.view_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.camera_view_root;
      ConstraintLayout cameraViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewRoot == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.sv_overlay;
      BlurredOverlayView svOverlay = ViewBindings.findChildViewById(rootView, id);
      if (svOverlay == null) {
        break missingId;
      }

      return new ViewCameraBinding(rootView, cameraViewRoot, ivBackground, ivCamera, svOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
