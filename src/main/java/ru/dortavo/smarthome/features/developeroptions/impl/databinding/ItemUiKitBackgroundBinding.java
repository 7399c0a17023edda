/*
 * Wraps the UI-kit background item layout: a ConstraintLayout root with an ImageView and a
 * TextView. bind is the single point where the view tree becomes a holder, called by both inflate
 * overloads or directly on an existing root; it resolves the two children in order and throws
 * rather than build an incomplete holder.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemUiKitBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUiKitBg;

  @NonNull
  public final TextView tvUiKitBg;

  private ItemUiKitBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUiKitBg, @NonNull TextView tvUiKitBg) {
    this.rootView = rootView;
    this.ivUiKitBg = ivUiKitBg;
    this.tvUiKitBg = tvUiKitBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiKitBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiKitBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attachToRoot is false; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_ui_kit_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiKitBackgroundBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_ui_kit_bg;
      // Looks only inside rootView's own subtree, so a view with the same id elsewhere in the
      // window is not found.
      ImageView ivUiKitBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUiKitBg == null) {
        break missingId;
      }

      id = R.id.tv_ui_kit_bg;
      TextView tvUiKitBg = ViewBindings.findChildViewById(rootView, id);
      if (tvUiKitBg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemUiKitBackgroundBinding((ConstraintLayout) rootView, ivUiKitBg, tvUiKitBg);
    }
    // Example: ImageView found, TextView missing, so id equals R.id.tv_ui_kit_bg and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
