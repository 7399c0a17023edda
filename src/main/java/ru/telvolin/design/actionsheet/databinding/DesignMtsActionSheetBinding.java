/*
 * Wraps the action sheet layout, whose LinearLayout root holds a title, a subtitle, a list of
 * items and a close button, and exposes each of them as a final field. Both inflate overloads end
 * in bind, which finds every required child by ID and fails at once when one is absent, so a built
 * binding never holds a null view.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dortavo.smarthome.R;

/** Binding for layout design_mts_action_sheet. */
public final class DesignMtsActionSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final RecyclerView itemsRecyclerView;
  @NonNull public final Button closeButton;
  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private DesignMtsActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull RecyclerView itemsRecyclerView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.itemsRecyclerView = itemsRecyclerView;
    this.closeButton = closeButton;
  }
  @Override @NonNull public LinearLayout getRoot() { return rootView; }
  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull public static DesignMtsActionSheetBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  @NonNull public static DesignMtsActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. When
    // attaching is asked for, addView below does it, and then parent must not be null.
    View root = inflater.inflate(R.layout.design_mts_action_sheet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  /**
   * Checks title, subtitle, itemsRecyclerView and closeButton in that order and throws a
   * NullPointerException naming the first ID not found. The root must be a LinearLayout, or the
   * cast at the end fails.
   */
  @NonNull public static DesignMtsActionSheetBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
    RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.itemsRecyclerView);
    if (itemsRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemsRecyclerView));
    Button closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
    if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
    return new DesignMtsActionSheetBinding((LinearLayout) rootView, title, subtitle, itemsRecyclerView, closeButton);
  }
}
