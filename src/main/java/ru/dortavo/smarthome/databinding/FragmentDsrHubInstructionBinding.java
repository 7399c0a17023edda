/*
 * Connects the hub instruction screen's layout to typed view references: the root FrameLayout plus
 * eleven required child views, exposed as final fields. Callers either use an inflate overload,
 * which inflates the layout and then hands it to bind, or call bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order and builds the object only after every
 * lookup succeeds, so an existing instance never holds a null view. The checkmark area is kept as
 * its own nested binding rather than as a plain view.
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
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding;

/**
 * The constructor is private, so every instance comes from bind, and bind runs the missing-view
 * checks first.
 */
public final class FragmentDsrHubInstructionBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDsrHubInstructionNext;

  @NonNull
  public final AppCompatImageView ivDsrHubInstructionGradient;

  @NonNull
  public final AppCompatImageView ivDsrHubInstructionIcon;

  @NonNull
  public final AppCompatImageView ivDsrHubInstructionIconBackgroundLight;

  @NonNull
  public final LottieAnimationView lavDsrHubInstructionConfetti;

  /**
   * Views inside the included checkmark layout are reached through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutDsrHubInstructionCheckmark;

  @NonNull
  public final NavBar nbDsrHubInstructionToolbar;

  @NonNull
  public final ScrollView svDsrHubInstructionContent;

  @NonNull
  public final AppCompatTextView tvDsrHubInstructionText;

  @NonNull
  public final AppCompatTextView tvDsrHubInstructionTitle;

  @NonNull
  public final View viewDsrHubInstructionIconArea;

  private FragmentDsrHubInstructionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDsrHubInstructionNext,
      @NonNull AppCompatImageView ivDsrHubInstructionGradient,
      @NonNull AppCompatImageView ivDsrHubInstructionIcon,
      @NonNull AppCompatImageView ivDsrHubInstructionIconBackgroundLight,
      @NonNull LottieAnimationView lavDsrHubInstructionConfetti,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutDsrHubInstructionCheckmark,
      @NonNull NavBar nbDsrHubInstructionToolbar, @NonNull ScrollView svDsrHubInstructionContent,
      @NonNull AppCompatTextView tvDsrHubInstructionText,
      @NonNull AppCompatTextView tvDsrHubInstructionTitle,
      @NonNull View viewDsrHubInstructionIconArea) {
    // The constructor only stores its arguments; all validation has already happened in bind.
    this.rootView = rootView;
    this.btnDsrHubInstructionNext = btnDsrHubInstructionNext;
    this.ivDsrHubInstructionGradient = ivDsrHubInstructionGradient;
    this.ivDsrHubInstructionIcon = ivDsrHubInstructionIcon;
    this.ivDsrHubInstructionIconBackgroundLight = ivDsrHubInstructionIconBackgroundLight;
    this.lavDsrHubInstructionConfetti = lavDsrHubInstructionConfetti;
    this.layoutDsrHubInstructionCheckmark = layoutDsrHubInstructionCheckmark;
    this.nbDsrHubInstructionToolbar = nbDsrHubInstructionToolbar;
    this.svDsrHubInstructionContent = svDsrHubInstructionContent;
    this.tvDsrHubInstructionText = tvDsrHubInstructionText;
    this.tvDsrHubInstructionTitle = tvDsrHubInstructionTitle;
    this.viewDsrHubInstructionIconArea = viewDsrHubInstructionIconArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, which is the inflated layout's top-level view when an
    // inflate overload was used.
    return rootView;
  }

  @NonNull
  public static FragmentDsrHubInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to build layout parameters from, and nothing
    // attaches the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrHubInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate so that layout parameters can be generated from it, but
    // attachToParent is always false here; the add below does any attaching, and then bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_dsr_hub_instruction, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is then
    // called on it and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsrHubInstructionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be used for the error message.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, which skips the
    // constructor.
    missingId: {
      id = R.id.btn_dsr_hub_instruction_next;
      Button btnDsrHubInstructionNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDsrHubInstructionNext == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_instruction_gradient;
      AppCompatImageView ivDsrHubInstructionGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubInstructionGradient == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_instruction_icon;
      AppCompatImageView ivDsrHubInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubInstructionIcon == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_instruction_icon_background_light;
      AppCompatImageView ivDsrHubInstructionIconBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubInstructionIconBackgroundLight == null) {
        break missingId;
      }

      id = R.id.lav_dsr_hub_instruction_confetti;
      LottieAnimationView lavDsrHubInstructionConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lavDsrHubInstructionConfetti == null) {
        break missingId;
      }

      id = R.id.layout_dsr_hub_instruction_checkmark;
      // The included layout is first found as a plain View and then wrapped by its own binding
      // class, so this class never has to know the included layout's inner views.
      View layoutDsrHubInstructionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutDsrHubInstructionCheckmark == null) {
        break missingId;
      }
      LayoutBlurredRoundedCheckmarkBinding binding_layoutDsrHubInstructionCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutDsrHubInstructionCheckmark);

      id = R.id.nb_dsr_hub_instruction_toolbar;
      NavBar nbDsrHubInstructionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrHubInstructionToolbar == null) {
        break missingId;
      }

      id = R.id.sv_dsr_hub_instruction_content;
      ScrollView svDsrHubInstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (svDsrHubInstructionContent == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_instruction_text;
      AppCompatTextView tvDsrHubInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_instruction_title;
      AppCompatTextView tvDsrHubInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubInstructionTitle == null) {
        break missingId;
      }

      id = R.id.view_dsr_hub_instruction_icon_area;
      View viewDsrHubInstructionIconArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDsrHubInstructionIconArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDsrHubInstructionBinding((FrameLayout) rootView, btnDsrHubInstructionNext,
          ivDsrHubInstructionGradient, ivDsrHubInstructionIcon,
          ivDsrHubInstructionIconBackgroundLight, lavDsrHubInstructionConfetti,
          binding_layoutDsrHubInstructionCheckmark, nbDsrHubInstructionToolbar,
          svDsrHubInstructionContent, tvDsrHubInstructionText, tvDsrHubInstructionTitle,
          viewDsrHubInstructionIconArea);
    }
    // For example, if btn and gradient are found but iv_dsr_hub_instruction_icon is missing, id
    // holds that icon id and the message ends in "<package>:id/iv_dsr_hub_instruction_icon". Only
    // the first missing view in lookup order gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
