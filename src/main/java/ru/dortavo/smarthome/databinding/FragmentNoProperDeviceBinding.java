/*
 * Binds the no-proper-device layout's EmptyScreen and NavBar children, plus its ConstraintLayout
 * root, to final typed fields. The inflate overloads expand R.layout.fragment_no_proper_device and
 * defer to bind. bind finds the empty screen first and the nav bar second, throwing on the first
 * that is missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentNoProperDeviceBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final EmptyScreen emptyScreenNoProperDevice;

   @NonNull
   public final NavBar tbNoProperDevice;

   /**
    * Private, so instances come only from bind once both lookups have returned non-null views.
    */
   private FragmentNoProperDeviceBinding(@NonNull ConstraintLayout rootView,
       @NonNull EmptyScreen emptyScreenNoProperDevice, @NonNull NavBar tbNoProperDevice) {
    this.rootView = rootView;
    this.emptyScreenNoProperDevice = emptyScreenNoProperDevice;
    this.tbNoProperDevice = tbNoProperDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoProperDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoProperDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_proper_device, parent, false);
    // attachToParent true with a null parent fails at addView; otherwise the root is added after
    // inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoProperDeviceBinding bind(@NonNull View rootView) {
    // If both children are missing, only empty_screen_no_proper_device is reported, since the
    // block exits at the first null.
    int id;
    missingId: {
      id = R.id.empty_screen_no_proper_device;
      EmptyScreen emptyScreenNoProperDevice = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNoProperDevice == null) {
        break missingId;
      }

      id = R.id.tb_no_proper_device;
      NavBar tbNoProperDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbNoProperDevice == null) {
        break missingId;
      }

      // The cast is the only check on the root type; a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-ID error.
      return new FragmentNoProperDeviceBinding((ConstraintLayout) rootView,
          emptyScreenNoProperDevice, tbNoProperDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
