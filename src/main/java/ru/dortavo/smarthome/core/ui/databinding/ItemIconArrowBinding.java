/*
 * Binds the item_icon_arrow layout, a FrameLayout that holds an MTSCellCounterWithData cell and a
 * ProgressBar, and exposes both children as fields. Unlike the single-view bindings, bind here
 * looks each child up by id and fails with the resource name of the first one it cannot find.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemIconArrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellCounterWithData cellItemIconArrow;

  @NonNull
  public final ProgressBar pbItemIconArrow;

  private ItemIconArrowBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellCounterWithData cellItemIconArrow,
      @NonNull ProgressBar pbItemIconArrow) {
    this.rootView = rootView;
    this.cellItemIconArrow = cellItemIconArrow;
    this.pbItemIconArrow = pbItemIconArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconArrowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one
    int id;
    // The labeled block is left early on the first missing view, and only a complete lookup
    // reaches the return inside it. For example, if the cell is found but the progress bar is not,
    // id still holds R.id.pb_item_icon_arrow at the break, so the message below names that entry.
    missingId: {
      id = R.id.cell_item_icon_arrow;
      MTSCellCounterWithData cellItemIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (cellItemIconArrow == null) {
        break missingId;
      }

      id = R.id.pb_item_icon_arrow;
      ProgressBar pbItemIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (pbItemIconArrow == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ItemIconArrowBinding((FrameLayout) rootView, cellItemIconArrow, pbItemIconArrow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
