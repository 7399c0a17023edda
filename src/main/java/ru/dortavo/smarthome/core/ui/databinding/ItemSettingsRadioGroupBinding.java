/*
 * Binds the item_settings_radio_group layout, whose only view is a RadioGroup used as the root; no
 * child views are exposed. Both inflate overloads delegate to bind, which null-checks, casts and
 * wraps the view.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.RadioGroup;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemSettingsRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private ItemSettingsRadioGroupBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_radio_group, parent, false);
    // Added by hand after a non-attaching inflate; a null parent with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsRadioGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type causes a ClassCastException.
    RadioGroup rootView1 = (RadioGroup) rootView;
    return new ItemSettingsRadioGroupBinding(rootView1);
  }
}
