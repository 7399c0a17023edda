/*
 * Binds the humidifier control layout to typed view references. inflate loads
 * R.layout.fragment_spi_humidifier_control without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up eight views by id in a fixed order. It then
 * either builds the object from all eight or throws a NullPointerException that names the first id
 * not found. Once built, the object keeps the root and eight non-null references that never
 * change, so callers read views through its fields instead of repeating id lookups.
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
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView;
import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.DeviceModeControlHorizontalBlockFixedView;
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView;

public final class FragmentSpiHumidifierControlBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same instance every
   * time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group shows no content itself; it applies its visibility to the views it
   * references, so one call on it shows or hides a whole set.
   */
  @NonNull
  public final Group groupSpiHumidifierError;

  @NonNull
  public final Group groupSpiHumidifierModeOn;

  @NonNull
  public final ImageView ivSpiHumidifierError;

  @NonNull
  public final DeviceModeControlHorizontalBlockFixedView spiHumidifierPowerControl;

  @NonNull
  public final SliderControlWidgetView spiHumidifierSlider;

  @NonNull
  public final SliderWithControlBackgroundView spiHumidifierSliderBackground;

  @NonNull
  public final TextView tvSpiHumidifierError;

  @NonNull
  public final TextView tvSpiHumidifierErrorHint;

  private FragmentSpiHumidifierControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSpiHumidifierError, @NonNull Group groupSpiHumidifierModeOn,
      @NonNull ImageView ivSpiHumidifierError,
      @NonNull DeviceModeControlHorizontalBlockFixedView spiHumidifierPowerControl,
      @NonNull SliderControlWidgetView spiHumidifierSlider,
      @NonNull SliderWithControlBackgroundView spiHumidifierSliderBackground,
      @NonNull TextView tvSpiHumidifierError, @NonNull TextView tvSpiHumidifierErrorHint) {
    this.rootView = rootView;
    this.groupSpiHumidifierError = groupSpiHumidifierError;
    this.groupSpiHumidifierModeOn = groupSpiHumidifierModeOn;
    this.ivSpiHumidifierError = ivSpiHumidifierError;
    this.spiHumidifierPowerControl = spiHumidifierPowerControl;
    this.spiHumidifierSlider = spiHumidifierSlider;
    this.spiHumidifierSliderBackground = spiHumidifierSliderBackground;
    this.tvSpiHumidifierError = tvSpiHumidifierError;
    this.tvSpiHumidifierErrorHint = tvSpiHumidifierErrorHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpiHumidifierControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpiHumidifierControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root, which bind needs; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_spi_humidifier_control, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpiHumidifierControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_spi_humidifier_error;
      // Lookups run in this order, so if both group views are absent the error names
      // group_spi_humidifier_error.
      Group groupSpiHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (groupSpiHumidifierError == null) {
        break missingId;
      }

      id = R.id.group_spi_humidifier_mode_on;
      Group groupSpiHumidifierModeOn = ViewBindings.findChildViewById(rootView, id);
      if (groupSpiHumidifierModeOn == null) {
        break missingId;
      }

      id = R.id.iv_spi_humidifier_error;
      ImageView ivSpiHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (ivSpiHumidifierError == null) {
        break missingId;
      }

      id = R.id.spi_humidifier_power_control;
      // The generic result is assigned to the custom view type, so a view of another class at this
      // id throws ClassCastException rather than the missing-view error.
      DeviceModeControlHorizontalBlockFixedView spiHumidifierPowerControl = ViewBindings.findChildViewById(rootView, id);
      if (spiHumidifierPowerControl == null) {
        break missingId;
      }

      id = R.id.spi_humidifier_slider;
      SliderControlWidgetView spiHumidifierSlider = ViewBindings.findChildViewById(rootView, id);
      if (spiHumidifierSlider == null) {
        break missingId;
      }

      id = R.id.spi_humidifier_slider_background;
      SliderWithControlBackgroundView spiHumidifierSliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (spiHumidifierSliderBackground == null) {
        break missingId;
      }

      id = R.id.tv_spi_humidifier_error;
      TextView tvSpiHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiHumidifierError == null) {
        break missingId;
      }

      id = R.id.tv_spi_humidifier_error_hint;
      TextView tvSpiHumidifierErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiHumidifierErrorHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eight
      // views were found.
      return new FragmentSpiHumidifierControlBinding((ConstraintLayout) rootView,
          groupSpiHumidifierError, groupSpiHumidifierModeOn, ivSpiHumidifierError,
          spiHumidifierPowerControl, spiHumidifierSlider, spiHumidifierSliderBackground,
          tvSpiHumidifierError, tvSpiHumidifierErrorHint);
    }
    // Only reachable through a break, so id holds the one lookup that failed; getResourceName
    // turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
