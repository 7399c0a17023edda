/*
 * Gives typed access to the views of the vertical switcher item layout, so each child is looked up
 * once instead of on every use. Both inflate overloads inflate the layout resource and then pass
 * its root to bind. bind can also be called directly on a view that is already inflated. bind
 * resolves each child by ID and passes them all to the private constructor, which stores them in
 * public final fields. The lookups run once, so the fields keep the views found at bind time. If a
 * required child is absent, bind throws a NullPointerException that names that view's resource ID.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class LayoutVerticalSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerSwitcherItem;

  @NonNull
  public final ImageView ivSwitcherItemActiveIcon;

  @NonNull
  public final ImageView ivSwitcherItemInactiveIcon;

  /**
   * Points to the same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout switcherItem;

  @NonNull
  public final TextView tvSwitcherItemHeader;

  @NonNull
  public final TextView tvSwitcherItemTitle;

  private LayoutVerticalSwitcherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerSwitcherItem, @NonNull ImageView ivSwitcherItemActiveIcon,
      @NonNull ImageView ivSwitcherItemInactiveIcon, @NonNull ConstraintLayout switcherItem,
      @NonNull TextView tvSwitcherItemHeader, @NonNull TextView tvSwitcherItemTitle) {
    this.rootView = rootView;
    this.dividerSwitcherItem = dividerSwitcherItem;
    this.ivSwitcherItemActiveIcon = ivSwitcherItemActiveIcon;
    this.ivSwitcherItemInactiveIcon = ivSwitcherItemInactiveIcon;
    this.switcherItem = switcherItem;
    this.tvSwitcherItemHeader = tvSwitcherItemHeader;
    this.tvSwitcherItemTitle = tvSwitcherItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_vertical_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalSwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking the result. Breaking out of this block
    // therefore leaves id on the first view that was not found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.divider_switcher_item;
      View dividerSwitcherItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitcherItem == null) {
        break missingId;
      }

      id = R.id.iv_switcher_item_active_icon;
      ImageView ivSwitcherItemActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcherItemActiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_switcher_item_inactive_icon;
      ImageView ivSwitcherItemInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcherItemInactiveIcon == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout switcherItem = (ConstraintLayout) rootView;

      id = R.id.tv_switcher_item_header;
      TextView tvSwitcherItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_switcher_item_title;
      TextView tvSwitcherItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherItemTitle == null) {
        break missingId;
      }

      return new LayoutVerticalSwitcherItemBinding((ConstraintLayout) rootView, dividerSwitcherItem,
          ivSwitcherItemActiveIcon, ivSwitcherItemInactiveIcon, switcherItem, tvSwitcherItemHeader,
          tvSwitcherItemTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
