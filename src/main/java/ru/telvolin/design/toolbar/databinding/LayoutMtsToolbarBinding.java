/*
 * Binds the toolbar layout to typed fields: a back button, left and right labels, a profile block
 * with image, name and phone, a search view, a title and subtitle, and the containers around them.
 * The root LinearLayout is exposed through getRoot and again as rootContainer. inflate creates the
 * layout and calls bind, which resolves twelve children by ID in a fixed order and throws at the
 * first one missing. An instance therefore exists only when every child was found.
 */
package ru.telvolin.design.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.RoundButton;
import ru.telvolin.design.Search;
import ru.telvolin.design.toolbar.R;

public final class LayoutMtsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton backButton;

  @NonNull
  public final TextView leftLabelTextView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RoundButton profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView profilePhoneTextView;

  @NonNull
  public final LinearLayout rightItemsContainer;

  @NonNull
  public final TextView rightLabelTextView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Search searchView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the root plus thirteen views in field order, and since it is private only bind calls it.
   */
  private LayoutMtsToolbarBinding(@NonNull LinearLayout rootView, @NonNull IconButton backButton,
      @NonNull TextView leftLabelTextView, @NonNull ConstraintLayout profileContainer,
      @NonNull RoundButton profileImageView, @NonNull TextView profileNameTextView,
      @NonNull TextView profilePhoneTextView, @NonNull LinearLayout rightItemsContainer,
      @NonNull TextView rightLabelTextView, @NonNull LinearLayout rootContainer,
      @NonNull Search searchView, @NonNull LinearLayout titleContainer,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftLabelTextView = leftLabelTextView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
    this.profilePhoneTextView = profilePhoneTextView;
    this.rightItemsContainer = rightItemsContainer;
    this.rightLabelTextView = rightLabelTextView;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.titleContainer = titleContainer;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the toolbar detached and with no parent, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters while attachToRoot stays false. Attaching is left to
    // addView so that bind always receives the toolbar's own root rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mts_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so a layout lacking both backButton and searchView reports
      // backButton. id keeps the last ID tried for the message below.
      id = R.id.backButton;
      // findChildViewById returns a type inferred from the variable, so a view with this ID of
      // another class throws a ClassCastException here instead of reporting a missing ID.
      IconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leftLabelTextView;
      TextView leftLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      RoundButton profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoneTextView;
      TextView profilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.rightItemsContainer;
      LinearLayout rightItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsContainer == null) {
        break missingId;
      }

      id = R.id.rightLabelTextView;
      TextView rightLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelTextView == null) {
        break missingId;
      }

      // There is no lookup for the root, and a root that is not a LinearLayout fails this cast
      // only after the eight lookups above have succeeded.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and rootContainer are the same instance, and the argument order must match the
      // constructor's parameter list.
      return new LayoutMtsToolbarBinding((LinearLayout) rootView, backButton, leftLabelTextView,
          profileContainer, profileImageView, profileNameTextView, profilePhoneTextView,
          rightItemsContainer, rightLabelTextView, rootContainer, searchView, titleContainer,
          toolbarSubtitle, toolbarTitle);
    }
    // Resolves the int ID to a name such as package:id/toolbarTitle for the message, and is
    // reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
