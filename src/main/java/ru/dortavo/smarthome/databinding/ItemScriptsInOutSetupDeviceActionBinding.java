/*
 * Binds the item_scripts_in_out_setup_device_action layout, a FrameLayout holding a
 * DeviceGroupCard and an ActionCell, to the fields cardAction and clAction. inflate creates the
 * tree and hands its root to bind. bind finds card_action, then cl_action, and builds the binding
 * only if both exist.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.widget.ActionCell;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.widget.DeviceGroupCard;

public final class ItemScriptsInOutSetupDeviceActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DeviceGroupCard cardAction;

  @NonNull
  public final ActionCell clAction;

  private ItemScriptsInOutSetupDeviceActionBinding(@NonNull FrameLayout rootView,
      @NonNull DeviceGroupCard cardAction, @NonNull ActionCell clAction) {
    this.rootView = rootView;
    this.cardAction = cardAction;
    this.clAction = clAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the FrameLayout itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_device_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks here with id still set, so the throw names it. If both views are
    // missing, card_action is reported because it is looked up first.
    missingId: {
      id = R.id.card_action;
      DeviceGroupCard cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ActionCell clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemScriptsInOutSetupDeviceActionBinding((FrameLayout) rootView, cardAction,
          clAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
