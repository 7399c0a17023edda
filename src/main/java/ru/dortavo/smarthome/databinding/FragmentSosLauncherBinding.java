/*
 * Inflates or wraps the SOS launcher layout, which exposes no child views and only its
 * ConstraintLayout root. inflate leads to bind, and bind just checks the view for null and casts
 * it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class FragmentSosLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSosLauncherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sos_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosLauncherBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would stop a null here. Without this check, the cast
    // would let null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
    return new FragmentSosLauncherBinding((ConstraintLayout) rootView);
  }
}
