/*
 * Binds the fixed horizontal mode control block: a ConstraintLayout root with three
 * DeviceModeControlButtonView items (start, middle, end) and three ImageView dividers, exposed as
 * final fields. Either inflate overload creates the layout detached, may add it to a parent, and
 * passes it to bind. bind fetches all six children by id in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws with the resource name of the first missing
 * id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.DeviceModeControlButtonView;

public final class ViewDeviceModeControlHorizontalBlockFixedBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceModeControlButtonView deviceModeControlEndItem;

  @NonNull
  public final DeviceModeControlButtonView deviceModeControlMiddleItem;

  @NonNull
  public final DeviceModeControlButtonView deviceModeControlStartItem;

  @NonNull
  public final ImageView ivDeviceModeControlLeftDivider;

  @NonNull
  public final ImageView ivDeviceModeControlMiddleDivider;

  @NonNull
  public final ImageView ivDeviceModeControlRightDivider;

  private ViewDeviceModeControlHorizontalBlockFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceModeControlButtonView deviceModeControlEndItem,
      @NonNull DeviceModeControlButtonView deviceModeControlMiddleItem,
      @NonNull DeviceModeControlButtonView deviceModeControlStartItem,
      @NonNull ImageView ivDeviceModeControlLeftDivider,
      @NonNull ImageView ivDeviceModeControlMiddleDivider,
      @NonNull ImageView ivDeviceModeControlRightDivider) {
    this.rootView = rootView;
    this.deviceModeControlEndItem = deviceModeControlEndItem;
    this.deviceModeControlMiddleItem = deviceModeControlMiddleItem;
    this.deviceModeControlStartItem = deviceModeControlStartItem;
    this.ivDeviceModeControlLeftDivider = ivDeviceModeControlLeftDivider;
    this.ivDeviceModeControlMiddleDivider = ivDeviceModeControlMiddleDivider;
    this.ivDeviceModeControlRightDivider = ivDeviceModeControlRightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceModeControlHorizontalBlockFixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceModeControlHorizontalBlockFixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; any attaching happens below through
    // addView, so the same root object is bound either way.
    View root = inflater.inflate(R.layout.view_device_mode_control_horizontal_block_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceModeControlHorizontalBlockFixedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run end, middle and start item, then left, middle and right divider. The order only
    // decides the error text: if the middle item and the right divider are both absent, the search
    // breaks at the middle item and reports its id, because id was set just before that search.
    missingId: {
      id = R.id.device_mode_control_end_item;
      DeviceModeControlButtonView deviceModeControlEndItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeControlEndItem == null) {
        break missingId;
      }

      id = R.id.device_mode_control_middle_item;
      DeviceModeControlButtonView deviceModeControlMiddleItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeControlMiddleItem == null) {
        break missingId;
      }

      id = R.id.device_mode_control_start_item;
      DeviceModeControlButtonView deviceModeControlStartItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeControlStartItem == null) {
        break missingId;
      }

      id = R.id.iv_device_mode_control_left_divider;
      ImageView ivDeviceModeControlLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModeControlLeftDivider == null) {
        break missingId;
      }

      id = R.id.iv_device_mode_control_middle_divider;
      ImageView ivDeviceModeControlMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModeControlMiddleDivider == null) {
        break missingId;
      }

      id = R.id.iv_device_mode_control_right_divider;
      ImageView ivDeviceModeControlRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModeControlRightDivider == null) {
        break missingId;
      }

      // The root is cast without a check; a view other than a ConstraintLayout throws
      // ClassCastException here, after all six children were found.
      return new ViewDeviceModeControlHorizontalBlockFixedBinding((ConstraintLayout) rootView,
          deviceModeControlEndItem, deviceModeControlMiddleItem, deviceModeControlStartItem,
          ivDeviceModeControlLeftDivider, ivDeviceModeControlMiddleDivider,
          ivDeviceModeControlRightDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
