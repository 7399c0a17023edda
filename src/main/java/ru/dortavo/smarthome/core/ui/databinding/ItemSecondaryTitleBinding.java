/*
 * Binds the item_secondary_title layout: a FrameLayout root holding an action ImageView and a
 * SecondaryTitle cell, both exposed as public fields. The inflate overloads create the view tree
 * and hand it to bind, which must find both children by id before it constructs the binding; a
 * missing child aborts with an exception naming that id.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.SecondaryTitle;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemSecondaryTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSecondaryTitleAction;

  @NonNull
  public final SecondaryTitle secondaryTitleCell;

  private ItemSecondaryTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSecondaryTitleAction, @NonNull SecondaryTitle secondaryTitleCell) {
    this.rootView = rootView;
    this.ivSecondaryTitleAction = ivSecondaryTitleAction;
    this.secondaryTitleCell = secondaryTitleCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_secondary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.ivSecondaryTitleAction;
      ImageView ivSecondaryTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryTitleAction == null) {
        break missingId;
      }

      id = R.id.secondaryTitleCell;
      SecondaryTitle secondaryTitleCell = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleCell == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a missing child is
      // reported before a wrong root type.
      return new ItemSecondaryTitleBinding((FrameLayout) rootView, ivSecondaryTitleAction,
          secondaryTitleCell);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
