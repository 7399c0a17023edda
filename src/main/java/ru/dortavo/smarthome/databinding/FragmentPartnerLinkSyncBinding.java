/*
 * Binds the partner link sync layout to typed fields. Its ConstraintLayout root holds a button, a
 * PartnerDefaultErrorView, a footer frame, a close IconButton, an image and three text views.
 * inflate builds the tree detached, optionally adds it to a parent, and passes it to bind. bind
 * searches the eight children one after another under a labelled block: the first absent one ends
 * the search with a NullPointerException carrying its resource name, and otherwise the private
 * constructor stores all views. The constructor is private and only bind calls it, always with
 * found views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.error.PartnerDefaultErrorView;

public final class FragmentPartnerLinkSyncBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPartnerLinkSync;

  /**
   * Typed as PartnerDefaultErrorView. A view of another class under this ID makes the assignment
   * in bind throw ClassCastException, because findChildViewById's generic result is cast at the
   * call site.
   */
  @NonNull
  public final PartnerDefaultErrorView esPartnerLinkSyncError;

  @NonNull
  public final FrameLayout footerPartnerLinkSync;

  @NonNull
  public final IconButton ibPartnerLinkSyncClose;

  @NonNull
  public final ImageView ivPartnerLinkSync;

  @NonNull
  public final TextView tvPartnerLinkSyncAdditionalDescription;

  @NonNull
  public final TextView tvPartnerLinkSyncDescription;

  @NonNull
  public final TextView tvPartnerLinkSyncTitle;

  private FragmentPartnerLinkSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPartnerLinkSync,
      @NonNull PartnerDefaultErrorView esPartnerLinkSyncError,
      @NonNull FrameLayout footerPartnerLinkSync, @NonNull IconButton ibPartnerLinkSyncClose,
      @NonNull ImageView ivPartnerLinkSync, @NonNull TextView tvPartnerLinkSyncAdditionalDescription,
      @NonNull TextView tvPartnerLinkSyncDescription, @NonNull TextView tvPartnerLinkSyncTitle) {
    this.rootView = rootView;
    this.btnPartnerLinkSync = btnPartnerLinkSync;
    this.esPartnerLinkSyncError = esPartnerLinkSyncError;
    this.footerPartnerLinkSync = footerPartnerLinkSync;
    this.ibPartnerLinkSyncClose = ibPartnerLinkSyncClose;
    this.ivPartnerLinkSync = ivPartnerLinkSync;
    this.tvPartnerLinkSyncAdditionalDescription = tvPartnerLinkSyncAdditionalDescription;
    this.tvPartnerLinkSyncDescription = tvPartnerLinkSyncDescription;
    this.tvPartnerLinkSyncTitle = tvPartnerLinkSyncTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerLinkSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout parameters
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerLinkSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which bind needs;
    // a true flag would make it return the parent.
    View root = inflater.inflate(R.layout.fragment_partner_link_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerLinkSyncBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup; id then still holds the ID that was being searched.
    missingId: {
      id = R.id.btn_partner_link_sync;
      Button btnPartnerLinkSync = ViewBindings.findChildViewById(rootView, id);
      if (btnPartnerLinkSync == null) {
        break missingId;
      }

      id = R.id.es_partner_link_sync_error;
      PartnerDefaultErrorView esPartnerLinkSyncError = ViewBindings.findChildViewById(rootView, id);
      if (esPartnerLinkSyncError == null) {
        break missingId;
      }

      id = R.id.footer_partner_link_sync;
      FrameLayout footerPartnerLinkSync = ViewBindings.findChildViewById(rootView, id);
      if (footerPartnerLinkSync == null) {
        break missingId;
      }

      id = R.id.ib_partner_link_sync_close;
      IconButton ibPartnerLinkSyncClose = ViewBindings.findChildViewById(rootView, id);
      if (ibPartnerLinkSyncClose == null) {
        break missingId;
      }

      id = R.id.iv_partner_link_sync;
      ImageView ivPartnerLinkSync = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerLinkSync == null) {
        break missingId;
      }

      id = R.id.tv_partner_link_sync_additional_description;
      TextView tvPartnerLinkSyncAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLinkSyncAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.tv_partner_link_sync_description;
      TextView tvPartnerLinkSyncDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLinkSyncDescription == null) {
        break missingId;
      }

      id = R.id.tv_partner_link_sync_title;
      TextView tvPartnerLinkSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLinkSyncTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. rootView itself is cast, not searched, so
      // it needs no ID check.
      return new FragmentPartnerLinkSyncBinding((ConstraintLayout) rootView, btnPartnerLinkSync,
          esPartnerLinkSyncError, footerPartnerLinkSync, ibPartnerLinkSyncClose, ivPartnerLinkSync,
          tvPartnerLinkSyncAdditionalDescription, tvPartnerLinkSyncDescription,
          tvPartnerLinkSyncTitle);
    }
    // Example: if only tv_partner_link_sync_description is absent, the first six lookups pass and
    // the seventh breaks. The thrown message ends with that ID's full resource name, and the title
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
