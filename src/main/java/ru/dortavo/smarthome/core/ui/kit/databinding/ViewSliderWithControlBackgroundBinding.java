/*
 * Binds the view_slider_with_control_background layout: a ConstraintLayout root holding three
 * ImageViews, named button light, light and toner. inflate creates the layout detached, optionally
 * adds it to parent, and then passes it to bind. bind finds the three images by ID and wraps them.
 * A missing image makes bind throw a NullPointerException that names its resource ID.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class ViewSliderWithControlBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView controlSliderButtonLight;

  @NonNull
  public final ImageView controlSliderLight;

  @NonNull
  public final ImageView controlSliderToner;

  private ViewSliderWithControlBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView controlSliderButtonLight, @NonNull ImageView controlSliderLight,
      @NonNull ImageView controlSliderToner) {
    this.rootView = rootView;
    this.controlSliderButtonLight = controlSliderButtonLight;
    this.controlSliderLight = controlSliderLight;
    this.controlSliderToner = controlSliderToner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderWithControlBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderWithControlBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent, so the same view
    // can be added by hand and then bound.
    View root = inflater.inflate(R.layout.view_slider_with_control_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderWithControlBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is button light, light, then toner. id always holds the ID being checked,
      // so the code after the block names the first image that was not found.
      id = R.id.control_slider_button_light;
      ImageView controlSliderButtonLight = ViewBindings.findChildViewById(rootView, id);
      if (controlSliderButtonLight == null) {
        break missingId;
      }

      id = R.id.control_slider_light;
      ImageView controlSliderLight = ViewBindings.findChildViewById(rootView, id);
      if (controlSliderLight == null) {
        break missingId;
      }

      id = R.id.control_slider_toner;
      ImageView controlSliderToner = ViewBindings.findChildViewById(rootView, id);
      if (controlSliderToner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups.
      return new ViewSliderWithControlBackgroundBinding((ConstraintLayout) rootView,
          controlSliderButtonLight, controlSliderLight, controlSliderToner);
    }
    // getResourceName gives the readable package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
