/*
 * Gives typed, non-null access to the seven views of the fragment_sos_location layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be called on an already inflated view. bind looks up each child by id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first missing id. Instances hold only view references and keep no other state.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentSosLocationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSosLocation;

  @NonNull
  public final ImageView ivSosLocationFade;

  @NonNull
  public final NavBar navbarSosLocation;

  @NonNull
  public final ProgressBar pbSosLocation;

  @NonNull
  public final RecyclerView rvSosLocation;

  @NonNull
  public final TextView tvSosLocationCheck;

  @NonNull
  public final TextView tvSosLocationHome;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentSosLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSosLocation, @NonNull ImageView ivSosLocationFade,
      @NonNull NavBar navbarSosLocation, @NonNull ProgressBar pbSosLocation,
      @NonNull RecyclerView rvSosLocation, @NonNull TextView tvSosLocationCheck,
      @NonNull TextView tvSosLocationHome) {
    this.rootView = rootView;
    this.ivSosLocation = ivSosLocation;
    this.ivSosLocationFade = ivSosLocationFade;
    this.navbarSosLocation = navbarSosLocation;
    this.pbSosLocation = pbSosLocation;
    this.rvSosLocation = rvSosLocation;
    this.tvSosLocationCheck = tvSosLocationCheck;
    this.tvSosLocationHome = tvSosLocationHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no parent-generated layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_sos_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosLocationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, and the error
    // path can report it.
    int id;
    missingId: {
      id = R.id.iv_sos_location;
      ImageView ivSosLocation = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById yields null when no view with this id is found, and the break skips
      // every later lookup.
      if (ivSosLocation == null) {
        break missingId;
      }

      id = R.id.iv_sos_location_fade;
      ImageView ivSosLocationFade = ViewBindings.findChildViewById(rootView, id);
      if (ivSosLocationFade == null) {
        break missingId;
      }

      id = R.id.navbar_sos_location;
      NavBar navbarSosLocation = ViewBindings.findChildViewById(rootView, id);
      if (navbarSosLocation == null) {
        break missingId;
      }

      id = R.id.pb_sos_location;
      ProgressBar pbSosLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbSosLocation == null) {
        break missingId;
      }

      id = R.id.rv_sos_location;
      RecyclerView rvSosLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSosLocation == null) {
        break missingId;
      }

      id = R.id.tv_sos_location_check;
      TextView tvSosLocationCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSosLocationCheck == null) {
        break missingId;
      }

      id = R.id.tv_sos_location_home;
      TextView tvSosLocationHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSosLocationHome == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentSosLocationBinding((ConstraintLayout) rootView, ivSosLocation,
          ivSosLocationFade, navbarSosLocation, pbSosLocation, rvSosLocation, tvSosLocationCheck,
          tvSosLocationHome);
    }
    // getResourceName turns the int into its package:type/entry form, so a missing fade image
    // reports a name ending in id/iv_sos_location_fade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
