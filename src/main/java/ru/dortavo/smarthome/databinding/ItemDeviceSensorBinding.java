/*
 * Binds the sensor device tile: a ConstraintLayout root with twelve required children, namely a
 * Guideline, six AppCompatImageViews, one ImageOverlayView and four AppCompatTextViews. Both
 * inflate overloads load the layout and go through bind, which is also usable on a view inflated
 * elsewhere. bind looks up the twelve ids in the order the fields are declared and stops at the
 * first absent one with a NullPointerException naming it. The guideline is bound like any other
 * child, so removing it from the layout makes binding fail.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView;

public final class ItemDeviceSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineNavbarBottom;

  @NonNull
  public final AppCompatImageView ivBatteryCharge;

  @NonNull
  public final AppCompatImageView ivOptionalProperty;

  @NonNull
  public final ImageOverlayView ivSensor;

  @NonNull
  public final AppCompatImageView ivSensorBackground;

  @NonNull
  public final AppCompatImageView ivSensorExpire;

  @NonNull
  public final AppCompatImageView ivSensorStateOffline;

  @NonNull
  public final AppCompatImageView ivSensorStatus;

  @NonNull
  public final AppCompatTextView tvBatteryCharge;

  @NonNull
  public final AppCompatTextView tvOptionalProperty;

  @NonNull
  public final AppCompatTextView tvSensorExpire;

  @NonNull
  public final AppCompatTextView tvSensorStatus;

  /**
   * Private, so bind is the only way to build an instance, and every argument reaching it has
   * already passed a null check.
   */
  private ItemDeviceSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineNavbarBottom, @NonNull AppCompatImageView ivBatteryCharge,
      @NonNull AppCompatImageView ivOptionalProperty, @NonNull ImageOverlayView ivSensor,
      @NonNull AppCompatImageView ivSensorBackground, @NonNull AppCompatImageView ivSensorExpire,
      @NonNull AppCompatImageView ivSensorStateOffline, @NonNull AppCompatImageView ivSensorStatus,
      @NonNull AppCompatTextView tvBatteryCharge, @NonNull AppCompatTextView tvOptionalProperty,
      @NonNull AppCompatTextView tvSensorExpire, @NonNull AppCompatTextView tvSensorStatus) {
    this.rootView = rootView;
    this.guidelineNavbarBottom = guidelineNavbarBottom;
    this.ivBatteryCharge = ivBatteryCharge;
    this.ivOptionalProperty = ivOptionalProperty;
    this.ivSensor = ivSensor;
    this.ivSensorBackground = ivSensorBackground;
    this.ivSensorExpire = ivSensorExpire;
    this.ivSensorStateOffline = ivSensorStateOffline;
    this.ivSensorStatus = ivSensorStatus;
    this.tvBatteryCharge = tvBatteryCharge;
    this.tvOptionalProperty = tvOptionalProperty;
    this.tvSensorExpire = tvSensorExpire;
    this.tvSensorStatus = tvSensorStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tile has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout params;
    // attaching is done explicitly in the next step.
    View root = inflater.inflate(R.layout.item_device_sensor, parent, false);
    if (attachToParent) {
      // Manual attach requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Fresh inflations are validated by the same bind checks, so a layout that drops any of the
    // twelve ids fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSensorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.guideline_navbar_bottom;
      // Lookups run from the guideline down to tv_sensor_status. The earliest missing id wins: if
      // both iv_sensor and tv_battery_charge are gone, the message names iv_sensor.
      Guideline guidelineNavbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNavbarBottom == null) {
        break missingId;
      }

      id = R.id.iv_battery_charge;
      AppCompatImageView ivBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.iv_optional_property;
      AppCompatImageView ivOptionalProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionalProperty == null) {
        break missingId;
      }

      id = R.id.iv_sensor;
      // The generic result is cast to ImageOverlayView on assignment, so a view of another class
      // under iv_sensor throws ClassCastException instead of the missing-view error.
      ImageOverlayView ivSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivSensor == null) {
        break missingId;
      }

      id = R.id.iv_sensor_background;
      AppCompatImageView ivSensorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorBackground == null) {
        break missingId;
      }

      id = R.id.iv_sensor_expire;
      AppCompatImageView ivSensorExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorExpire == null) {
        break missingId;
      }

      id = R.id.iv_sensor_state_offline;
      AppCompatImageView ivSensorStateOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorStateOffline == null) {
        break missingId;
      }

      id = R.id.iv_sensor_status;
      AppCompatImageView ivSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorStatus == null) {
        break missingId;
      }

      id = R.id.tv_battery_charge;
      AppCompatTextView tvBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCharge == null) {
        break missingId;
      }

      id = R.id.tv_optional_property;
      AppCompatTextView tvOptionalProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalProperty == null) {
        break missingId;
      }

      id = R.id.tv_sensor_expire;
      AppCompatTextView tvSensorExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorExpire == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      AppCompatTextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // Arguments are positional, and many share the AppCompatImageView or AppCompatTextView type,
      // so their order must match the constructor exactly; swapping two of the same type still
      // compiles but puts views in the wrong fields.
      return new ItemDeviceSensorBinding((ConstraintLayout) rootView, guidelineNavbarBottom,
          ivBatteryCharge, ivOptionalProperty, ivSensor, ivSensorBackground, ivSensorExpire,
          ivSensorStateOffline, ivSensorStatus, tvBatteryCharge, tvOptionalProperty,
          tvSensorExpire, tvSensorStatus);
    }
    // The root cast above comes after all twelve lookups. Here id holds the last value assigned,
    // which is the one that failed; for example R.id.tv_sensor_expire turns into a name ending
    // ":id/tv_sensor_expire".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
