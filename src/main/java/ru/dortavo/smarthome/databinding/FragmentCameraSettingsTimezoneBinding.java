/*
 * Wraps the timezone settings layout, a ConstraintLayout with an EmptyScreen, a ProgressBar, a
 * RecyclerView and a NavBar, in an object with one typed field per view. Either inflate method
 * inflates the layout and passes the root to bind, and bind also accepts a root inflated
 * elsewhere. It looks the four views up in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing view.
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

public final class FragmentCameraSettingsTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen errorCameraSettingsTimezone;

  @NonNull
  public final ProgressBar progressCameraSettingsTimezone;

  @NonNull
  public final RecyclerView rvCameraSettingsTimezone;

  @NonNull
  public final NavBar toolbarCameraSettingsTimezone;

  /**
   * Private, so the non-null guarantee on the four public fields rests on the checks in bind.
   */
  private FragmentCameraSettingsTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen errorCameraSettingsTimezone,
      @NonNull ProgressBar progressCameraSettingsTimezone,
      @NonNull RecyclerView rvCameraSettingsTimezone,
      @NonNull NavBar toolbarCameraSettingsTimezone) {
    this.rootView = rootView;
    this.errorCameraSettingsTimezone = errorCameraSettingsTimezone;
    this.progressCameraSettingsTimezone = progressCameraSettingsTimezone;
    this.rvCameraSettingsTimezone = rvCameraSettingsTimezone;
    this.toolbarCameraSettingsTimezone = toolbarCameraSettingsTimezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSettingsTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only takes layout params from parent. The manual
    // addView below attaches the root when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_settings_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsTimezoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id at the failed view. If error and
      // rvCameraSettingsTimezone are both missing, only the error view is reported and the list is
      // never searched.
      id = R.id.error_camera_settings_timezone;
      EmptyScreen errorCameraSettingsTimezone = ViewBindings.findChildViewById(rootView, id);
      if (errorCameraSettingsTimezone == null) {
        break missingId;
      }

      id = R.id.progress_camera_settings_timezone;
      ProgressBar progressCameraSettingsTimezone = ViewBindings.findChildViewById(rootView, id);
      if (progressCameraSettingsTimezone == null) {
        break missingId;
      }

      id = R.id.rv_camera_settings_timezone;
      RecyclerView rvCameraSettingsTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraSettingsTimezone == null) {
        break missingId;
      }

      id = R.id.toolbar_camera_settings_timezone;
      NavBar toolbarCameraSettingsTimezone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCameraSettingsTimezone == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, which surfaces
      // only after all four child lookups succeed.
      return new FragmentCameraSettingsTimezoneBinding((ConstraintLayout) rootView,
          errorCameraSettingsTimezone, progressCameraSettingsTimezone, rvCameraSettingsTimezone,
          toolbarCameraSettingsTimezone);
    }
    // Reached only by a break; getResourceName maps the stored id to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
