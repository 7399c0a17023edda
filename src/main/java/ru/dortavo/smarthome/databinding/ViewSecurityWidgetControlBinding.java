/*
 * Wraps a view tree rooted at a FrameLayout and exposes its two ImageView children, bgControl and
 * icControl, as final fields. Both inflate overloads pass the new tree to bind. bind looks up each
 * child by id and builds the holder only when both are found. Otherwise it throws with the first
 * id it could not find, so every instance has both fields non-null.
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

public final class ViewSecurityWidgetControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgControl;

  @NonNull
  public final ImageView icControl;

  private ViewSecurityWidgetControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgControl, @NonNull ImageView icControl) {
    this.rootView = rootView;
    this.bgControl = bgControl;
    this.icControl = icControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityWidgetControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityWidgetControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the view is
    // added below only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_security_widget_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityWidgetControlBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = ViewBindings.findChildViewById(rootView, id);
      if (bgControl == null) {
        break missingId;
      }

      id = R.id.ic_control;
      ImageView icControl = ViewBindings.findChildViewById(rootView, id);
      if (icControl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ViewSecurityWidgetControlBinding((FrameLayout) rootView, bgControl, icControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
