/*
 * Holds typed references to the views of the fragment_device_rooms layout under a ConstraintLayout
 * root: a confirm button, an EmptyScreen error view, a progress bar, a RecyclerView and a NavBar.
 * Both inflate overloads end in bind, which checks the children in that order. It throws a
 * NullPointerException naming the first absent id, so a returned instance has every field set.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDeviceRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EmptyScreen errorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvMyRooms;

  @NonNull
  public final NavBar toolbar;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private FragmentDeviceRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EmptyScreen errorLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvMyRooms, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.errorLayout = errorLayout;
    this.progress = progress;
    this.rvMyRooms = rvMyRooms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_rooms, parent, false);
    // Attaching manually after inflating with false means the method returns the layout root, not
    // the parent; a non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRoomsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block exits normally only through the return; any break falls through to the lines that
    // build the error message from id.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyScreen errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_my_rooms;
      RecyclerView rvMyRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRooms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentDeviceRoomsBinding((ConstraintLayout) rootView, btnConfirm, errorLayout,
          progress, rvMyRooms, toolbar);
    }
    // For example, a tree lacking rv_my_rooms fails at the fourth lookup, after btnConfirm,
    // errorLayout and progress were found, and the message names rv_my_rooms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
