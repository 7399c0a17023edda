/*
 * Wraps the item_new_entity layout, whose root is itself a right-icon cell, and returns that cell
 * through getRoot. Both inflate overloads end in bind, which only checks for null and casts,
 * because the layout exposes no child views.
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

public final class ItemNewEntityBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemNewEntityBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while attach stays false so that bind
    // always receives the inflated view and never the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_new_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEntityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewEntityBinding((MTSCellRightIcon) rootView);
  }
}
