/*
 * Wraps the item_profile_location layout, whose root is a single cell view, in a binding that
 * exposes only that root through getRoot. inflate builds the view and passes it to bind, which
 * null-checks and casts it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;

public final class ItemProfileLocationBinding implements ViewBinding {
  @NonNull
  private final MTSCellCounterWithData rootView;

  private ItemProfileLocationBinding(@NonNull MTSCellCounterWithData rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTSCellCounterWithData getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLocationBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the cast. A non-null view
    // of another type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileLocationBinding((MTSCellCounterWithData) rootView);
  }
}
