/*
 * Binds the onboarding layout, a ConstraintLayout root with a next button, a tab strip and a
 * ViewPager2, to typed fields. Both inflate methods create the tree and delegate to bind. bind
 * looks up the three children in a fixed order and either builds the binding or throws with the
 * name of the first absent ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnboardingNext;

  @NonNull
  public final TabLayout tlOnboardingDots;

  @NonNull
  public final ViewPager2 vpOnboarding;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnboardingNext, @NonNull TabLayout tlOnboardingDots,
      @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.btnOnboardingNext = btnOnboardingNext;
    this.tlOnboardingDots = tlOnboardingDots;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent only supplies layout parameters, and the root is added
    // to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, skipping
    // the constructor call.
    missingId: {
      id = R.id.btnOnboardingNext;
      Button btnOnboardingNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingNext == null) {
        break missingId;
      }

      id = R.id.tlOnboardingDots;
      TabLayout tlOnboardingDots = ViewBindings.findChildViewById(rootView, id);
      if (tlOnboardingDots == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnOnboardingNext,
          tlOnboardingDots, vpOnboarding);
    }
    // Runs only after a break. For example, with tlOnboardingDots absent the message names
    // R.id.tlOnboardingDots, and vpOnboarding is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
