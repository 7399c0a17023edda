/*
 * Binds the banners carousel item layout: a FrameLayout root that holds a TabLayout and a
 * ViewPager2. inflate creates the layout detached, optionally adds it to the parent, then calls
 * bind. bind resolves both children by id and builds the binding only when both exist. The root
 * must be a FrameLayout, or the cast in bind fails.
 */
package ru.dortavo.smarthome.features.bannerscarousel.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.dortavo.smarthome.features.bannerscarousel.impl.R;

public final class ItemBannersCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TabLayout tlItemBannersCarousel;

  public final ViewPager2 vpItemBannersCarousel;

  private ItemBannersCarouselBinding(FrameLayout rootView,
      TabLayout tlItemBannersCarousel, ViewPager2 vpItemBannersCarousel) {
    this.rootView = rootView;
    this.tlItemBannersCarousel = tlItemBannersCarousel;
    this.vpItemBannersCarousel = vpItemBannersCarousel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemBannersCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannersCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself. Attaching happens after
    // that and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banners_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBannersCarouselBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id set to the missing child. So if both are absent, only
    // the TabLayout is reported.
    missingId: {
      id = R.id.tl_item_banners_carousel;
      TabLayout tlItemBannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tlItemBannersCarousel == null) {
        break missingId;
      }

      id = R.id.vp_item_banners_carousel;
      ViewPager2 vpItemBannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (vpItemBannersCarousel == null) {
        break missingId;
      }

      return new ItemBannersCarouselBinding((FrameLayout) rootView, tlItemBannersCarousel,
          vpItemBannersCarousel);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
