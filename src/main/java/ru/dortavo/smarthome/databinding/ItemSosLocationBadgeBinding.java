/*
 * Binds the item_sos_location_badge layout, whose root is a badge cell; the binding keeps that
 * single view as both its root and sosItemLocationCell, with no id lookups.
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

public final class ItemSosLocationBadgeBinding implements ViewBinding {
  @NonNull
  private final MTSCellBadge rootView;

  @NonNull
  public final MTSCellBadge sosItemLocationCell;

  private ItemSosLocationBadgeBinding(@NonNull MTSCellBadge rootView,
      @NonNull MTSCellBadge sosItemLocationCell) {
    this.rootView = rootView;
    this.sosItemLocationCell = sosItemLocationCell;
  }

  @Override
  @NonNull
  public MTSCellBadge getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosLocationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosLocationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the badge itself; it joins parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sos_location_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosLocationBadgeBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; the same cast object is then
    // passed for both constructor arguments.
    MTSCellBadge sosItemLocationCell = (MTSCellBadge) rootView;

    return new ItemSosLocationBadgeBinding((MTSCellBadge) rootView, sosItemLocationCell);
  }
}
