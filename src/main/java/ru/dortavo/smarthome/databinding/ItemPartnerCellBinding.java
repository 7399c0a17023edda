/*
 * Binds a partner row: partner image and name, a chevron, delete and re-sync icon buttons, a
 * progress bar for the re-sync, and a barrier that positions the right-side block. bind fetches
 * all seven children of the ConstraintLayout root in a fixed order and throws naming the first one
 * missing, so a returned binding always has every field set.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class ItemPartnerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a constraint helper rather than a visible widget, but it is looked up like any child
   * and so must carry this ID in the layout.
   */
  @NonNull
  public final Barrier barrierStartRightBlock;

  @NonNull
  public final IconButton ibDeletePartner;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatImageView ivPartner;

  /**
   * Declared as an icon button, not an image view, and its companion below is a progress bar.
   */
  @NonNull
  public final IconButton ivReSyncPartner;

  @NonNull
  public final ProgressBar ivReSyncPartnerProgress;

  @NonNull
  public final AppCompatTextView tvPartner;

  private ItemPartnerCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStartRightBlock, @NonNull IconButton ibDeletePartner,
      @NonNull AppCompatImageView ivChevron, @NonNull AppCompatImageView ivPartner,
      @NonNull IconButton ivReSyncPartner, @NonNull ProgressBar ivReSyncPartnerProgress,
      @NonNull AppCompatTextView tvPartner) {
    this.rootView = rootView;
    this.barrierStartRightBlock = barrierStartRightBlock;
    this.ibDeletePartner = ibDeletePartner;
    this.ivChevron = ivChevron;
    this.ivPartner = ivPartner;
    this.ivReSyncPartner = ivReSyncPartner;
    this.ivReSyncPartnerProgress = ivReSyncPartnerProgress;
    this.tvPartner = tvPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; a caller that passes
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_partner_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerCellBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups, each setting id first. For example, if only tv_partner is absent, the first
    // six succeed and the exception names tv_partner.
    missingId: {
      id = R.id.barrier_start_right_block;
      Barrier barrierStartRightBlock = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartRightBlock == null) {
        break missingId;
      }

      id = R.id.ib_delete_partner;
      IconButton ibDeletePartner = ViewBindings.findChildViewById(rootView, id);
      if (ibDeletePartner == null) {
        break missingId;
      }

      // This ID is camel-case while the others are snake-case; the lookup depends on the exact
      // name used in the layout.
      id = R.id.ivChevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_partner;
      AppCompatImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.iv_re_sync_partner;
      IconButton ivReSyncPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivReSyncPartner == null) {
        break missingId;
      }

      id = R.id.iv_re_sync_partner_progress;
      ProgressBar ivReSyncPartnerProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivReSyncPartnerProgress == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      AppCompatTextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      // The root is cast last, after all children exist, so a root of another type fails here with
      // ClassCastException.
      return new ItemPartnerCellBinding((ConstraintLayout) rootView, barrierStartRightBlock,
          ibDeletePartner, ivChevron, ivPartner, ivReSyncPartner, ivReSyncPartnerProgress,
          tvPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
