/*
 * Binds the item_profile_manage_subscription layout to typed fields: a LinearLayout root holding a
 * renew button, a badge, two banners, a title and a subtitle. inflate creates the tree and calls
 * bind, which looks up the six children in a fixed order. bind builds the instance only when all
 * six are present. The private constructor just stores the references, and every field is final,
 * so a binding never changes which views it points to after creation.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Badge;
import ru.telvolin.design.Banner;
import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemProfileManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnItemProfileManageRenew;

  @NonNull
  public final Badge itemProfileManageSubscriptionBadge;

  /**
   * Bound from a different id than itemProfileManageSubscriptionBanner2, so the two banner fields
   * refer to different views.
   */
  @NonNull
  public final Banner itemProfileManageSubscriptionBanner;

  @NonNull
  public final Banner itemProfileManageSubscriptionBanner2;

  @NonNull
  public final TextView tvItemProfileManageSubscriptionSubtitle;

  @NonNull
  public final TextView tvItemProfileManageSubscriptionTitle;

  private ItemProfileManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnItemProfileManageRenew, @NonNull Badge itemProfileManageSubscriptionBadge,
      @NonNull Banner itemProfileManageSubscriptionBanner,
      @NonNull Banner itemProfileManageSubscriptionBanner2,
      @NonNull TextView tvItemProfileManageSubscriptionSubtitle,
      @NonNull TextView tvItemProfileManageSubscriptionTitle) {
    this.rootView = rootView;
    this.btnItemProfileManageRenew = btnItemProfileManageRenew;
    this.itemProfileManageSubscriptionBadge = itemProfileManageSubscriptionBadge;
    this.itemProfileManageSubscriptionBanner = itemProfileManageSubscriptionBanner;
    this.itemProfileManageSubscriptionBanner2 = itemProfileManageSubscriptionBanner2;
    this.tvItemProfileManageSubscriptionSubtitle = tvItemProfileManageSubscriptionSubtitle;
    this.tvItemProfileManageSubscriptionTitle = tvItemProfileManageSubscriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, for callers that add the returned
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated LinearLayout itself. When attachToParent is
    // true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileManageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks here, skipping the return so control reaches the throw with id naming
    // the missing view. Lookups run top to bottom, so if both banners are missing only
    // item_profile_manage_subscription_banner is reported.
    missingId: {
      id = R.id.btn_item_profile_manage_renew;
      Button btnItemProfileManageRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnItemProfileManageRenew == null) {
        break missingId;
      }

      id = R.id.item_profile_manage_subscription_badge;
      Badge itemProfileManageSubscriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileManageSubscriptionBadge == null) {
        break missingId;
      }

      id = R.id.item_profile_manage_subscription_banner;
      Banner itemProfileManageSubscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileManageSubscriptionBanner == null) {
        break missingId;
      }

      id = R.id.item_profile_manage_subscription_banner_2;
      Banner itemProfileManageSubscriptionBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileManageSubscriptionBanner2 == null) {
        break missingId;
      }

      id = R.id.tv_item_profile_manage_subscription_subtitle;
      TextView tvItemProfileManageSubscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfileManageSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_profile_manage_subscription_title;
      TextView tvItemProfileManageSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfileManageSubscriptionTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemProfileManageSubscriptionBinding((LinearLayout) rootView,
          btnItemProfileManageRenew, itemProfileManageSubscriptionBadge,
          itemProfileManageSubscriptionBanner, itemProfileManageSubscriptionBanner2,
          tvItemProfileManageSubscriptionSubtitle, tvItemProfileManageSubscriptionTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For a missing title,
    // for example, the message ends with '<package>:id/tv_item_profile_manage_subscription_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
