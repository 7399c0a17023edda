/*
 * Binds one onboarding slide: an image, a title and a description inside a LinearLayout root.
 * inflate passes the inflated root to bind, which fetches the three children by their camel-case
 * IDs and throws naming the first one missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOnboardingSlide;

  @NonNull
  public final AppCompatTextView tvOnboardingDescription;

  @NonNull
  public final AppCompatTextView tvOnboardingTitle;

  private ItemOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOnboardingSlide,
      @NonNull AppCompatTextView tvOnboardingDescription,
      @NonNull AppCompatTextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.ivOnboardingSlide = ivOnboardingSlide;
    this.tvOnboardingDescription = tvOnboardingDescription;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws from addView, so pass a parent
    // whenever attaching.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is image, then description, then title; if both texts are missing, the
    // description is the one reported.
    missingId: {
      id = R.id.ivOnboardingSlide;
      AppCompatImageView ivOnboardingSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingSlide == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDescription;
      AppCompatTextView tvOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      AppCompatTextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root element is of another type.
      return new ItemOnboardingBinding((LinearLayout) rootView, ivOnboardingSlide,
          tvOnboardingDescription, tvOnboardingTitle);
    }
    // Runs only after a break, when id holds the missing view's ID; getResourceName turns that ID
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
