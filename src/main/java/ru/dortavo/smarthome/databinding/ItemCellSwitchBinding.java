/*
 * Binds the item_cell_switch layout: a FrameLayout root, exposed both through getRoot and as
 * deviceRoot, wrapping a switch cell found by the id device_content. bind resolves that child
 * first and casts the root only afterwards. A layout without the child therefore fails with a
 * message naming the id rather than with a cast error.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellSwitch;
import ru.dortavo.smarthome.R;

public final class ItemCellSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellSwitch deviceContent;

  /**
   * Same FrameLayout as the private root, a second public reference to it.
   */
  @NonNull
  public final FrameLayout deviceRoot;

  private ItemCellSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellSwitch deviceContent, @NonNull FrameLayout deviceRoot) {
    this.rootView = rootView;
    this.deviceContent = deviceContent;
    this.deviceRoot = deviceRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellSwitchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.device_content;
      // findChildViewById searches below the root and returns null when device_content is absent,
      // which routes control to the error below.
      MTSCellSwitch deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      // Cast only after the child was found; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout deviceRoot = (FrameLayout) rootView;

      return new ItemCellSwitchBinding((FrameLayout) rootView, deviceContent, deviceRoot);
    }
    // device_content is the only lookup that can break out, so the message always names it, ending
    // in :id/device_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
