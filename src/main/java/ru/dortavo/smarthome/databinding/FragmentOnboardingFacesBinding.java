/*
 * Binds the faces onboarding layout to typed fields for its two buttons, close image, tab strip
 * and ViewPager2, all inside a ConstraintLayout root. Callers get an instance through inflate,
 * which builds the tree and then calls bind, or by calling bind on an existing tree. bind checks
 * the five children in declaration order and creates the binding only when all are found, so every
 * public field is non-null once constructed.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentOnboardingFacesBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, sparing callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnboardingFacesLater;

  @NonNull
  public final Button btnOnboardingFacesNext;

  @NonNull
  public final ImageView ivOnboardingFacesClose;

  @NonNull
  public final TabLayout tlOnboardingFacesDots;

  @NonNull
  public final ViewPager2 vpOnboardingFaces;

  private FragmentOnboardingFacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnboardingFacesLater, @NonNull Button btnOnboardingFacesNext,
      @NonNull ImageView ivOnboardingFacesClose, @NonNull TabLayout tlOnboardingFacesDots,
      @NonNull ViewPager2 vpOnboardingFaces) {
    this.rootView = rootView;
    this.btnOnboardingFacesLater = btnOnboardingFacesLater;
    this.btnOnboardingFacesNext = btnOnboardingFacesNext;
    this.ivOnboardingFacesClose = ivOnboardingFacesClose;
    this.tlOnboardingFacesDots = tlOnboardingFacesDots;
    this.vpOnboardingFaces = vpOnboardingFaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The root is added to the parent by hand below, so bind
    // always receives the inflated root itself and not the parent that LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.fragment_onboarding_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFacesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path after the block can name it.
    missingId: {
      id = R.id.btn_onboarding_faces_later;
      Button btnOnboardingFacesLater = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingFacesLater == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_faces_next;
      Button btnOnboardingFacesNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingFacesNext == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_faces_close;
      ImageView ivOnboardingFacesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingFacesClose == null) {
        break missingId;
      }

      id = R.id.tl_onboarding_faces_dots;
      TabLayout tlOnboardingFacesDots = ViewBindings.findChildViewById(rootView, id);
      if (tlOnboardingFacesDots == null) {
        break missingId;
      }

      id = R.id.vp_onboarding_faces;
      ViewPager2 vpOnboardingFaces = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboardingFaces == null) {
        break missingId;
      }

      // Reached only when none of the five lookups broke out. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOnboardingFacesBinding((ConstraintLayout) rootView,
          btnOnboardingFacesLater, btnOnboardingFacesNext, ivOnboardingFacesClose,
          tlOnboardingFacesDots, vpOnboardingFaces);
    }
    // getResourceName turns the int ID into its package:id/name form. For example, a missing close
    // image is reported by the name of iv_onboarding_faces_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
