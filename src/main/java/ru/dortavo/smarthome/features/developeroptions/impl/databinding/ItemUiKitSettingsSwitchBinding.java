/*
 * Binds a settings-switch item whose layout is a single switch cell, so the holder wraps just that
 * root and bind only needs a null check and a cast.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellSwitch;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemUiKitSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final MTSCellSwitch rootView;

  private ItemUiKitSettingsSwitchBinding(@NonNull MTSCellSwitch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiKitSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiKitSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The switch cell is returned as the root because attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_ui_kit_settings_switch, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiKitSettingsSwitchBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are resolved; the cast alone decides whether the view fits this binding.
    return new ItemUiKitSettingsSwitchBinding((MTSCellSwitch) rootView);
  }
}
