/*
 * Binds the zigbee congrats layout: a FrameLayout root holding a button, a Lottie view, an error
 * screen, two images, a scroll view, two text views and an included checkmark layout. inflate
 * creates R.layout.fragment_zigbee_congrats and calls bind, which finds each child by id in
 * declaration order and throws a NullPointerException naming the first one missing. The included
 * layout is found as a plain View and wrapped by LayoutBlurredRoundedCheckmarkBinding.bind, so
 * layoutCheckmark exposes that nested binding rather than a view. The private constructor runs
 * only after every lookup succeeds.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding;

public final class FragmentZigbeeCongratsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final AppCompatImageView ivConnectedGradient;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds the nested binding for the included checkmark layout, built in bind from the view whose
   * id is layout_checkmark.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutCheckmark;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentZigbeeCongratsBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull LottieAnimationView confetti, @NonNull EmptyScreen error,
      @NonNull AppCompatImageView ivConnectedGradient, @NonNull AppCompatImageView ivIcon,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutCheckmark, @NonNull ScrollView svContent,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.confetti = confetti;
    this.error = error;
    this.ivConnectedGradient = ivConnectedGradient;
    this.ivIcon = ivIcon;
    this.layoutCheckmark = layoutCheckmark;
    this.svContent = svContent;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZigbeeCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZigbeeCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent only supplies layout
    // params for the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_zigbee_congrats, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZigbeeCongratsBinding bind(@NonNull View rootView) {
    int id;
    // If confetti is absent, the btn_next check passes, id becomes R.id.confetti, and the break
    // leaves it there for the error message.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv_connected_gradient;
      AppCompatImageView ivConnectedGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedGradient == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, because only the nested binding built
      // from it is kept.
      id = R.id.layout_checkmark;
      View layoutCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmark == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view; it
      // also runs before the remaining lookups, so it happens even if a later view turns out to be
      // missing.
      LayoutBlurredRoundedCheckmarkBinding binding_layoutCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutCheckmark);

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, into the layoutCheckmark slot; the
      // FrameLayout cast throws ClassCastException for a root of another type.
      return new FragmentZigbeeCongratsBinding((FrameLayout) rootView, btnNext, confetti, error,
          ivConnectedGradient, ivIcon, binding_layoutCheckmark, svContent, tvText, tvTitle);
    }
    // Converts the failed id into its package:id/entry name, so a missing tv_text yields Missing
    // required view with ID: <package>:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
