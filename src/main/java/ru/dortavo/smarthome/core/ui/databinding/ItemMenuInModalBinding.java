/*
 * Binds the item_menu_in_modal layout, whose root is a MenuMtsCell from the menu package, and
 * exposes that cell both as the root and as cellFacesModalItem. Both inflate overloads finish in
 * bind, which checks for null and casts.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.R;
import ru.dortavo.smarthome.core.ui.menu.MenuMtsCell;

public final class ItemMenuInModalBinding implements ViewBinding {
  @NonNull
  private final MenuMtsCell rootView;

  @NonNull
  public final MenuMtsCell cellFacesModalItem;

  private ItemMenuInModalBinding(@NonNull MenuMtsCell rootView,
      @NonNull MenuMtsCell cellFacesModalItem) {
    this.rootView = rootView;
    this.cellFacesModalItem = cellFacesModalItem;
  }

  @Override
  @NonNull
  public MenuMtsCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuInModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuInModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_in_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuInModalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cell is the layout's only view, so the field is the root cast again rather than the
    // result of a child lookup.
    MenuMtsCell cellFacesModalItem = (MenuMtsCell) rootView;

    return new ItemMenuInModalBinding((MenuMtsCell) rootView, cellFacesModalItem);
  }
}
