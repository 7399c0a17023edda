/*
 * Binds the item_sos_presale layout: a MaterialCardView root holding an image and two TextViews, a
 * number and a text. Either inflate overload returns through bind, which searches the card's
 * descendants for the three ids in turn. bind throws on the first absent id, so every public field
 * of a returned binding is set.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dortavo.smarthome.R;

public final class ItemSosPresaleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSosPresaleItemImage;

  @NonNull
  public final TextView tvSosPresaleItemNumber;

  @NonNull
  public final TextView tvSosPresaleItemText;

  private ItemSosPresaleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivSosPresaleItemImage, @NonNull TextView tvSosPresaleItemNumber,
      @NonNull TextView tvSosPresaleItemText) {
    this.rootView = rootView;
    this.ivSosPresaleItemImage = ivSosPresaleItemImage;
    this.tvSosPresaleItemNumber = tvSosPresaleItemNumber;
    this.tvSosPresaleItemText = tvSosPresaleItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the card itself is returned; it is added to
    // parent by hand only when the flag is true.
    View root = inflater.inflate(R.layout.item_sos_presale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosPresaleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it at the failing id. If the image is
    // found but tv_sos_presale_item_number is not, the message carries that id's name and the text
    // view is never looked up.
    missingId: {
      id = R.id.iv_sos_presale_item_image;
      ImageView ivSosPresaleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSosPresaleItemImage == null) {
        break missingId;
      }

      id = R.id.tv_sos_presale_item_number;
      TextView tvSosPresaleItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPresaleItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_sos_presale_item_text;
      TextView tvSosPresaleItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPresaleItemText == null) {
        break missingId;
      }

      return new ItemSosPresaleBinding((MaterialCardView) rootView, ivSosPresaleItemImage,
          tvSosPresaleItemNumber, tvSosPresaleItemText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
