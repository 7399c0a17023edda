/*
 * Binds the item_banner layout, whose root view is a Banner, and exposes that same view as
 * bannerItemRoot. inflate creates the view from the layout and optionally adds it to a parent,
 * then bind checks the root for null and casts it.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Banner;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner bannerItemRoot;

  private ItemBannerBinding(@NonNull Banner rootView, @NonNull Banner bannerItemRoot) {
    this.rootView = rootView;
    this.bannerItemRoot = bannerItemRoot;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the view gets no parent-based layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    Banner bannerItemRoot = (Banner) rootView;

    return new ItemBannerBinding((Banner) rootView, bannerItemRoot);
  }
}
