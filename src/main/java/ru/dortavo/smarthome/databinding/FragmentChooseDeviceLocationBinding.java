/*
 * Binds the fragment_choose_device_location layout: a ConstraintLayout root with a button, an
 * empty-state screen, a nav bar, a progress bar and a list. inflate creates the tree and passes
 * the root to bind, which looks up the five children by ID one by one. bind either throws naming
 * the first missing ID or builds an immutable holder. Callers read the views through the public
 * fields and getRoot.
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

public final class FragmentChooseDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseDeviceLocation;

  @NonNull
  public final EmptyScreen esChooseDeviceLocation;

  @NonNull
  public final NavBar nbChooseDeviceLocation;

  @NonNull
  public final ProgressBar pbChooseDeviceLocation;

  @NonNull
  public final RecyclerView rvChooseDeviceLocation;

  /**
   * Private, so bind is the only caller and every argument has already been checked against null.
   */
  private FragmentChooseDeviceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChooseDeviceLocation, @NonNull EmptyScreen esChooseDeviceLocation,
      @NonNull NavBar nbChooseDeviceLocation, @NonNull ProgressBar pbChooseDeviceLocation,
      @NonNull RecyclerView rvChooseDeviceLocation) {
    this.rootView = rootView;
    this.btnChooseDeviceLocation = btnChooseDeviceLocation;
    this.esChooseDeviceLocation = esChooseDeviceLocation;
    this.nbChooseDeviceLocation = nbChooseDeviceLocation;
    this.pbChooseDeviceLocation = pbChooseDeviceLocation;
    this.rvChooseDeviceLocation = rvChooseDeviceLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Because there is no parent, the root's layout
    // params come only from whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, never by the inflater. attachToParent set to true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeviceLocationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup saves its ID and breaks to the exception after the block. A
    // full set of views returns from inside the block.
    missingId: {
      Button btnChooseDeviceLocation = ViewBindings.findChildViewById(rootView, R.id.btn_choose_device_location);
      if (btnChooseDeviceLocation == null) {
        id = R.id.btn_choose_device_location;
        break missingId;
      }
      EmptyScreen esChooseDeviceLocation = ViewBindings.findChildViewById(rootView, R.id.es_choose_device_location);
      if (esChooseDeviceLocation == null) {
        id = R.id.es_choose_device_location;
        break missingId;
      }
      NavBar nbChooseDeviceLocation = ViewBindings.findChildViewById(rootView, R.id.nb_choose_device_location);
      if (nbChooseDeviceLocation == null) {
        id = R.id.nb_choose_device_location;
        break missingId;
      }
      // Example: with the button, empty screen and nav bar present but no
      // pb_choose_device_location, the fourth check fails, id holds that ID, and the list lookup
      // after it is never attempted.
      ProgressBar pbChooseDeviceLocation = ViewBindings.findChildViewById(rootView, R.id.pb_choose_device_location);
      if (pbChooseDeviceLocation == null) {
        id = R.id.pb_choose_device_location;
        break missingId;
      }
      RecyclerView rvChooseDeviceLocation = ViewBindings.findChildViewById(rootView, R.id.rv_choose_device_location);
      if (rvChooseDeviceLocation == null) {
        id = R.id.rv_choose_device_location;
        break missingId;
      }
      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChooseDeviceLocationBinding((ConstraintLayout) rootView,
          btnChooseDeviceLocation, esChooseDeviceLocation, nbChooseDeviceLocation,
          pbChooseDeviceLocation, rvChooseDeviceLocation);
    }
    // Converts the saved numeric ID to its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
