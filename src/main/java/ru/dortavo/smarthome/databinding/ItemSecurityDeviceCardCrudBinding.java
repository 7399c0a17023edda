/*
 * Binds the item_security_device_card_crud layout, a SwipeLayout row with a delete FrameLayout and
 * an embedded device card. bind finds the delete view, then hands the card's view to
 * ItemSecuritySettingsDeviceBinding.bind. That way the card's own children are checked too and
 * exposed through a nested binding. The rootView and root fields hold the same SwipeLayout.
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

import com.daimajia.swipe.SwipeLayout;

import ru.dortavo.smarthome.R;

public final class ItemSecurityDeviceCardCrudBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout delete;

  /**
   * A nested binding rather than a view; its own bind must succeed for this binding to be built.
   */
  @NonNull
  public final ItemSecuritySettingsDeviceBinding deviceCardRoot;

  @NonNull
  public final SwipeLayout root;

  private ItemSecurityDeviceCardCrudBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout delete, @NonNull ItemSecuritySettingsDeviceBinding deviceCardRoot,
      @NonNull SwipeLayout root) {
    this.rootView = rootView;
    this.delete = delete;
    this.deviceCardRoot = deviceCardRoot;
    this.root = root;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityDeviceCardCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityDeviceCardCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_security_device_card_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityDeviceCardCrudBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.device_card_root;
      // Looked up as a plain View because it is only handed to the nested bind, which casts it to
      // FrameLayout.
      View deviceCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (deviceCardRoot == null) {
        break missingId;
      }
      // If the card lacks deviceContent or placeholder, the nested bind throws with that child's
      // id, not with an id from this block.
      ItemSecuritySettingsDeviceBinding binding_deviceCardRoot = ItemSecuritySettingsDeviceBinding.bind(deviceCardRoot);

      // No lookup is needed, because the root field is the root view itself.
      SwipeLayout root = (SwipeLayout) rootView;

      return new ItemSecurityDeviceCardCrudBinding((SwipeLayout) rootView, delete,
          binding_deviceCardRoot, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
