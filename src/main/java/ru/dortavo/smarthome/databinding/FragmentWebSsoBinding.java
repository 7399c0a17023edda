/*
 * Holds typed references to the SSOAuthForm and ProgressBar inside the fragment_web_sso layout,
 * whose root is a NotObscuredConstraintLayout. inflate builds the layout and hands it to bind.
 * bind finds both children by id, throws a NullPointerException naming the first one absent, and
 * only then constructs the binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.sso.view.SSOAuthForm;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.view.NotObscuredConstraintLayout;

public final class FragmentWebSsoBinding implements ViewBinding {
  @NonNull
  private final NotObscuredConstraintLayout rootView;

  @NonNull
  public final SSOAuthForm authForm;

  @NonNull
  public final ProgressBar progress;

  private FragmentWebSsoBinding(@NonNull NotObscuredConstraintLayout rootView,
      @NonNull SSOAuthForm authForm, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.authForm = authForm;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NotObscuredConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent still provides layout
    // params, and addView below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_web_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSsoBinding bind(@NonNull View rootView) {
    int id;
    // With both views present the block returns; if authForm is found but progress is not, id
    // stays R.id.progress and the message names that entry.
    missingId: {
      id = R.id.authForm;
      SSOAuthForm authForm = ViewBindings.findChildViewById(rootView, id);
      if (authForm == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root of any other type.
      return new FragmentWebSsoBinding((NotObscuredConstraintLayout) rootView, authForm, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
