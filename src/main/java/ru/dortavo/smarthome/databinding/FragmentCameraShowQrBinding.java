/*
 * Binds the QR display layout, rooted at a ConstraintLayout, to eleven view references besides the
 * root, one of which is the root itself. Callers inflate through either inflate method or hand a
 * ready root to bind; both paths end in bind, which checks ten children one after another and
 * builds the binding only when all are present. Otherwise it throws naming the first missing ID,
 * so no half-filled binding is returned.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;

public final class FragmentCameraShowQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowCameraQrGhost;

  @NonNull
  public final BlurView bvShowCameraQrBlur;

  /**
   * Refers to the same object as rootView, since bind passes the root for both, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clShowCameraQrContainer;

  @NonNull
  public final EmptyScreen esShowCameraQr;

  @NonNull
  public final ShapeableImageView ivShowCameraQrImageQr;

  @NonNull
  public final NestedScrollView nsvShowCameraQrScroll;

  @NonNull
  public final ProgressBar pbShowCameraQr;

  @NonNull
  public final RecyclerView rvShowCameraQrContent;

  @NonNull
  public final NavBar tlbShowCameraQr;

  @NonNull
  public final TextView tvShowCameraQrDescription;

  @NonNull
  public final TextView tvShowCameraQrTitle;

  /**
   * Called only from bind, which passes the root in both the first and the fourth position.
   */
  private FragmentCameraShowQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowCameraQrGhost, @NonNull BlurView bvShowCameraQrBlur,
      @NonNull ConstraintLayout clShowCameraQrContainer, @NonNull EmptyScreen esShowCameraQr,
      @NonNull ShapeableImageView ivShowCameraQrImageQr,
      @NonNull NestedScrollView nsvShowCameraQrScroll, @NonNull ProgressBar pbShowCameraQr,
      @NonNull RecyclerView rvShowCameraQrContent, @NonNull NavBar tlbShowCameraQr,
      @NonNull TextView tvShowCameraQrDescription, @NonNull TextView tvShowCameraQrTitle) {
    this.rootView = rootView;
    this.btnShowCameraQrGhost = btnShowCameraQrGhost;
    this.bvShowCameraQrBlur = bvShowCameraQrBlur;
    this.clShowCameraQrContainer = clShowCameraQrContainer;
    this.esShowCameraQr = esShowCameraQr;
    this.ivShowCameraQrImageQr = ivShowCameraQrImageQr;
    this.nsvShowCameraQrScroll = nsvShowCameraQrScroll;
    this.pbShowCameraQr = pbShowCameraQr;
    this.rvShowCameraQrContent = rvShowCameraQrContent;
    this.tlbShowCameraQr = tlbShowCameraQr;
    this.tvShowCameraQrDescription = tvShowCameraQrDescription;
    this.tvShowCameraQrTitle = tvShowCameraQrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root rather than the parent; the parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_show_qr, parent, false);
    // A true flag with a null parent fails at addView, so the parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraShowQrBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    missingId: {
      // Lookups follow this order and the first null ends the block; if both the blur view and the
      // title were missing, only bv_show_camera_qr_blur would be reported.
      id = R.id.btn_show_camera_qr_ghost;
      Button btnShowCameraQrGhost = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCameraQrGhost == null) {
        break missingId;
      }

      id = R.id.bv_show_camera_qr_blur;
      BlurView bvShowCameraQrBlur = ViewBindings.findChildViewById(rootView, id);
      if (bvShowCameraQrBlur == null) {
        break missingId;
      }

      // The container is the root itself: findChildViewById searches only below rootView, so this
      // field is taken by a direct cast, needs no null check and leaves id unchanged.
      ConstraintLayout clShowCameraQrContainer = (ConstraintLayout) rootView;

      id = R.id.es_show_camera_qr;
      EmptyScreen esShowCameraQr = ViewBindings.findChildViewById(rootView, id);
      if (esShowCameraQr == null) {
        break missingId;
      }

      id = R.id.iv_show_camera_qr_image_qr;
      ShapeableImageView ivShowCameraQrImageQr = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCameraQrImageQr == null) {
        break missingId;
      }

      id = R.id.nsv_show_camera_qr_scroll;
      NestedScrollView nsvShowCameraQrScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvShowCameraQrScroll == null) {
        break missingId;
      }

      id = R.id.pb_show_camera_qr;
      ProgressBar pbShowCameraQr = ViewBindings.findChildViewById(rootView, id);
      if (pbShowCameraQr == null) {
        break missingId;
      }

      id = R.id.rv_show_camera_qr_content;
      RecyclerView rvShowCameraQrContent = ViewBindings.findChildViewById(rootView, id);
      if (rvShowCameraQrContent == null) {
        break missingId;
      }

      id = R.id.tlb_show_camera_qr;
      NavBar tlbShowCameraQr = ViewBindings.findChildViewById(rootView, id);
      if (tlbShowCameraQr == null) {
        break missingId;
      }

      id = R.id.tv_show_camera_qr_description;
      TextView tvShowCameraQrDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCameraQrDescription == null) {
        break missingId;
      }

      id = R.id.tv_show_camera_qr_title;
      TextView tvShowCameraQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCameraQrTitle == null) {
        break missingId;
      }

      // clShowCameraQrContainer doubles as the root argument, which is why no separate cast of
      // rootView appears here.
      return new FragmentCameraShowQrBinding(clShowCameraQrContainer, btnShowCameraQrGhost,
          bvShowCameraQrBlur, clShowCameraQrContainer, esShowCameraQr, ivShowCameraQrImageQr,
          nsvShowCameraQrScroll, pbShowCameraQr, rvShowCameraQrContent, tlbShowCameraQr,
          tvShowCameraQrDescription, tvShowCameraQrTitle);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
