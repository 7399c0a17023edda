/*
 * Holds the views of fragment_read_qr: a ConstraintLayout screen with a button, a BarcodeView from
 * com.journeyapps.barcodescanner, an ImageView, a NavBar and two AppCompatTextViews. The binding
 * only finds and stores these views; it starts no camera or scanning itself, so any calls on the
 * BarcodeView are left to the code that uses the fields. Both inflate overloads lead into bind,
 * which either returns all six views or throws for the first missing id.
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

import com.journeyapps.barcodescanner.BarcodeView;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentReadQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Button is the one imported from the design package, not android.widget.Button. Because
   * the generic lookup result is cast on assignment, a view of another type under
   * btn_qr_code_manual fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final Button btnQrCodeManual;

  @NonNull
  public final BarcodeView bvQrCodeReader;

  @NonNull
  public final ImageView ivQrCodeFrame;

  @NonNull
  public final NavBar nbQrCode;

  @NonNull
  public final AppCompatTextView tvQrCodeDescription;

  @NonNull
  public final AppCompatTextView tvQrCodeLabel;

  private FragmentReadQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQrCodeManual, @NonNull BarcodeView bvQrCodeReader,
      @NonNull ImageView ivQrCodeFrame, @NonNull NavBar nbQrCode,
      @NonNull AppCompatTextView tvQrCodeDescription, @NonNull AppCompatTextView tvQrCodeLabel) {
    this.rootView = rootView;
    this.btnQrCodeManual = btnQrCodeManual;
    this.bvQrCodeReader = bvQrCodeReader;
    this.ivQrCodeFrame = ivQrCodeFrame;
    this.nbQrCode = nbQrCode;
    this.tvQrCodeDescription = tvQrCodeDescription;
    this.tvQrCodeLabel = tvQrCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is always the inflated layout
    // root.
    View root = inflater.inflate(R.layout.fragment_read_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadQrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn, bv, iv, nb, then the two text views. So if both text views are
    // missing, the error names tv_qr_code_description, the first of them checked.
    missingId: {
      id = R.id.btn_qr_code_manual;
      Button btnQrCodeManual = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodeManual == null) {
        break missingId;
      }

      id = R.id.bv_qr_code_reader;
      BarcodeView bvQrCodeReader = ViewBindings.findChildViewById(rootView, id);
      if (bvQrCodeReader == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_frame;
      ImageView ivQrCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeFrame == null) {
        break missingId;
      }

      id = R.id.nb_qr_code;
      NavBar nbQrCode = ViewBindings.findChildViewById(rootView, id);
      if (nbQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_description;
      AppCompatTextView tvQrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_label;
      AppCompatTextView tvQrCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeLabel == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result left the block before this point.
      return new FragmentReadQrBinding((ConstraintLayout) rootView, btnQrCodeManual, bvQrCodeReader,
          ivQrCodeFrame, nbQrCode, tvQrCodeDescription, tvQrCodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
