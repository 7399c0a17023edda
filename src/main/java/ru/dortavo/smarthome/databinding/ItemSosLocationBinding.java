/*
 * Binds the item_sos_location layout, whose root is a right-icon cell. That one view is held as
 * both the root and sosItemLocationCell, so no child search is needed.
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

public final class ItemSosLocationBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  @NonNull
  public final MTSCellRightIcon sosItemLocationCell;

  private ItemSosLocationBinding(@NonNull MTSCellRightIcon rootView,
      @NonNull MTSCellRightIcon sosItemLocationCell) {
    this.rootView = rootView;
    this.sosItemLocationCell = sosItemLocationCell;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it hands back the cell; the optional addView
    // afterwards throws if parent is null.
    View root = inflater.inflate(R.layout.item_sos_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosLocationBinding bind(@NonNull View rootView) {
    // An explicit null guard, since the cast below would pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is another class fails here with ClassCastException.
    MTSCellRightIcon sosItemLocationCell = (MTSCellRightIcon) rootView;

    return new ItemSosLocationBinding((MTSCellRightIcon) rootView, sosItemLocationCell);
  }
}
