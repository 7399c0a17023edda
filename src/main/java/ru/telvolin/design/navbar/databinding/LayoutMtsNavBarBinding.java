/*
 * Collects typed references to the fifteen child views of the layout_mts_nav_bar layout: the back
 * button, the left and right labels, the title, subtitle and title action, the right items, the
 * profile block, and the search view. inflate creates the view tree and hands it to bind. bind
 * finds each child by id in declaration order and throws at the first one that is missing, so a
 * built binding never holds a null field. getRoot returns the root cast to LinearLayout.
 */
package ru.telvolin.design.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.Search;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.navbar.R;

/** Binding for layout_mts_nav_bar. */
public final class LayoutMtsNavBarBinding implements ViewBinding {
  /**
   * The whole inflated tree; unlike the other fields it is private and reached through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout rootContainer;
  @NonNull public final IconButton backButton;
  @NonNull public final TextView leftLabel;
  @NonNull public final LinearLayout titleContainer;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final FrameLayout titleActionContainer;
  @NonNull public final TextView titleAction;
  @NonNull public final TextView rightLabel;
  @NonNull public final LinearLayout rightItemsContainer;
  @NonNull public final LinearLayout profileContainer;
  @NonNull public final IconButton profileImage;
  @NonNull public final TextView profileName;
  @NonNull public final TextView profilePhone;
  @NonNull public final Search searchView;
  /**
   * Private: bind is its only caller, and it passes only views it has already checked for null.
   */
  private LayoutMtsNavBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rootContainer, @NonNull IconButton backButton, @NonNull TextView leftLabel, @NonNull LinearLayout titleContainer, @NonNull TextView title, @NonNull TextView subtitle, @NonNull FrameLayout titleActionContainer, @NonNull TextView titleAction, @NonNull TextView rightLabel, @NonNull LinearLayout rightItemsContainer, @NonNull LinearLayout profileContainer, @NonNull IconButton profileImage, @NonNull TextView profileName, @NonNull TextView profilePhone, @NonNull Search searchView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.backButton = backButton;
    this.leftLabel = leftLabel;
    this.titleContainer = titleContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.titleActionContainer = titleActionContainer;
    this.titleAction = titleAction;
    this.rightLabel = rightLabel;
    this.rightItemsContainer = rightItemsContainer;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.searchView = searchView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * No parent and no attaching, so the caller is responsible for placing the root.
   */
  @NonNull public static LayoutMtsNavBarBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutMtsNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params of the parent's
    // kind while keeping the root as the value to bind. The addView below attaches it when asked,
    // and the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_mts_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LayoutMtsNavBarBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and identifies the
    // failed lookup.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure ends the block. For example, if only
      // searchView is absent, fourteen lookups succeed and id ends as R.id.searchView.
      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }
      id = R.id.backButton;
      IconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.titleActionContainer;
      FrameLayout titleActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleActionContainer == null) {
        break missingId;
      }
      id = R.id.titleAction;
      TextView titleAction = ViewBindings.findChildViewById(rootView, id);
      if (titleAction == null) {
        break missingId;
      }
      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }
      id = R.id.rightItemsContainer;
      LinearLayout rightItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsContainer == null) {
        break missingId;
      }
      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }
      id = R.id.profileImage;
      IconButton profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }
      id = R.id.profilePhone;
      TextView profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }
      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here; a root of another type fails with
      // ClassCastException even after all lookups have passed.
      return new LayoutMtsNavBarBinding((LinearLayout) rootView, rootContainer, backButton, leftLabel, titleContainer, title, subtitle, titleActionContainer, titleAction, rightLabel, rightItemsContainer, profileContainer, profileImage, profileName, profilePhone, searchView);
    }
    // getResourceName gives the full name of the failed id, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
