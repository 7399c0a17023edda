/*
 * Maps the fragment_camera_connection_wifi_list layout onto four required views under a
 * ConstraintLayout root: a RecyclerView, an EmptyScreen, a ProgressBar and a NavBar. Instances
 * come from inflate or bind. bind builds a binding only when all four ids resolve and throws with
 * the first one that does not.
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

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Unchanged after construction; the private constructor is reachable only from bind, once every
 * view has been found.
 */
public final class FragmentCameraConnectionWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final NavBar secToolbarRoot;

  private FragmentCameraConnectionWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView devices, @NonNull EmptyScreen error, @NonNull ProgressBar pb,
      @NonNull NavBar secToolbarRoot) {
    this.rootView = rootView;
    this.devices = devices;
    this.error = error;
    this.pb = pb;
    this.secToolbarRoot = secToolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraConnectionWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attach so the returned view is the layout's own root, which bind
   * needs; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentCameraConnectionWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_connection_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraConnectionWifiListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run devices, error, pb, sec_toolbar_root; if only pb is missing, devices and error
    // have already been found and the exception names pb.
    missingId: {
      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.sec_toolbar_root;
      NavBar secToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (secToolbarRoot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type.
      return new FragmentCameraConnectionWifiListBinding((ConstraintLayout) rootView, devices, error,
          pb, secToolbarRoot);
    }
    // The id held when the block exited belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
