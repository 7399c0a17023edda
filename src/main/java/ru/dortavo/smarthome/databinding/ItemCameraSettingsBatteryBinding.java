/*
 * Binds the item_camera_settings_battery layout, a ConstraintLayout root with three image views, a
 * text view and a ConstraintLayout Group, and exposes each one as a final field. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks the five children up in order
 * and builds the binding only once all of them are found. The first absent child stops the lookups
 * and is reported by resource name in a NullPointerException.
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

public final class ItemCameraSettingsBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryChargingImageView;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final ImageView batteryPercentageImageView;

  @NonNull
  public final TextView batteryPercentageTextView;

  /**
   * A Group is found by ID like any other child view, so it is required here just as the visible
   * views are.
   */
  @NonNull
  public final Group groupBatteryPercentageInfo;

  private ItemCameraSettingsBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryChargingImageView, @NonNull ImageView batteryImageView,
      @NonNull ImageView batteryPercentageImageView, @NonNull TextView batteryPercentageTextView,
      @NonNull Group groupBatteryPercentageInfo) {
    this.rootView = rootView;
    this.batteryChargingImageView = batteryChargingImageView;
    this.batteryImageView = batteryImageView;
    this.batteryPercentageImageView = batteryPercentageImageView;
    this.batteryPercentageTextView = batteryPercentageTextView;
    this.groupBatteryPercentageInfo = groupBatteryPercentageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only controls the addView below, which
    // throws NullPointerException when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.item_camera_settings_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out of the labelled block, so id holds that child's ID when the throw
    // below runs. For example, if only the Group is absent, four lookups succeed and the message
    // names group_battery_percentage_info.
    missingId: {
      id = R.id.battery_charging_image_view;
      ImageView batteryChargingImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingImageView == null) {
        break missingId;
      }

      id = R.id.battery_image_view;
      ImageView batteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryImageView == null) {
        break missingId;
      }

      id = R.id.battery_percentage_image_view;
      ImageView batteryPercentageImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageImageView == null) {
        break missingId;
      }

      id = R.id.battery_percentage_text_view;
      TextView batteryPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageTextView == null) {
        break missingId;
      }

      id = R.id.group_battery_percentage_info;
      Group groupBatteryPercentageInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryPercentageInfo == null) {
        break missingId;
      }

      return new ItemCameraSettingsBatteryBinding((ConstraintLayout) rootView,
          batteryChargingImageView, batteryImageView, batteryPercentageImageView,
          batteryPercentageTextView, groupBatteryPercentageInfo);
    }
    // Turns the failed ID into a readable resource name; an ID unknown to the resources would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
