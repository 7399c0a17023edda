/*
 * Gives typed, non-null access to the seven views of the fragment_sos_payment layout under its
 * FrameLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every id in a fixed order and constructs the object only when all are found. Any
 * missing view aborts the chain with an exception naming its id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentSosPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSosPayment;

  /**
   * A FrameLayout child of the root, separate from rootView itself even though both have the same
   * type.
   */
  @NonNull
  public final FrameLayout flSosPaymentProgress;

  @NonNull
  public final IconButton ibSosPaymentClose;

  @NonNull
  public final ImageView ivSosPayment;

  @NonNull
  public final TextView tvSosPaymentSubtitle;

  @NonNull
  public final TextView tvSosPaymentTitle;

  /**
   * Typed as a plain View, so bind only checks that a view with this id exists.
   */
  @NonNull
  public final View viewSosPaymentToastAnchor;

  private FragmentSosPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSosPayment, @NonNull FrameLayout flSosPaymentProgress,
      @NonNull IconButton ibSosPaymentClose, @NonNull ImageView ivSosPayment,
      @NonNull TextView tvSosPaymentSubtitle, @NonNull TextView tvSosPaymentTitle,
      @NonNull View viewSosPaymentToastAnchor) {
    this.rootView = rootView;
    this.btnSosPayment = btnSosPayment;
    this.flSosPaymentProgress = flSosPaymentProgress;
    this.ibSosPaymentClose = ibSosPaymentClose;
    this.ivSosPayment = ivSosPayment;
    this.tvSosPaymentSubtitle = tvSosPaymentSubtitle;
    this.tvSosPaymentTitle = tvSosPaymentTitle;
    this.viewSosPaymentToastAnchor = viewSosPaymentToastAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, with no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent; attaching is done
    // below by addView.
    View root = inflater.inflate(R.layout.fragment_sos_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id for the error
    // message.
    int id;
    missingId: {
      id = R.id.btn_sos_payment;
      Button btnSosPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSosPayment == null) {
        break missingId;
      }

      id = R.id.fl_sos_payment_progress;
      FrameLayout flSosPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (flSosPaymentProgress == null) {
        break missingId;
      }

      id = R.id.ib_sos_payment_close;
      IconButton ibSosPaymentClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSosPaymentClose == null) {
        break missingId;
      }

      id = R.id.iv_sos_payment;
      ImageView ivSosPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivSosPayment == null) {
        break missingId;
      }

      id = R.id.tv_sos_payment_subtitle;
      TextView tvSosPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sos_payment_title;
      TextView tvSosPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPaymentTitle == null) {
        break missingId;
      }

      id = R.id.view_sos_payment_toast_anchor;
      View viewSosPaymentToastAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewSosPaymentToastAnchor == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null; the cast fails with
      // ClassCastException on a non-FrameLayout root.
      return new FragmentSosPaymentBinding((FrameLayout) rootView, btnSosPayment,
          flSosPaymentProgress, ibSosPaymentClose, ivSosPayment, tvSosPaymentSubtitle,
          tvSosPaymentTitle, viewSosPaymentToastAnchor);
    }
    // Reports the readable package:type/entry name, for example one ending in
    // id/ib_sos_payment_close if the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
