/*
 * Gives typed access to the home screen layout, whose root is a SwipeRefreshLayout. inflate loads
 * R.layout.fragment_home and passes the root to bind, which resolves seven required children by id
 * and keeps them in final fields. The constructor is private, so every instance comes from bind
 * with all fields non-null. A layout missing any of those ids makes bind throw instead of
 * returning a partial binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SosButtonView sosButton;

  @NonNull
  public final RecyclerView widgetContainer;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView add,
      @NonNull EmptyScreen error, @NonNull TextView locationName, @NonNull ImageView notification,
      @NonNull ProgressBar progress, @NonNull SosButtonView sosButton,
      @NonNull RecyclerView widgetContainer) {
    this.rootView = rootView;
    this.add = add;
    this.error = error;
    this.locationName = locationName;
    this.notification = notification;
    this.progress = progress;
    this.sosButton = sosButton;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Typed as SwipeRefreshLayout, narrowing ViewBinding's View, so callers can use its refresh
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens in the next step so that bind
    // always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order; the first null breaks out with id left on that view, so a
    // layout missing both add and error reports only add.
    missingId: {
      id = R.id.add;
      // The lookup's generic return is checked at this assignment, so a view of an unrelated class
      // under this id throws ClassCastException instead of reaching the missing-view report.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sos_button;
      SosButtonView sosButton = ViewBindings.findChildViewById(rootView, id);
      if (sosButton == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      RecyclerView widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast fails with ClassCastException
      // if the layout root is not a SwipeRefreshLayout.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, add, error, locationName,
          notification, progress, sosButton, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
