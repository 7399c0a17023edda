/*
 * Binds the item_blurred_rounded_icon layout: a FrameLayout root with a BlurView, a CardView and
 * two AppCompatImageView children exposed as public fields. The inflate overloads produce the view
 * tree and bind looks the four children up by id, building the binding only when all are present;
 * otherwise it throws with the name of the first id not found.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.core.ui.kit.R;

public final class ItemBlurredRoundedIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivUnderlay;

  private ItemBlurredRoundedIconBinding(@NonNull FrameLayout rootView, @NonNull BlurView blur,
      @NonNull CardView cvIcon, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivUnderlay) {
    this.rootView = rootView;
    this.blur = blur;
    this.cvIcon = cvIcon;
    this.ivCheck = ivCheck;
    this.ivUnderlay = ivUnderlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlurredRoundedIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlurredRoundedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and parent only lends layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_blurred_rounded_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurredRoundedIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order blur, cv_icon, iv_check, iv_underlay sets which id is named when several are
      // missing; with cv_icon and iv_underlay both absent, the message names cv_icon.
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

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

      id = R.id.iv_underlay;
      AppCompatImageView ivUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderlay == null) {
        break missingId;
      }

      return new ItemBlurredRoundedIconBinding((FrameLayout) rootView, blur, cvIcon, ivCheck,
          ivUnderlay);
    }
    // getResourceName turns the numeric id still held in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
