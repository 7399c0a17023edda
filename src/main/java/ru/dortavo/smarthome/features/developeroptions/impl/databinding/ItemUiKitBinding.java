/*
 * Binds a UI-kit list item whose whole layout is a single cell view, so the holder stores only
 * that root and has no child lookups.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemUiKitBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemUiKitBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the cell itself, which bind then casts to the root's declared
    // type.
    View root = inflater.inflate(R.layout.item_ui_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiKitBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly despite the @NonNull annotation, which is not checked at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must already be the cell type; any other view throws ClassCastException.
    return new ItemUiKitBinding((MTSCellRightIcon) rootView);
  }
}
