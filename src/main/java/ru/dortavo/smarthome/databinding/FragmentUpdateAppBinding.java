/*
 * Wraps a layout whose ConstraintLayout root must contain one EmptyScreen; inflate builds the tree
 * and bind checks that single view before the private constructor stores it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen scrnUpdateApp;

  private FragmentUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen scrnUpdateApp) {
    this.rootView = rootView;
    this.scrnUpdateApp = scrnUpdateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind gets the layout root; a true attachToParent adds it by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the null check throws directly, naming
    // scrn_update_app through its resource name.
    int id = R.id.scrn_update_app;
    EmptyScreen scrnUpdateApp = ViewBindings.findChildViewById(rootView, id);
    if (scrnUpdateApp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentUpdateAppBinding((ConstraintLayout) rootView, scrnUpdateApp);
  }
}
