/*
 * Binds the views of the fragment_zigbee_instruction layout, whose root is a FrameLayout, to ten
 * typed fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each child id in field order. It then builds the binding through the private
 * constructor, or throws for the first id it cannot find. Fields are final and set once per view
 * tree.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentZigbeeInstructionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final LottieAnimationView ivGradient;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as ConstraintLayout; the NestedScrollView in this layout is the svZigbeeInstruction
   * field.
   */
  @NonNull
  public final ConstraintLayout svContent;

  @NonNull
  public final NestedScrollView svZigbeeInstruction;

  @NonNull
  public final NavBar toolbar;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private FragmentZigbeeInstructionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNext, @NonNull EmptyScreen error, @NonNull LottieAnimationView ivGradient,
      @NonNull LottieAnimationView ivIcon, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout svContent, @NonNull NestedScrollView svZigbeeInstruction,
      @NonNull NavBar toolbar, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.error = error;
    this.ivGradient = ivGradient;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.svContent = svContent;
    this.svZigbeeInstruction = svZigbeeInstruction;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZigbeeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and layout params declared on the layout's
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZigbeeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps inflate returning the layout root instead of parent; attaching happens only in
    // the step below.
    View root = inflater.inflate(R.layout.fragment_zigbee_instruction, parent, false);
    // parent must be non-null whenever attachToRoot is true, because addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZigbeeInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // Lookups follow field order starting with btn_next, so when several ids are absent the
      // exception names the earliest one.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      LottieAnimationView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svContent;
      ConstraintLayout svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sv_zigbee_instruction;
      NestedScrollView svZigbeeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (svZigbeeInstruction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all ten lookups returned a view; the FrameLayout cast throws
      // ClassCastException if rootView is some other type.
      return new FragmentZigbeeInstructionBinding((FrameLayout) rootView, btnNext, error, ivGradient,
          ivIcon, progress, svContent, svZigbeeInstruction, toolbar, tvText, tvTitle);
    }
    // Resolving the name needs rootView's Resources; an id they do not know makes getResourceName
    // throw Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, never as a null binding, so a returned
    // binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
