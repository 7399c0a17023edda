/*
 * Binds the item_camera_inside_widget layout, a FrameLayout root with four image views, a progress
 * bar and a text view, and exposes each one as a final field. Both inflate overloads end in bind.
 * bind looks the six children up in declaration order and returns a binding only when all of them
 * are present, so every field is non-null for as long as the binding exists. A missing child
 * produces a NullPointerException that names that child's resource.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemCameraInsideWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArming;

  @NonNull
  public final ImageView ivCameraBattery;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvInfo;

  private ItemCameraInsideWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArming,
      @NonNull ImageView ivCameraBattery, @NonNull ImageView ivCameraStatus,
      @NonNull ImageView ivPreview, @NonNull ProgressBar progress, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivArming = ivArming;
    this.ivCameraBattery = ivCameraBattery;
    this.ivCameraStatus = ivCameraStatus;
    this.ivPreview = ivPreview;
    this.progress = progress;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraInsideWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraInsideWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout params while leaving attachment to
    // the check below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_camera_inside_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraInsideWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id set to the child that was absent. For example, if iv_preview is
    // absent, the first three lookups succeed and the message names iv_preview.
    missingId: {
      id = R.id.iv_arming;
      ImageView ivArming = ViewBindings.findChildViewById(rootView, id);
      if (ivArming == null) {
        break missingId;
      }

      id = R.id.iv_camera_battery;
      ImageView ivCameraBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBattery == null) {
        break missingId;
      }

      id = R.id.iv_camera_status;
      ImageView ivCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStatus == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemCameraInsideWidgetBinding((FrameLayout) rootView, ivArming, ivCameraBattery,
          ivCameraStatus, ivPreview, progress, tvInfo);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
