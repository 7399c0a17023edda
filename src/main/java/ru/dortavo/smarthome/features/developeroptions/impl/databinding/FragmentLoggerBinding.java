/*
 * Wraps the logger screen layout in typed view references. The one-argument inflate delegates to
 * the three-argument one, which builds the tree, optionally adds it to a parent and hands the root
 * to bind. bind resolves the clear, share and view cells, the card section and the nav bar by id
 * in that order. It fails on the first one absent, so an instance never holds a null view.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentLoggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTSCellRightIcon cellLoggerClear;

  @NonNull
  public final MTSCellRightIcon cellLoggerShare;

  @NonNull
  public final MTSCellRightIcon cellLoggerView;

  @NonNull
  public final CardView sectionLogger;

  @NonNull
  public final NavBar tlbLogger;

  private FragmentLoggerBinding(@NonNull LinearLayout rootView,
      @NonNull MTSCellRightIcon cellLoggerClear, @NonNull MTSCellRightIcon cellLoggerShare,
      @NonNull MTSCellRightIcon cellLoggerView, @NonNull CardView sectionLogger,
      @NonNull NavBar tlbLogger) {
    this.rootView = rootView;
    this.cellLoggerClear = cellLoggerClear;
    this.cellLoggerShare = cellLoggerShare;
    this.cellLoggerView = cellLoggerView;
    this.sectionLogger = sectionLogger;
    this.tlbLogger = tlbLogger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no container layout parameters; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself, which is what
    // bind and the LinearLayout cast expect. Adding it to the parent happens afterwards, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, carrying the last id that was tried.
    missingId: {
      id = R.id.cell_logger_clear;
      MTSCellRightIcon cellLoggerClear = ViewBindings.findChildViewById(rootView, id);
      if (cellLoggerClear == null) {
        break missingId;
      }

      id = R.id.cell_logger_share;
      MTSCellRightIcon cellLoggerShare = ViewBindings.findChildViewById(rootView, id);
      if (cellLoggerShare == null) {
        break missingId;
      }

      id = R.id.cell_logger_view;
      MTSCellRightIcon cellLoggerView = ViewBindings.findChildViewById(rootView, id);
      if (cellLoggerView == null) {
        break missingId;
      }

      id = R.id.section_logger;
      CardView sectionLogger = ViewBindings.findChildViewById(rootView, id);
      if (sectionLogger == null) {
        break missingId;
      }

      id = R.id.tlb_logger;
      NavBar tlbLogger = ViewBindings.findChildViewById(rootView, id);
      if (tlbLogger == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoggerBinding((LinearLayout) rootView, cellLoggerClear, cellLoggerShare,
          cellLoggerView, sectionLogger, tlbLogger);
    }
    // If the three cells exist but section_logger does not, id still holds R.id.section_logger,
    // and getResourceName turns it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
