/*
 * Wraps the item_security_settings_location_header layout, whose root is one TextView. That view
 * is exposed both through getRoot and as locationName.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemSecuritySettingsLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not a child view: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final TextView locationName;

  private ItemSecuritySettingsLocationHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritySettingsLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritySettingsLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_security_settings_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritySettingsLocationHeaderBinding bind(@NonNull View rootView) {
    // bind makes no id lookups, so null is rejected here explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other class throws ClassCastException at this cast.
    TextView locationName = (TextView) rootView;

    return new ItemSecuritySettingsLocationHeaderBinding((TextView) rootView, locationName);
  }
}
