/*
 * Wraps the item_mts_modal_action layout: a FrameLayout root holding one MTSCell with the
 * container id. inflate builds the view and hands it to bind. bind returns a binding only when
 * that cell is found; otherwise it throws a NullPointerException naming the missing id.
 */
package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.telvolin.design.cells.MTSCell;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.modalselect.R;

/** Binding for item_mts_modal_action. */
public final class ItemMtsModalActionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MTSCell container;
  private ItemMtsModalActionBinding(@NonNull FrameLayout rootView, @NonNull MTSCell container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ItemMtsModalActionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * The parent only supplies layout params unless attachToParent is true. In that case the root is
   * added to the parent by hand, so the parent must not be null.
   */
  @NonNull public static ItemMtsModalActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_modal_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static ItemMtsModalActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      MTSCell container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ItemMtsModalActionBinding((FrameLayout) rootView, container);
    }
    // Reached only when the container lookup failed; id still holds R.id.container, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
