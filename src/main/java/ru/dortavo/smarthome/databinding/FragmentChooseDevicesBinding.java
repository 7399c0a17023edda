/*
 * Binds the fragment_choose_devices layout: a FrameLayout root containing an empty-state screen, a
 * progress bar and a device list. inflate builds the tree and passes the root to bind, which
 * checks the three children by ID in a fixed order. bind returns a holder only when all three
 * exist.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentChooseDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyScreen esChooseDevice;

  @NonNull
  public final ProgressBar pbChooseDevice;

  @NonNull
  public final RecyclerView rvChooseDevice;

  private FragmentChooseDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyScreen esChooseDevice, @NonNull ProgressBar pbChooseDevice,
      @NonNull RecyclerView rvChooseDevice) {
    this.rootView = rootView;
    this.esChooseDevice = esChooseDevice;
    this.pbChooseDevice = pbChooseDevice;
    this.rvChooseDevice = rvChooseDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The addView below covers attachToParent, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with its ID, so at most one missing view is reported. For
    // example, a missing es_choose_device hides any later gap in pb_choose_device or
    // rv_choose_device.
    missingId: {
      EmptyScreen esChooseDevice = ViewBindings.findChildViewById(rootView, R.id.es_choose_device);
      if (esChooseDevice == null) {
        id = R.id.es_choose_device;
        break missingId;
      }
      ProgressBar pbChooseDevice = ViewBindings.findChildViewById(rootView, R.id.pb_choose_device);
      if (pbChooseDevice == null) {
        id = R.id.pb_choose_device;
        break missingId;
      }
      RecyclerView rvChooseDevice = ViewBindings.findChildViewById(rootView, R.id.rv_choose_device);
      if (rvChooseDevice == null) {
        id = R.id.rv_choose_device;
        break missingId;
      }
      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new FragmentChooseDevicesBinding((FrameLayout) rootView, esChooseDevice, pbChooseDevice,
          rvChooseDevice);
    }
    // The message uses the ID's full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
