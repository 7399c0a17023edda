/*
 * Binds the layout_blurred_rounded_checkmark layout: a FrameLayout root containing a CardView, two
 * image views and two RealtimeBlurView instances, each held in a public final field. bind resolves
 * all five children by id in a fixed order and only then builds the binding, so a binding object
 * always has every field non-null. Any missing child stops the lookup and produces an exception
 * naming the first id not found.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import ru.dortavo.smarthome.core.ui.R;

public final class LayoutBlurredRoundedCheckmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ImageView ivCheckmarkOverlay;

  /**
   * lowerBlur and upperBlur share the RealtimeBlurView type and are told apart only by their ids,
   * lower_blur and upper_blur.
   */
  @NonNull
  public final RealtimeBlurView lowerBlur;

  @NonNull
  public final RealtimeBlurView upperBlur;

  private LayoutBlurredRoundedCheckmarkBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvIcon, @NonNull AppCompatImageView ivCheck,
      @NonNull ImageView ivCheckmarkOverlay, @NonNull RealtimeBlurView lowerBlur,
      @NonNull RealtimeBlurView upperBlur) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivCheck = ivCheck;
    this.ivCheckmarkOverlay = ivCheckmarkOverlay;
    this.lowerBlur = lowerBlur;
    this.upperBlur = upperBlur;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlurredRoundedCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlurredRoundedCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the parent's layout
    // params while returning the layout's own root rather than the parent; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blurred_rounded_checkmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlurredRoundedCheckmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order cv_icon, iv_check, iv_checkmark_overlay, lower_blur, upper_blur decides
      // which id is reported when several are missing; e.g. if both iv_check and upper_blur are
      // absent, the message names iv_check.
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_checkmark_overlay;
      ImageView ivCheckmarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmarkOverlay == null) {
        break missingId;
      }

      id = R.id.lower_blur;
      RealtimeBlurView lowerBlur = ViewBindings.findChildViewById(rootView, id);
      if (lowerBlur == null) {
        break missingId;
      }

      id = R.id.upper_blur;
      RealtimeBlurView upperBlur = ViewBindings.findChildViewById(rootView, id);
      if (upperBlur == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five lookups succeed.
      return new LayoutBlurredRoundedCheckmarkBinding((FrameLayout) rootView, cvIcon, ivCheck,
          ivCheckmarkOverlay, lowerBlur, upperBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
