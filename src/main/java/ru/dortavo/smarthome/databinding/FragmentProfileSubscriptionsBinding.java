/*
 * Binds the fragment_profile_subscriptions layout: a LinearLayout root holding an EmptyScreen, a
 * FrameLayout, a RecyclerView, a TabLayout and a NavBar exposed as toolbar. Inflating and binding
 * are split, so a caller holding an already inflated view can call bind directly, while the
 * inflate overloads cover building the tree. Bind checks the five ids in declaration order and
 * stops at the first gap, so only one missing view is reported even when several are absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.TabLayout;
import ru.dortavo.smarthome.R;

public final class FragmentProfileSubscriptionsBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyScreen esProfileSubscriptions;

  @NonNull
  public final FrameLayout flProfileSubscriptionsSpinner;

  @NonNull
  public final RecyclerView rvProfileSubscriptions;

  @NonNull
  public final TabLayout tabLayoutProfileSubscriptions;

  @NonNull
  public final NavBar toolbar;

  private FragmentProfileSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyScreen esProfileSubscriptions,
      @NonNull FrameLayout flProfileSubscriptionsSpinner,
      @NonNull RecyclerView rvProfileSubscriptions,
      @NonNull TabLayout tabLayoutProfileSubscriptions, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.esProfileSubscriptions = esProfileSubscriptions;
    this.flProfileSubscriptionsSpinner = flProfileSubscriptionsSpinner;
    this.rvProfileSubscriptions = rvProfileSubscriptions;
    this.tabLayoutProfileSubscriptions = tabLayoutProfileSubscriptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions, parent, false);
    // addView runs before bind, so a layout with a missing child is still left attached to the
    // parent when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw. The label and the later String
    // share the name missingId, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.es_profile_subscriptions;
      EmptyScreen esProfileSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (esProfileSubscriptions == null) {
        break missingId;
      }

      id = R.id.fl_profile_subscriptions_spinner;
      FrameLayout flProfileSubscriptionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (flProfileSubscriptionsSpinner == null) {
        break missingId;
      }

      id = R.id.rv_profile_subscriptions;
      RecyclerView rvProfileSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSubscriptions == null) {
        break missingId;
      }

      id = R.id.tab_layout_profile_subscriptions;
      TabLayout tabLayoutProfileSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutProfileSubscriptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProfileSubscriptionsBinding((LinearLayout) rootView, esProfileSubscriptions,
          flProfileSubscriptionsSpinner, rvProfileSubscriptions, tabLayoutProfileSubscriptions,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
