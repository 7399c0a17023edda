/*
 * Binds the item_sos_onboarding_image_1 layout, a FrameLayout with no child views exposed, so the
 * binding holds only its root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemSosOnboardingImage1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSosOnboardingImage1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosOnboardingImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosOnboardingImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout is returned; it is added to parent only on request,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.item_sos_onboarding_image_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosOnboardingImage1Binding bind(@NonNull View rootView) {
    // Null input fails here with a message naming rootView, instead of slipping through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ItemSosOnboardingImage1Binding((FrameLayout) rootView);
  }
}
