/*
 * Binds the item_add_device layout, whose root is a single Button of the imported Button type with
 * no bound children, so the binding holds only that root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemAddDeviceBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the return value the layout root; attaching is done only below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is rejected here with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not that Button type; there is nothing
    // else to look up.
    return new ItemAddDeviceBinding((Button) rootView);
  }
}
