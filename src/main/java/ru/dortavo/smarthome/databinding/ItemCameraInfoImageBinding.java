/*
 * Binds the item_camera_info_image layout, a FrameLayout root holding one image view, and keeps
 * direct references to both. The inflate overloads inflate the layout and hand the result to bind,
 * which can also be called on a view that is already inflated. bind fails with a
 * NullPointerException that names the first required child it cannot find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemCameraInfoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCameraInfoImage;

  private ItemCameraInfoImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCameraInfoImage) {
    this.rootView = rootView;
    this.ivCameraInfoImage = ivCameraInfoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params.
    // Attaching happens below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_camera_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraInfoImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_cameraInfo_image;
      AppCompatImageView ivCameraInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraInfoImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemCameraInfoImageBinding((FrameLayout) rootView, ivCameraInfoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
