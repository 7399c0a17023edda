/*
 * Holds direct, typed references to every view of the conditioner fragment layout, so callers can
 * use those views without doing their own lookups. The static inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind finds twenty-five required child views
 * by id, stops and throws at the first one that is absent, and otherwise passes all of them with
 * the root to the private constructor. Every field is final and set once, so a layout change that
 * drops or renames an id makes bind fail rather than leaving a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class FragmentConditionerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child-view fields are final and non-null once bind succeeds, so callers read them
   * directly without null checks.
   */
  @NonNull
  public final ColorCircularSeekBar conditionerSlider;

  @NonNull
  public final SliderWithControlBackgroundView conditionerSliderBackground;

  /**
   * A ConstraintLayout Group drives the visibility of all the views it references together, so
   * setting visibility on this field shows or hides its whole set at once.
   */
  @NonNull
  public final Group groupConditionerError;

  /**
   * Same kind of visibility group as groupConditionerError, toggled as one unit.
   */
  @NonNull
  public final Group groupConditionerModeOn;

  @NonNull
  public final ImageView ivConditionerBlinds;

  @NonNull
  public final ImageView ivConditionerDividerLeft;

  @NonNull
  public final ImageView ivConditionerDividerMiddle;

  @NonNull
  public final ImageView ivConditionerDividerRight;

  @NonNull
  public final ImageView ivConditionerError;

  @NonNull
  public final ImageView ivConditionerMode;

  @NonNull
  public final ImageView ivConditionerModeIcon;

  @NonNull
  public final ImageView ivConditionerPower;

  @NonNull
  public final ImageView ivConditionerSettingsBadge;

  @NonNull
  public final TextView tvConditionerError;

  @NonNull
  public final TextView tvConditionerErrorHint;

  @NonNull
  public final TextView tvConditionerHint;

  @NonNull
  public final TextView tvConditionerMode;

  @NonNull
  public final TextView tvConditionerValue;

  @NonNull
  public final TextView tvConditionerValueUpper;

  @NonNull
  public final View viewConditionerLeft;

  @NonNull
  public final View viewConditionerMiddle;

  @NonNull
  public final View viewConditionerPositionDividerLeft;

  @NonNull
  public final View viewConditionerPositionDividerMiddle;

  @NonNull
  public final View viewConditionerPositionDividerRight;

  @NonNull
  public final View viewConditionerRight;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree; the parameters follow the same order as the lookups in bind.
   */
  private FragmentConditionerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircularSeekBar conditionerSlider,
      @NonNull SliderWithControlBackgroundView conditionerSliderBackground,
      @NonNull Group groupConditionerError, @NonNull Group groupConditionerModeOn,
      @NonNull ImageView ivConditionerBlinds, @NonNull ImageView ivConditionerDividerLeft,
      @NonNull ImageView ivConditionerDividerMiddle, @NonNull ImageView ivConditionerDividerRight,
      @NonNull ImageView ivConditionerError, @NonNull ImageView ivConditionerMode,
      @NonNull ImageView ivConditionerModeIcon, @NonNull ImageView ivConditionerPower,
      @NonNull ImageView ivConditionerSettingsBadge, @NonNull TextView tvConditionerError,
      @NonNull TextView tvConditionerErrorHint, @NonNull TextView tvConditionerHint,
      @NonNull TextView tvConditionerMode, @NonNull TextView tvConditionerValue,
      @NonNull TextView tvConditionerValueUpper, @NonNull View viewConditionerLeft,
      @NonNull View viewConditionerMiddle, @NonNull View viewConditionerPositionDividerLeft,
      @NonNull View viewConditionerPositionDividerMiddle,
      @NonNull View viewConditionerPositionDividerRight, @NonNull View viewConditionerRight) {
    this.rootView = rootView;
    this.conditionerSlider = conditionerSlider;
    this.conditionerSliderBackground = conditionerSliderBackground;
    this.groupConditionerError = groupConditionerError;
    this.groupConditionerModeOn = groupConditionerModeOn;
    this.ivConditionerBlinds = ivConditionerBlinds;
    this.ivConditionerDividerLeft = ivConditionerDividerLeft;
    this.ivConditionerDividerMiddle = ivConditionerDividerMiddle;
    this.ivConditionerDividerRight = ivConditionerDividerRight;
    this.ivConditionerError = ivConditionerError;
    this.ivConditionerMode = ivConditionerMode;
    this.ivConditionerModeIcon = ivConditionerModeIcon;
    this.ivConditionerPower = ivConditionerPower;
    this.ivConditionerSettingsBadge = ivConditionerSettingsBadge;
    this.tvConditionerError = tvConditionerError;
    this.tvConditionerErrorHint = tvConditionerErrorHint;
    this.tvConditionerHint = tvConditionerHint;
    this.tvConditionerMode = tvConditionerMode;
    this.tvConditionerValue = tvConditionerValue;
    this.tvConditionerValueUpper = tvConditionerValueUpper;
    this.viewConditionerLeft = viewConditionerLeft;
    this.viewConditionerMiddle = viewConditionerMiddle;
    this.viewConditionerPositionDividerLeft = viewConditionerPositionDividerLeft;
    this.viewConditionerPositionDividerMiddle = viewConditionerPositionDividerMiddle;
    this.viewConditionerPositionDividerRight = viewConditionerPositionDividerRight;
    this.viewConditionerRight = viewConditionerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no parent is known; it is equivalent to inflate(inflater, null, false), so the root
   * gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added through parent.addView.
   */
  @NonNull
  public static FragmentConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false but still passes parent, so LayoutInflater can
    // build layout params from it while the returned view stays the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_conditioner, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated layout, which bind needs to
    // cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here before the caller receives a binding.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere; rootView must be a ConstraintLayout holding
   * every required id, or the final cast or the missing-view exception fails the call.
   */
  @NonNull
  public static FragmentConditionerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks to the shared error path
    // below, and control cannot fall out of the block normally because its last statement returns.
    missingId: {
      // Each step sets id before searching, which lets the error path name the exact view; for
      // example, if only tv_conditioner_hint were absent, the first fifteen lookups succeed and
      // the break leaves id equal to R.id.tv_conditioner_hint.
      id = R.id.conditioner_slider;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches; the result type is inferred from the local variable, so a match of a different
      // class fails here with ClassCastException instead of returning null.
      ColorCircularSeekBar conditionerSlider = ViewBindings.findChildViewById(rootView, id);
      if (conditionerSlider == null) {
        break missingId;
      }

      id = R.id.conditioner_slider_background;
      SliderWithControlBackgroundView conditionerSliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (conditionerSliderBackground == null) {
        break missingId;
      }

      id = R.id.group_conditioner_error;
      Group groupConditionerError = ViewBindings.findChildViewById(rootView, id);
      if (groupConditionerError == null) {
        break missingId;
      }

      id = R.id.group_conditioner_mode_on;
      Group groupConditionerModeOn = ViewBindings.findChildViewById(rootView, id);
      if (groupConditionerModeOn == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_blinds;
      ImageView ivConditionerBlinds = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerBlinds == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_divider_left;
      ImageView ivConditionerDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerDividerLeft == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_divider_middle;
      ImageView ivConditionerDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerDividerMiddle == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_divider_right;
      ImageView ivConditionerDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerDividerRight == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_error;
      ImageView ivConditionerError = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerError == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_mode;
      ImageView ivConditionerMode = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerMode == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_mode_icon;
      ImageView ivConditionerModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_power;
      ImageView ivConditionerPower = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerPower == null) {
        break missingId;
      }

      id = R.id.iv_conditioner_settings_badge;
      ImageView ivConditionerSettingsBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionerSettingsBadge == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_error;
      TextView tvConditionerError = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerError == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_error_hint;
      TextView tvConditionerErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_hint;
      TextView tvConditionerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerHint == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_mode;
      TextView tvConditionerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerMode == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_value;
      TextView tvConditionerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerValue == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_value_upper;
      TextView tvConditionerValueUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerValueUpper == null) {
        break missingId;
      }

      id = R.id.view_conditioner_left;
      View viewConditionerLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerLeft == null) {
        break missingId;
      }

      id = R.id.view_conditioner_middle;
      View viewConditionerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerMiddle == null) {
        break missingId;
      }

      id = R.id.view_conditioner_position_divider_left;
      View viewConditionerPositionDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerPositionDividerLeft == null) {
        break missingId;
      }

      id = R.id.view_conditioner_position_divider_middle;
      View viewConditionerPositionDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerPositionDividerMiddle == null) {
        break missingId;
      }

      id = R.id.view_conditioner_position_divider_right;
      View viewConditionerPositionDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerPositionDividerRight == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absence, so when several ids are
      // missing only the earliest one in this sequence is reported.
      id = R.id.view_conditioner_right;
      View viewConditionerRight = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionerRight == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the root is a different view type.
      return new FragmentConditionerBinding((ConstraintLayout) rootView, conditionerSlider,
          conditionerSliderBackground, groupConditionerError, groupConditionerModeOn,
          ivConditionerBlinds, ivConditionerDividerLeft, ivConditionerDividerMiddle,
          ivConditionerDividerRight, ivConditionerError, ivConditionerMode, ivConditionerModeIcon,
          ivConditionerPower, ivConditionerSettingsBadge, tvConditionerError, tvConditionerErrorHint,
          tvConditionerHint, tvConditionerMode, tvConditionerValue, tvConditionerValueUpper,
          viewConditionerLeft, viewConditionerMiddle, viewConditionerPositionDividerLeft,
          viewConditionerPositionDividerMiddle, viewConditionerPositionDividerRight,
          viewConditionerRight);
    }
    // Converts the numeric id left by the failed step into its resource name for the message; this
    // local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout
    // missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
