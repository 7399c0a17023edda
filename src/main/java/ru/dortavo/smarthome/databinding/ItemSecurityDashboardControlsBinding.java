/*
 * Binds the item_security_dashboard_controls layout, a ConstraintLayout holding one
 * SecurityGuardView and three SecuritySensorView widgets for gas leak, smoke and water leak.
 * inflate builds the tree, and bind resolves the four children in a fixed order. The holder is
 * built only once all four are found. The fields are final, so a binding keeps the same view
 * instances it was built with.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.security.dashboard.ui.widget.SecurityGuardView;
import ru.dortavo.smarthome.features.security.dashboard.ui.widget.SecuritySensorView;

public final class ItemSecurityDashboardControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecuritySensorView gasLeakSensor;

  @NonNull
  public final SecurityGuardView securityGuard;

  @NonNull
  public final SecuritySensorView smokeSensor;

  @NonNull
  public final SecuritySensorView waterLeakSensor;

  private ItemSecurityDashboardControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuritySensorView gasLeakSensor, @NonNull SecurityGuardView securityGuard,
      @NonNull SecuritySensorView smokeSensor, @NonNull SecuritySensorView waterLeakSensor) {
    this.rootView = rootView;
    this.gasLeakSensor = gasLeakSensor;
    this.securityGuard = securityGuard;
    this.smokeSensor = smokeSensor;
    this.waterLeakSensor = waterLeakSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityDashboardControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityDashboardControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the layout the parent's layout
    // params. It also keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.item_security_dashboard_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityDashboardControlsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which view the error names. For example, with both
      // smoke_sensor and water_leak_sensor absent, the message names smoke_sensor.
      id = R.id.gas_leak_sensor;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id fails here with ClassCastException.
      SecuritySensorView gasLeakSensor = ViewBindings.findChildViewById(rootView, id);
      if (gasLeakSensor == null) {
        break missingId;
      }

      id = R.id.security_guard;
      SecurityGuardView securityGuard = ViewBindings.findChildViewById(rootView, id);
      if (securityGuard == null) {
        break missingId;
      }

      id = R.id.smoke_sensor;
      SecuritySensorView smokeSensor = ViewBindings.findChildViewById(rootView, id);
      if (smokeSensor == null) {
        break missingId;
      }

      id = R.id.water_leak_sensor;
      SecuritySensorView waterLeakSensor = ViewBindings.findChildViewById(rootView, id);
      if (waterLeakSensor == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemSecurityDashboardControlsBinding((ConstraintLayout) rootView, gasLeakSensor,
          securityGuard, smokeSensor, waterLeakSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
