/*
 * Binds the room selection layout for external devices to its root ConstraintLayout, a next button
 * and a RecyclerView. inflate builds the hierarchy and calls bind, which checks the two ids in
 * order and builds the binding only when both views are present, otherwise throwing a
 * NullPointerException with the missing id's name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentExternalDeviceSelectRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExternalDeviceSelectRoomNext;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvExternalDeviceSelectRoom;

  private FragmentExternalDeviceSelectRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExternalDeviceSelectRoomNext,
      @NonNull RecyclerView rvExternalDeviceSelectRoom) {
    this.rootView = rootView;
    this.btnExternalDeviceSelectRoomNext = btnExternalDeviceSelectRoomNext;
    this.rvExternalDeviceSelectRoom = rvExternalDeviceSelectRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does it instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_external_device_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalDeviceSelectRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_external_device_select_room_next;
      Button btnExternalDeviceSelectRoomNext = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalDeviceSelectRoomNext == null) {
        break missingId;
      }

      id = R.id.rv_external_device_select_room;
      RecyclerView rvExternalDeviceSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalDeviceSelectRoom == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentExternalDeviceSelectRoomBinding((ConstraintLayout) rootView,
          btnExternalDeviceSelectRoomNext, rvExternalDeviceSelectRoom);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
