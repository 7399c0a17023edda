/*
 * Binds the intercom button layout's loading ProgressBar and button TextView. inflate adds the
 * layout's content directly into the required parent and binds that parent, so the parent becomes
 * the root. bind throws with the first of the two ids it cannot find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewIntercomButtonBinding implements ViewBinding {
  /**
   * Left as a plain View with no cast, since it is whatever view bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvIntercomButton;

  private ViewIntercomButtonBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvIntercomButton) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvIntercomButton = tvIntercomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntercomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check: the parent is both where the content is inflated and the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_intercom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntercomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pb_loading is searched first, so it is the id reported when both children are missing.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_intercom_button;
      TextView tvIntercomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercomButton == null) {
        break missingId;
      }

      return new ViewIntercomButtonBinding(rootView, pbLoading, tvIntercomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
