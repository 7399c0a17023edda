/*
 * Binds the door-opener control item: a ConstraintLayout root exposed both as the root and as
 * clOpener, plus ten required children. These are six image views (control, auto mode, background,
 * call sound, divider, status), three LinearLayout rows (auto mode, call sound, status) and a
 * status text. Inflation paths feed bind, which casts the root first and then looks up the ten ids
 * in order. The first missing id is named in a NullPointerException.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemDoorOpenerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpener;

  @NonNull
  public final AppCompatImageView ivDoorOpenerControl;

  @NonNull
  public final AppCompatImageView ivDoorOpenerControlAutoMode;

  @NonNull
  public final ImageView ivDoorOpenerControlBackground;

  @NonNull
  public final AppCompatImageView ivDoorOpenerControlCallSound;

  @NonNull
  public final AppCompatImageView ivDoorOpenerControlDivider;

  @NonNull
  public final AppCompatImageView ivDoorOpenerControlStatus;

  @NonNull
  public final LinearLayout llDoorOpenerControlAutomode;

  @NonNull
  public final LinearLayout llDoorOpenerControlCallSound;

  @NonNull
  public final LinearLayout llDoorOpenerControlStatus;

  @NonNull
  public final AppCompatTextView tvDoorOpenerControlStatus;

  /**
   * Private; only bind constructs it, after every child lookup has succeeded.
   */
  private ItemDoorOpenerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpener, @NonNull AppCompatImageView ivDoorOpenerControl,
      @NonNull AppCompatImageView ivDoorOpenerControlAutoMode,
      @NonNull ImageView ivDoorOpenerControlBackground,
      @NonNull AppCompatImageView ivDoorOpenerControlCallSound,
      @NonNull AppCompatImageView ivDoorOpenerControlDivider,
      @NonNull AppCompatImageView ivDoorOpenerControlStatus,
      @NonNull LinearLayout llDoorOpenerControlAutomode,
      @NonNull LinearLayout llDoorOpenerControlCallSound,
      @NonNull LinearLayout llDoorOpenerControlStatus,
      @NonNull AppCompatTextView tvDoorOpenerControlStatus) {
    this.rootView = rootView;
    this.clOpener = clOpener;
    this.ivDoorOpenerControl = ivDoorOpenerControl;
    this.ivDoorOpenerControlAutoMode = ivDoorOpenerControlAutoMode;
    this.ivDoorOpenerControlBackground = ivDoorOpenerControlBackground;
    this.ivDoorOpenerControlCallSound = ivDoorOpenerControlCallSound;
    this.ivDoorOpenerControlDivider = ivDoorOpenerControlDivider;
    this.ivDoorOpenerControlStatus = ivDoorOpenerControlStatus;
    this.llDoorOpenerControlAutomode = llDoorOpenerControlAutomode;
    this.llDoorOpenerControlCallSound = llDoorOpenerControlCallSound;
    this.llDoorOpenerControlStatus = llDoorOpenerControlStatus;
    this.tvDoorOpenerControlStatus = tvDoorOpenerControlStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorOpenerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the control comes back as a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorOpenerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params for the root; adding to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.item_door_opener_control, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Fresh inflations go through the same checks, so a layout missing any of the ten ids fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ItemDoorOpenerControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any id is checked.
      ConstraintLayout clOpener = (ConstraintLayout) rootView;

      id = R.id.iv_door_opener_control;
      // Checks run from iv_door_opener_control through tv_door_opener_control_status in this
      // order; with several missing, the earliest is reported.
      AppCompatImageView ivDoorOpenerControl = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControl == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_control_auto_mode;
      AppCompatImageView ivDoorOpenerControlAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControlAutoMode == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_control_background;
      // Assignment here only needs an ImageView, so this check is looser than the
      // AppCompatImageView checks around it.
      ImageView ivDoorOpenerControlBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControlBackground == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_control_call_sound;
      AppCompatImageView ivDoorOpenerControlCallSound = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControlCallSound == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_control_divider;
      AppCompatImageView ivDoorOpenerControlDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControlDivider == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_control_status;
      AppCompatImageView ivDoorOpenerControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerControlStatus == null) {
        break missingId;
      }

      id = R.id.ll_door_opener_control_automode;
      // The three LinearLayout rows are checked after all six images, so a missing image is
      // reported ahead of a missing row.
      LinearLayout llDoorOpenerControlAutomode = ViewBindings.findChildViewById(rootView, id);
      if (llDoorOpenerControlAutomode == null) {
        break missingId;
      }

      id = R.id.ll_door_opener_control_call_sound;
      LinearLayout llDoorOpenerControlCallSound = ViewBindings.findChildViewById(rootView, id);
      if (llDoorOpenerControlCallSound == null) {
        break missingId;
      }

      id = R.id.ll_door_opener_control_status;
      LinearLayout llDoorOpenerControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDoorOpenerControlStatus == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_control_status;
      AppCompatTextView tvDoorOpenerControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerControlStatus == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside clOpener, so both fields point at one view,
      // and changes made through either are seen through the other.
      return new ItemDoorOpenerControlBinding((ConstraintLayout) rootView, clOpener,
          ivDoorOpenerControl, ivDoorOpenerControlAutoMode, ivDoorOpenerControlBackground,
          ivDoorOpenerControlCallSound, ivDoorOpenerControlDivider, ivDoorOpenerControlStatus,
          llDoorOpenerControlAutomode, llDoorOpenerControlCallSound, llDoorOpenerControlStatus,
          tvDoorOpenerControlStatus);
    }
    // id still holds the failed lookup; with only the status row absent it is
    // R.id.ll_door_opener_control_status, and the message ends with
    // ":id/ll_door_opener_control_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
