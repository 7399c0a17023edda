/*
 * Binds the external device screen's layout to its root ConstraintLayout and eight required
 * children: an error view, a constraint Group, a toner image, a progress bar, a navigation bar,
 * two texts and a web view. The inflate overloads produce the hierarchy and hand it to bind, which
 * looks up each id in a fixed order and constructs the binding only after all eight are found. Any
 * missing view stops binding with a NullPointerException that names the first absent id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.webview.SafeWebView;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.error.PartnerDefaultErrorView;

public final class FragmentExternalDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartnerDefaultErrorView errorExternalDevice;

  /**
   * A ConstraintLayout Group does not draw anything itself; changing its visibility applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group externalDeviceGroup;

  /**
   * Declared as a plain ImageView, not AppCompatImageView, so only the ImageView API is available
   * through this field.
   */
  @NonNull
  public final ImageView ivExternalDeviceToner;

  @NonNull
  public final ProgressBar pbExternalDeviceLoader;

  @NonNull
  public final NavBar tlbExternalDeviceBinding;

  @NonNull
  public final AppCompatTextView tvExternalDeviceText;

  @NonNull
  public final AppCompatTextView tvExternalDeviceTitle;

  /**
   * The field's type is the project's SafeWebView, so the layout must declare that class for this
   * id, or the assignment in bind fails.
   */
  @NonNull
  public final SafeWebView wvExternalDevice;

  private FragmentExternalDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartnerDefaultErrorView errorExternalDevice, @NonNull Group externalDeviceGroup,
      @NonNull ImageView ivExternalDeviceToner, @NonNull ProgressBar pbExternalDeviceLoader,
      @NonNull NavBar tlbExternalDeviceBinding, @NonNull AppCompatTextView tvExternalDeviceText,
      @NonNull AppCompatTextView tvExternalDeviceTitle, @NonNull SafeWebView wvExternalDevice) {
    this.rootView = rootView;
    this.errorExternalDevice = errorExternalDevice;
    this.externalDeviceGroup = externalDeviceGroup;
    this.ivExternalDeviceToner = ivExternalDeviceToner;
    this.pbExternalDeviceLoader = pbExternalDeviceLoader;
    this.tlbExternalDeviceBinding = tlbExternalDeviceBinding;
    this.tvExternalDeviceText = tvExternalDeviceText;
    this.tvExternalDeviceTitle = tvExternalDeviceTitle;
    this.wvExternalDevice = wvExternalDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the hierarchy without a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below, and with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_external_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the exception, so a returned
    // binding always holds eight non-null children.
    missingId: {
      id = R.id.error_external_device;
      PartnerDefaultErrorView errorExternalDevice = ViewBindings.findChildViewById(rootView, id);
      if (errorExternalDevice == null) {
        break missingId;
      }

      id = R.id.external_device_group;
      // A Group is looked up by id like any other view, so it must sit under rootView to be found.
      Group externalDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (externalDeviceGroup == null) {
        break missingId;
      }

      id = R.id.iv_external_device_toner;
      ImageView ivExternalDeviceToner = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalDeviceToner == null) {
        break missingId;
      }

      id = R.id.pb_external_device_loader;
      ProgressBar pbExternalDeviceLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbExternalDeviceLoader == null) {
        break missingId;
      }

      id = R.id.tlb_external_device_binding;
      NavBar tlbExternalDeviceBinding = ViewBindings.findChildViewById(rootView, id);
      if (tlbExternalDeviceBinding == null) {
        break missingId;
      }

      id = R.id.tv_external_device_text;
      AppCompatTextView tvExternalDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDeviceText == null) {
        break missingId;
      }

      id = R.id.tv_external_device_title;
      AppCompatTextView tvExternalDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDeviceTitle == null) {
        break missingId;
      }

      id = R.id.wv_external_device;
      SafeWebView wvExternalDevice = ViewBindings.findChildViewById(rootView, id);
      if (wvExternalDevice == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the bound root is any other type.
      return new FragmentExternalDeviceBinding((ConstraintLayout) rootView, errorExternalDevice,
          externalDeviceGroup, ivExternalDeviceToner, pbExternalDeviceLoader,
          tlbExternalDeviceBinding, tvExternalDeviceText, tvExternalDeviceTitle, wvExternalDevice);
    }
    // For example, if only wv_external_device is missing, the first seven lookups succeed, id is
    // left at that web view's id, and the message ends with "id/wv_external_device".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
