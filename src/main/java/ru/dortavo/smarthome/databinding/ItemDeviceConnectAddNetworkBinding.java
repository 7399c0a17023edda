/*
 * Binds the item_device_connect_add_network layout: a ConstraintLayout root with a chevron image,
 * a left icon image and a title text, each under a long, item-specific id. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks the three children up in a fixed
 * order and builds the binding only when all are present, otherwise throwing with the name of the
 * first missing id. The fields are final and set once in the constructor, so the binding holds
 * plain references and no other state.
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

public final class ItemDeviceConnectAddNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final, so callers read it directly; its id is
   * iv_item_device_connect_add_network_chevron.
   */
  @NonNull
  public final AppCompatImageView ivItemDeviceConnectAddNetworkChevron;

  /**
   * Found second, under iv_item_device_connect_add_network_left_icon.
   */
  @NonNull
  public final AppCompatImageView ivItemDeviceConnectAddNetworkLeftIcon;

  /**
   * Found last, under tv_item_device_connect_add_network_title, so it is named in the error only
   * when both images were found.
   */
  @NonNull
  public final AppCompatTextView tvItemDeviceConnectAddNetworkTitle;

  /**
   * Takes views already resolved by bind and stores them without checks; the non-null fields rely
   * on bind's lookups.
   */
  private ItemDeviceConnectAddNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemDeviceConnectAddNetworkChevron,
      @NonNull AppCompatImageView ivItemDeviceConnectAddNetworkLeftIcon,
      @NonNull AppCompatTextView tvItemDeviceConnectAddNetworkTitle) {
    this.rootView = rootView;
    this.ivItemDeviceConnectAddNetworkChevron = ivItemDeviceConnectAddNetworkChevron;
    this.ivItemDeviceConnectAddNetworkLeftIcon = ivItemDeviceConnectAddNetworkLeftIcon;
    this.tvItemDeviceConnectAddNetworkTitle = tvItemDeviceConnectAddNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectAddNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_* attributes are not turned into layout params; the
    // container that adds it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConnectAddNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it build the root's layout params; the view
    // is added only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_device_connect_add_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectAddNetworkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_device_connect_add_network_chevron;
      // findChildViewById searches below the root and returns null when the id is absent, which is
      // what routes control to the error path.
      AppCompatImageView ivItemDeviceConnectAddNetworkChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceConnectAddNetworkChevron == null) {
        break missingId;
      }

      id = R.id.iv_item_device_connect_add_network_left_icon;
      // If both this icon and the title were missing, the break here comes first, so the message
      // names the left icon id and not the title.
      AppCompatImageView ivItemDeviceConnectAddNetworkLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceConnectAddNetworkLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_device_connect_add_network_title;
      AppCompatTextView tvItemDeviceConnectAddNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceConnectAddNetworkTitle == null) {
        break missingId;
      }

      // Reached only with all three children found; the root cast comes last, so a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ItemDeviceConnectAddNetworkBinding((ConstraintLayout) rootView,
          ivItemDeviceConnectAddNetworkChevron, ivItemDeviceConnectAddNetworkLeftIcon,
          tvItemDeviceConnectAddNetworkTitle);
    }
    // id keeps the value assigned just before the break, e.g.
    // R.id.iv_item_device_connect_add_network_chevron when the first lookup fails, and
    // getResourceName turns it into package:id/name, so the message ends in
    // :id/iv_item_device_connect_add_network_chevron; an id these resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
