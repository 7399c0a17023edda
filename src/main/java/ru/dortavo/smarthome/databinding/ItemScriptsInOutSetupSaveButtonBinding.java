/*
 * Holds the item_scripts_in_out_setup_save_button layout, whose root is itself the Button. The
 * binding therefore has no child fields, and getRoot returns that button.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemScriptsInOutSetupSaveButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemScriptsInOutSetupSaveButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupSaveButtonBinding bind(@NonNull View rootView) {
    // bind does no id lookup that would otherwise touch a null root, so null is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a Button.
    return new ItemScriptsInOutSetupSaveButtonBinding((Button) rootView);
  }
}
