/*
 * Binds the item_ghost_button layout, whose root is a Button from the imported design package, and
 * exposes that button both as the root and as btnRemove.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemGhostButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnRemove;

  private ItemGhostButtonBinding(@NonNull Button rootView, @NonNull Button btnRemove) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGhostButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGhostButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. The binding is
    // returned in either case.
    View root = inflater.inflate(R.layout.item_ghost_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGhostButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the button is the whole layout, so btnRemove and the root
    // are the same object.
    Button btnRemove = (Button) rootView;

    return new ItemGhostButtonBinding((Button) rootView, btnRemove);
  }
}
