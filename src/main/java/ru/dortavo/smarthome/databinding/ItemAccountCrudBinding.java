/*
 * Binds the item_account_crud layout, whose root is a MTSCellRightIcon with no separately bound
 * children, so the binding holds only that root view.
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

public final class ItemAccountCrudBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemAccountCrudBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the return value the layout root; attaching is done only by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_crud, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCrudBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null rootView is rejected explicitly with a
    // NullPointerException naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are done; the cast throws ClassCastException if rootView is not a
    // MTSCellRightIcon.
    return new ItemAccountCrudBinding((MTSCellRightIcon) rootView);
  }
}
