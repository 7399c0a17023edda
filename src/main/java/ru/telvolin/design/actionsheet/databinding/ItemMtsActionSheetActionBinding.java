/*
 * Binds the single-row action item layout: a FrameLayout root and the cellText TextView inside it.
 * The TextView is found once by ID, so callers can set the row's text without further lookups.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dortavo.smarthome.R;

/** Binding for layout design_item_mts_action_sheet_action. */
public final class ItemMtsActionSheetActionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView cellText;
  private ItemMtsActionSheetActionBinding(@NonNull FrameLayout rootView, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellText = cellText;
  }
  @Override @NonNull public FrameLayout getRoot() { return rootView; }
  @NonNull public static ItemMtsActionSheetActionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Inflation itself never attaches. When attachToParent is true, parent.addView does it, so
   * parent must then be non-null.
   */
  @NonNull public static ItemMtsActionSheetActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_item_mts_action_sheet_action, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  /**
   * Throws a NullPointerException with the resource name when cellText is absent. The cast needs a
   * FrameLayout root.
   */
  @NonNull public static ItemMtsActionSheetActionBinding bind(@NonNull View rootView) {
    TextView cellText = ViewBindings.findChildViewById(rootView, R.id.cellText);
    if (cellText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cellText));
    return new ItemMtsActionSheetActionBinding((FrameLayout) rootView, cellText);
  }
}
