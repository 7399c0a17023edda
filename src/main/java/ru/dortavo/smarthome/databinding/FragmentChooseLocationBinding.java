/*
 * Binds the fragment_choose_location layout: a LinearLayout root with an add-location button, an
 * empty-state view named error, and a locations list. Both inflate overloads create the tree and
 * pass it to bind, which resolves the three children by ID and either returns a fixed holder or
 * throws naming the first one missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddLocation;

  /**
   * Although named error, this field is an EmptyScreen, and bind sets it from the view with ID
   * R.id.error.
   */
  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final RecyclerView rvLocations;

  private FragmentChooseLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddLocation, @NonNull EmptyScreen error,
      @NonNull RecyclerView rvLocations) {
    this.rootView = rootView;
    this.btnAddLocation = btnAddLocation;
    this.error = error;
    this.rvLocations = rvLocations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent is handled below with addView,
    // which fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a missing btnAddLocation sets id to
    // R.id.btnAddLocation and skips the error and rvLocations checks entirely.
    missingId: {
      Button btnAddLocation = ViewBindings.findChildViewById(rootView, R.id.btnAddLocation);
      if (btnAddLocation == null) {
        id = R.id.btnAddLocation;
        break missingId;
      }
      EmptyScreen error = ViewBindings.findChildViewById(rootView, R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, R.id.rvLocations);
      if (rvLocations == null) {
        id = R.id.rvLocations;
        break missingId;
      }
      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentChooseLocationBinding((LinearLayout) rootView, btnAddLocation, error,
          rvLocations);
    }
    // Only reached after a break. The saved ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
