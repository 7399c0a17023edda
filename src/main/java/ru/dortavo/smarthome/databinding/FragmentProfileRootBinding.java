/*
 * Gives typed access to the five required children of fragment_profile_root under a
 * ConstraintLayout root: an EmptyScreen, a ProgressBar, a RecyclerView, a Space and a TextView.
 * Callers start at either inflate overload, which hands the new view tree to bind. Bind looks the
 * children up in a fixed order and either builds the object or throws, naming the first absent id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentProfileRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final Space snackbarAnchor;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen error, @NonNull ProgressBar pb, @NonNull RecyclerView rvProfile,
      @NonNull Space snackbarAnchor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.error = error;
    this.pb = pb;
    this.rvProfile = rvProfile;
    this.snackbarAnchor = snackbarAnchor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params from
    // it, while the returned view stays the layout root; attaching, if asked, happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_profile_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind for the message
    // after the block.
    missingId: {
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

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      Space snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the cast to ConstraintLayout fails with
      // ClassCastException if the layout's root is a different type.
      return new FragmentProfileRootBinding((ConstraintLayout) rootView, error, pb, rvProfile,
          snackbarAnchor, tvTitle);
    }
    // The failure is reported as a NullPointerException with a name such as
    // "<package>:id/snackbar_anchor" when that Space is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
