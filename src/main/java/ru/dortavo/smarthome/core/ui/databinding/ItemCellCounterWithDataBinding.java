/*
 * Binds the item_cell_counter_with_data layout, whose root is an MTSCellCounterWithData cell, to a
 * ViewBinding that offers the cell as both getRoot and deviceRoot. The short inflate passes a null
 * parent and false. The long one inflates against the given parent, adds the view to it only when
 * asked, and hands the view to bind.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemCellCounterWithDataBinding implements ViewBinding {
  @NonNull
  private final MTSCellCounterWithData rootView;

  @NonNull
  public final MTSCellCounterWithData deviceRoot;

  private ItemCellCounterWithDataBinding(@NonNull MTSCellCounterWithData rootView,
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
  public static ItemCellCounterWithDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellCounterWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the view for that parent
    // without adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.item_cell_counter_with_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellCounterWithDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MTSCellCounterWithData deviceRoot = (MTSCellCounterWithData) rootView;

    return new ItemCellCounterWithDataBinding((MTSCellCounterWithData) rootView, deviceRoot);
  }
}
