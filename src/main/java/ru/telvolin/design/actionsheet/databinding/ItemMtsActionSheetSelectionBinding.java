/*
 * Binds a selectable row layout: a FrameLayout root with a container, an image, a text block
 * holding a title and a subtitle, a selector image and a checkbox. inflate creates the view tree
 * and passes it to bind. bind resolves all seven children by ID and only then builds the binding,
 * so every public field is set and non-null for the binding's life.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dortavo.smarthome.R;

/** Binding for layout design_item_mts_action_sheet_selection. */
public final class ItemMtsActionSheetSelectionBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot already typed as a FrameLayout, so callers need no
   * cast.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout container;
  @NonNull public final ImageView image;
  @NonNull public final LinearLayout textContainer;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final ImageView selector;
  @NonNull public final CheckBox checkbox;
  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemMtsActionSheetSelectionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView image, @NonNull LinearLayout textContainer, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView selector, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.textContainer = textContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.selector = selector;
    this.checkbox = checkbox;
  }
  @Override @NonNull public FrameLayout getRoot() { return rootView; }
  /**
   * Same as passing a null parent and false: the root gets no container layout params and is not
   * attached.
   */
  @NonNull public static ItemMtsActionSheetSelectionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  @NonNull public static ItemMtsActionSheetSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only shapes the layout params. The
    // addView below attaches when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.design_item_mts_action_sheet_selection, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  /**
   * Every lookup starts at rootView, not at container or textContainer. The order of checks
   * decides which ID is reported: with both image and checkbox absent, the exception names image,
   * because it is checked first.
   */
  @NonNull public static ItemMtsActionSheetSelectionBinding bind(@NonNull View rootView) {
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
    LinearLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.textContainer);
    if (textContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textContainer));
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
    ImageView selector = ViewBindings.findChildViewById(rootView, R.id.selector);
    if (selector == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selector));
    CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    if (checkbox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ItemMtsActionSheetSelectionBinding((FrameLayout) rootView, container, image, textContainer, title, subtitle, selector, checkbox);
  }
}
