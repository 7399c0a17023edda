/*
 * Binds the item_settings_data layout, a FrameLayout root holding one required cell view. Both
 * inflate paths end in bind, which looks the cell up by id among the root's descendants and throws
 * if it is absent, so cell is never null on a returned instance.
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
import ru.dortavo.smarthome.core.ui.kit.mtscellcounterdataskeleton.MTSCellCounterDataWithSkeleton;

public final class ItemSettingsDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellCounterDataWithSkeleton cell;

  private ItemSettingsDataBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellCounterDataWithSkeleton cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDataBinding bind(@NonNull View rootView) {
    // The labeled block lets the one failed lookup jump straight to the throw with id still set to
    // R.id.cell, which is turned into its resource name for the message.
    int id;
    missingId: {
      id = R.id.cell;
      MTSCellCounterDataWithSkeleton cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id error.
      return new ItemSettingsDataBinding((FrameLayout) rootView, cell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
