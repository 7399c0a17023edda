/*
 * Wraps the fragment_kettle_control layout in an object whose public fields hold its seven
 * required child views, so callers use typed references instead of looking views up themselves.
 * Both inflate overloads build the view tree and pass its root to bind, which resolves every child
 * by ID and throws as soon as one is absent. The constructor is private, and bind calls it only
 * after all lookups succeed, so every field of an instance refers to a view. getRoot hands back
 * the same top view that bind received, typed as ConstraintLayout.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch;

public final class FragmentKettleControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKettleControlBackground;

  @NonNull
  public final ImageView ivKettleControlModeArrow;

  @NonNull
  public final Guideline kettleControlGuide;

  @NonNull
  public final ConstraintLayout kettleControlMode;

  @NonNull
  public final DeviceStateSwitch kettleControlStateSwitchButton;

  @NonNull
  public final TextView tvKettleControlMode;

  @NonNull
  public final TextView tvKettleControlModeTitle;

  /**
   * Only bind reaches this constructor, and always with views it has already checked for null; the
   * fields are final and are never reassigned.
   */
  private FragmentKettleControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKettleControlBackground,
      @NonNull ImageView ivKettleControlModeArrow, @NonNull Guideline kettleControlGuide,
      @NonNull ConstraintLayout kettleControlMode,
      @NonNull DeviceStateSwitch kettleControlStateSwitchButton,
      @NonNull TextView tvKettleControlMode, @NonNull TextView tvKettleControlModeTitle) {
    this.rootView = rootView;
    this.ivKettleControlBackground = ivKettleControlBackground;
    this.ivKettleControlModeArrow = ivKettleControlModeArrow;
    this.kettleControlGuide = kettleControlGuide;
    this.kettleControlMode = kettleControlMode;
    this.kettleControlStateSwitchButton = kettleControlStateSwitchButton;
    this.tvKettleControlMode = tvKettleControlMode;
    this.tvKettleControlModeTitle = tvKettleControlModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKettleControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree and must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKettleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams, but attaching is
    // left to the next step. If attachToParent is true and parent is null, the call throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_kettle_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKettleControlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found, which skips the return. The checks run in a fixed order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.iv_kettle_control_background;
      AppCompatImageView ivKettleControlBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivKettleControlBackground == null) {
        break missingId;
      }

      id = R.id.iv_kettle_control_mode_arrow;
      ImageView ivKettleControlModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKettleControlModeArrow == null) {
        break missingId;
      }

      id = R.id.kettle_control_guide;
      Guideline kettleControlGuide = ViewBindings.findChildViewById(rootView, id);
      if (kettleControlGuide == null) {
        break missingId;
      }

      id = R.id.kettle_control_mode;
      ConstraintLayout kettleControlMode = ViewBindings.findChildViewById(rootView, id);
      if (kettleControlMode == null) {
        break missingId;
      }

      id = R.id.kettle_control_state_switch_button;
      DeviceStateSwitch kettleControlStateSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (kettleControlStateSwitchButton == null) {
        break missingId;
      }

      id = R.id.tv_kettle_control_mode;
      TextView tvKettleControlMode = ViewBindings.findChildViewById(rootView, id);
      if (tvKettleControlMode == null) {
        break missingId;
      }

      id = R.id.tv_kettle_control_mode_title;
      TextView tvKettleControlModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKettleControlModeTitle == null) {
        break missingId;
      }

      // This runs only after all seven views were found; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentKettleControlBinding((ConstraintLayout) rootView, ivKettleControlBackground,
          ivKettleControlModeArrow, kettleControlGuide, kettleControlMode,
          kettleControlStateSwitchButton, tvKettleControlMode, tvKettleControlModeTitle);
    }
    // getResourceName yields the package:type/entry form, so an absent mode title is reported with
    // a name ending in id/tv_kettle_control_mode_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
