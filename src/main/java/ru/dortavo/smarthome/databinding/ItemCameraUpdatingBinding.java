/*
 * Binds the item_camera_updating layout, whose root is itself a TextView; bind does no child
 * lookups, it checks for null and casts the root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemCameraUpdatingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCameraUpdatingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; adding to it is done here
    // when attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_camera_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraUpdatingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of another type, e.g. the root of a different layout, fails this cast with
    // ClassCastException.
    return new ItemCameraUpdatingBinding((TextView) rootView);
  }
}
