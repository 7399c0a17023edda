/*
 * Holds the square new-entity tile: its square root layout plus a badge, an icon, a background
 * image and a title, all fetched once in bind so callers reach them as fields. The inflate
 * overloads feed the freshly inflated layout into bind. bind either returns a fully populated
 * binding or throws, naming the first child it could not find.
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

import ru.telvolin.design.Badge;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.SquareConstraintLayout;

public final class ItemNewEntitySquareBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final Badge badgeNewEntity;

  @NonNull
  public final AppCompatImageView ivNewEntity;

  @NonNull
  public final AppCompatImageView ivNewEntityBackground;

  @NonNull
  public final AppCompatTextView tvNewEntityTitle;

  private ItemNewEntitySquareBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull Badge badgeNewEntity, @NonNull AppCompatImageView ivNewEntity,
      @NonNull AppCompatImageView ivNewEntityBackground,
      @NonNull AppCompatTextView tvNewEntityTitle) {
    this.rootView = rootView;
    this.badgeNewEntity = badgeNewEntity;
    this.ivNewEntity = ivNewEntity;
    this.ivNewEntityBackground = ivNewEntityBackground;
    this.tvNewEntityTitle = tvNewEntityTitle;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEntitySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEntitySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, so a null parent is fine unless
    // attachToParent is true, in which case addView on null throws.
    View root = inflater.inflate(R.layout.item_new_entity_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEntitySquareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so the code after the
    // block can name it. The lookup order decides which view is reported when several are missing.
    missingId: {
      id = R.id.badge_new_entity;
      Badge badgeNewEntity = ViewBindings.findChildViewById(rootView, id);
      if (badgeNewEntity == null) {
        break missingId;
      }

      id = R.id.iv_new_entity;
      AppCompatImageView ivNewEntity = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEntity == null) {
        break missingId;
      }

      id = R.id.iv_new_entity_background;
      AppCompatImageView ivNewEntityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEntityBackground == null) {
        break missingId;
      }

      id = R.id.tv_new_entity_title;
      AppCompatTextView tvNewEntityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEntityTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of the wrong type surfaces
      // as ClassCastException only once all four children exist.
      return new ItemNewEntitySquareBinding((SquareConstraintLayout) rootView, badgeNewEntity,
          ivNewEntity, ivNewEntityBackground, tvNewEntityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
