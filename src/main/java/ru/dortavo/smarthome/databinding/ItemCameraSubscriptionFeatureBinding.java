/*
 * Binds the item_camera_subscription_feature layout, whose root is itself a TextView with no
 * looked-up children, so the binding only carries that root. Both inflate overloads end in bind,
 * which checks for null and casts the root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemCameraSubscriptionFeatureBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCameraSubscriptionFeatureBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSubscriptionFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSubscriptionFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built against it; attaching is
    // a separate step below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_camera_subscription_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSubscriptionFeatureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a TextView fails this cast with ClassCastException.
    return new ItemCameraSubscriptionFeatureBinding((TextView) rootView);
  }
}
