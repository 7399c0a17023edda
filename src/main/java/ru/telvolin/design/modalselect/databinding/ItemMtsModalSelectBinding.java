/*
 * Wraps the item_mts_modal_select layout: a FrameLayout root holding one MTSCellRightIcon with the
 * container id. Both inflate overloads pass the new view to bind. bind builds the binding only
 * when that view is present; otherwise it throws a NullPointerException carrying the id's resource
 * name.
 */
package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.telvolin.design.cells.MTSCellRightIcon;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.modalselect.R;

/** Binding for item_mts_modal_select. */
public final class ItemMtsModalSelectBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MTSCellRightIcon container;
  private ItemMtsModalSelectBinding(@NonNull FrameLayout rootView, @NonNull MTSCellRightIcon container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ItemMtsModalSelectBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * With attach false the parent only shapes the root's layout params. When attachToParent is
   * true, the root is added to the parent manually, which requires a non-null parent.
   */
  @NonNull public static ItemMtsModalSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_modal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static ItemMtsModalSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      MTSCellRightIcon container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The cast to FrameLayout throws ClassCastException if bind receives a root of another type.
      return new ItemMtsModalSelectBinding((FrameLayout) rootView, container);
    }
    // Only reached after the single lookup found nothing, so the message always names the
    // container id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
