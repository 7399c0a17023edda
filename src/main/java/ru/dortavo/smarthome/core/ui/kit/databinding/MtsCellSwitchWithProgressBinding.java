/*
 * Binds the mts_cell_switch_with_progress layout, whose FrameLayout root holds a Switch, a
 * ProgressBar and a plain click-area view. inflate creates the layout without attaching it,
 * optionally adds it to parent, and then passes it to bind. bind looks up the three children in a
 * fixed order and fails on the first one that is missing.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Switch;
import ru.dortavo.smarthome.core.ui.kit.R;

public final class MtsCellSwitchWithProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch cellSwitch;

  @NonNull
  public final ProgressBar pbCellSwitch;

  @NonNull
  public final View vClickArea;

  private MtsCellSwitchWithProgressBinding(@NonNull FrameLayout rootView,
      @NonNull Switch cellSwitch, @NonNull ProgressBar pbCellSwitch, @NonNull View vClickArea) {
    this.rootView = rootView;
    this.cellSwitch = cellSwitch;
    this.pbCellSwitch = pbCellSwitch;
    this.vClickArea = vClickArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsCellSwitchWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsCellSwitchWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so it can be added by hand and
    // then bound.
    View root = inflater.inflate(R.layout.mts_cell_switch_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsCellSwitchWithProgressBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cell switch, progress bar, then click area. The id left set when the
    // block exits names the first view that was not found.
    missingId: {
      id = R.id.cell_switch;
      // findChildViewById is generic, so this assignment casts the result. A view with this ID but
      // of another type fails with ClassCastException.
      Switch cellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cellSwitch == null) {
        break missingId;
      }

      id = R.id.pb_cell_switch;
      ProgressBar pbCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pbCellSwitch == null) {
        break missingId;
      }

      id = R.id.v_click_area;
      View vClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vClickArea == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new MtsCellSwitchWithProgressBinding((FrameLayout) rootView, cellSwitch, pbCellSwitch,
          vClickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
