/*
 * Binds the activity_incoming_call layout, a LinearLayout root holding a fragment container and a
 * network-state text view. inflate creates the view tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves both children by ID and returns a binding only when both exist,
 * so a binding never holds a null view field.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentContainerView activityIncomingCallScreenContainer;

  public final TextView tvActivityIncomingCallNetworkState;

  private ActivityIncomingCallBinding(LinearLayout rootView,
      FragmentContainerView activityIncomingCallScreenContainer,
      TextView tvActivityIncomingCallNetworkState) {
    this.rootView = rootView;
    this.activityIncomingCallScreenContainer = activityIncomingCallScreenContainer;
    this.tvActivityIncomingCallNetworkState = tvActivityIncomingCallNetworkState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIncomingCallBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityIncomingCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching happens in the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIncomingCallBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it holds the ID of the first view
    // not found. The container is checked before the text view.
    missingId: {
      id = R.id.activity_incoming_call_screen_container;
      FragmentContainerView activityIncomingCallScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityIncomingCallScreenContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_incoming_call_network_state;
      TextView tvActivityIncomingCallNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIncomingCallNetworkState == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children were
      // found.
      return new ActivityIncomingCallBinding((LinearLayout) rootView,
          activityIncomingCallScreenContainer, tvActivityIncomingCallNetworkState);
    }
    // Only reached by breaking out of the block above. getResourceName converts the stored numeric
    // ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
