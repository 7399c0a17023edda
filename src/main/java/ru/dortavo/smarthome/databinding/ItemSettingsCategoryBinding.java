/*
 * Binds the item_settings_category layout, whose root is itself a PrimaryTitle, so the binding
 * holds only that root and does no child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.PrimaryTitle;
import ru.dortavo.smarthome.R;

public final class ItemSettingsCategoryBinding implements ViewBinding {
  @NonNull
  private final PrimaryTitle rootView;

  private ItemSettingsCategoryBinding(@NonNull PrimaryTitle rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PrimaryTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to parent
    // only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_settings_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PrimaryTitle.
    return new ItemSettingsCategoryBinding((PrimaryTitle) rootView);
  }
}
