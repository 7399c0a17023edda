/*
 * Binds a settings text item whose layout is a single Input view, so bind has no ids to look up
 * and simply null-checks and casts the root.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Input;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemUiKitSettingsTextBinding implements ViewBinding {
  @NonNull
  private final Input rootView;

  private ItemUiKitSettingsTextBinding(@NonNull Input rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Input getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiKitSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiKitSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the Input root itself is returned, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_ui_kit_settings_text, parent, false);
    if (attachToParent) {
      // Attaching is a separate step here, and requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiKitSettingsTextBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming the parameter before the cast can run on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an Input fails here with ClassCastException.
    return new ItemUiKitSettingsTextBinding((Input) rootView);
  }
}
