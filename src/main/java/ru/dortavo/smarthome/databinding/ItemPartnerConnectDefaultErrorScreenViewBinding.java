/*
 * Binds a full-screen partner-connection error view: an empty-state screen and a close icon button
 * inside a FrameLayout. inflate passes the inflated root to bind, which finds both children and
 * throws naming the first one absent, so callers can rely on both fields being non-null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class ItemPartnerConnectDefaultErrorScreenViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyScreen esPartnerConnectError;

  @NonNull
  public final IconButton ibPartnerConnectClose;

  private ItemPartnerConnectDefaultErrorScreenViewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyScreen esPartnerConnectError, @NonNull IconButton ibPartnerConnectClose) {
    this.rootView = rootView;
    this.esPartnerConnectError = esPartnerConnectError;
    this.ibPartnerConnectClose = ibPartnerConnectClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerConnectDefaultErrorScreenViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerConnectDefaultErrorScreenViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below with addView rather than here, so bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_partner_connect_default_error_screen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerConnectDefaultErrorScreenViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is error screen, then close button; if both are missing, the error screen's ID is
    // the one reported.
    missingId: {
      id = R.id.es_partner_connect_error;
      EmptyScreen esPartnerConnectError = ViewBindings.findChildViewById(rootView, id);
      if (esPartnerConnectError == null) {
        break missingId;
      }

      id = R.id.ib_partner_connect_close;
      IconButton ibPartnerConnectClose = ViewBindings.findChildViewById(rootView, id);
      if (ibPartnerConnectClose == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is of another type.
      return new ItemPartnerConnectDefaultErrorScreenViewBinding((FrameLayout) rootView,
          esPartnerConnectError, ibPartnerConnectClose);
    }
    // getResourceName yields the package, type and entry name of the ID, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
