/*
 * Binds the item_security_settings_device layout, a FrameLayout root holding an MTSCellRightIcon
 * and a placeholder TextView. bind resolves deviceContent, takes deviceRoot as the root itself,
 * then resolves placeholder. The holder is built only if both lookups succeed.
 * ItemSecurityDeviceCardCrudBinding calls this bind with its embedded card view, so a failure here
 * also surfaces from that binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.R;

public final class ItemSecuritySettingsDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellRightIcon deviceContent;

  /**
   * Same FrameLayout as rootView and getRoot, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout deviceRoot;

  @NonNull
  public final TextView placeholder;

  private ItemSecuritySettingsDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellRightIcon deviceContent, @NonNull FrameLayout deviceRoot,
      @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.deviceContent = deviceContent;
    this.deviceRoot = deviceRoot;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritySettingsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritySettingsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_security_settings_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritySettingsDeviceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.deviceContent;
      MTSCellRightIcon deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a FrameLayout, this cast throws
      // ClassCastException before placeholder is checked.
      FrameLayout deviceRoot = (FrameLayout) rootView;

      // Checked after deviceContent, so with both missing the error names deviceContent.
      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ItemSecuritySettingsDeviceBinding((FrameLayout) rootView, deviceContent,
          deviceRoot, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
