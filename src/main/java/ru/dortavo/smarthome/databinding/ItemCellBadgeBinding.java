/*
 * Binds the item_cell_badge layout, whose root is the cell badge view itself, exposing it typed
 * through getRoot; bind checks for null and casts, with no child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellBadge;
import ru.dortavo.smarthome.R;

public final class ItemCellBadgeBinding implements ViewBinding {
  @NonNull
  private final MTSCellBadge rootView;

  private ItemCellBadgeBinding(@NonNull MTSCellBadge rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellBadge getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation; the returned binding is the same either way,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellBadgeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; a non-null
    // view of the wrong type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCellBadgeBinding((MTSCellBadge) rootView);
  }
}
