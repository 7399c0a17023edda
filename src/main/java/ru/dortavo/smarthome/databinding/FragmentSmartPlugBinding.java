/*
 * Inflates or wraps the smart plug screen layout and keeps typed references to nine children.
 * These are an error screen, a background image, a guideline, a progress bar, two constraint
 * groups, a parameter block, a state switch and a plain view. inflate leads to bind, which looks
 * up each child by id in a fixed order. bind returns a binding with every field set, or throws a
 * NullPointerException naming the first id it could not find. Layout helpers such as the guideline
 * and groups are bound and checked just like visible widgets.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.DeviceParametersHorizontalBlockFixedView;

public final class FragmentSmartPlugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen errorView;

  @NonNull
  public final AppCompatImageView lightBackground;

  /**
   * A Guideline is a positioning helper for ConstraintLayout, but it is still a view with an id.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline lightBackgroundStartLine;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together. Toggling
   * this field shows or hides that whole set at once; the set itself is defined in the layout.
   */
  @NonNull
  public final Group screenContent;

  @NonNull
  public final DeviceParametersHorizontalBlockFixedView smartSocketDataBlock;

  /**
   * Another Group, so its visibility also drives the views it references, separately from
   * screenContent.
   */
  @NonNull
  public final Group smartSocketDataHelpers;

  @NonNull
  public final DeviceStateSwitch stateSwitchButton;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSmartSocketGuidelineToolbar;

  private FragmentSmartPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen errorView, @NonNull AppCompatImageView lightBackground,
      @NonNull Guideline lightBackgroundStartLine, @NonNull ProgressBar progress,
      @NonNull Group screenContent,
      @NonNull DeviceParametersHorizontalBlockFixedView smartSocketDataBlock,
      @NonNull Group smartSocketDataHelpers, @NonNull DeviceStateSwitch stateSwitchButton,
      @NonNull View viewSmartSocketGuidelineToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.lightBackground = lightBackground;
    this.lightBackgroundStartLine = lightBackgroundStartLine;
    this.progress = progress;
    this.screenContent = screenContent;
    this.smartSocketDataBlock = smartSocketDataBlock;
    this.smartSocketDataHelpers = smartSocketDataHelpers;
    this.stateSwitchButton = stateSwitchButton;
    this.viewSmartSocketGuidelineToolbar = viewSmartSocketGuidelineToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. A true attachToParent adds it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlugBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. A layout lacking both
      // progress and state_switch_button, for example, reports progress.
      id = R.id.error_view;
      EmptyScreen errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.light_background;
      AppCompatImageView lightBackground = ViewBindings.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.light_background_start_line;
      Guideline lightBackgroundStartLine = ViewBindings.findChildViewById(rootView, id);
      if (lightBackgroundStartLine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.screen_content;
      Group screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.smart_socket_data_block;
      // DeviceParametersHorizontalBlockFixedView is an app view; the lookup returns it already
      // typed.
      DeviceParametersHorizontalBlockFixedView smartSocketDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (smartSocketDataBlock == null) {
        break missingId;
      }

      id = R.id.smart_socket_data_helpers;
      Group smartSocketDataHelpers = ViewBindings.findChildViewById(rootView, id);
      if (smartSocketDataHelpers == null) {
        break missingId;
      }

      id = R.id.state_switch_button;
      DeviceStateSwitch stateSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchButton == null) {
        break missingId;
      }

      // Last check. Past this point, all nine fields are non-null.
      id = R.id.view_smart_socket_guideline_toolbar;
      View viewSmartSocketGuidelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartSocketGuidelineToolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentSmartPlugBinding((ConstraintLayout) rootView, errorView, lightBackground,
          lightBackgroundStartLine, progress, screenContent, smartSocketDataBlock,
          smartSocketDataHelpers, stateSwitchButton, viewSmartSocketGuidelineToolbar);
    }
    // id still holds the failed lookup; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
