/*
 * Binds the item_camera_settings_switch layout, a FrameLayout root holding a
 * MTSCellSwitchWithProgress cell and a SkeletonView. The inflate overloads inflate the layout and
 * call bind. bind finds the cell and then the skeleton and returns a binding only when both exist.
 * A missing view stops the lookups and is named in a NullPointerException.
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
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;
import ru.dortavo.smarthome.core.ui.widgets.SkeletonView;

public final class ItemCameraSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellSwitchWithProgress cellCameraSettingsSwitch;

  /**
   * Required just like the cell: bind throws if the layout lacks it, so neither field is ever
   * null.
   */
  @NonNull
  public final SkeletonView skeletonCameraSettingsSwitch;

  private ItemCameraSettingsSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellSwitchWithProgress cellCameraSettingsSwitch,
      @NonNull SkeletonView skeletonCameraSettingsSwitch) {
    this.rootView = rootView;
    this.cellCameraSettingsSwitch = cellCameraSettingsSwitch;
    this.skeletonCameraSettingsSwitch = skeletonCameraSettingsSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is honoured by the addView
    // below, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_camera_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out here with id set to that view. If only the skeleton is absent, the
    // cell is found first and the message names skeleton_camera_settings_switch.
    missingId: {
      id = R.id.cell_camera_settings_switch;
      MTSCellSwitchWithProgress cellCameraSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cellCameraSettingsSwitch == null) {
        break missingId;
      }

      id = R.id.skeleton_camera_settings_switch;
      SkeletonView skeletonCameraSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCameraSettingsSwitch == null) {
        break missingId;
      }

      return new ItemCameraSettingsSwitchBinding((FrameLayout) rootView, cellCameraSettingsSwitch,
          skeletonCameraSettingsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
