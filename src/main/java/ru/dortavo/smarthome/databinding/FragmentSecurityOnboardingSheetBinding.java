/*
 * Inflates or wraps the security onboarding sheet layout and keeps typed references to its close
 * button and content container. Both inflate overloads end in bind, which looks up each required
 * child by id. It then either builds the binding or throws, naming the first id it could not find.
 * The constructor is private, so bind is the only way an instance is made.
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

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentSecurityOnboardingSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButton closeIcon;

  @NonNull
  public final FrameLayout content;

  private FragmentSecurityOnboardingSheetBinding(@NonNull FrameLayout rootView,
      @NonNull IconButton closeIcon, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityOnboardingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityOnboardingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters.
    // Attaching is done by hand below, which means bind always receives the inflated root rather
    // than the parent. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_security_onboarding_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityOnboardingSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIcon;
      IconButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentSecurityOnboardingSheetBinding((FrameLayout) rootView, closeIcon, content);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
