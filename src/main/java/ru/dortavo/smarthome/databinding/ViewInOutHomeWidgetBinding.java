/*
 * Binds the in/out home widget layout, a LinearLayout holding the two InOutHomeButton children
 * found under home_in_view and home_out_view. inflate creates the layout detached, may add it to a
 * parent, and hands it to bind. bind throws with the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeButton;

public final class ViewInOutHomeWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InOutHomeButton homeInView;

  @NonNull
  public final InOutHomeButton homeOutView;

  private ViewInOutHomeWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull InOutHomeButton homeInView, @NonNull InOutHomeButton homeOutView) {
    this.rootView = rootView;
    this.homeInView = homeInView;
    this.homeOutView = homeOutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInOutHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInOutHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters here; addView attaches the root when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_in_out_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInOutHomeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The in view is looked up first, so when both buttons are absent the message names
    // home_in_view.
    missingId: {
      id = R.id.home_in_view;
      InOutHomeButton homeInView = ViewBindings.findChildViewById(rootView, id);
      if (homeInView == null) {
        break missingId;
      }

      id = R.id.home_out_view;
      InOutHomeButton homeOutView = ViewBindings.findChildViewById(rootView, id);
      if (homeOutView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException.
      return new ViewInOutHomeWidgetBinding((LinearLayout) rootView, homeInView, homeOutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
