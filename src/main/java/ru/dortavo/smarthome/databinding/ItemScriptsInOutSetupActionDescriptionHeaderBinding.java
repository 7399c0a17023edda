/*
 * Binds the item_scripts_in_out_setup_action_description_header layout, a LinearLayout with a
 * header text and a description text, to two typed fields. inflate creates the tree and passes its
 * root to bind. bind looks up the description first and the header second, and only then
 * constructs the binding. Any missing view stops binding with an exception that names it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemScriptsInOutSetupActionDescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScriptsInOutActionDescription;

  @NonNull
  public final TextView tvScriptsInOutActionHeader;

  private ItemScriptsInOutSetupActionDescriptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScriptsInOutActionDescription,
      @NonNull TextView tvScriptsInOutActionHeader) {
    this.rootView = rootView;
    this.tvScriptsInOutActionDescription = tvScriptsInOutActionDescription;
    this.tvScriptsInOutActionHeader = tvScriptsInOutActionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupActionDescriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionDescriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's LinearLayout, not parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_action_description_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionDescriptionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The description is looked up first, so a layout lacking both texts reports
    // tv_scripts_in_out_action_description, not the header id.
    missingId: {
      id = R.id.tv_scripts_in_out_action_description;
      TextView tvScriptsInOutActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptsInOutActionDescription == null) {
        break missingId;
      }

      id = R.id.tv_scripts_in_out_action_header;
      TextView tvScriptsInOutActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptsInOutActionHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemScriptsInOutSetupActionDescriptionHeaderBinding((LinearLayout) rootView,
          tvScriptsInOutActionDescription, tvScriptsInOutActionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
