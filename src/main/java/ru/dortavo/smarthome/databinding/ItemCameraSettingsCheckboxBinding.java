/*
 * Binds the item_camera_settings_checkbox layout, a FrameLayout root wrapping a single
 * MtsCellCheckboxWithProgress cell. The inflate overloads inflate the layout and call bind, which
 * finds the cell by its ID and throws a NullPointerException naming that ID if the cell is
 * missing.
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

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgress;

public final class ItemCameraSettingsCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by bind from the cell_camera_checkbox_with_progress lookup; it is never null in a
   * constructed binding.
   */
  @NonNull
  public final MtsCellCheckboxWithProgress cellCameraCheckboxWithProgress;

  private ItemCameraSettingsCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull MtsCellCheckboxWithProgress cellCameraCheckboxWithProgress) {
    this.rootView = rootView;
    this.cellCameraCheckboxWithProgress = cellCameraCheckboxWithProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_camera_settings_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If this single lookup returns null, control leaves the block and the throw reports this ID.
    missingId: {
      id = R.id.cell_camera_checkbox_with_progress;
      MtsCellCheckboxWithProgress cellCameraCheckboxWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (cellCameraCheckboxWithProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new ItemCameraSettingsCheckboxBinding((FrameLayout) rootView,
          cellCameraCheckboxWithProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
