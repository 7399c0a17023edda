/*
 * Binds the item_device_preview layout: a ConstraintLayout root with eight required children,
 * among them a PowerButtonView, three image views, a ProgressBar, a RecyclerView and two text
 * views, each kept in a public final field. The inflate overloads create the tree and pass it to
 * bind, which resolves the children by id in declaration order and builds the binding only when
 * every one is found. If any is absent, lookup stops at it and an exception names that id, so a
 * constructed binding never holds a null child.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.kit.devicecell.PowerButtonView;

public final class ItemDevicePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerButtonView ivDeviceAction;

  @NonNull
  public final AppCompatImageView ivDeviceAlarm;

  @NonNull
  public final AppCompatImageView ivDeviceImage;

  @NonNull
  public final AppCompatImageView ivDeviceUpdating;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProperties;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceRoom;

  private ItemDevicePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PowerButtonView ivDeviceAction, @NonNull AppCompatImageView ivDeviceAlarm,
      @NonNull AppCompatImageView ivDeviceImage, @NonNull AppCompatImageView ivDeviceUpdating,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProperties,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceRoom) {
    this.rootView = rootView;
    this.ivDeviceAction = ivDeviceAction;
    this.ivDeviceAlarm = ivDeviceAlarm;
    this.ivDeviceImage = ivDeviceImage;
    this.ivDeviceUpdating = ivDeviceUpdating;
    this.progressBar = progressBar;
    this.rvProperties = rvProperties;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRoom = tvDeviceRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params without attaching; attachToParent then
    // decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the failing
      // id; e.g. if progress_bar is missing, the four earlier lookups succeed, id is
      // R.id.progress_bar, and rv_properties onward are never searched.
      id = R.id.iv_device_action;
      PowerButtonView ivDeviceAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAction == null) {
        break missingId;
      }

      id = R.id.iv_device_alarm;
      AppCompatImageView ivDeviceAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAlarm == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      AppCompatImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.iv_device_updating;
      AppCompatImageView ivDeviceUpdating = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceUpdating == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and its
      // result is assigned to ProgressBar unchecked; a view of another type with this id would
      // fail with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_properties;
      RecyclerView rvProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvProperties == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_room;
      AppCompatTextView tvDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRoom == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight children are found.
      return new ItemDevicePreviewBinding((ConstraintLayout) rootView, ivDeviceAction, ivDeviceAlarm,
          ivDeviceImage, ivDeviceUpdating, progressBar, rvProperties, tvDeviceName, tvDeviceRoom);
    }
    // Builds the message from the resource name of the missing id, for example a name ending in
    // id/tv_device_room when only that last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
