/*
 * Binds the newer square tile layout, which has only an icon and a title under a plain
 * ConstraintLayout root. inflate hands the inflated root to bind, which looks up both children and
 * throws naming whichever is missing first.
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

public final class ItemNewEntitySquareNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNewEntity;

  @NonNull
  public final AppCompatTextView tvNewEntityTitle;

  private ItemNewEntitySquareNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNewEntity, @NonNull AppCompatTextView tvNewEntityTitle) {
    this.rootView = rootView;
    this.ivNewEntity = ivNewEntity;
    this.tvNewEntityTitle = tvNewEntityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEntitySquareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEntitySquareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the root view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_new_entity_square_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEntitySquareNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup, so after a break it names the absent view. For example,
    // if the icon exists but the title does not, the message carries the title's resource name.
    missingId: {
      id = R.id.iv_new_entity;
      AppCompatImageView ivNewEntity = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEntity == null) {
        break missingId;
      }

      id = R.id.tv_new_entity_title;
      AppCompatTextView tvNewEntityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEntityTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemNewEntitySquareNewBinding((ConstraintLayout) rootView, ivNewEntity,
          tvNewEntityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
