/*
 * Binds the item_settings_right_icon layout, whose root view is the cell itself. The binding does
 * no child lookups and exposes that one view twice: through getRoot and through the cell field.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellrighticonskeleton.MTSCellRightIconWithSkeleton;

public final class ItemSettingsRightIconBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIconWithSkeleton rootView;

  @NonNull
  public final MTSCellRightIconWithSkeleton cell;

  private ItemSettingsRightIconBinding(@NonNull MTSCellRightIconWithSkeleton rootView,
      @NonNull MTSCellRightIconWithSkeleton cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public MTSCellRightIconWithSkeleton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so inflate returns the cell, not parent; adding to parent
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsRightIconBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a message naming the parameter, since the casts below would let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cell and rootView reference the same object, so changes made through either field affect the
    // one cell view.
    MTSCellRightIconWithSkeleton cell = (MTSCellRightIconWithSkeleton) rootView;

    return new ItemSettingsRightIconBinding((MTSCellRightIconWithSkeleton) rootView, cell);
  }
}
