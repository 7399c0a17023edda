/*
 * Wraps a feature-toggle list item whose root is a CardView holding two cells, exposed as
 * cellSettingsItemFeatureToggle and switchCellItemFeatureToggle. inflate creates the view tree and
 * passes its root to bind, which resolves each cell by id in declaration order. If either lookup
 * returns null, bind throws instead of returning a half-filled holder, so callers can use both
 * fields without null checks.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemFeatureToggleSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MTSCellRightIcon cellSettingsItemFeatureToggle;

  @NonNull
  public final MTSCellSwitchWithProgress switchCellItemFeatureToggle;

  private ItemFeatureToggleSwitchBinding(@NonNull CardView rootView,
      @NonNull MTSCellRightIcon cellSettingsItemFeatureToggle,
      @NonNull MTSCellSwitchWithProgress switchCellItemFeatureToggle) {
    this.rootView = rootView;
    this.cellSettingsItemFeatureToggle = cellSettingsItemFeatureToggle;
    this.switchCellItemFeatureToggle = switchCellItemFeatureToggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureToggleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureToggleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the CardView root itself; returning the parent
    // instead would make the CardView cast in bind fail.
    View root = inflater.inflate(R.layout.item_feature_toggle_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureToggleSwitchBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cell_settings_item_feature_toggle;
      // The assignment's target type supplies the generic type for findChildViewById, so a view
      // with this id but an unrelated class fails with ClassCastException rather than returning
      // null.
      MTSCellRightIcon cellSettingsItemFeatureToggle = ViewBindings.findChildViewById(rootView, id);
      if (cellSettingsItemFeatureToggle == null) {
        break missingId;
      }

      id = R.id.switch_cell_item_feature_toggle;
      // Only reached after the first cell was found, so id now names this cell if the error path
      // is taken.
      MTSCellSwitchWithProgress switchCellItemFeatureToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchCellItemFeatureToggle == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's top element is a CardView; any other root throws
      // ClassCastException.
      return new ItemFeatureToggleSwitchBinding((CardView) rootView,
          cellSettingsItemFeatureToggle, switchCellItemFeatureToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with both cells missing, the first break fires while id still holds
    // R.id.cell_settings_item_feature_toggle, so only that id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
