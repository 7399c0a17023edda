/*
 * Binds the out-of-home geo reminder block: a header and a description, a reminder switch cell, an
 * address dropdown with its own progress bar, and an anchor view. bind collects all six children
 * plus the root, which it also exposes as outHomeGeoToggleRoot. It throws naming the first child
 * it cannot find, so a returned binding has every field set.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Dropdown;
import ru.telvolin.design.cells.MTSCellSwitch;
import ru.dortavo.smarthome.R;

public final class ItemOutHomeGeoToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Dropdown outHomeGeoTogglePickAddress;

  @NonNull
  public final MTSCellSwitch outHomeGeoToggleRemind;

  /**
   * Same object as the root returned by getRoot, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout outHomeGeoToggleRoot;

  /**
   * A plain View found by ID; its type is not checked beyond View, so any widget with that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View outHomeGeoToggleToastAnchor;

  @NonNull
  public final ProgressBar pbOutHomeGeoTogglePickAddress;

  @NonNull
  public final TextView tvOutHomeGeoToggleDescription;

  @NonNull
  public final TextView tvOutHomeGeoToggleHeader;

  private ItemOutHomeGeoToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Dropdown outHomeGeoTogglePickAddress, @NonNull MTSCellSwitch outHomeGeoToggleRemind,
      @NonNull ConstraintLayout outHomeGeoToggleRoot, @NonNull View outHomeGeoToggleToastAnchor,
      @NonNull ProgressBar pbOutHomeGeoTogglePickAddress,
      @NonNull TextView tvOutHomeGeoToggleDescription, @NonNull TextView tvOutHomeGeoToggleHeader) {
    this.rootView = rootView;
    this.outHomeGeoTogglePickAddress = outHomeGeoTogglePickAddress;
    this.outHomeGeoToggleRemind = outHomeGeoToggleRemind;
    this.outHomeGeoToggleRoot = outHomeGeoToggleRoot;
    this.outHomeGeoToggleToastAnchor = outHomeGeoToggleToastAnchor;
    this.pbOutHomeGeoTogglePickAddress = pbOutHomeGeoTogglePickAddress;
    this.tvOutHomeGeoToggleDescription = tvOutHomeGeoToggleDescription;
    this.tvOutHomeGeoToggleHeader = tvOutHomeGeoToggleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutHomeGeoToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutHomeGeoToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_out_home_geo_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutHomeGeoToggleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are searched in the order below, and id is updated before each search, so a break
    // leaves it pointing at the missing view.
    missingId: {
      id = R.id.out_home_geo_toggle_pick_address;
      Dropdown outHomeGeoTogglePickAddress = ViewBindings.findChildViewById(rootView, id);
      if (outHomeGeoTogglePickAddress == null) {
        break missingId;
      }

      id = R.id.out_home_geo_toggle_remind;
      MTSCellSwitch outHomeGeoToggleRemind = ViewBindings.findChildViewById(rootView, id);
      if (outHomeGeoToggleRemind == null) {
        break missingId;
      }

      // The child search skips the root, which is why the root is taken by cast. The cast comes
      // after the first two lookups, so a wrong root type is reported as ClassCastException only
      // if the dropdown and the switch were both found; otherwise the missing-view error comes
      // first.
      ConstraintLayout outHomeGeoToggleRoot = (ConstraintLayout) rootView;

      id = R.id.out_home_geo_toggle_toast_anchor;
      View outHomeGeoToggleToastAnchor = ViewBindings.findChildViewById(rootView, id);
      if (outHomeGeoToggleToastAnchor == null) {
        break missingId;
      }

      id = R.id.pb_out_home_geo_toggle_pick_address;
      ProgressBar pbOutHomeGeoTogglePickAddress = ViewBindings.findChildViewById(rootView, id);
      if (pbOutHomeGeoTogglePickAddress == null) {
        break missingId;
      }

      id = R.id.tv_out_home_geo_toggle_description;
      TextView tvOutHomeGeoToggleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOutHomeGeoToggleDescription == null) {
        break missingId;
      }

      id = R.id.tv_out_home_geo_toggle_header;
      TextView tvOutHomeGeoToggleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOutHomeGeoToggleHeader == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup breaks out on null before reaching
      // this point.
      return new ItemOutHomeGeoToggleBinding((ConstraintLayout) rootView, outHomeGeoTogglePickAddress,
          outHomeGeoToggleRemind, outHomeGeoToggleRoot, outHomeGeoToggleToastAnchor,
          pbOutHomeGeoTogglePickAddress, tvOutHomeGeoToggleDescription, tvOutHomeGeoToggleHeader);
    }
    // For example, if the progress bar is absent, id still holds
    // pb_out_home_geo_toggle_pick_address and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
