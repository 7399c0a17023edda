/*
 * Exposes the fragment_lamp_control layout as 29 typed public fields, so callers reach its
 * seekbars, toner views, mode switcher, colour buttons and no-network views without their own
 * lookups. Either inflate overload builds the tree and passes the root to bind. bind resolves each
 * child by ID in alphabetical order of the ID names and stops at the first one missing, throwing
 * with that name. Only a fully resolved set reaches the private constructor, so no field of an
 * instance is null, and getRoot returns the ConstraintLayout that bind was given.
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
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar;
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedSeekbarControl;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toner.BigTonerView;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toner.CircleTonerView;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toner.SmallTonerView;
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeHorizontalSwitcher;

public final class FragmentLampControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorCircularSeekBar colorSeekbar;

  @NonNull
  public final ImageView dividerLeft;

  @NonNull
  public final ImageView dividerRight;

  /**
   * The Group fields refer to ConstraintLayout helpers, not containers: setting visibility on a
   * Group changes the views it references, so those views can change visibility without being
   * touched one by one.
   */
  @NonNull
  public final Group groupBrigtnessControl;

  @NonNull
  public final Group groupLampIsAvailable;

  @NonNull
  public final Group groupNoNetwork;

  @NonNull
  public final ImageView ivButtonColdColor;

  @NonNull
  public final ImageView ivButtonWarmColor;

  @NonNull
  public final ImageView ivButtonWhiteColor;

  @NonNull
  public final ImageView ivLampNoWifi;

  @NonNull
  public final ImageView ivSun;

  /**
   * The three lamp button fields and viewLampControlSwitch are typed as plain View, so any widget
   * class under their IDs passes bind. The ImageView, TextView and custom-typed fields instead
   * throw ClassCastException when the layout uses an unrelated class.
   */
  @NonNull
  public final View lampButtonColdColor;

  @NonNull
  public final View lampButtonWarmColor;

  @NonNull
  public final View lampButtonWhiteColor;

  /**
   * Upper and lower share the type BigTonerView and differ only by ID, so only the ID constants in
   * bind keep them from being swapped.
   */
  @NonNull
  public final BigTonerView lampControlBigTonerLower;

  @NonNull
  public final BigTonerView lampControlBigTonerUpper;

  @NonNull
  public final CircleTonerView lampControlCircleToner;

  @NonNull
  public final SmallTonerView lampControlSmallToner;

  @NonNull
  public final AnimatedHorizontalSeekbar lightSeekbar;

  @NonNull
  public final ImageView seekbarBackground;

  /**
   * Brightness and saturation are separate instances of the same control type, each found under
   * its own ID.
   */
  @NonNull
  public final AnimatedSeekbarControl seekbarLampControlBrightness;

  @NonNull
  public final AnimatedSeekbarControl seekbarLampControlSaturation;

  @NonNull
  public final ModeHorizontalSwitcher switchLampControlMode;

  @NonNull
  public final TextView tvButtonColdColor;

  @NonNull
  public final TextView tvButtonWarmColor;

  @NonNull
  public final TextView tvButtonWhiteColor;

  @NonNull
  public final TextView tvLampNoWifi;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final View viewLampControlSwitch;

  /**
   * Private, with bind as its only caller, which passes 30 views by position. Many neighbouring
   * parameters share a type, so the argument order in bind must stay aligned with this list.
   */
  private FragmentLampControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircularSeekBar colorSeekbar, @NonNull ImageView dividerLeft,
      @NonNull ImageView dividerRight, @NonNull Group groupBrigtnessControl,
      @NonNull Group groupLampIsAvailable, @NonNull Group groupNoNetwork,
      @NonNull ImageView ivButtonColdColor, @NonNull ImageView ivButtonWarmColor,
      @NonNull ImageView ivButtonWhiteColor, @NonNull ImageView ivLampNoWifi,
      @NonNull ImageView ivSun, @NonNull View lampButtonColdColor,
      @NonNull View lampButtonWarmColor, @NonNull View lampButtonWhiteColor,
      @NonNull BigTonerView lampControlBigTonerLower,
      @NonNull BigTonerView lampControlBigTonerUpper,
      @NonNull CircleTonerView lampControlCircleToner,
      @NonNull SmallTonerView lampControlSmallToner,
      @NonNull AnimatedHorizontalSeekbar lightSeekbar, @NonNull ImageView seekbarBackground,
      @NonNull AnimatedSeekbarControl seekbarLampControlBrightness,
      @NonNull AnimatedSeekbarControl seekbarLampControlSaturation,
      @NonNull ModeHorizontalSwitcher switchLampControlMode, @NonNull TextView tvButtonColdColor,
      @NonNull TextView tvButtonWarmColor, @NonNull TextView tvButtonWhiteColor,
      @NonNull TextView tvLampNoWifi, @NonNull TextView tvMode, @NonNull View viewLampControlSwitch) {
    // Plain field assignment with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.colorSeekbar = colorSeekbar;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.groupBrigtnessControl = groupBrigtnessControl;
    this.groupLampIsAvailable = groupLampIsAvailable;
    this.groupNoNetwork = groupNoNetwork;
    this.ivButtonColdColor = ivButtonColdColor;
    this.ivButtonWarmColor = ivButtonWarmColor;
    this.ivButtonWhiteColor = ivButtonWhiteColor;
    this.ivLampNoWifi = ivLampNoWifi;
    this.ivSun = ivSun;
    this.lampButtonColdColor = lampButtonColdColor;
    this.lampButtonWarmColor = lampButtonWarmColor;
    this.lampButtonWhiteColor = lampButtonWhiteColor;
    this.lampControlBigTonerLower = lampControlBigTonerLower;
    this.lampControlBigTonerUpper = lampControlBigTonerUpper;
    this.lampControlCircleToner = lampControlCircleToner;
    this.lampControlSmallToner = lampControlSmallToner;
    this.lightSeekbar = lightSeekbar;
    this.seekbarBackground = seekbarBackground;
    this.seekbarLampControlBrightness = seekbarLampControlBrightness;
    this.seekbarLampControlSaturation = seekbarLampControlSaturation;
    this.switchLampControlMode = switchLampControlMode;
    this.tvButtonColdColor = tvButtonColdColor;
    this.tvButtonWarmColor = tvButtonWarmColor;
    this.tvButtonWhiteColor = tvButtonWhiteColor;
    this.tvLampNoWifi = tvLampNoWifi;
    this.tvMode = tvMode;
    this.viewLampControlSwitch = viewLampControlSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast, so callers can use ConstraintLayout
    // methods on it without casting again.
    return rootView;
  }

  @NonNull
  public static FragmentLampControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is not attached, and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // by hand. A true flag with a null parent fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lamp_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampControlBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block with id holding that lookup's
    // ID, which skips the return below. Lookups are ordered alphabetically by ID name, from
    // color_seekbar to view_lamp_control_switch, so when several views are absent the
    // alphabetically first one is reported.
    missingId: {
      id = R.id.color_seekbar;
      // findChildViewById returns a generic type inferred from the variable, so the cast to
      // ColorCircularSeekBar happens at this assignment. A view of another class therefore throws
      // ClassCastException here rather than being treated as missing.
      ColorCircularSeekBar colorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekbar == null) {
        break missingId;
      }

      id = R.id.divider_left;
      ImageView dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      ImageView dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      // The ID constant is spelled group_brigtness_control; the layout's android:id must use the
      // same spelling, or this reference will not compile.
      id = R.id.group_brigtness_control;
      Group groupBrigtnessControl = ViewBindings.findChildViewById(rootView, id);
      if (groupBrigtnessControl == null) {
        break missingId;
      }

      id = R.id.group_lamp_is_available;
      Group groupLampIsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (groupLampIsAvailable == null) {
        break missingId;
      }

      id = R.id.group_no_network;
      Group groupNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (groupNoNetwork == null) {
        break missingId;
      }

      id = R.id.iv_button_cold_color;
      ImageView ivButtonColdColor = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonColdColor == null) {
        break missingId;
      }

      id = R.id.iv_button_warm_color;
      ImageView ivButtonWarmColor = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonWarmColor == null) {
        break missingId;
      }

      id = R.id.iv_button_white_color;
      ImageView ivButtonWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonWhiteColor == null) {
        break missingId;
      }

      id = R.id.iv_lamp_no_wifi;
      ImageView ivLampNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivLampNoWifi == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.lamp_button_cold_color;
      View lampButtonColdColor = ViewBindings.findChildViewById(rootView, id);
      if (lampButtonColdColor == null) {
        break missingId;
      }

      id = R.id.lamp_button_warm_color;
      View lampButtonWarmColor = ViewBindings.findChildViewById(rootView, id);
      if (lampButtonWarmColor == null) {
        break missingId;
      }

      id = R.id.lamp_button_white_color;
      View lampButtonWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (lampButtonWhiteColor == null) {
        break missingId;
      }

      id = R.id.lamp_control_big_toner_lower;
      BigTonerView lampControlBigTonerLower = ViewBindings.findChildViewById(rootView, id);
      if (lampControlBigTonerLower == null) {
        break missingId;
      }

      id = R.id.lamp_control_big_toner_upper;
      BigTonerView lampControlBigTonerUpper = ViewBindings.findChildViewById(rootView, id);
      if (lampControlBigTonerUpper == null) {
        break missingId;
      }

      id = R.id.lamp_control_circle_toner;
      CircleTonerView lampControlCircleToner = ViewBindings.findChildViewById(rootView, id);
      if (lampControlCircleToner == null) {
        break missingId;
      }

      id = R.id.lamp_control_small_toner;
      SmallTonerView lampControlSmallToner = ViewBindings.findChildViewById(rootView, id);
      if (lampControlSmallToner == null) {
        break missingId;
      }

      id = R.id.light_seekbar;
      AnimatedHorizontalSeekbar lightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_background;
      ImageView seekbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBackground == null) {
        break missingId;
      }

      id = R.id.seekbar_lamp_control_brightness;
      AnimatedSeekbarControl seekbarLampControlBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLampControlBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_lamp_control_saturation;
      AnimatedSeekbarControl seekbarLampControlSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLampControlSaturation == null) {
        break missingId;
      }

      id = R.id.switch_lamp_control_mode;
      ModeHorizontalSwitcher switchLampControlMode = ViewBindings.findChildViewById(rootView, id);
      if (switchLampControlMode == null) {
        break missingId;
      }

      id = R.id.tv_button_cold_color;
      TextView tvButtonColdColor = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonColdColor == null) {
        break missingId;
      }

      id = R.id.tv_button_warm_color;
      TextView tvButtonWarmColor = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWarmColor == null) {
        break missingId;
      }

      id = R.id.tv_button_white_color;
      TextView tvButtonWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWhiteColor == null) {
        break missingId;
      }

      id = R.id.tv_lamp_no_wifi;
      TextView tvLampNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvLampNoWifi == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // This is the last of the 29 checks. Getting past it means every required view exists, and
      // only then does the root cast below run.
      id = R.id.view_lamp_control_switch;
      View viewLampControlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewLampControlSwitch == null) {
        break missingId;
      }

      // Arguments are positional and mirror the constructor's parameter list. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it is reached only after all
      // lookups succeed, so a wrong root type shows up this way and not as a missing ID.
      return new FragmentLampControlBinding((ConstraintLayout) rootView, colorSeekbar, dividerLeft,
          dividerRight, groupBrigtnessControl, groupLampIsAvailable, groupNoNetwork,
          ivButtonColdColor, ivButtonWarmColor, ivButtonWhiteColor, ivLampNoWifi, ivSun,
          lampButtonColdColor, lampButtonWarmColor, lampButtonWhiteColor,
          lampControlBigTonerLower, lampControlBigTonerUpper, lampControlCircleToner,
          lampControlSmallToner, lightSeekbar, seekbarBackground, seekbarLampControlBrightness,
          seekbarLampControlSaturation, switchLampControlMode, tvButtonColdColor, tvButtonWarmColor,
          tvButtonWhiteColor, tvLampNoWifi, tvMode, viewLampControlSwitch);
    }
    // Builds the message from the full resource name in the package:type/entry form. Example: if
    // tv_mode and view_lamp_control_switch are both absent, the tv_mode check breaks first, so the
    // exception names only id/tv_mode; the second gap is reported only once tv_mode exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
