/*
 * Binds the item_cell_counter_with_data_no_extra_paddings layout, whose root is a counter cell
 * view. bind does no child lookups: it casts the root and stores it both in the private root field
 * and in the public deviceRoot field. Both therefore always refer to the same view, and changes
 * made through either show on that one object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;

public final class ItemCellCounterWithDataNoExtraPaddingsBinding implements ViewBinding {
  @NonNull
  private final MTSCellCounterWithData rootView;

  /**
   * Same instance as getRoot returns, set from the cast of the root in bind.
   */
  @NonNull
  public final MTSCellCounterWithData deviceRoot;

  private ItemCellCounterWithDataNoExtraPaddingsBinding(@NonNull MTSCellCounterWithData rootView,
      @NonNull MTSCellCounterWithData deviceRoot) {
    this.rootView = rootView;
    this.deviceRoot = deviceRoot;
  }

  @Override
  @NonNull
  public MTSCellCounterWithData getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellCounterWithDataNoExtraPaddingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellCounterWithDataNoExtraPaddingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cell_counter_with_data_no_extra_paddings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellCounterWithDataNoExtraPaddingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both this cast and the one in the constructor call see the same object, so a root of the
    // wrong type already fails here with ClassCastException.
    MTSCellCounterWithData deviceRoot = (MTSCellCounterWithData) rootView;

    return new ItemCellCounterWithDataNoExtraPaddingsBinding((MTSCellCounterWithData) rootView, deviceRoot);
  }
}
