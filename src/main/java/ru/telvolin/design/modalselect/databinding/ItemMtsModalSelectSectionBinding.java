/*
 * Wraps the item_mts_modal_select_section layout: a FrameLayout root holding one PrimaryTitle with
 * the section id. inflate creates the view and passes it to bind. bind returns a binding only when
 * that title view exists; otherwise it throws a NullPointerException with the id's resource name.
 */
package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.telvolin.design.PrimaryTitle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.modalselect.R;

/** Binding for item_mts_modal_select_section. */
public final class ItemMtsModalSelectSectionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final PrimaryTitle section;
  private ItemMtsModalSelectSectionBinding(@NonNull FrameLayout rootView, @NonNull PrimaryTitle section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ItemMtsModalSelectSectionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * The parent is used for layout params even when not attaching. When attachToParent is true, it
   * is attached by hand and must be non-null.
   */
  @NonNull public static ItemMtsModalSelectSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_modal_select_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static ItemMtsModalSelectSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section;
      PrimaryTitle section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new ItemMtsModalSelectSectionBinding((FrameLayout) rootView, section);
    }
    // Reached only when the section lookup returned null; id still holds R.id.section, which the
    // message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
