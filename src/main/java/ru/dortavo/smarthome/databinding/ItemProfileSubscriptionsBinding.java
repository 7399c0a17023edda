/*
 * Wraps the item_profile_subscriptions layout, whose root is a single cell view, in a binding that
 * exposes only that root through getRoot; inflate builds the view and bind null-checks and casts
 * it.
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

public final class ItemProfileSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final MTSCellRightIcon rootView;

  private ItemProfileSubscriptionsBinding(@NonNull MTSCellRightIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellRightIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSubscriptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileSubscriptionsBinding((MTSCellRightIcon) rootView);
  }
}
