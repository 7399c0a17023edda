/*
 * Binds the item_camera_settings_slider layout, whose root view is itself the Slider, so the
 * binding needs no child lookups. bind casts the given root and stores it as both the root and
 * viewSlider.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Slider;
import ru.dortavo.smarthome.R;

public final class ItemCameraSettingsSliderBinding implements ViewBinding {
  @NonNull
  private final Slider rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final Slider viewSlider;

  private ItemCameraSettingsSliderBinding(@NonNull Slider rootView, @NonNull Slider viewSlider) {
    this.rootView = rootView;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public Slider getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_settings_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsSliderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException for a root that is not a Slider.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Slider viewSlider = (Slider) rootView;

    return new ItemCameraSettingsSliderBinding((Slider) rootView, viewSlider);
  }
}
