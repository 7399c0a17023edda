/*
 * Holds the two TextViews of a fixed cell in a horizontal parameter block, a title and a subtitle,
 * under a LinearLayout root. Both inflate overloads load the same layout and pass it to bind, and
 * bind can also wrap a view that other code inflated. The subtitle id is looked up before the
 * title id, and the first missing one aborts with a NullPointerException that names it. A
 * successful bind leaves both fields non-null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemDeviceParametersHorizontalBlockFixedCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceParameterSubtitle;

  @NonNull
  public final TextView tvDeviceParameterTitle;

  private ItemDeviceParametersHorizontalBlockFixedCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceParameterSubtitle, @NonNull TextView tvDeviceParameterTitle) {
    this.rootView = rootView;
    this.tvDeviceParameterSubtitle = tvDeviceParameterSubtitle;
    this.tvDeviceParameterTitle = tvDeviceParameterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceParametersHorizontalBlockFixedCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the cell comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceParametersHorizontalBlockFixedCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the parent only provides layout params; the explicit addView
    // below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_parameters_horizontal_block_fixed_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceParametersHorizontalBlockFixedCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Subtitle comes first, so with both TextViews missing the reported id is
      // tv_device_parameter_subtitle.
      id = R.id.tv_device_parameter_subtitle;
      TextView tvDeviceParameterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceParameterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_device_parameter_title;
      TextView tvDeviceParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceParameterTitle == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a root of another type clears the id checks
      // and then throws ClassCastException.
      return new ItemDeviceParametersHorizontalBlockFixedCellBinding((LinearLayout) rootView,
          tvDeviceParameterSubtitle, tvDeviceParameterTitle);
    }
    // getResourceName renders the stored id in package:id/name form, for example ending in
    // ":id/tv_device_parameter_title" when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
