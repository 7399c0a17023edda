/*
 * Holds typed references to the seven required child views of the carousel banner dialog layout,
 * so callers skip repeated lookups. Both inflate overloads end in bind. bind finds each child by
 * id and constructs the binding only when all seven are present. A missing child throws instead of
 * returning a partial binding. getRoot hands back the layout root held by the binding.
 */
package ru.dortavo.smarthome.features.bannerscarousel.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.features.bannerscarousel.impl.R;

public final class FragmentCarouselBannerDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnCarouselBannerDialogCopyPromoCode;

  public final Button btnCarouselBannerDialogMain;

  public final IconButton ibCarouselBannerDialogClose;

  public final ShapeableImageView ivCarouselBannerDialogBackground;

  public final TextView tvCarouselBannerDialogDescription;

  public final TextView tvCarouselBannerDialogTitle;

  public final View viewCarouselBannerDialogToastAnchor;

  private FragmentCarouselBannerDialogBinding(ConstraintLayout rootView,
      Button btnCarouselBannerDialogCopyPromoCode,
      Button btnCarouselBannerDialogMain,
      IconButton ibCarouselBannerDialogClose,
      ShapeableImageView ivCarouselBannerDialogBackground,
      TextView tvCarouselBannerDialogDescription,
      TextView tvCarouselBannerDialogTitle,
      View viewCarouselBannerDialogToastAnchor) {
    this.rootView = rootView;
    this.btnCarouselBannerDialogCopyPromoCode = btnCarouselBannerDialogCopyPromoCode;
    this.btnCarouselBannerDialogMain = btnCarouselBannerDialogMain;
    this.ibCarouselBannerDialogClose = ibCarouselBannerDialogClose;
    this.ivCarouselBannerDialogBackground = ivCarouselBannerDialogBackground;
    this.tvCarouselBannerDialogDescription = tvCarouselBannerDialogDescription;
    this.tvCarouselBannerDialogTitle = tvCarouselBannerDialogTitle;
    this.viewCarouselBannerDialogToastAnchor = viewCarouselBannerDialogToastAnchor;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCarouselBannerDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentCarouselBannerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent. Passing true would hand bind the parent, and the cast and lookups would target the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_carousel_banner_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCarouselBannerDialogBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. That skips construction and falls through to the error below.
    missingId: {
      id = R.id.btn_carousel_banner_dialog_copy_promo_code;
      Button btnCarouselBannerDialogCopyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCarouselBannerDialogCopyPromoCode == null) {
        break missingId;
      }

      id = R.id.btn_carousel_banner_dialog_main;
      Button btnCarouselBannerDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (btnCarouselBannerDialogMain == null) {
        break missingId;
      }

      id = R.id.ib_carousel_banner_dialog_close;
      IconButton ibCarouselBannerDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ibCarouselBannerDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_carousel_banner_dialog_background;
      ShapeableImageView ivCarouselBannerDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselBannerDialogBackground == null) {
        break missingId;
      }

      id = R.id.tv_carousel_banner_dialog_description;
      TextView tvCarouselBannerDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselBannerDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_carousel_banner_dialog_title;
      TextView tvCarouselBannerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselBannerDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_carousel_banner_dialog_toast_anchor;
      View viewCarouselBannerDialogToastAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewCarouselBannerDialogToastAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentCarouselBannerDialogBinding((ConstraintLayout) rootView,
          btnCarouselBannerDialogCopyPromoCode, btnCarouselBannerDialogMain,
          ibCarouselBannerDialogClose, ivCarouselBannerDialogBackground,
          tvCarouselBannerDialogDescription, tvCarouselBannerDialogTitle,
          viewCarouselBannerDialogToastAnchor);
    }
    // id is the first id that was not found. getResourceName turns it into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
