/*
 * Binds the item_scripts_in_out_setup_device_group_button layout to typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up the one required button under the FrameLayout
 * root and wraps both views in an immutable holder. Callers reach the button through
 * btnSetupGroups and the root through getRoot.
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

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemScriptsInOutSetupDeviceGroupButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSetupGroups;

  private ItemScriptsInOutSetupDeviceGroupButtonBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSetupGroups) {
    this.rootView = rootView;
    this.btnSetupGroups = btnSetupGroups;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceGroupButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceGroupButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_device_group_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupDeviceGroupButtonBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_setup_groups;
      // A null result means the layout has no view with this id, and the break skips the return
      // and goes to the error path.
      Button btnSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupGroups == null) {
        break missingId;
      }

      return new ItemScriptsInOutSetupDeviceGroupButtonBinding((FrameLayout) rootView,
          btnSetupGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
