/*
 * Holds typed references to the views of the fragment_device_settings layout under a
 * ConstraintLayout root: an EmptyScreen named error, a progress bar, a content RecyclerView and a
 * NavBar. inflate creates the tree and passes it to bind, which resolves the four children in that
 * order. A failed lookup stops binding with a NullPointerException naming that id, so no instance
 * has a null field.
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

public final class FragmentDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvDeviceSettingsContent;

  @NonNull
  public final NavBar toolbar;

  private FragmentDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen error, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvDeviceSettingsContent, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.progress = progress;
    this.rvDeviceSettingsContent = rvDeviceSettingsContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching here would make the inflater return the
    // parent instead of the root, so addView is called separately below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The code falls through to the error lines only via break; the successful path returns from
    // inside.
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

      id = R.id.rv_device_settings_content;
      RecyclerView rvDeviceSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSettingsContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDeviceSettingsBinding((ConstraintLayout) rootView, error, progress,
          rvDeviceSettingsContent, toolbar);
    }
    // Example: with the toolbar absent, the first three views are found, id is left at
    // R.id.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
