/*
 * Binds the item_camera_toggles layout, a ConstraintLayout root with twelve children reached by id
 * (image views, two progress bars, a blur view, two switches, text views and plain views), to one
 * object with a typed public field per child. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks the children up in a fixed order and builds the binding only
 * when every one is found. The fields are final and set once in the constructor, so a binding
 * stays tied to the views it was built from and has no other state.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import ru.telvolin.design.Switch;
import ru.dortavo.smarthome.R;

public final class ItemCameraTogglesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts to ConstraintLayout only after all
   * twelve lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCameraToggleStatus;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar progressFixing;

  @NonNull
  public final ProgressBar progressNotification;

  @NonNull
  public final RealtimeBlurView rbvBackgroundBlur;

  /**
   * Switch is the type imported from the design package above, not android.widget.Switch, so the
   * two switch fields carry that type's API.
   */
  @NonNull
  public final Switch sFixing;

  @NonNull
  public final Switch sNotification;

  @NonNull
  public final TextView tvFixingSubtitle;

  @NonNull
  public final TextView tvFixingTitle;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final View vBackground;

  /**
   * Takes views that bind has already resolved; nothing is checked here, so the non-null fields
   * rely on bind's lookups.
   */
  private ItemCameraTogglesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCameraToggleStatus, @NonNull ImageView ivPreview,
      @NonNull ProgressBar progressFixing, @NonNull ProgressBar progressNotification,
      @NonNull RealtimeBlurView rbvBackgroundBlur, @NonNull Switch sFixing,
      @NonNull Switch sNotification, @NonNull TextView tvFixingSubtitle,
      @NonNull TextView tvFixingTitle, @NonNull TextView tvNotifications, @NonNull View vBackground) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCameraToggleStatus = ivCameraToggleStatus;
    this.ivPreview = ivPreview;
    this.progressFixing = progressFixing;
    this.progressNotification = progressNotification;
    this.rbvBackgroundBlur = rbvBackgroundBlur;
    this.sFixing = sFixing;
    this.sNotification = sNotification;
    this.tvFixingSubtitle = tvFixingSubtitle;
    this.tvFixingTitle = tvFixingTitle;
    this.tvNotifications = tvNotifications;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_* attributes are not turned into layout params; the
    // container that later adds the root supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's layout params;
    // the view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraTogglesBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below the root and returns null when the id is absent, which is
      // what sends control to the error path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_camera_toggle_status;
      ImageView ivCameraToggleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraToggleStatus == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress_fixing;
      ProgressBar progressFixing = ViewBindings.findChildViewById(rootView, id);
      if (progressFixing == null) {
        break missingId;
      }

      id = R.id.progress_notification;
      ProgressBar progressNotification = ViewBindings.findChildViewById(rootView, id);
      if (progressNotification == null) {
        break missingId;
      }

      id = R.id.rbv_background_blur;
      RealtimeBlurView rbvBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (rbvBackgroundBlur == null) {
        break missingId;
      }

      // The block order only decides which id is reported when several are missing, e.g. with both
      // s_fixing and tv_notifications absent the loop breaks at s_fixing and the message names
      // s_fixing.
      id = R.id.s_fixing;
      Switch sFixing = ViewBindings.findChildViewById(rootView, id);
      if (sFixing == null) {
        break missingId;
      }

      id = R.id.s_notification;
      Switch sNotification = ViewBindings.findChildViewById(rootView, id);
      if (sNotification == null) {
        break missingId;
      }

      id = R.id.tv_fixing_subtitle;
      TextView tvFixingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fixing_title;
      TextView tvFixingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixingTitle == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a ConstraintLayout
      // then throws ClassCastException here rather than the missing-view error.
      return new ItemCameraTogglesBinding((ConstraintLayout) rootView, divider, ivCameraToggleStatus,
          ivPreview, progressFixing, progressNotification, rbvBackgroundBlur, sFixing,
          sNotification, tvFixingSubtitle, tvFixingTitle, tvNotifications, vBackground);
    }
    // id still holds the value assigned just before the break, e.g. R.id.divider when the first
    // lookup fails, and getResourceName turns it into the package:id/name form, giving "Missing
    // required view with ID: <package>:id/divider"; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
