/*
 * Binds fragment_read_router_qr, a ConstraintLayout screen combining a BarcodeView, an
 * EmptyScreen, an ImageView frame, a NavBar toolbar, a ProgressBar and a label. The class adds no
 * behaviour beyond lookup. Inflate creates the tree, bind resolves six ids in a fixed order, and
 * the private constructor stores them in final fields that do not change afterwards. Missing ids
 * surface as a NullPointerException carrying the resource name of the first gap.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentReadRouterQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final EmptyScreen esQrRouter;

  @NonNull
  public final ImageView ivQrFrame;

  @NonNull
  public final NavBar nbReadRouterQrCodeToolbar;

  /**
   * Found under the shared id pb, which the profile root and rooms layouts also use. The ids only
   * need to be unique inside this tree for the lookup to return the intended ProgressBar.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatTextView tvQrLabel;

  private FragmentReadRouterQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull EmptyScreen esQrRouter,
      @NonNull ImageView ivQrFrame, @NonNull NavBar nbReadRouterQrCodeToolbar,
      @NonNull ProgressBar pb, @NonNull AppCompatTextView tvQrLabel) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.esQrRouter = esQrRouter;
    this.ivQrFrame = ivQrFrame;
    this.nbReadRouterQrCodeToolbar = nbReadRouterQrCodeToolbar;
    this.pb = pb;
    this.tvQrLabel = tvQrLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadRouterQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout_ attributes were not applied, since no parent was
    // given to inflate against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadRouterQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_router_qr, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadRouterQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.es_qr_router;
      EmptyScreen esQrRouter = ViewBindings.findChildViewById(rootView, id);
      if (esQrRouter == null) {
        break missingId;
      }

      id = R.id.iv_qr_frame;
      ImageView ivQrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivQrFrame == null) {
        break missingId;
      }

      id = R.id.nb_read_router_qr_code_toolbar;
      NavBar nbReadRouterQrCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbReadRouterQrCodeToolbar == null) {
        break missingId;
      }

      // If barcode_view, es_qr_router, iv_qr_frame and the toolbar were found but pb was not, id
      // equals R.id.pb at the break and the message ends in ":id/pb".
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_qr_label;
      AppCompatTextView tvQrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLabel == null) {
        break missingId;
      }

      return new FragmentReadRouterQrBinding((ConstraintLayout) rootView, barcodeView, esQrRouter,
          ivQrFrame, nbReadRouterQrCodeToolbar, pb, tvQrLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
