/*
 * Binds the security widget background layout: a ConstraintLayout root with six ImageViews, namely
 * bg, four toner layers and wave1. inflate builds its own root and attaches it to a parent only
 * when attachToParent is true; the single-argument form inflates without any parent. bind resolves
 * bg, toner, toner2, toner3, toner4 and wave1 in that order and then casts the root to
 * ConstraintLayout. A missing view yields a NullPointerException naming its id; a root of another
 * type yields a ClassCastException.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSecurityWidgetBackgroundBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot needs no cast at call sites; bind casts the incoming view
   * to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView toner;

  @NonNull
  public final ImageView toner2;

  @NonNull
  public final ImageView toner3;

  @NonNull
  public final ImageView toner4;

  @NonNull
  public final ImageView wave1;

  private ViewSecurityWidgetBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView toner, @NonNull ImageView toner2,
      @NonNull ImageView toner3, @NonNull ImageView toner4, @NonNull ImageView wave1) {
    this.rootView = rootView;
    this.bg = bg;
    this.toner = toner;
    this.toner2 = toner2;
    this.toner3 = toner3;
    this.toner4 = toner4;
    this.wave1 = wave1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the returned view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: a given parent contributes layout params only, and attaching
    // is a separate step so bind receives the inflated root.
    View root = inflater.inflate(R.layout.view_security_widget_background, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityWidgetBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.toner;
      ImageView toner = ViewBindings.findChildViewById(rootView, id);
      if (toner == null) {
        break missingId;
      }

      id = R.id.toner2;
      ImageView toner2 = ViewBindings.findChildViewById(rootView, id);
      if (toner2 == null) {
        break missingId;
      }

      id = R.id.toner3;
      ImageView toner3 = ViewBindings.findChildViewById(rootView, id);
      if (toner3 == null) {
        break missingId;
      }

      id = R.id.toner4;
      ImageView toner4 = ViewBindings.findChildViewById(rootView, id);
      if (toner4 == null) {
        break missingId;
      }

      id = R.id.wave1;
      ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ViewSecurityWidgetBackgroundBinding((ConstraintLayout) rootView, bg, toner, toner2,
          toner3, toner4, wave1);
    }
    // id holds the first of the six ids whose lookup returned null, in order from bg to wave1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
