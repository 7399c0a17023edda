/*
 * Binds the no-location-device layout to final fields: a next button, an empty-screen view, a nav
 * bar, an image, and title and message texts, next to the ConstraintLayout root. The inflate
 * overloads create the tree from R.layout.fragment_no_location_device and pass it to bind. bind
 * resolves the six children by ID in declaration order and throws NullPointerException naming the
 * first absent one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentNoLocationDeviceBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button btnNoLocationDeviceNext;

   @NonNull
   public final EmptyScreen esNoLocationDevice;

   @NonNull
   public final ImageView ivNoLocationDevice;

   @NonNull
   public final NavBar nbNoLocationDevice;

   @NonNull
   public final AppCompatTextView tvNoLocationDeviceMessage;

   @NonNull
   public final AppCompatTextView tvNoLocationDeviceTitle;

   /**
    * Private; the only caller is bind, after all six lookups succeeded, so no field is ever null.
    * Parameters follow field order, and the two AppCompatTextView arguments, message then title,
    * could be swapped without a compile error.
    */
   private FragmentNoLocationDeviceBinding(@NonNull ConstraintLayout rootView,
       @NonNull Button btnNoLocationDeviceNext, @NonNull EmptyScreen esNoLocationDevice,
       @NonNull ImageView ivNoLocationDevice, @NonNull NavBar nbNoLocationDevice,
       @NonNull AppCompatTextView tvNoLocationDeviceMessage,
       @NonNull AppCompatTextView tvNoLocationDeviceTitle) {
    this.rootView = rootView;
    this.btnNoLocationDeviceNext = btnNoLocationDeviceNext;
    this.esNoLocationDevice = esNoLocationDevice;
    this.ivNoLocationDevice = ivNoLocationDevice;
    this.nbNoLocationDevice = nbNoLocationDevice;
    this.tvNoLocationDeviceMessage = tvNoLocationDeviceMessage;
    this.tvNoLocationDeviceTitle = tvNoLocationDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoLocationDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLocationDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_location_device, parent, false);
    // Requires a non-null parent when true; the view is added only after inflation has finished
    // without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLocationDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on break it still holds the ID that failed.
    // Example: if es_no_location_device is missing, the exception reports that name and the iv, nb
    // and tv views are never searched.
    missingId: {
      id = R.id.btn_no_location_device_next;
      Button btnNoLocationDeviceNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNoLocationDeviceNext == null) {
        break missingId;
      }

      id = R.id.es_no_location_device;
      EmptyScreen esNoLocationDevice = ViewBindings.findChildViewById(rootView, id);
      if (esNoLocationDevice == null) {
        break missingId;
      }

      id = R.id.iv_no_location_device;
      ImageView ivNoLocationDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocationDevice == null) {
        break missingId;
      }

      id = R.id.nb_no_location_device;
      NavBar nbNoLocationDevice = ViewBindings.findChildViewById(rootView, id);
      if (nbNoLocationDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_location_device_message;
      AppCompatTextView tvNoLocationDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationDeviceMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_location_device_title;
      AppCompatTextView tvNoLocationDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationDeviceTitle == null) {
        break missingId;
      }

      return new FragmentNoLocationDeviceBinding((ConstraintLayout) rootView,
          btnNoLocationDeviceNext, esNoLocationDevice, ivNoLocationDevice, nbNoLocationDevice,
          tvNoLocationDeviceMessage, tvNoLocationDeviceTitle);
    }
    // Converts the int ID to its resource name for a readable message; the binding object is never
    // created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
