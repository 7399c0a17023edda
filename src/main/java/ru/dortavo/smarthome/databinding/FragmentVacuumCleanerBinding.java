/*
 * Gives typed access to a layout with a ConstraintLayout root holding three Buttons, four
 * ImageViews, two TextViews, a Group and one child view wrapped by another binding. inflate builds
 * the tree and passes its root to bind, which looks up the eleven ids in order; ten are stored as
 * views, while the last is handed to ItemDeviceOfflineBinding.bind and kept as that nested
 * binding. Every field is assigned once, before the private constructor returns, and none is null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentVacuumCleanerBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot returns the concrete root class; bind gets it
   * by cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVacuumCleanerPauseOrContinue;

  @NonNull
  public final Button btnVacuumCleanerStartCleaning;

  @NonNull
  public final Button btnVacuumCleanerToStation;

  @NonNull
  public final ImageView ivVacuumCleaner;

  @NonNull
  public final ImageView ivVacuumCleanerBatteryCharge;

  @NonNull
  public final ImageView ivVacuumCleanerPower;

  @NonNull
  public final ImageView ivVacuumCleanerToner;

  @NonNull
  public final TextView tvVacuumCleanerBatteryCharge;

  @NonNull
  public final TextView tvVacuumCleanerStatus;

  /**
   * A ConstraintLayout helper that refers to other views by id rather than containing them; bind
   * still requires it like the widgets.
   */
  @NonNull
  public final Group vacuumCleanerContentGroup;

  /**
   * Holds a binding, not a view: bind wraps the child found under vacuum_cleaner_offline_group
   * with ItemDeviceOfflineBinding.bind, so access goes through that binding's members.
   */
  @NonNull
  public final ItemDeviceOfflineBinding vacuumCleanerOfflineGroup;

  private FragmentVacuumCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVacuumCleanerPauseOrContinue,
      @NonNull Button btnVacuumCleanerStartCleaning, @NonNull Button btnVacuumCleanerToStation,
      @NonNull ImageView ivVacuumCleaner, @NonNull ImageView ivVacuumCleanerBatteryCharge,
      @NonNull ImageView ivVacuumCleanerPower, @NonNull ImageView ivVacuumCleanerToner,
      @NonNull TextView tvVacuumCleanerBatteryCharge, @NonNull TextView tvVacuumCleanerStatus,
      @NonNull Group vacuumCleanerContentGroup,
      @NonNull ItemDeviceOfflineBinding vacuumCleanerOfflineGroup) {
    this.rootView = rootView;
    this.btnVacuumCleanerPauseOrContinue = btnVacuumCleanerPauseOrContinue;
    this.btnVacuumCleanerStartCleaning = btnVacuumCleanerStartCleaning;
    this.btnVacuumCleanerToStation = btnVacuumCleanerToStation;
    this.ivVacuumCleaner = ivVacuumCleaner;
    this.ivVacuumCleanerBatteryCharge = ivVacuumCleanerBatteryCharge;
    this.ivVacuumCleanerPower = ivVacuumCleanerPower;
    this.ivVacuumCleanerToner = ivVacuumCleanerToner;
    this.tvVacuumCleanerBatteryCharge = tvVacuumCleanerBatteryCharge;
    this.tvVacuumCleanerStatus = tvVacuumCleanerStatus;
    this.vacuumCleanerContentGroup = vacuumCleanerContentGroup;
    this.vacuumCleanerOfflineGroup = vacuumCleanerOfflineGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacuumCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent without attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacuumCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind needs; attaching is done by hand below
    // and, when attachToParent is true, requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacuum_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacuumCleanerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and jumps to the throw after this block, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.btn_vacuum_cleaner_pause_or_continue;
      Button btnVacuumCleanerPauseOrContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnVacuumCleanerPauseOrContinue == null) {
        break missingId;
      }

      id = R.id.btn_vacuum_cleaner_start_cleaning;
      Button btnVacuumCleanerStartCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnVacuumCleanerStartCleaning == null) {
        break missingId;
      }

      id = R.id.btn_vacuum_cleaner_to_station;
      Button btnVacuumCleanerToStation = ViewBindings.findChildViewById(rootView, id);
      if (btnVacuumCleanerToStation == null) {
        break missingId;
      }

      id = R.id.iv_vacuum_cleaner;
      ImageView ivVacuumCleaner = ViewBindings.findChildViewById(rootView, id);
      if (ivVacuumCleaner == null) {
        break missingId;
      }

      id = R.id.iv_vacuum_cleaner_battery_charge;
      ImageView ivVacuumCleanerBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivVacuumCleanerBatteryCharge == null) {
        break missingId;
      }

      id = R.id.iv_vacuum_cleaner_power;
      ImageView ivVacuumCleanerPower = ViewBindings.findChildViewById(rootView, id);
      if (ivVacuumCleanerPower == null) {
        break missingId;
      }

      id = R.id.iv_vacuum_cleaner_toner;
      ImageView ivVacuumCleanerToner = ViewBindings.findChildViewById(rootView, id);
      if (ivVacuumCleanerToner == null) {
        break missingId;
      }

      id = R.id.tv_vacuum_cleaner_battery_charge;
      TextView tvVacuumCleanerBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvVacuumCleanerBatteryCharge == null) {
        break missingId;
      }

      id = R.id.tv_vacuum_cleaner_status;
      TextView tvVacuumCleanerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVacuumCleanerStatus == null) {
        break missingId;
      }

      id = R.id.vacuum_cleaner_content_group;
      Group vacuumCleanerContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (vacuumCleanerContentGroup == null) {
        break missingId;
      }

      id = R.id.vacuum_cleaner_offline_group;
      // Looked up as a plain View because its own type is not needed; only its presence is checked
      // before it is wrapped.
      View vacuumCleanerOfflineGroup = ViewBindings.findChildViewById(rootView, id);
      if (vacuumCleanerOfflineGroup == null) {
        break missingId;
      }
      // Runs only after the null check and outside the label's reach: any exception thrown by
      // ItemDeviceOfflineBinding.bind propagates as is rather than being reported through the
      // missing-view message below.
      ItemDeviceOfflineBinding binding_vacuumCleanerOfflineGroup = ItemDeviceOfflineBinding.bind(vacuumCleanerOfflineGroup);

      // Requires a ConstraintLayout root; another root class throws ClassCastException, after the
      // nested binding has already been created.
      return new FragmentVacuumCleanerBinding((ConstraintLayout) rootView,
          btnVacuumCleanerPauseOrContinue, btnVacuumCleanerStartCleaning,
          btnVacuumCleanerToStation, ivVacuumCleaner, ivVacuumCleanerBatteryCharge,
          ivVacuumCleanerPower, ivVacuumCleanerToner, tvVacuumCleanerBatteryCharge,
          tvVacuumCleanerStatus, vacuumCleanerContentGroup, binding_vacuumCleanerOfflineGroup);
    }
    // Example: if the three buttons and iv_vacuum_cleaner are found but
    // iv_vacuum_cleaner_battery_charge is missing, id holds that id, the remaining six lookups
    // never run, and the message names that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
