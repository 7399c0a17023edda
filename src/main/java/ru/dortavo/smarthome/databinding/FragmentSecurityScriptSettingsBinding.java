/*
 * Inflates or wraps the security script settings layout and keeps typed references to the same
 * five kinds of view as the script CRUD binding. The toolbar here is found under the id
 * toolbar_root rather than sec_toolbar_root. inflate leads to bind, which resolves each id in
 * turn. bind returns a binding only when all five are found and otherwise throws with the first
 * missing id's name. Public fields are final and set once in the private constructor, so they
 * never change after binding.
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

public final class FragmentSecurityScriptSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final NavBar toolbarRoot;

  private FragmentSecurityScriptSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull RecyclerView devices, @NonNull EmptyScreen error,
      @NonNull ProgressBar pb, @NonNull NavBar toolbarRoot) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.devices = devices;
    this.error = error;
    this.pb = pb;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityScriptSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityScriptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs for its
    // lookups and cast. A true attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_script_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityScriptSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each failed lookup breaks out with id set, so the order here decides which name is
      // reported when several views are missing.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // This id differs from the CRUD screen's toolbar id. A layout that uses sec_toolbar_root
      // instead would fail here.
      id = R.id.toolbar_root;
      NavBar toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentSecurityScriptSettingsBinding((ConstraintLayout) rootView, confirmButton,
          devices, error, pb, toolbarRoot);
    }
    // The numeric id is turned into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
