/*
 * Binds the item_camera_settings_wifi_cell layout, whose root view is a MTSCellRightIcon, so bind
 * only checks and casts the root instead of searching for children.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.R;

public final class ItemCameraSettingsWifiCellBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final MTSCellRightIcon cell;

  private ItemCameraSettingsWifiCellBinding(@NonNull MTSCellRightIcon rootView,
      @NonNull MTSCellRightIcon cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsWifiCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsWifiCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_camera_settings_wifi_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsWifiCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, after the explicit null check
    // above.
    MTSCellRightIcon cell = (MTSCellRightIcon) rootView;

    return new ItemCameraSettingsWifiCellBinding((MTSCellRightIcon) rootView, cell);
  }
}
