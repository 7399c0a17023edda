/*
 * Binds the view_device_state_switch layout, whose children are inflated straight into a parent
 * that the caller supplies. inflate attaches the layout to that parent and then binds the parent
 * itself. Because of this, getRoot returns the caller's view, not one that this layout created.
 * bind looks up nine children in a fixed order: backgrounds, an offline Group, no-network icons,
 * an on/off icon, two progress bars and a state label. The first child that is missing raises a
 * NullPointerException naming its ID.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class ViewDeviceStateSwitchBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the caller's parent, so it is typed
   * as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final ImageView buttonBackgroundTurnedOn;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so toggling this one
   * field shows or hides several views at once.
   */
  @NonNull
  public final Group groupDeviceSwitchOffline;

  @NonNull
  public final ImageView ivDeviceStateSwitchNoNetwork;

  @NonNull
  public final ImageView ivDeviceStateSwitchNoNetworkBg;

  @NonNull
  public final ImageView ivTurnOffOn;

  @NonNull
  public final ProgressBar progressBarTurningOff;

  @NonNull
  public final ProgressBar progressBarTurningOn;

  @NonNull
  public final TextView tvState;

  private ViewDeviceStateSwitchBinding(@NonNull View rootView, @NonNull View buttonBackground,
      @NonNull ImageView buttonBackgroundTurnedOn, @NonNull Group groupDeviceSwitchOffline,
      @NonNull ImageView ivDeviceStateSwitchNoNetwork,
      @NonNull ImageView ivDeviceStateSwitchNoNetworkBg, @NonNull ImageView ivTurnOffOn,
      @NonNull ProgressBar progressBarTurningOff, @NonNull ProgressBar progressBarTurningOn,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonBackgroundTurnedOn = buttonBackgroundTurnedOn;
    this.groupDeviceSwitchOffline = groupDeviceSwitchOffline;
    this.ivDeviceStateSwitchNoNetwork = ivDeviceStateSwitchNoNetwork;
    this.ivDeviceStateSwitchNoNetworkBg = ivDeviceStateSwitchNoNetworkBg;
    this.ivTurnOffOn = ivTurnOffOn;
    this.progressBarTurningOff = progressBarTurningOff;
    this.progressBarTurningOn = progressBarTurningOn;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout's children must
   * be placed inside an existing parent.
   */
  @NonNull
  public static ViewDeviceStateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a clear message rather than a NullPointerException thrown from inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent. Its return value is not needed,
    // since bind then searches parent. Each further call adds another set of children to the same
    // parent.
    inflater.inflate(R.layout.view_device_state_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceStateSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id set at each step lets the code after the block name the first of the nine views
      // that was not found.
      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_background_turned_on;
      ImageView buttonBackgroundTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundTurnedOn == null) {
        break missingId;
      }

      id = R.id.group_device_switch_offline;
      // The assignment casts the generic lookup result, so a view with this ID that is not a Group
      // throws ClassCastException.
      Group groupDeviceSwitchOffline = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceSwitchOffline == null) {
        break missingId;
      }

      id = R.id.iv_device_state_switch_no_network;
      ImageView ivDeviceStateSwitchNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStateSwitchNoNetwork == null) {
        break missingId;
      }

      id = R.id.iv_device_state_switch_no_network_bg;
      ImageView ivDeviceStateSwitchNoNetworkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStateSwitchNoNetworkBg == null) {
        break missingId;
      }

      id = R.id.iv_turn_off_on;
      ImageView ivTurnOffOn = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOffOn == null) {
        break missingId;
      }

      id = R.id.progress_bar_turning_off;
      ProgressBar progressBarTurningOff = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTurningOff == null) {
        break missingId;
      }

      id = R.id.progress_bar_turning_on;
      ProgressBar progressBarTurningOn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTurningOn == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is passed without a cast, so unlike the other bindings, any View type is accepted
      // as the root here.
      return new ViewDeviceStateSwitchBinding(rootView, buttonBackground,
          buttonBackgroundTurnedOn, groupDeviceSwitchOffline, ivDeviceStateSwitchNoNetwork,
          ivDeviceStateSwitchNoNetworkBg, ivTurnOffOn, progressBarTurningOff, progressBarTurningOn,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
