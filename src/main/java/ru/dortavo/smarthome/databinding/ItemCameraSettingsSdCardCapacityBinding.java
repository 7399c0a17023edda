/*
 * Binds the item_camera_settings_sd_card_capacity layout, a ConstraintLayout root with a
 * MTSCellCounterWithData cell, a progress bar, a seek bar, two text views and a plain bottom view.
 * Callers either go through the inflate overloads, which hand the root to bind, or bind an
 * existing view directly. bind looks the six children up in declaration order and constructs the
 * binding only if every one is found, so all fields are non-null afterwards. The first child it
 * cannot find ends the lookups and is named in a NullPointerException.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;

public final class ItemCameraSettingsSdCardCapacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTSCellCounterWithData cellCameraSdCardCapacity;

  @NonNull
  public final ProgressBar pbCameraSdCardCapacity;

  @NonNull
  public final SeekBar seekbarCameraSdCardCapacity;

  @NonNull
  public final TextView tvCameraSdCardFreeCapacity;

  @NonNull
  public final TextView tvCameraSdCardUsedCapacity;

  /**
   * Typed as plain View, so bind only requires that a view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View viewBottomCameraSdCardCapacity;

  private ItemCameraSettingsSdCardCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTSCellCounterWithData cellCameraSdCardCapacity,
      @NonNull ProgressBar pbCameraSdCardCapacity, @NonNull SeekBar seekbarCameraSdCardCapacity,
      @NonNull TextView tvCameraSdCardFreeCapacity, @NonNull TextView tvCameraSdCardUsedCapacity,
      @NonNull View viewBottomCameraSdCardCapacity) {
    this.rootView = rootView;
    this.cellCameraSdCardCapacity = cellCameraSdCardCapacity;
    this.pbCameraSdCardCapacity = pbCameraSdCardCapacity;
    this.seekbarCameraSdCardCapacity = seekbarCameraSdCardCapacity;
    this.tvCameraSdCardFreeCapacity = tvCameraSdCardFreeCapacity;
    this.tvCameraSdCardUsedCapacity = tvCameraSdCardUsedCapacity;
    this.viewBottomCameraSdCardCapacity = viewBottomCameraSdCardCapacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsSdCardCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsSdCardCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens in the check below, where a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_camera_settings_sd_card_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsSdCardCapacityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor. For example, if
    // the seek bar is absent, the cell and progress bar lookups succeed, id is
    // seekbar_camera_sd_card_capacity, and the last three children are never searched.
    missingId: {
      id = R.id.cell_camera_sd_card_capacity;
      MTSCellCounterWithData cellCameraSdCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (cellCameraSdCardCapacity == null) {
        break missingId;
      }

      id = R.id.pb_camera_sd_card_capacity;
      ProgressBar pbCameraSdCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (pbCameraSdCardCapacity == null) {
        break missingId;
      }

      id = R.id.seekbar_camera_sd_card_capacity;
      SeekBar seekbarCameraSdCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCameraSdCardCapacity == null) {
        break missingId;
      }

      id = R.id.tv_camera_sd_card_free_capacity;
      TextView tvCameraSdCardFreeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSdCardFreeCapacity == null) {
        break missingId;
      }

      id = R.id.tv_camera_sd_card_used_capacity;
      TextView tvCameraSdCardUsedCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSdCardUsedCapacity == null) {
        break missingId;
      }

      id = R.id.view_bottom_camera_sd_card_capacity;
      View viewBottomCameraSdCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCameraSdCardCapacity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemCameraSettingsSdCardCapacityBinding((ConstraintLayout) rootView,
          cellCameraSdCardCapacity, pbCameraSdCardCapacity, seekbarCameraSdCardCapacity,
          tvCameraSdCardFreeCapacity, tvCameraSdCardUsedCapacity, viewBottomCameraSdCardCapacity);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
