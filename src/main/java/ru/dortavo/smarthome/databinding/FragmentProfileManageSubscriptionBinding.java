/*
 * Wraps the views of the fragment_profile_manage_subscription layout in one object, so callers
 * reach them as typed fields instead of repeating lookups. Both inflate overloads end in bind.
 * Bind finds six required children under a LinearLayout root, and the private constructor only
 * stores what bind found, so every public field is non-null once an instance exists. A layout that
 * lacks any of the six ids never yields an instance; bind throws instead, naming the first id it
 * could not find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentProfileManageSubscriptionBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, whose return type narrows the interface's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyScreen esProfileManageSubscription;

  @NonNull
  public final FrameLayout flProfileManageSubscriptionSpinner;

  @NonNull
  public final NavBar nbProfileManageSubscription;

  @NonNull
  public final RecyclerView rvProfileManageSubscription;

  @NonNull
  public final TextView tvProfileManageSubscriptionConditions;

  @NonNull
  public final TextView tvProfileManageSubscriptionConditionsLink;

  /**
   * Private, and called only from bind, which keeps the non-null guarantee on the public fields.
   */
  private FragmentProfileManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyScreen esProfileManageSubscription,
      @NonNull FrameLayout flProfileManageSubscriptionSpinner,
      @NonNull NavBar nbProfileManageSubscription, @NonNull RecyclerView rvProfileManageSubscription,
      @NonNull TextView tvProfileManageSubscriptionConditions,
      @NonNull TextView tvProfileManageSubscriptionConditionsLink) {
    this.rootView = rootView;
    this.esProfileManageSubscription = esProfileManageSubscription;
    this.flProfileManageSubscriptionSpinner = flProfileManageSubscriptionSpinner;
    this.nbProfileManageSubscription = nbProfileManageSubscription;
    this.rvProfileManageSubscription = rvProfileManageSubscription;
    this.tvProfileManageSubscriptionConditions = tvProfileManageSubscriptionConditions;
    this.tvProfileManageSubscriptionConditionsLink = tvProfileManageSubscriptionConditionsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so inflate returns
    // the layout's own root rather than the parent. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_profile_manage_subscription, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared exit: a failed lookup breaks out with id still set to the view
    // it was looking for. Only a complete set of six reaches the return inside the block.
    missingId: {
      id = R.id.es_profile_manage_subscription;
      EmptyScreen esProfileManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (esProfileManageSubscription == null) {
        break missingId;
      }

      id = R.id.fl_profile_manage_subscription_spinner;
      FrameLayout flProfileManageSubscriptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (flProfileManageSubscriptionSpinner == null) {
        break missingId;
      }

      id = R.id.nb_profile_manage_subscription;
      NavBar nbProfileManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (nbProfileManageSubscription == null) {
        break missingId;
      }

      id = R.id.rv_profile_manage_subscription;
      RecyclerView rvProfileManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileManageSubscription == null) {
        break missingId;
      }

      id = R.id.tv_profile_manage_subscription_conditions;
      TextView tvProfileManageSubscriptionConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileManageSubscriptionConditions == null) {
        break missingId;
      }

      id = R.id.tv_profile_manage_subscription_conditions_link;
      TextView tvProfileManageSubscriptionConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileManageSubscriptionConditionsLink == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even when all six children exist.
      return new FragmentProfileManageSubscriptionBinding((LinearLayout) rootView,
          esProfileManageSubscription, flProfileManageSubscriptionSpinner,
          nbProfileManageSubscription, rvProfileManageSubscription,
          tvProfileManageSubscriptionConditions, tvProfileManageSubscriptionConditionsLink);
    }
    // Turns the numeric id into its full resource name. For example, if only
    // nb_profile_manage_subscription is absent, the first two lookups pass, the third breaks with
    // that id, and the message ends in ":id/nb_profile_manage_subscription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
