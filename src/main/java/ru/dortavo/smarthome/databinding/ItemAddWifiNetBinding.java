/*
 * Binds the item_add_wifi_net layout, a ConstraintLayout holding two AppCompatImageViews and an
 * AppCompatTextView, to three typed fields. inflate hands the layout root to bind. bind looks up
 * the three ids in a fixed order. It builds the binding only if all three are present, and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemAddWifiNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemAddWifiPointChevron;

  @NonNull
  public final AppCompatImageView ivItemAddWifiPointLeftIcon;

  @NonNull
  public final AppCompatTextView tvItemAddWifiPointTitle;

  /**
   * Private, so instances exist only after bind has found all three child views.
   */
  private ItemAddWifiNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemAddWifiPointChevron,
      @NonNull AppCompatImageView ivItemAddWifiPointLeftIcon,
      @NonNull AppCompatTextView tvItemAddWifiPointTitle) {
    this.rootView = rootView;
    this.ivItemAddWifiPointChevron = ivItemAddWifiPointChevron;
    this.ivItemAddWifiPointLeftIcon = ivItemAddWifiPointLeftIcon;
    this.tvItemAddWifiPointTitle = tvItemAddWifiPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWifiNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWifiNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps inflate returning the layout root; with true it would return parent, and the
    // cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.item_add_wifi_net, parent, false);
    // A true attachToRoot needs a non-null parent, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWifiNetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // The chevron is checked first, then the left icon, then the title; this order decides which
      // id the exception names when several are absent.
      id = R.id.iv_item_add_wifi_point_chevron;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException rather than reaching missingId.
      AppCompatImageView ivItemAddWifiPointChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAddWifiPointChevron == null) {
        break missingId;
      }

      id = R.id.iv_item_add_wifi_point_left_icon;
      AppCompatImageView ivItemAddWifiPointLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAddWifiPointLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_add_wifi_point_title;
      AppCompatTextView tvItemAddWifiPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddWifiPointTitle == null) {
        break missingId;
      }

      // Reached only with all three views found; the ConstraintLayout cast throws
      // ClassCastException if rootView is of another type.
      return new ItemAddWifiNetBinding((ConstraintLayout) rootView, ivItemAddWifiPointChevron,
          ivItemAddWifiPointLeftIcon, tvItemAddWifiPointTitle);
    }
    // id still holds the failed lookup, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
