/*
 * Binds the device mode control button layout, a LinearLayout holding an icon and a description
 * text, to typed fields. The one-argument inflate creates a detached view, and the three-argument
 * form may add it to a parent afterwards. Both pass the new root to bind, which looks up the two
 * children by id and throws if either is absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewDeviceModeControlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceModeControlIcon;

  @NonNull
  public final TextView tvDeviceModeControlDescription;

  private ViewDeviceModeControlButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceModeControlIcon,
      @NonNull TextView tvDeviceModeControlDescription) {
    this.rootView = rootView;
    this.ivDeviceModeControlIcon = ivDeviceModeControlIcon;
    this.tvDeviceModeControlDescription = tvDeviceModeControlDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceModeControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceModeControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets layout parameters here; when attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_mode_control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceModeControlButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing child; if both
    // are missing, the icon id is reported.
    missingId: {
      id = R.id.iv_device_mode_control_icon;
      ImageView ivDeviceModeControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModeControlIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_mode_control_description;
      TextView tvDeviceModeControlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModeControlDescription == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewDeviceModeControlButtonBinding((LinearLayout) rootView, ivDeviceModeControlIcon,
          tvDeviceModeControlDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
