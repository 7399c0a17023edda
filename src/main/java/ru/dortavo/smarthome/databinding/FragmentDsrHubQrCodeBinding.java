/*
 * Binds the hub QR code screen's layout to its root ConstraintLayout and four required children: a
 * barcode reader view, a frame image, a navigation bar and an action text. An inflate overload
 * inflates the layout and passes it to bind, or bind can be called directly on an inflated view.
 * bind checks each id in turn and constructs the binding only after all four are found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDsrHubQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A barcode view from the zxing-android-embedded library, taken as it is from the layout; this
   * binding does not start or configure it.
   */
  @NonNull
  public final BarcodeView bvDsrHubQrCodeReader;

  @NonNull
  public final AppCompatImageView ivDsrHubQrCodeFrame;

  @NonNull
  public final NavBar nbDsrHubQrCodeToolbar;

  @NonNull
  public final AppCompatTextView tvDsrHubQrCodeAction;

  private FragmentDsrHubQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView bvDsrHubQrCodeReader,
      @NonNull AppCompatImageView ivDsrHubQrCodeFrame, @NonNull NavBar nbDsrHubQrCodeToolbar,
      @NonNull AppCompatTextView tvDsrHubQrCodeAction) {
    this.rootView = rootView;
    this.bvDsrHubQrCodeReader = bvDsrHubQrCodeReader;
    this.ivDsrHubQrCodeFrame = ivDsrHubQrCodeFrame;
    this.nbDsrHubQrCodeToolbar = nbDsrHubQrCodeToolbar;
    this.tvDsrHubQrCodeAction = tvDsrHubQrCodeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsrHubQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent layout parameters nor attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrHubQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false toward the inflater; the manual addView below attaches the
    // root when asked, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dsr_hub_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsrHubQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the error path, so the constructor runs only when every lookup
    // returned a view.
    missingId: {
      id = R.id.bv_dsr_hub_qr_code_reader;
      BarcodeView bvDsrHubQrCodeReader = ViewBindings.findChildViewById(rootView, id);
      if (bvDsrHubQrCodeReader == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_qr_code_frame;
      AppCompatImageView ivDsrHubQrCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubQrCodeFrame == null) {
        break missingId;
      }

      id = R.id.nb_dsr_hub_qr_code_toolbar;
      NavBar nbDsrHubQrCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrHubQrCodeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_qr_code_action;
      AppCompatTextView tvDsrHubQrCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubQrCodeAction == null) {
        break missingId;
      }

      // ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new FragmentDsrHubQrCodeBinding((ConstraintLayout) rootView, bvDsrHubQrCodeReader,
          ivDsrHubQrCodeFrame, nbDsrHubQrCodeToolbar, tvDsrHubQrCodeAction);
    }
    // id still holds the failing lookup's id, so the message names the exact missing view, for
    // example "<package>:id/tv_dsr_hub_qr_code_action" if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
