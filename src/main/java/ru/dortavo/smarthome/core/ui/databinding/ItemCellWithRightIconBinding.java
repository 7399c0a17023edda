/*
 * Binds the item_cell_with_right_icon layout, whose root is an MTSCellRightIcon, to a ViewBinding
 * that exposes only that root and has no child fields.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemCellWithRightIconBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemCellWithRightIconBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellWithRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellWithRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_with_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellWithRightIconBinding bind(@NonNull View rootView) {
    // The explicit null test is needed because @NonNull is only an annotation and enforces nothing
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other class makes this cast throw ClassCastException, so the layout's
    // root element and this type must agree.
    return new ItemCellWithRightIconBinding((MTSCellRightIcon) rootView);
  }
}
