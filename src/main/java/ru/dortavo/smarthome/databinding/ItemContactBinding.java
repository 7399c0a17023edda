/*
 * Binds the item_contact layout, whose root is a cell view; the binding exposes that one view
 * twice, privately through getRoot and publicly as cell, with no child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCell;
import ru.dortavo.smarthome.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final MTSCell rootView;

  /**
   * Always the same instance as the root, set from the single cast in bind.
   */
  @NonNull
  public final MTSCell cell;

  private ItemContactBinding(@NonNull MTSCell rootView, @NonNull MTSCell cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public MTSCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not of the cell type fails this cast with ClassCastException.
    MTSCell cell = (MTSCell) rootView;

    return new ItemContactBinding((MTSCell) rootView, cell);
  }
}
