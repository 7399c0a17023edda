/*
 * Binds the security guard button layout, exposing its off-state and on-state ImageViews. inflate
 * merges the layout into a caller's parent and binds that parent as root. bind finds the off image
 * first, then the on image, and throws a NullPointerException naming whichever id is not found
 * first.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSecurityGuardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both state images are held at once; which one is visible is not decided in this binding.
   */
  @NonNull
  public final ImageView securityControlButtonOff;

  @NonNull
  public final ImageView securityControlButtonOn;

  private ViewSecurityGuardButtonBinding(@NonNull View rootView,
      @NonNull ImageView securityControlButtonOff, @NonNull ImageView securityControlButtonOn) {
    this.rootView = rootView;
    this.securityControlButtonOff = securityControlButtonOff;
    this.securityControlButtonOn = securityControlButtonOn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityGuardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early because parent doubles as the attach target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate attach the views to it, so the parent, not the returned
    // view, is what bind receives.
    inflater.inflate(R.layout.view_security_guard_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSecurityGuardButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.security_control_button_off;
      ImageView securityControlButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (securityControlButtonOff == null) {
        break missingId;
      }

      id = R.id.security_control_button_on;
      ImageView securityControlButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (securityControlButtonOn == null) {
        break missingId;
      }

      return new ViewSecurityGuardButtonBinding(rootView, securityControlButtonOff,
          securityControlButtonOn);
    }
    // id is the off or the on image's id, whichever lookup broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
