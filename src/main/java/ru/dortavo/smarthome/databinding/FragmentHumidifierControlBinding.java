/*
 * Gives typed access to the humidifier control layout: inflate loads
 * R.layout.fragment_humidifier_control and bind resolves twenty-one required children by id,
 * holding them with the ConstraintLayout root in final fields. Several of those children are
 * ConstraintLayout Group helpers, which let callers change the visibility of a whole set of views
 * at once. The constructor is private, so bind is the only path to an instance. Every binding
 * therefore has all fields set; otherwise none is created, and a NullPointerException names the
 * first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView;
import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.DeviceModeControlHorizontalBlockFixedView;
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView;
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeHorizontalSwitcher;

public final class FragmentHumidifierControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTSCellCounterWithData cellHumidifierTimer;

  /**
   * A separate lookup from cellHumidifierTimer, so the layout must declare both ids even if one
   * view sits inside the other.
   */
  @NonNull
  public final CardView cvHumidifierTimer;

  /**
   * Group is a ConstraintLayout helper, not a container: setting its visibility applies to the
   * views it references by id, which are bound as their own fields here.
   */
  @NonNull
  public final Group groupHumidifierError;

  @NonNull
  public final Group groupHumidifierModeOn;

  @NonNull
  public final Group groupHumidifierNowInRoom;

  @NonNull
  public final DeviceModeControlHorizontalBlockFixedView humidifierModeControlsBlock;

  @NonNull
  public final SliderControlWidgetView humidifierSlider;

  @NonNull
  public final SliderWithControlBackgroundView humidifierSliderBackground;

  @NonNull
  public final ImageView ivHumidifierError;

  @NonNull
  public final ImageView ivHumidifierWidgetHumidity;

  @NonNull
  public final ImageView ivHumidifierWidgetHumidityBackground;

  @NonNull
  public final ImageView ivHumidifierWidgetTemperature;

  @NonNull
  public final ImageView ivHumidifierWidgetTemperatureBackground;

  /**
   * Required alongside humidifierModeControlsBlock, so any layout used with this binding must
   * declare both ids or bind fails.
   */
  @NonNull
  public final ModeHorizontalSwitcher switchHumidifierMode;

  @NonNull
  public final TextView tvHumidifierError;

  @NonNull
  public final TextView tvHumidifierErrorHint;

  @NonNull
  public final TextView tvHumidifierWidgetHumidity;

  @NonNull
  public final TextView tvHumidifierWidgetHumidityHint;

  @NonNull
  public final TextView tvHumidifierWidgetTemperature;

  @NonNull
  public final TextView tvHumidifierWidgetTemperatureHint;

  @NonNull
  public final TextView tvHumidifierWidgetsHint;

  private FragmentHumidifierControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTSCellCounterWithData cellHumidifierTimer, @NonNull CardView cvHumidifierTimer,
      @NonNull Group groupHumidifierError, @NonNull Group groupHumidifierModeOn,
      @NonNull Group groupHumidifierNowInRoom,
      @NonNull DeviceModeControlHorizontalBlockFixedView humidifierModeControlsBlock,
      @NonNull SliderControlWidgetView humidifierSlider,
      @NonNull SliderWithControlBackgroundView humidifierSliderBackground,
      @NonNull ImageView ivHumidifierError, @NonNull ImageView ivHumidifierWidgetHumidity,
      @NonNull ImageView ivHumidifierWidgetHumidityBackground,
      @NonNull ImageView ivHumidifierWidgetTemperature,
      @NonNull ImageView ivHumidifierWidgetTemperatureBackground,
      @NonNull ModeHorizontalSwitcher switchHumidifierMode, @NonNull TextView tvHumidifierError,
      @NonNull TextView tvHumidifierErrorHint, @NonNull TextView tvHumidifierWidgetHumidity,
      @NonNull TextView tvHumidifierWidgetHumidityHint,
      @NonNull TextView tvHumidifierWidgetTemperature,
      @NonNull TextView tvHumidifierWidgetTemperatureHint,
      @NonNull TextView tvHumidifierWidgetsHint) {
    this.rootView = rootView;
    this.cellHumidifierTimer = cellHumidifierTimer;
    this.cvHumidifierTimer = cvHumidifierTimer;
    this.groupHumidifierError = groupHumidifierError;
    this.groupHumidifierModeOn = groupHumidifierModeOn;
    this.groupHumidifierNowInRoom = groupHumidifierNowInRoom;
    this.humidifierModeControlsBlock = humidifierModeControlsBlock;
    this.humidifierSlider = humidifierSlider;
    this.humidifierSliderBackground = humidifierSliderBackground;
    this.ivHumidifierError = ivHumidifierError;
    this.ivHumidifierWidgetHumidity = ivHumidifierWidgetHumidity;
    this.ivHumidifierWidgetHumidityBackground = ivHumidifierWidgetHumidityBackground;
    this.ivHumidifierWidgetTemperature = ivHumidifierWidgetTemperature;
    this.ivHumidifierWidgetTemperatureBackground = ivHumidifierWidgetTemperatureBackground;
    this.switchHumidifierMode = switchHumidifierMode;
    this.tvHumidifierError = tvHumidifierError;
    this.tvHumidifierErrorHint = tvHumidifierErrorHint;
    this.tvHumidifierWidgetHumidity = tvHumidifierWidgetHumidity;
    this.tvHumidifierWidgetHumidityHint = tvHumidifierWidgetHumidityHint;
    this.tvHumidifierWidgetTemperature = tvHumidifierWidgetTemperature;
    this.tvHumidifierWidgetTemperatureHint = tvHumidifierWidgetTemperatureHint;
    this.tvHumidifierWidgetsHint = tvHumidifierWidgetsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, narrowing ViewBinding's View, so callers can reach
    // ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHumidifierControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root and nothing is attached; the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumidifierControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of the parent, so bind below
    // searches the right view; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_humidifier_control, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its @Nullable mark, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumidifierControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all twenty-one checks: any null breaks to the code
    // after it, skipping the return, with id naming the view that failed.
    missingId: {
      id = R.id.cell_humidifier_timer;
      // The generic lookup casts at assignment, so a view of another class under this id throws
      // ClassCastException here rather than breaking out.
      MTSCellCounterWithData cellHumidifierTimer = ViewBindings.findChildViewById(rootView, id);
      if (cellHumidifierTimer == null) {
        break missingId;
      }

      id = R.id.cv_humidifier_timer;
      CardView cvHumidifierTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvHumidifierTimer == null) {
        break missingId;
      }

      id = R.id.group_humidifier_error;
      // A Group is found by id like any other view; bind does not check the ids the Group
      // references.
      Group groupHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (groupHumidifierError == null) {
        break missingId;
      }

      id = R.id.group_humidifier_mode_on;
      Group groupHumidifierModeOn = ViewBindings.findChildViewById(rootView, id);
      if (groupHumidifierModeOn == null) {
        break missingId;
      }

      id = R.id.group_humidifier_now_in_room;
      Group groupHumidifierNowInRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupHumidifierNowInRoom == null) {
        break missingId;
      }

      id = R.id.humidifier_mode_controls_block;
      // Custom views resolve the same way; the layout must declare this class, or a subclass, for
      // the assignment to succeed.
      DeviceModeControlHorizontalBlockFixedView humidifierModeControlsBlock = ViewBindings.findChildViewById(rootView, id);
      if (humidifierModeControlsBlock == null) {
        break missingId;
      }

      id = R.id.humidifier_slider;
      SliderControlWidgetView humidifierSlider = ViewBindings.findChildViewById(rootView, id);
      if (humidifierSlider == null) {
        break missingId;
      }

      id = R.id.humidifier_slider_background;
      SliderWithControlBackgroundView humidifierSliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (humidifierSliderBackground == null) {
        break missingId;
      }

      id = R.id.iv_humidifier_error;
      ImageView ivHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidifierError == null) {
        break missingId;
      }

      id = R.id.iv_humidifier_widget_humidity;
      ImageView ivHumidifierWidgetHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidifierWidgetHumidity == null) {
        break missingId;
      }

      id = R.id.iv_humidifier_widget_humidity_background;
      ImageView ivHumidifierWidgetHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidifierWidgetHumidityBackground == null) {
        break missingId;
      }

      id = R.id.iv_humidifier_widget_temperature;
      ImageView ivHumidifierWidgetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidifierWidgetTemperature == null) {
        break missingId;
      }

      id = R.id.iv_humidifier_widget_temperature_background;
      ImageView ivHumidifierWidgetTemperatureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidifierWidgetTemperatureBackground == null) {
        break missingId;
      }

      id = R.id.switch_humidifier_mode;
      ModeHorizontalSwitcher switchHumidifierMode = ViewBindings.findChildViewById(rootView, id);
      if (switchHumidifierMode == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_error;
      TextView tvHumidifierError = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierError == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_error_hint;
      TextView tvHumidifierErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_widget_humidity;
      TextView tvHumidifierWidgetHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierWidgetHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_widget_humidity_hint;
      TextView tvHumidifierWidgetHumidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierWidgetHumidityHint == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_widget_temperature;
      TextView tvHumidifierWidgetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierWidgetTemperature == null) {
        break missingId;
      }

      id = R.id.tv_humidifier_widget_temperature_hint;
      TextView tvHumidifierWidgetTemperatureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierWidgetTemperatureHint == null) {
        break missingId;
      }

      // The last lookup; if only this id is absent, all earlier views were found, yet the
      // exception still names tv_humidifier_widgets_hint and no binding is returned.
      id = R.id.tv_humidifier_widgets_hint;
      TextView tvHumidifierWidgetsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidifierWidgetsHint == null) {
        break missingId;
      }

      // Many arguments share a type, such as the seven TextViews and five ImageViews, so the order
      // here must match the constructor's parameter order exactly; two swapped TextViews would
      // still compile and fill the wrong fields. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentHumidifierControlBinding((ConstraintLayout) rootView, cellHumidifierTimer,
          cvHumidifierTimer, groupHumidifierError, groupHumidifierModeOn, groupHumidifierNowInRoom,
          humidifierModeControlsBlock, humidifierSlider, humidifierSliderBackground, ivHumidifierError,
          ivHumidifierWidgetHumidity, ivHumidifierWidgetHumidityBackground, ivHumidifierWidgetTemperature,
          ivHumidifierWidgetTemperatureBackground, switchHumidifierMode, tvHumidifierError,
          tvHumidifierErrorHint, tvHumidifierWidgetHumidity, tvHumidifierWidgetHumidityHint,
          tvHumidifierWidgetTemperature, tvHumidifierWidgetTemperatureHint, tvHumidifierWidgetsHint);
    }
    // getResourceName maps the failed id to package:id/entry form; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only iv_humidifier_error, the ninth lookup, passes the first
    // eight lookups and yields a message ending in :id/iv_humidifier_error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
