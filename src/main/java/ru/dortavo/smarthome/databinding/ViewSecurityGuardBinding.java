/*
 * Binds the security guard layout: nine ImageViews, a ProgressBar, a SecurityControlButton, a
 * LottieAnimationView and two TextViews, fourteen children in all. inflate adds the layout
 * straight into the caller's parent and binds that parent, so getRoot returns the container rather
 * than a view made here. bind looks the fourteen ids up one by one, in constructor order, and
 * stops at the first that yields null with a NullPointerException naming it. Otherwise every field
 * of the returned binding is non-null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.security.dashboard.ui.widget.SecurityControlButton;

public final class ViewSecurityGuardBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent the caller handed in, which may also
   * hold views outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSecurityCircle;

  @NonNull
  public final ImageView ivSecurityCircleGlow;

  @NonNull
  public final ImageView ivSecurityHighlight;

  @NonNull
  public final ImageView ivSecurityHighlightGreen;

  @NonNull
  public final ImageView ivSecurityLight;

  @NonNull
  public final ImageView ivSecurityLightBig;

  @NonNull
  public final ImageView ivSecurityTonerBlue;

  @NonNull
  public final ImageView ivSecurityTonerHorizontal;

  @NonNull
  public final ImageView ivSecurityWaveBig;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * findChildViewById returns a generic type that is cast where it is assigned, so a view under
   * this id of any class other than SecurityControlButton fails with ClassCastException at that
   * assignment. The same holds for every typed lookup in bind.
   */
  @NonNull
  public final SecurityControlButton securityControlButton;

  @NonNull
  public final LottieAnimationView securityLottieAnimation;

  @NonNull
  public final TextView tvSecurityDescription;

  @NonNull
  public final TextView tvSecurityHeader;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after all
   * fourteen lookups returned non-null views.
   */
  private ViewSecurityGuardBinding(@NonNull View rootView,
      @NonNull ImageView ivSecurityCircle, @NonNull ImageView ivSecurityCircleGlow,
      @NonNull ImageView ivSecurityHighlight, @NonNull ImageView ivSecurityHighlightGreen,
      @NonNull ImageView ivSecurityLight, @NonNull ImageView ivSecurityLightBig,
      @NonNull ImageView ivSecurityTonerBlue, @NonNull ImageView ivSecurityTonerHorizontal,
      @NonNull ImageView ivSecurityWaveBig, @NonNull ProgressBar progressBar,
      @NonNull SecurityControlButton securityControlButton,
      @NonNull LottieAnimationView securityLottieAnimation,
      @NonNull TextView tvSecurityDescription, @NonNull TextView tvSecurityHeader) {
    this.rootView = rootView;
    this.ivSecurityCircle = ivSecurityCircle;
    this.ivSecurityCircleGlow = ivSecurityCircleGlow;
    this.ivSecurityHighlight = ivSecurityHighlight;
    this.ivSecurityHighlightGreen = ivSecurityHighlightGreen;
    this.ivSecurityLight = ivSecurityLight;
    this.ivSecurityLightBig = ivSecurityLightBig;
    this.ivSecurityTonerBlue = ivSecurityTonerBlue;
    this.ivSecurityTonerHorizontal = ivSecurityTonerHorizontal;
    this.ivSecurityWaveBig = ivSecurityWaveBig;
    this.progressBar = progressBar;
    this.securityControlButton = securityControlButton;
    this.securityLottieAnimation = securityLottieAnimation;
    this.tvSecurityDescription = tvSecurityDescription;
    this.tvSecurityHeader = tvSecurityHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time and the rest of the method
    // uses parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, inflate attaches the new views to parent, which is why bind
    // is given parent instead of the returned view.
    inflater.inflate(R.layout.view_security_guard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSecurityGuardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in constructor-parameter order. If both progressBar and tv_security_header are
    // absent, the search stops at progressBar and only that id is named.
    missingId: {
      id = R.id.iv_security_circle;
      ImageView ivSecurityCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityCircle == null) {
        break missingId;
      }

      id = R.id.iv_security_circle_glow;
      ImageView ivSecurityCircleGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityCircleGlow == null) {
        break missingId;
      }

      id = R.id.iv_security_highlight;
      ImageView ivSecurityHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityHighlight == null) {
        break missingId;
      }

      id = R.id.iv_security_highlight_green;
      ImageView ivSecurityHighlightGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityHighlightGreen == null) {
        break missingId;
      }

      id = R.id.iv_security_light;
      ImageView ivSecurityLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityLight == null) {
        break missingId;
      }

      id = R.id.iv_security_light_big;
      ImageView ivSecurityLightBig = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityLightBig == null) {
        break missingId;
      }

      id = R.id.iv_security_toner_blue;
      ImageView ivSecurityTonerBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityTonerBlue == null) {
        break missingId;
      }

      id = R.id.iv_security_toner_horizontal;
      ImageView ivSecurityTonerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityTonerHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_security_wave_big;
      ImageView ivSecurityWaveBig = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityWaveBig == null) {
        break missingId;
      }

      // From here the id names switch to camelCase, but lookup and failure handling are identical
      // to the image views above.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.securityControlButton;
      SecurityControlButton securityControlButton = ViewBindings.findChildViewById(rootView, id);
      if (securityControlButton == null) {
        break missingId;
      }

      id = R.id.security_lottie_animation;
      LottieAnimationView securityLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (securityLottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_security_description;
      TextView tvSecurityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityDescription == null) {
        break missingId;
      }

      id = R.id.tv_security_header;
      TextView tvSecurityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityHeader == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views, so every argument passed here is
      // non-null.
      return new ViewSecurityGuardBinding(rootView, ivSecurityCircle, ivSecurityCircleGlow,
          ivSecurityHighlight, ivSecurityHighlightGreen, ivSecurityLight, ivSecurityLightBig,
          ivSecurityTonerBlue, ivSecurityTonerHorizontal, ivSecurityWaveBig, progressBar,
          securityControlButton, securityLottieAnimation, tvSecurityDescription, tvSecurityHeader);
    }
    // The name comes back as package, type and entry, for example
    // ru.dortavo.smarthome:id/tv_security_header, which identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing was dereferenced, yet a NullPointerException is the type thrown, so callers handling
    // a bind failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
