/*
 * Wraps the item_security_settings_alarm layout, a FrameLayout holding one MTSCell, and exposes
 * that cell as cell. inflate creates the tree and passes it to bind. bind requires the cell to be
 * present and throws otherwise.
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

import ru.telvolin.design.cells.MTSCell;
import ru.dortavo.smarthome.R;

public final class ItemSecuritySettingsAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCell cell;

  private ItemSecuritySettingsAlarmBinding(@NonNull FrameLayout rootView, @NonNull MTSCell cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, and attaching happens below.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_security_settings_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritySettingsAlarmBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.cell;
      // The search covers the views below the root, not the root itself. A layout whose only view
      // with this id was the root would still fail.
      MTSCell cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      return new ItemSecuritySettingsAlarmBinding((FrameLayout) rootView, cell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
