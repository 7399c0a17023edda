/*
 * Binds the security event icon layout, exposing two ImageViews and a LottieAnimationView. inflate
 * adds the layout into the caller's parent and binds against that parent, so the binding's root is
 * the container the views were added to. bind resolves the base icon, its light variant and the
 * animation in that order. It fails fast on the first one absent, reporting its resource name in a
 * NullPointerException.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.dortavo.smarthome.R;

public final class ViewSecurityEventIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSecurityIcon;

  @NonNull
  public final ImageView ivSecurityIconLight;

  @NonNull
  public final LottieAnimationView lottieSecurityAnim;

  private ViewSecurityEventIconBinding(@NonNull View rootView,
      @NonNull ImageView ivSecurityIcon, @NonNull ImageView ivSecurityIconLight,
      @NonNull LottieAnimationView lottieSecurityAnim) {
    this.rootView = rootView;
    this.ivSecurityIcon = ivSecurityIcon;
    this.ivSecurityIconLight = ivSecurityIconLight;
    this.lottieSecurityAnim = lottieSecurityAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityEventIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the argument named, since parent is both the attach target
    // and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent because the root argument is non-null; the returned view is not needed,
    // since bind searches parent.
    inflater.inflate(R.layout.view_security_event_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSecurityEventIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If more than one view is missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_security_icon;
      ImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = R.id.iv_security_icon_light;
      ImageView ivSecurityIconLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIconLight == null) {
        break missingId;
      }

      id = R.id.lottie_security_anim;
      LottieAnimationView lottieSecurityAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieSecurityAnim == null) {
        break missingId;
      }

      return new ViewSecurityEventIconBinding(rootView, ivSecurityIcon, ivSecurityIconLight,
          lottieSecurityAnim);
    }
    // id still holds the lookup that returned null, for example R.id.lottie_security_anim when
    // only the animation is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
