/*
 * Wraps the views of the R.layout.fragment_video hierarchy in typed, non-null fields so callers
 * reach them without repeated lookups. Callers either call inflate, which builds the hierarchy and
 * passes it to bind, or call bind directly on an existing root. bind looks up each required child
 * by id and throws a NullPointerException naming the first id it cannot find. It runs the private
 * constructor only after all lookups succeed, so a returned instance has every field set. The root
 * BlurView also fills bvVideoPlayer, so those two references point to one object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.slider.Slider;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bvVideoPlayer, because bind passes the root view
   * into both constructor slots.
   */
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final IconButton btnSecurityOnboardingBackwards;

  @NonNull
  public final IconButton btnSecurityOnboardingForward;

  @NonNull
  public final IconButton btnSecurityOnboardingPlayToggleLarge;

  @NonNull
  public final IconButton btnSecurityOnboardingPlayToggleMedium;

  @NonNull
  public final IconButton btnSecurityOnboardingVideoClose;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it has no null check
   * of its own.
   */
  @NonNull
  public final BlurView bvVideoPlayer;

  @NonNull
  public final ProgressBar pbSecurityOnboardingLoading;

  @NonNull
  public final StyledPlayerView pvSecurityOnboarding;

  @NonNull
  public final Slider srSecurityOnboardingProgress;

  @NonNull
  public final TextView tvSecurityOnboardingProgress;

  @NonNull
  public final View viewSecurityOnboardingOverlay;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * references it is given.
   */
  private FragmentVideoBinding(@NonNull BlurView rootView,
      @NonNull IconButton btnSecurityOnboardingBackwards,
      @NonNull IconButton btnSecurityOnboardingForward,
      @NonNull IconButton btnSecurityOnboardingPlayToggleLarge,
      @NonNull IconButton btnSecurityOnboardingPlayToggleMedium,
      @NonNull IconButton btnSecurityOnboardingVideoClose, @NonNull BlurView bvVideoPlayer,
      @NonNull ProgressBar pbSecurityOnboardingLoading,
      @NonNull StyledPlayerView pvSecurityOnboarding,
      @NonNull Slider srSecurityOnboardingProgress, @NonNull TextView tvSecurityOnboardingProgress,
      @NonNull View viewSecurityOnboardingOverlay) {
    this.rootView = rootView;
    this.btnSecurityOnboardingBackwards = btnSecurityOnboardingBackwards;
    this.btnSecurityOnboardingForward = btnSecurityOnboardingForward;
    this.btnSecurityOnboardingPlayToggleLarge = btnSecurityOnboardingPlayToggleLarge;
    this.btnSecurityOnboardingPlayToggleMedium = btnSecurityOnboardingPlayToggleMedium;
    this.btnSecurityOnboardingVideoClose = btnSecurityOnboardingVideoClose;
    this.bvVideoPlayer = bvVideoPlayer;
    this.pbSecurityOnboardingLoading = pbSecurityOnboardingLoading;
    this.pvSecurityOnboarding = pvSecurityOnboarding;
    this.srSecurityOnboardingProgress = srSecurityOnboardingProgress;
    this.tvSecurityOnboardingProgress = tvSecurityOnboardingProgress;
    this.viewSecurityOnboardingOverlay = viewSecurityOnboardingOverlay;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching is done by hand in the branch below.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found.
    int id;
    // Each lookup sets id first and breaks out at the first null, so checks run in field order and
    // only the first missing view is reported; for example, if the forward button is absent, the
    // backwards check passes and id stays R.id.btn_security_onboarding_forward.
    missingId: {
      id = R.id.btn_security_onboarding_backwards;
      IconButton btnSecurityOnboardingBackwards = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOnboardingBackwards == null) {
        break missingId;
      }

      id = R.id.btn_security_onboarding_forward;
      IconButton btnSecurityOnboardingForward = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOnboardingForward == null) {
        break missingId;
      }

      id = R.id.btn_security_onboarding_play_toggle_large;
      IconButton btnSecurityOnboardingPlayToggleLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOnboardingPlayToggleLarge == null) {
        break missingId;
      }

      id = R.id.btn_security_onboarding_play_toggle_medium;
      IconButton btnSecurityOnboardingPlayToggleMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOnboardingPlayToggleMedium == null) {
        break missingId;
      }

      id = R.id.btn_security_onboarding_video_close;
      IconButton btnSecurityOnboardingVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOnboardingVideoClose == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, which throws ClassCastException
      // if the layout root is not a BlurView.
      BlurView bvVideoPlayer = (BlurView) rootView;

      id = R.id.pb_security_onboarding_loading;
      ProgressBar pbSecurityOnboardingLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSecurityOnboardingLoading == null) {
        break missingId;
      }

      id = R.id.pv_security_onboarding;
      StyledPlayerView pvSecurityOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (pvSecurityOnboarding == null) {
        break missingId;
      }

      id = R.id.sr_security_onboarding_progress;
      Slider srSecurityOnboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (srSecurityOnboardingProgress == null) {
        break missingId;
      }

      id = R.id.tv_security_onboarding_progress;
      TextView tvSecurityOnboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityOnboardingProgress == null) {
        break missingId;
      }

      id = R.id.view_security_onboarding_overlay;
      View viewSecurityOnboardingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityOnboardingOverlay == null) {
        break missingId;
      }

      // Reached only when all ten id lookups succeeded; the second cast of the same root fills
      // rootView.
      return new FragmentVideoBinding((BlurView) rootView, btnSecurityOnboardingBackwards,
          btnSecurityOnboardingForward, btnSecurityOnboardingPlayToggleLarge,
          btnSecurityOnboardingPlayToggleMedium, btnSecurityOnboardingVideoClose, bvVideoPlayer,
          pbSecurityOnboardingLoading, pvSecurityOnboarding, srSecurityOnboardingProgress,
          tvSecurityOnboardingProgress, viewSecurityOnboardingOverlay);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message reads, for example, Missing required view with ID:
    // <package>:id/pb_security_onboarding_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
