/*
 * Binds the item_choose_location layout, whose root is itself the cell view type returned by
 * getRoot; bind checks for null and casts, with no child lookups.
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

public final class ItemChooseLocationBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemChooseLocationBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout_* attributes are not turned into layout params; the
    // container that adds it later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseLocationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of another type fails this cast with ClassCastException.
    return new ItemChooseLocationBinding((MTSCellRightIcon) rootView);
  }
}
