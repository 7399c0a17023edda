/*
 * Binds the item_device_category_square layout, whose root is a SquareConstraintLayout from the
 * app's widgets package holding an image view and a title text view. Both inflate overloads end in
 * bind. bind finds ivDevice and then tv_title below the root and builds the binding only when both
 * exist; otherwise it throws with the name of the first missing id. The fields are final, set once
 * in the constructor.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.SquareConstraintLayout;

public final class ItemDeviceCategorySquareBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  /**
   * Looked up by the id tv_title, whose spelling differs from this field's name, while the image's
   * id ivDevice matches its field.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views bind has already found; it checks nothing itself.
   */
  private ItemDeviceCategorySquareBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCategorySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCategorySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_category_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCategorySquareBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDevice;
      // findChildViewById returns null when the id is not found below the root, and that null
      // triggers the break.
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a SquareConstraintLayout
      // throws ClassCastException here.
      return new ItemDeviceCategorySquareBinding((SquareConstraintLayout) rootView, ivDevice,
          tvTitle);
    }
    // If only tv_title is absent, id was last set to R.id.tv_title, so the message ends in
    // :id/tv_title; with both absent it names ivDevice, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
