/*
 * Binds the save-button settings layout, rooted at a ConstraintLayout, to five typed child views:
 * a button, an error screen, a progress bar, a list and a toolbar. Both inflate methods funnel
 * into bind, which checks each child in turn and only then calls the private constructor, so any
 * returned binding holds non-null references.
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

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentCameraSettingsWithSaveButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NavBar toolbar;

  private FragmentCameraSettingsWithSaveButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull EmptyScreen error, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvContent, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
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
  public static FragmentCameraSettingsWithSaveButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from XML are not applied and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsWithSaveButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value equal to the new root, which bind needs;
    // attaching, when requested, happens separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_settings_with_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsWithSaveButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      // The result is cast to Button at assignment, so a view with this ID but another class
      // throws ClassCastException instead of taking the missing-view path.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout fails
      // the cast here.
      return new FragmentCameraSettingsWithSaveButtonBinding((ConstraintLayout) rootView, btnSave,
          error, progress, rvContent, toolbar);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.progress if only the progress
    // bar is absent, since btnSave and error were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
