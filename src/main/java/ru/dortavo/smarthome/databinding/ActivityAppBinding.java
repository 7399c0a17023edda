/*
 * Holds typed references to the views of the activity_app layout: a FrameLayout root, a fragment
 * container, the toast_and_snackbar_anchor view and a network-state text view. Both inflate
 * overloads build the view tree, optionally attach it to a parent, and end in bind. bind looks up
 * each child by ID and throws as soon as one is absent. All fields are final and set once in the
 * private constructor.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ActivityAppBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView screenContainer;

  public final View toastAndSnackbarAnchor;

  public final TextView tvNetworkState;

  private ActivityAppBinding(FrameLayout rootView,
      FragmentContainerView screenContainer, View toastAndSnackbarAnchor,
      TextView tvNetworkState) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toastAndSnackbarAnchor = toastAndSnackbarAnchor;
    this.tvNetworkState = tvNetworkState;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAppBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no parent to build LayoutParams
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  public static ActivityAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the addView
    // call below does any attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labelled block
    // therefore leaves id naming the first missing view, in the order screenContainer, anchor,
    // network-state text.
    missingId: {
      id = R.id.screenContainer;
      FragmentContainerView screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }

      id = R.id.toast_and_snackbar_anchor;
      View toastAndSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (toastAndSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.tv_network_state;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityAppBinding((FrameLayout) rootView, screenContainer,
          toastAndSnackbarAnchor, tvNetworkState);
    }
    // Reached only through a break. Turns the numeric ID into its resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
