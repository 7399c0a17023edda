/*
 * Gives typed access to the views of one carousel banner card. The root is a Card holding a
 * button, a close icon button, background and badge images, a badge container, and three text
 * views. inflate creates the layout without attaching, optionally adds it to a parent, then calls
 * bind. bind looks up all eight children in a fixed order and builds the binding only if every one
 * exists. Otherwise it throws NullPointerException naming the first missing id. getRoot returns
 * the Card for placing in a container.
 */
package ru.dortavo.smarthome.features.bannerscarousel.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.Card;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.features.bannerscarousel.impl.R;

public final class ItemCarouselBannerBinding implements ViewBinding {
  /**
   * bind obtains this by casting the passed view to Card, so the layout's root element must be
   * that type.
   */
  private final Card rootView;

  public final Button btnCarouselBanner;

  public final IconButton ibCarouselBannerClose;

  public final ImageView ivCarouselBannerBackground;

  public final ImageView ivCarouselBannerBadge;

  public final LinearLayout llCarouselBannerBadge;

  public final TextView tvCarouselBannerBadgeCounter;

  public final TextView tvCarouselBannerBadgeText;

  public final TextView tvCarouselBannerTitle;

  private ItemCarouselBannerBinding(Card rootView, Button btnCarouselBanner,
      IconButton ibCarouselBannerClose, ImageView ivCarouselBannerBackground,
      ImageView ivCarouselBannerBadge, LinearLayout llCarouselBannerBadge,
      TextView tvCarouselBannerBadgeCounter, TextView tvCarouselBannerBadgeText,
      TextView tvCarouselBannerTitle) {
    this.rootView = rootView;
    this.btnCarouselBanner = btnCarouselBanner;
    this.ibCarouselBannerClose = ibCarouselBannerClose;
    this.ivCarouselBannerBackground = ivCarouselBannerBackground;
    this.ivCarouselBannerBadge = ivCarouselBannerBadge;
    this.llCarouselBannerBadge = llCarouselBannerBadge;
    this.tvCarouselBannerBadgeCounter = tvCarouselBannerBadgeCounter;
    this.tvCarouselBannerBadgeText = tvCarouselBannerBadgeText;
    this.tvCarouselBannerTitle = tvCarouselBannerTitle;
  }

  @Override
  public Card getRoot() {
    return rootView;
  }

  public static ItemCarouselBannerBinding inflate(LayoutInflater inflater) {
    // Leaves the view unattached with no parent. The caller adds getRoot() wherever the card
    // belongs.
    return inflate(inflater, null, false);
  }

  public static ItemCarouselBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the Card root. With true, the
    // parent would come back and the cast in bind would break.
    View root = inflater.inflate(R.layout.item_carousel_banner, parent, false);
    if (attachToParent) {
      // Only done when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the view may already be
    // in the parent.
    return bind(root);
  }

  public static ItemCarouselBannerBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order below, and each breaks out as soon as a child is missing. For
    // example, if the badge image and the title are both absent, id holds the badge image id, and
    // that is the one reported.
    missingId: {
      id = R.id.btn_carousel_banner;
      Button btnCarouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCarouselBanner == null) {
        break missingId;
      }

      id = R.id.ib_carousel_banner_close;
      IconButton ibCarouselBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ibCarouselBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_carousel_banner_background;
      ImageView ivCarouselBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselBannerBackground == null) {
        break missingId;
      }

      id = R.id.iv_carousel_banner_badge;
      ImageView ivCarouselBannerBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselBannerBadge == null) {
        break missingId;
      }

      id = R.id.ll_carousel_banner_badge;
      LinearLayout llCarouselBannerBadge = ViewBindings.findChildViewById(rootView, id);
      if (llCarouselBannerBadge == null) {
        break missingId;
      }

      id = R.id.tv_carousel_banner_badge_counter;
      TextView tvCarouselBannerBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselBannerBadgeCounter == null) {
        break missingId;
      }

      id = R.id.tv_carousel_banner_badge_text;
      TextView tvCarouselBannerBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselBannerBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_carousel_banner_title;
      TextView tvCarouselBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselBannerTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field of the binding is non-null.
      return new ItemCarouselBannerBinding((Card) rootView, btnCarouselBanner, ibCarouselBannerClose,
          ivCarouselBannerBackground, ivCarouselBannerBadge, llCarouselBannerBadge,
          tvCarouselBannerBadgeCounter, tvCarouselBannerBadgeText, tvCarouselBannerTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
