/*
 * Binds the item_cell_switch_with_progress layout, whose root is a MTSCellSwitchWithProgress and
 * is the only view exposed. Both inflate overloads inflate the layout and pass the result to bind,
 * which null-checks, casts and wraps it.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;

public final class ItemCellSwitchWithProgressBinding implements ViewBinding {
  @NonNull
  private final MTSCellSwitchWithProgress rootView;

  /**
   * Private; instances come only from bind.
   */
  private ItemCellSwitchWithProgressBinding(@NonNull MTSCellSwitchWithProgress rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellSwitchWithProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellSwitchWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellSwitchWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; the parent, if any, supplies layout
    // params, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_cell_switch_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellSwitchWithProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type raises ClassCastException here.
    MTSCellSwitchWithProgress rootView1 = (MTSCellSwitchWithProgress) rootView;
    return new ItemCellSwitchWithProgressBinding(rootView1);
  }
}
