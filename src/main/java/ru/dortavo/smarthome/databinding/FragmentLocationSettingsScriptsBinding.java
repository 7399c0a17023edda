/*
 * Gives typed, non-null access to the five children of the fragment_location_settings_scripts
 * layout: a card background, an error screen, a progress bar, a RecyclerView and a nav bar. The
 * inflate overloads build the view tree from that layout and pass its top view to bind. bind looks
 * up each child in a fixed order and constructs the object only if all five are present. A missing
 * child ends binding with an exception naming its resource id, so no partly bound instance is ever
 * returned.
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

import com.google.android.material.card.MaterialCardView;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentLocationSettingsScriptsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLocationSettingsScriptsListBackground;

  @NonNull
  public final EmptyScreen locationSettingsScriptsError;

  @NonNull
  public final ProgressBar pbLocationSettingsScripts;

  /**
   * Only the reference is held: no adapter or layout manager is set on the list here, so the
   * caller must supply them before items can appear.
   */
  @NonNull
  public final RecyclerView rvLocationSettingsScripts;

  @NonNull
  public final NavBar tlbLocationSettingsScripts;

  private FragmentLocationSettingsScriptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLocationSettingsScriptsListBackground,
      @NonNull EmptyScreen locationSettingsScriptsError,
      @NonNull ProgressBar pbLocationSettingsScripts,
      @NonNull RecyclerView rvLocationSettingsScripts, @NonNull NavBar tlbLocationSettingsScripts) {
    this.rootView = rootView;
    this.cvLocationSettingsScriptsListBackground = cvLocationSettingsScriptsListBackground;
    this.locationSettingsScriptsError = locationSettingsScriptsError;
    this.pbLocationSettingsScripts = pbLocationSettingsScripts;
    this.rvLocationSettingsScripts = rvLocationSettingsScripts;
    this.tlbLocationSettingsScripts = tlbLocationSettingsScripts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingsScriptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingsScriptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it.
    View root = inflater.inflate(R.layout.fragment_location_settings_scripts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSettingsScriptsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First in the lookup order, so if the card and any later view are both absent, this id is
      // the one reported.
      id = R.id.cv_location_settings_scripts_list_background;
      MaterialCardView cvLocationSettingsScriptsListBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvLocationSettingsScriptsListBackground == null) {
        break missingId;
      }

      id = R.id.location_settings_scripts_error;
      EmptyScreen locationSettingsScriptsError = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsScriptsError == null) {
        break missingId;
      }

      id = R.id.pb_location_settings_scripts;
      ProgressBar pbLocationSettingsScripts = ViewBindings.findChildViewById(rootView, id);
      if (pbLocationSettingsScripts == null) {
        break missingId;
      }

      id = R.id.rv_location_settings_scripts;
      RecyclerView rvLocationSettingsScripts = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationSettingsScripts == null) {
        break missingId;
      }

      id = R.id.tlb_location_settings_scripts;
      NavBar tlbLocationSettingsScripts = ViewBindings.findChildViewById(rootView, id);
      if (tlbLocationSettingsScripts == null) {
        break missingId;
      }

      // Reached only after all five checks pass.
      return new FragmentLocationSettingsScriptsBinding((ConstraintLayout) rootView,
          cvLocationSettingsScriptsListBackground, locationSettingsScriptsError,
          pbLocationSettingsScripts, rvLocationSettingsScripts, tlbLocationSettingsScripts);
    }
    // Turns the numeric id back into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
