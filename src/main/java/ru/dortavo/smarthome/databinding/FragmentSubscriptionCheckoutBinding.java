/*
 * Binds the subscription checkout layout, a CoordinatorLayout root holding one SafeWebView.
 * inflate loads R.layout.fragment_subscription_checkout without attaching it, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the web view by id or throws a
 * NullPointerException that names that id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.webview.SafeWebView;

public final class FragmentSubscriptionCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SafeWebView wvSubscriptionsCheckout;

  private FragmentSubscriptionCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SafeWebView wvSubscriptionsCheckout) {
    this.rootView = rootView;
    this.wvSubscriptionsCheckout = wvSubscriptionsCheckout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout's own root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_subscription_checkout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wv_subscriptions_checkout;
      SafeWebView wvSubscriptionsCheckout = ViewBindings.findChildViewById(rootView, id);
      if (wvSubscriptionsCheckout == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentSubscriptionCheckoutBinding((CoordinatorLayout) rootView,
          wvSubscriptionsCheckout);
    }
    // Only the web view's id can reach this point, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
