/*
 * Holds typed references to the six required children of the fragment_device_offline layout under
 * a ConstraintLayout root. inflate builds the view tree and passes it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks the children up in a fixed order: empty screen, nav
 * bar, two progress bars, list, then text. It stops at the first one that is absent. Only a fully
 * resolved set reaches the private constructor, so every field is non-null for the instance's
 * lifetime.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen emptyScreenDeviceOffline;

  @NonNull
  public final NavBar nbDeviceOffline;

  @NonNull
  public final ProgressBar pbDeviceOffline;

  @NonNull
  public final ProgressBar pbDeviceOfflineNotifications;

  @NonNull
  public final RecyclerView rvDeviceOffline;

  @NonNull
  public final TextView tvDeviceOfflineNoEvents;

  /**
   * Stores the views as given; the non-null guarantee rests on bind, its sole caller, having
   * checked each one.
   */
  private FragmentDeviceOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen emptyScreenDeviceOffline, @NonNull NavBar nbDeviceOffline,
      @NonNull ProgressBar pbDeviceOffline, @NonNull ProgressBar pbDeviceOfflineNotifications,
      @NonNull RecyclerView rvDeviceOffline, @NonNull TextView tvDeviceOfflineNoEvents) {
    this.rootView = rootView;
    this.emptyScreenDeviceOffline = emptyScreenDeviceOffline;
    this.nbDeviceOffline = nbDeviceOffline;
    this.pbDeviceOffline = pbDeviceOffline;
    this.pbDeviceOfflineNotifications = pbDeviceOfflineNotifications;
    this.rvDeviceOffline = rvDeviceOffline;
    this.tvDeviceOfflineNoEvents = tvDeviceOfflineNoEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_screen_device_offline;
      EmptyScreen emptyScreenDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenDeviceOffline == null) {
        break missingId;
      }

      id = R.id.nb_device_offline;
      NavBar nbDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (nbDeviceOffline == null) {
        break missingId;
      }

      // The two ProgressBar fields come from distinct ids; swapping these ids would bind each
      // field to the other bar without any error.
      id = R.id.pb_device_offline;
      ProgressBar pbDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceOffline == null) {
        break missingId;
      }

      id = R.id.pb_device_offline_notifications;
      ProgressBar pbDeviceOfflineNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceOfflineNotifications == null) {
        break missingId;
      }

      id = R.id.rv_device_offline;
      RecyclerView rvDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceOffline == null) {
        break missingId;
      }

      // This is the last lookup: if it fails, the five views already found are discarded, and the
      // exception names tv_device_offline_no_events.
      id = R.id.tv_device_offline_no_events;
      TextView tvDeviceOfflineNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineNoEvents == null) {
        break missingId;
      }

      return new FragmentDeviceOfflineBinding((ConstraintLayout) rootView,
          emptyScreenDeviceOffline, nbDeviceOffline, pbDeviceOffline,
          pbDeviceOfflineNotifications, rvDeviceOffline, tvDeviceOfflineNoEvents);
    }
    // Only a break reaches here; getResourceName maps the failing int id back to its
    // package-qualified resource name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
