/*
 * Binds one row of the notifications type filter: a checkbox, a badge and a title inside a
 * ConstraintLayout. bind exposes the root twice, as the private root and as the public background
 * field. It then fetches the three children and fails with the name of the first missing one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Badge;
import ru.dortavo.smarthome.R;

public final class ItemNotificationsFilterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, not a separate child, so changes made through it
   * apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Badge badgeTypeFilter;

  @NonNull
  public final CheckBox cbTypeFilter;

  @NonNull
  public final TextView tvTypeFilterItemTitle;

  private ItemNotificationsFilterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Badge badgeTypeFilter,
      @NonNull CheckBox cbTypeFilter, @NonNull TextView tvTypeFilterItemTitle) {
    this.rootView = rootView;
    this.background = background;
    this.badgeTypeFilter = badgeTypeFilter;
    this.cbTypeFilter = cbTypeFilter;
    this.tvTypeFilterItemTitle = tvTypeFilterItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notifications_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsFilterTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken by casting rather than by lookup because the child search only looks beneath the
      // root, so the root's own ID would never be found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException before any child is checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.badge_type_filter;
      Badge badgeTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypeFilter == null) {
        break missingId;
      }

      id = R.id.cb_type_filter;
      CheckBox cbTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeFilter == null) {
        break missingId;
      }

      // Reached only after the badge and the checkbox were found; the message names whichever of
      // the three is absent first, in this order.
      id = R.id.tv_type_filter_item_title;
      TextView tvTypeFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFilterItemTitle == null) {
        break missingId;
      }

      return new ItemNotificationsFilterTypeBinding((ConstraintLayout) rootView, background,
          badgeTypeFilter, cbTypeFilter, tvTypeFilterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
