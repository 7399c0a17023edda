/*
 * Binds the item_rooms layout, a ConstraintLayout row with drag, edit and remove icons and a room
 * name, to typed fields. bind casts the root once for clRoomItemMain, then looks up the four
 * children in order. It builds the instance only if all four are found. rootView and
 * clRoomItemMain end up holding the same object, so either can be used for changes to the whole
 * row.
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

public final class ItemRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as the private rootView, giving callers public typed access to the
   * root.
   */
  @NonNull
  public final ConstraintLayout clRoomItemMain;

  @NonNull
  public final AppCompatImageView ivDragIcon;

  @NonNull
  public final AppCompatImageView ivEditIcon;

  @NonNull
  public final AppCompatImageView ivRoomsRemove;

  @NonNull
  public final AppCompatTextView tvRoomsName;

  private ItemRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoomItemMain, @NonNull AppCompatImageView ivDragIcon,
      @NonNull AppCompatImageView ivEditIcon, @NonNull AppCompatImageView ivRoomsRemove,
      @NonNull AppCompatTextView tvRoomsName) {
    this.rootView = rootView;
    this.clRoomItemMain = clRoomItemMain;
    this.ivDragIcon = ivDragIcon;
    this.ivEditIcon = ivEditIcon;
    this.ivRoomsRemove = ivRoomsRemove;
    this.tvRoomsName = tvRoomsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the ConstraintLayout that bind expects; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsBinding bind(@NonNull View rootView) {
    // The root layout itself is the clRoomItemMain view.
    ConstraintLayout clRoomItemMain = (ConstraintLayout) rootView;

    // id tracks the lookup in progress, and a failed lookup breaks out of the block so the throw
    // reports it. Lookups stop at the first failure, so a missing ivEditIcon is reported even when
    // tvRoomsName is also missing.
    int id;
    missingId: {
      id = R.id.ivDragIcon;
      AppCompatImageView ivDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDragIcon == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      AppCompatImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivRoomsRemove;
      AppCompatImageView ivRoomsRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomsRemove == null) {
        break missingId;
      }

      id = R.id.tvRoomsName;
      AppCompatTextView tvRoomsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsName == null) {
        break missingId;
      }

      // The same root is cast again and passed as rootView, so both constructor arguments refer to
      // one ConstraintLayout.
      return new ItemRoomsBinding((ConstraintLayout) rootView, clRoomItemMain, ivDragIcon,
          ivEditIcon, ivRoomsRemove, tvRoomsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
