/*
 * Binds the three text views of mts_secondary_title_layout. The layout is inflated straight into
 * the given parent, which then serves as the binding's root, so the views are looked up inside
 * that parent.
 */
package ru.telvolin.design.divider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.divider.R;

/** Binding for mts_secondary_title_layout. */
public final class MtsSecondaryTitleLayoutBinding implements ViewBinding {
  @NonNull private final ViewGroup rootView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView textCounter;
  @NonNull public final TextView actionLabel;
  private MtsSecondaryTitleLayoutBinding(@NonNull ViewGroup rootView, @NonNull TextView titleView, @NonNull TextView textCounter, @NonNull TextView actionLabel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.textCounter = textCounter;
    this.actionLabel = actionLabel;
  }

  @Override @NonNull public ViewGroup getRoot() { return rootView; }

  @NonNull public static MtsSecondaryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent and not a returned view.
    inflater.inflate(R.layout.mts_secondary_title_layout, parent);
    return bind(parent);
  }

  @NonNull public static MtsSecondaryTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found, in
    // the order titleView, textCounter, actionLabel.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }
      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }
      // The root must be a ViewGroup; any other view fails this cast.
      return new MtsSecondaryTitleLayoutBinding((ViewGroup) rootView, titleView, textCounter, actionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
