/*
 * Binds fragment_rooms, a ConstraintLayout holding an EmptyScreen, a NestedScrollView, a
 * ProgressBar, a RecyclerView and a NavBar. Its ids are camelCase, unlike the snake_case ids in
 * the other layouts, and the field names match them directly. Bind is the only path to an instance
 * and requires all five views; one absent id stops the whole binding with an exception naming it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen errorLayout;

  /**
   * The scroll view and rvRooms are looked up separately from the root, so bind never checks
   * whether the RecyclerView sits inside the NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nsvRvContainer;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final NavBar tlbRooms;

  private FragmentRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen errorLayout, @NonNull NestedScrollView nsvRvContainer,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvRooms, @NonNull NavBar tlbRooms) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.nsvRvContainer = nsvRvContainer;
    this.pb = pb;
    this.rvRooms = rvRooms;
    this.tlbRooms = tlbRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned view the layout
    // root, so bind casts the right object.
    View root = inflater.inflate(R.layout.fragment_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run errorLayout, nsvRvContainer, pb, rvRooms, tlbRooms. In a layout lacking
      // rvRooms, the first three succeed and the break leaves id equal to R.id.rvRooms.
      id = R.id.errorLayout;
      EmptyScreen errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.nsvRvContainer;
      NestedScrollView nsvRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvRvContainer == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.tlbRooms;
      NavBar tlbRooms = ViewBindings.findChildViewById(rootView, id);
      if (tlbRooms == null) {
        break missingId;
      }

      return new FragmentRoomsBinding((ConstraintLayout) rootView, errorLayout, nsvRvContainer, pb,
          rvRooms, tlbRooms);
    }
    // getResources().getResourceName throws Resources.NotFoundException for an id with no entry,
    // but every id here comes from R, so the message gets a name such as "<package>:id/rvRooms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
