/*
 * Inflates and binds the fragment_check_camera_subscription layout: both inflate overloads create
 * the view tree and hand its root to bind, which looks up the one required EmptyScreen below the
 * root and stores it with the root in an immutable holder. Callers then reach the views only
 * through getRoot and the public field.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentCheckCameraSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyScreen esCheckCameraSubscription;

  private FragmentCheckCameraSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyScreen esCheckCameraSubscription) {
    this.rootView = rootView;
    this.esCheckCameraSubscription = esCheckCameraSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckCameraSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckCameraSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params built from it. The manual addView below does the attaching, so attachToParent set to
    // true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_camera_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckCameraSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this labeled block to the throw below.
    // Success returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      EmptyScreen esCheckCameraSubscription = ViewBindings.findChildViewById(rootView, R.id.es_check_camera_subscription);
      if (esCheckCameraSubscription == null) {
        id = R.id.es_check_camera_subscription;
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout, for
      // example a view from a different layout.
      return new FragmentCheckCameraSubscriptionBinding((FrameLayout) rootView,
          esCheckCameraSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
