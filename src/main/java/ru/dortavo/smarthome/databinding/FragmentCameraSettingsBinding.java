/*
 * Wraps the camera settings layout, a ConstraintLayout with an EmptyScreen, a ProgressBar, a
 * content RecyclerView and a NavBar, in an object with one typed field for each. Either inflate
 * method builds the tree and calls bind. bind checks the four views in the order error, progress,
 * rvContent, toolbar and throws at the first missing one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentCameraSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NavBar toolbar;

  /**
   * Private, so instances come only from bind, once every one of the four views has been found.
   */
  private FragmentCameraSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen error, @NonNull ProgressBar progress, @NonNull RecyclerView rvContent,
      @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.progress = progress;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attachment. The root is attached below only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break jumps past the return, id holds the view
    // that failed. If progress and toolbar are both missing, progress is reported because it comes
    // first.
    missingId: {
      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCameraSettingsBinding((ConstraintLayout) rootView, error, progress,
          rvContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
