/*
 * Binds fragment_room_devices, whose root view is itself the RecyclerView. There is no child
 * lookup and no missing-id path, and rootView and rvDevices always refer to the same object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class FragmentRoomDevicesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentRoomDevicesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomDevicesBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException with the message "rootView" before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails on this cast with ClassCastException; apart from a
    // null root, that is the only way bind can fail.
    RecyclerView rvDevices = (RecyclerView) rootView;

    return new FragmentRoomDevicesBinding((RecyclerView) rootView, rvDevices);
  }
}
