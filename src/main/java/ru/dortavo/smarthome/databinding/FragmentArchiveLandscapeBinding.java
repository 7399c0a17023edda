/*
 * Binds the fragment_archive_landscape layout, whose ConstraintLayout root is exposed both through
 * getRoot and as mainLayout. inflate and bind follow the same path as the other archive bindings,
 * but no child is looked up, so bind can fail only on a null root or one that is not a
 * ConstraintLayout.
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

public final class FragmentArchiveLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  private FragmentArchiveLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned; attachment
    // follows only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_archive_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveLandscapeBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently and nothing else touches rootView, so without this check
    // bind would return a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout mainLayout = (ConstraintLayout) rootView;

    return new FragmentArchiveLandscapeBinding((ConstraintLayout) rootView, mainLayout);
  }
}
