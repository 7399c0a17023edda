/*
 * Binds the security sensor layout, a FrameLayout holding an info icon and a sensor type icon.
 * inflate creates a standalone root and attaches it to a parent only when asked; the one-argument
 * form uses no parent at all. bind finds both icons and then casts the root to FrameLayout, so a
 * root that is not a FrameLayout fails with ClassCastException after the lookups pass.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSecuritySensorBinding implements ViewBinding {
  /**
   * Stored as FrameLayout so getRoot returns the concrete type; the cast in bind sets it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivSensorTypeIcon;

  private ViewSecuritySensorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInfoIcon,
      @NonNull ImageView ivSensorTypeIcon) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.ivSensorTypeIcon = ivSensorTypeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecuritySensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecuritySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params and
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_security_sensor, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecuritySensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_sensor_type_icon;
      ImageView ivSensorTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorTypeIcon == null) {
        break missingId;
      }

      return new ViewSecuritySensorBinding((FrameLayout) rootView, ivInfoIcon, ivSensorTypeIcon);
    }
    // id is R.id.iv_info_icon or R.id.iv_sensor_type_icon, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
