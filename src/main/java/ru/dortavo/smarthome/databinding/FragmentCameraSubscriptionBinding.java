/*
 * Binds the camera subscription layout, rooted at a ConstraintLayout, to twelve typed references:
 * two buttons, an empty-state screen, two images, a features container, a navigation bar, a scroll
 * view and four text views. Both inflate overloads delegate to bind, which resolves every child
 * against the root in a fixed order. A binding is built through the private constructor only when
 * all twelve are found; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentCameraSubscriptionBinding implements ViewBinding {
  /**
   * Outer view of the layout; getRoot hands it out typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCameraSubscriptionPrimary;

  @NonNull
  public final Button btnCameraSubscriptionSecondary;

  @NonNull
  public final EmptyScreen emptyScreenCameraSubscription;

  @NonNull
  public final ImageView ivCameraSubscription;

  @NonNull
  public final ImageView ivCameraSubscriptionBackgroundLight;

  @NonNull
  public final LinearLayout llCameraSubscriptionFeatures;

  @NonNull
  public final NavBar nbCameraSubscription;

  @NonNull
  public final ScrollView svCameraSubscription;

  @NonNull
  public final TextView tvCameraSubscriptionConditions;

  @NonNull
  public final TextView tvCameraSubscriptionConditionsLink;

  @NonNull
  public final TextView tvCameraSubscriptionTariffName;

  @NonNull
  public final AppCompatTextView tvCameraSubscriptionTitle;

  private FragmentCameraSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCameraSubscriptionPrimary, @NonNull Button btnCameraSubscriptionSecondary,
      @NonNull EmptyScreen emptyScreenCameraSubscription, @NonNull ImageView ivCameraSubscription,
      @NonNull ImageView ivCameraSubscriptionBackgroundLight,
      @NonNull LinearLayout llCameraSubscriptionFeatures, @NonNull NavBar nbCameraSubscription,
      @NonNull ScrollView svCameraSubscription, @NonNull TextView tvCameraSubscriptionConditions,
      @NonNull TextView tvCameraSubscriptionConditionsLink,
      @NonNull TextView tvCameraSubscriptionTariffName,
      @NonNull AppCompatTextView tvCameraSubscriptionTitle) {
    this.rootView = rootView;
    this.btnCameraSubscriptionPrimary = btnCameraSubscriptionPrimary;
    this.btnCameraSubscriptionSecondary = btnCameraSubscriptionSecondary;
    this.emptyScreenCameraSubscription = emptyScreenCameraSubscription;
    this.ivCameraSubscription = ivCameraSubscription;
    this.ivCameraSubscriptionBackgroundLight = ivCameraSubscriptionBackgroundLight;
    this.llCameraSubscriptionFeatures = llCameraSubscriptionFeatures;
    this.nbCameraSubscription = nbCameraSubscription;
    this.svCameraSubscription = svCameraSubscription;
    this.tvCameraSubscriptionConditions = tvCameraSubscriptionConditions;
    this.tvCameraSubscriptionConditionsLink = tvCameraSubscriptionConditionsLink;
    this.tvCameraSubscriptionTariffName = tvCameraSubscriptionTariffName;
    this.tvCameraSubscriptionTitle = tvCameraSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the root's XML layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching would make inflate return the
    // parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_camera_subscription, parent, false);
    // Attaching is done here instead, and then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSubscriptionBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID that could not be found.
    int id;
    // Each failed null check leaves this block early; only a full pass reaches the return inside
    // it.
    missingId: {
      // Order decides which ID is reported: with both buttons missing, the primary button's ID is
      // the one named in the exception.
      id = R.id.btn_camera_subscription_primary;
      // The generic lookup is cast to Button at assignment, so a child with this ID but a
      // different class throws ClassCastException here.
      Button btnCameraSubscriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSubscriptionPrimary == null) {
        break missingId;
      }

      id = R.id.btn_camera_subscription_secondary;
      Button btnCameraSubscriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSubscriptionSecondary == null) {
        break missingId;
      }

      id = R.id.empty_screen_camera_subscription;
      EmptyScreen emptyScreenCameraSubscription = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenCameraSubscription == null) {
        break missingId;
      }

      id = R.id.iv_camera_subscription;
      ImageView ivCameraSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSubscription == null) {
        break missingId;
      }

      id = R.id.iv_camera_subscription_background_light;
      ImageView ivCameraSubscriptionBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSubscriptionBackgroundLight == null) {
        break missingId;
      }

      id = R.id.ll_camera_subscription_features;
      LinearLayout llCameraSubscriptionFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llCameraSubscriptionFeatures == null) {
        break missingId;
      }

      id = R.id.nb_camera_subscription;
      NavBar nbCameraSubscription = ViewBindings.findChildViewById(rootView, id);
      if (nbCameraSubscription == null) {
        break missingId;
      }

      id = R.id.sv_camera_subscription;
      ScrollView svCameraSubscription = ViewBindings.findChildViewById(rootView, id);
      if (svCameraSubscription == null) {
        break missingId;
      }

      id = R.id.tv_camera_subscription_conditions;
      TextView tvCameraSubscriptionConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSubscriptionConditions == null) {
        break missingId;
      }

      id = R.id.tv_camera_subscription_conditions_link;
      TextView tvCameraSubscriptionConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSubscriptionConditionsLink == null) {
        break missingId;
      }

      id = R.id.tv_camera_subscription_tariff_name;
      TextView tvCameraSubscriptionTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSubscriptionTariffName == null) {
        break missingId;
      }

      id = R.id.tv_camera_subscription_title;
      // Typed as AppCompatTextView, so the view under this ID must be that class or a subclass of
      // it.
      AppCompatTextView tvCameraSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSubscriptionTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentCameraSubscriptionBinding((ConstraintLayout) rootView,
          btnCameraSubscriptionPrimary, btnCameraSubscriptionSecondary,
          emptyScreenCameraSubscription, ivCameraSubscription, ivCameraSubscriptionBackgroundLight,
          llCameraSubscriptionFeatures, nbCameraSubscription, svCameraSubscription,
          tvCameraSubscriptionConditions, tvCameraSubscriptionConditionsLink,
          tvCameraSubscriptionTariffName, tvCameraSubscriptionTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
