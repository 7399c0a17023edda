/*
 * Binds the no-device-location layout's button, image and two text views to typed final fields.
 * The inflate overloads produce the view tree from R.layout.fragment_no_device_location and
 * delegate to bind. bind looks the four children up by ID in a fixed order and throws on the first
 * one absent. Otherwise the private constructor stores them alongside the ConstraintLayout root.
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
import ru.dortavo.smarthome.R;

public final class FragmentNoDeviceLocationBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Button is the imported design-library type, not android.widget.Button; the view under this ID
    * must be that class or the assignment in bind fails with ClassCastException.
    */
   @NonNull
   public final Button btnNoDeviceLocationNext;

   @NonNull
   public final ImageView ivNoDeviceLocation;

   @NonNull
   public final AppCompatTextView tvNoDeviceLocationSubtitle;

   @NonNull
   public final AppCompatTextView tvNoDeviceLocationTitle;

   private FragmentNoDeviceLocationBinding(@NonNull ConstraintLayout rootView,
       @NonNull Button btnNoDeviceLocationNext, @NonNull ImageView ivNoDeviceLocation,
       @NonNull AppCompatTextView tvNoDeviceLocationSubtitle,
       @NonNull AppCompatTextView tvNoDeviceLocationTitle) {
    this.rootView = rootView;
    this.btnNoDeviceLocationNext = btnNoDeviceLocationNext;
    this.ivNoDeviceLocation = ivNoDeviceLocation;
    this.tvNoDeviceLocationSubtitle = tvNoDeviceLocationSubtitle;
    this.tvNoDeviceLocationTitle = tvNoDeviceLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_device_location, parent, false);
    // The view is added manually after inflating without attaching, so a true flag needs a
    // non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDeviceLocationBinding bind(@NonNull View rootView) {
    // Lookup order is button, image, subtitle, title, and the exception names the earliest missing
    // one. Example: with the button present and both the image and the title absent, the error
    // reports iv_no_device_location.
    int id;
    missingId: {
      id = R.id.btn_no_device_location_next;
      Button btnNoDeviceLocationNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDeviceLocationNext == null) {
        break missingId;
      }

      id = R.id.iv_no_device_location;
      ImageView ivNoDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_device_location_subtitle;
      AppCompatTextView tvNoDeviceLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_no_device_location_title;
      AppCompatTextView tvNoDeviceLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceLocationTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a different root type throws ClassCastException
      // here, after all four children were found.
      return new FragmentNoDeviceLocationBinding((ConstraintLayout) rootView,
          btnNoDeviceLocationNext, ivNoDeviceLocation, tvNoDeviceLocationSubtitle,
          tvNoDeviceLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
