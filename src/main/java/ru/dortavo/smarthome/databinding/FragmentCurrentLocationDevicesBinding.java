/*
 * Binds the current-location devices screen, whose root is a SwipeRefreshLayout, to typed
 * references for its seven required child views. inflate turns the layout into views and delegates
 * to bind. bind looks the children up in a fixed order and either builds the binding or throws,
 * naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.TabLayout;
import ru.dortavo.smarthome.R;

public final class FragmentCurrentLocationDevicesBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout rather than View, so getRoot gives callers the pull-to-refresh API
   * directly; bind fails with ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tlRooms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpDevices;

  private FragmentCurrentLocationDevicesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyScreen emptyScreen, @NonNull ImageView ivAdd, @NonNull ImageView ivNotifications,
      @NonNull ProgressBar progress, @NonNull TabLayout tlRooms, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpDevices) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.ivAdd = ivAdd;
    this.ivNotifications = ivNotifications;
    this.progress = progress;
    this.tlRooms = tlRooms;
    this.tvTitle = tvTitle;
    this.vpDevices = vpDevices;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentLocationDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentLocationDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_current_location_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentLocationDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view;
    // with only vp_devices absent, six lookups pass and the seventh breaks.
    missingId: {
      id = R.id.empty_screen;
      EmptyScreen emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tl_rooms;
      TabLayout tlRooms = ViewBindings.findChildViewById(rootView, id);
      if (tlRooms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_devices;
      ViewPager2 vpDevices = ViewBindings.findChildViewById(rootView, id);
      if (vpDevices == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentCurrentLocationDevicesBinding((SwipeRefreshLayout) rootView, emptyScreen,
          ivAdd, ivNotifications, progress, tlRooms, tvTitle, vpDevices);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
