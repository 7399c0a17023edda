/*
 * Holds typed references to the six required views of the fragment_faces_settings layout, so
 * callers can reach them without repeated lookups. Both inflate overloads delegate to bind. bind
 * finds each id under the root in declaration order and only then calls the private constructor;
 * any gap ends in a NullPointerException naming the first missing id. The fields are final and set
 * once, so each object is a fixed snapshot of one inflated hierarchy.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;

public final class FragmentFacesSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen esFacesSettings;

  @NonNull
  public final NavBar nbFacesSettings;

  @NonNull
  public final ProgressBar pbFacesSettings;

  @NonNull
  public final RecyclerView rvFacesSettingsGroup;

  @NonNull
  public final MTSCellSwitchWithProgress swFaces;

  @NonNull
  public final TextView tvFacesSettingsDescription;

  /**
   * Reachable only from bind, after all six views are known to be non-null; it stores them and
   * does nothing else.
   */
  private FragmentFacesSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen esFacesSettings, @NonNull NavBar nbFacesSettings,
      @NonNull ProgressBar pbFacesSettings, @NonNull RecyclerView rvFacesSettingsGroup,
      @NonNull MTSCellSwitchWithProgress swFaces,
      @NonNull TextView tvFacesSettingsDescription) {
    this.rootView = rootView;
    this.esFacesSettings = esFacesSettings;
    this.nbFacesSettings = nbFacesSettings;
    this.pbFacesSettings = pbFacesSettings;
    this.rvFacesSettingsGroup = rvFacesSettingsGroup;
    this.swFaces = swFaces;
    this.tvFacesSettingsDescription = tvFacesSettingsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the root are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root; the parent only
    // supplies layout parameters here, and attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_faces_settings, parent, false);
    // A true flag with a null parent fails inside addView, so callers that want attachment must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacesSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With six lookups in a row, a layout lacking only sw_faces gets through the first four and
    // stops at the fifth, leaving id set to sw_faces for the error message.
    missingId: {
      id = R.id.es_faces_settings;
      EmptyScreen esFacesSettings = ViewBindings.findChildViewById(rootView, id);
      if (esFacesSettings == null) {
        break missingId;
      }

      id = R.id.nb_faces_settings;
      NavBar nbFacesSettings = ViewBindings.findChildViewById(rootView, id);
      if (nbFacesSettings == null) {
        break missingId;
      }

      id = R.id.pb_faces_settings;
      ProgressBar pbFacesSettings = ViewBindings.findChildViewById(rootView, id);
      if (pbFacesSettings == null) {
        break missingId;
      }

      id = R.id.rv_faces_settings_group;
      RecyclerView rvFacesSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvFacesSettingsGroup == null) {
        break missingId;
      }

      id = R.id.sw_faces;
      MTSCellSwitchWithProgress swFaces = ViewBindings.findChildViewById(rootView, id);
      if (swFaces == null) {
        break missingId;
      }

      id = R.id.tv_faces_settings_description;
      TextView tvFacesSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFacesSettingsDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded; a different root
      // class throws ClassCastException here.
      return new FragmentFacesSettingsBinding((ConstraintLayout) rootView, esFacesSettings,
          nbFacesSettings, pbFacesSettings, rvFacesSettingsGroup, swFaces,
          tvFacesSettingsDescription);
    }
    // Converts the failing id to its resource name, so the message points at the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
