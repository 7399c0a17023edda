/*
 * Inflates or wraps the security script CRUD layout and holds typed references to its confirm
 * button, device list, error screen, progress bar and navigation bar. inflate always routes
 * through bind, which checks the five child ids in a fixed order. bind either returns a fully
 * populated binding, with every public field non-null, or throws. getRoot hands back the same
 * ConstraintLayout that bind was given, so callers can add it to a screen or a parent.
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

public final class FragmentSecurityScriptCrudBinding implements ViewBinding {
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
  public final NavBar secToolbarRoot;

  private FragmentSecurityScriptCrudBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull RecyclerView devices, @NonNull EmptyScreen error,
      @NonNull ProgressBar pb, @NonNull NavBar secToolbarRoot) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.devices = devices;
    this.error = error;
    this.pb = pb;
    this.secToolbarRoot = secToolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityScriptCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityScriptCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToRoot false, inflate returns
    // the layout's own root, which bind expects. Attaching happens separately and only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_security_script_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityScriptCrudBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If both confirm_button and
      // devices were absent, for example, the exception names confirm_button, because the break
      // leaves the block before devices is tried.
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

      id = R.id.sec_toolbar_root;
      NavBar secToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (secToolbarRoot == null) {
        break missingId;
      }

      // Every lookup has succeeded by now. The cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new FragmentSecurityScriptCrudBinding((ConstraintLayout) rootView, confirmButton,
          devices, error, pb, secToolbarRoot);
    }
    // id still holds the lookup that failed. getResourceName gives its full name so the message
    // points at the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
