/*
 * Binds the subscriptions list screen, a ConstraintLayout root holding an EmptyScreen, a NavBar
 * and a RecyclerView. inflate creates the tree from R.layout.fragment_subscriptions without
 * attaching it, optionally adds it to the parent, and calls bind. bind resolves the three views by
 * id in order and throws a NullPointerException naming the first one that is absent. The returned
 * object keeps these references fixed for its whole life.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen esSubscriptions;

  @NonNull
  public final NavBar nbSubscriptions;

  @NonNull
  public final RecyclerView rvSubscriptions;

  private FragmentSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen esSubscriptions, @NonNull NavBar nbSubscriptions,
      @NonNull RecyclerView rvSubscriptions) {
    this.rootView = rootView;
    this.esSubscriptions = esSubscriptions;
    this.nbSubscriptions = nbSubscriptions;
    this.rvSubscriptions = rvSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root; with true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order es, nb, rv. If only rv_subscriptions is absent, the first two lookups
      // pass, id ends as R.id.rv_subscriptions, and the message ends with id/rv_subscriptions.
      id = R.id.es_subscriptions;
      EmptyScreen esSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (esSubscriptions == null) {
        break missingId;
      }

      id = R.id.nb_subscriptions;
      NavBar nbSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (nbSubscriptions == null) {
        break missingId;
      }

      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentSubscriptionsBinding((ConstraintLayout) rootView, esSubscriptions,
          nbSubscriptions, rvSubscriptions);
    }
    // id is whatever was assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
