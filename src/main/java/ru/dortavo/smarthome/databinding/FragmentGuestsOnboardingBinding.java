/*
 * Gives typed access to the views of the guests onboarding layout. inflate loads
 * R.layout.fragment_guests_onboarding and hands its root to bind, which looks up seven required
 * children by id and stores them, with the ConstraintLayout root, in final fields. Because the
 * constructor is private, a caller gets either a binding whose fields are all non-null or a
 * NullPointerException naming the first absent id. Each call builds a fresh binding, and no state
 * is shared between instances.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.storyview.progress.StoryProgressView;

public final class FragmentGuestsOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuestsOnboardingImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StoryProgressView viewStaticProgressLeft;

  @NonNull
  public final StoryProgressView viewStaticProgressRight;

  private FragmentGuestsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView ivClose,
      @NonNull ImageView ivGuestsOnboardingImage, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull StoryProgressView viewStaticProgressLeft,
      @NonNull StoryProgressView viewStaticProgressRight) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.ivGuestsOnboardingImage = ivGuestsOnboardingImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewStaticProgressLeft = viewStaticProgressLeft;
    this.viewStaticProgressRight = viewStaticProgressRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, which bind needs; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_guests_onboarding, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, reaching the throw with id still
    // holding the view just searched; lookups run in field order, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guests_onboarding_image;
      ImageView ivGuestsOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestsOnboardingImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_static_progress_left;
      StoryProgressView viewStaticProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewStaticProgressLeft == null) {
        break missingId;
      }

      id = R.id.view_static_progress_right;
      StoryProgressView viewStaticProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (viewStaticProgressRight == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type fails here with
      // ClassCastException, after all seven lookups have passed.
      return new FragmentGuestsOnboardingBinding((ConstraintLayout) rootView, btnNext, ivClose,
          ivGuestsOnboardingImage, tvDescription, tvTitle, viewStaticProgressLeft,
          viewStaticProgressRight);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_next produces a message
    // ending in :id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
