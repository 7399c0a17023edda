/*
 * Binds the PTZ camera rotation layout, a FrameLayout holding four directional IconButtons. Unlike
 * the bindings that merge into a parent, inflate creates a separate root view and attaches it only
 * on request; the one-argument overload uses no parent and no attachment. bind looks up bottom,
 * left, right and top in that order and then casts the root to FrameLayout. A root of another type
 * therefore fails with ClassCastException even when all four buttons are present.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class ViewPtzCameraRotationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast at call sites; bind supplies it
   * through a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButton btnRotateBottom;

  @NonNull
  public final IconButton btnRotateLeft;

  @NonNull
  public final IconButton btnRotateRight;

  @NonNull
  public final IconButton btnRotateTop;

  private ViewPtzCameraRotationBinding(@NonNull FrameLayout rootView,
      @NonNull IconButton btnRotateBottom, @NonNull IconButton btnRotateLeft,
      @NonNull IconButton btnRotateRight, @NonNull IconButton btnRotateTop) {
    this.rootView = rootView;
    this.btnRotateBottom = btnRotateBottom;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.btnRotateTop = btnRotateTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPtzCameraRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPtzCameraRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params.
    // Attachment is done separately below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_ptz_camera_rotation, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPtzCameraRotationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_rotate_bottom;
      IconButton btnRotateBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateBottom == null) {
        break missingId;
      }

      id = R.id.btn_rotate_left;
      IconButton btnRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateLeft == null) {
        break missingId;
      }

      id = R.id.btn_rotate_right;
      IconButton btnRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateRight == null) {
        break missingId;
      }

      id = R.id.btn_rotate_top;
      IconButton btnRotateTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateTop == null) {
        break missingId;
      }

      return new ViewPtzCameraRotationBinding((FrameLayout) rootView, btnRotateBottom,
          btnRotateLeft, btnRotateRight, btnRotateTop);
    }
    // Reached only by break; id names the first of the four buttons not found, checked in the
    // order bottom, left, right, top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
