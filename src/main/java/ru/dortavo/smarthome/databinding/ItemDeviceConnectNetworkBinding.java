/*
 * Wraps a network list row built on a ConstraintLayout, exposing a chevron, a left icon and a lock
 * as AppCompatImageViews plus a title AppCompatTextView. Either inflate overload feeds a fresh
 * view into bind, and bind can also wrap a view that other code inflated. bind walks the four ids
 * in a fixed order and stops at the first one it cannot find, reporting it by name in a
 * NullPointerException. The binding is built only when all four are present, so every public field
 * is non-null once construction succeeds.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemDeviceConnectNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemDeviceConnectNetworkChevron;

  @NonNull
  public final AppCompatImageView ivItemDeviceConnectNetworkLeftIcon;

  @NonNull
  public final AppCompatImageView ivItemDeviceConnectNetworkLock;

  @NonNull
  public final AppCompatTextView tvItemDeviceConnectNetworkTitle;

  private ItemDeviceConnectNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemDeviceConnectNetworkChevron,
      @NonNull AppCompatImageView ivItemDeviceConnectNetworkLeftIcon,
      @NonNull AppCompatImageView ivItemDeviceConnectNetworkLock,
      @NonNull AppCompatTextView tvItemDeviceConnectNetworkTitle) {
    this.rootView = rootView;
    this.ivItemDeviceConnectNetworkChevron = ivItemDeviceConnectNetworkChevron;
    this.ivItemDeviceConnectNetworkLeftIcon = ivItemDeviceConnectNetworkLeftIcon;
    this.ivItemDeviceConnectNetworkLock = ivItemDeviceConnectNetworkLock;
    this.tvItemDeviceConnectNetworkTitle = tvItemDeviceConnectNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConnectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is passed as false, the parent is used only to build layout params, and the
    // manual attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_connect_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A fresh inflation still goes through bind, so a layout that lacks one of the four ids fails
    // the same way as binding an unrelated view.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectNetworkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order is chevron, left icon, lock, title; when several are missing, the earliest in
      // this order is the one reported.
      id = R.id.iv_item_device_connect_network_chevron;
      AppCompatImageView ivItemDeviceConnectNetworkChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceConnectNetworkChevron == null) {
        break missingId;
      }

      id = R.id.iv_item_device_connect_network_left_icon;
      AppCompatImageView ivItemDeviceConnectNetworkLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceConnectNetworkLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_device_connect_network_lock;
      AppCompatImageView ivItemDeviceConnectNetworkLock = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceConnectNetworkLock == null) {
        break missingId;
      }

      id = R.id.tv_item_device_connect_network_title;
      AppCompatTextView tvItemDeviceConnectNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceConnectNetworkTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout gets past the
      // id checks and then throws ClassCastException.
      return new ItemDeviceConnectNetworkBinding((ConstraintLayout) rootView,
          ivItemDeviceConnectNetworkChevron, ivItemDeviceConnectNetworkLeftIcon,
          ivItemDeviceConnectNetworkLock, tvItemDeviceConnectNetworkTitle);
    }
    // id still holds the value set before the failed lookup. For example, with only the lock
    // absent it is R.id.iv_item_device_connect_network_lock, rendered as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
