/*
 * Binds a settings text-variant item whose layout consists of one counter cell, so the holder
 * exposes only that root. Both inflate overloads route through bind, which verifies the root is
 * non-null and casts it to the cell type.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemUiKitSettingsTextVariantBinding implements ViewBinding {
  @NonNull
  private final MTSCellCounterWithData rootView;

  private ItemUiKitSettingsTextVariantBinding(@NonNull MTSCellCounterWithData rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellCounterWithData getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiKitSettingsTextVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps none of its container layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiKitSettingsTextVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the cell root; passing the parent-attach flag here would
    // return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.item_ui_kit_settings_text_variant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiKitSettingsTextVariantBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The explicit check gives a clear message naming rootView instead of failing inside the
      // cast.
      throw new NullPointerException("rootView");
    }

    // The view must be the counter cell type the root field is declared with; otherwise
    // ClassCastException is thrown.
    return new ItemUiKitSettingsTextVariantBinding((MTSCellCounterWithData) rootView);
  }
}
