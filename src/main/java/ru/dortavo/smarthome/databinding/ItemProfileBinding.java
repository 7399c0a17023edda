/*
 * Binds the item_profile layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds the error button, error group, error message, error title and profile
 * views. bind stores them with the root in a new instance. Every field is final and is set once in
 * the private constructor, so instances come only from inflate or bind. A missing child makes bind
 * throw rather than return a partly filled binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.profile.view.MtsProfileView;
import ru.dortavo.smarthome.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button errorAction;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group errorContent;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MtsProfileView profile;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button errorAction,
      @NonNull Group errorContent, @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull MtsProfileView profile) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorContent = errorContent;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied to the root and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which is what bind expects. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw with id still holding the failing lookup's value. Lookups run in field order, so if
    // both errorAction and profile are missing, only errorAction is reported.
    missingId: {
      id = R.id.errorAction;
      Button errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.errorContent;
      Group errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.profile;
      MtsProfileView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view from another layout.
      return new ItemProfileBinding((ConstraintLayout) rootView, errorAction, errorContent,
          errorMessage, errorTitle, profile);
    }
    // getResourceName yields the package:type/entry form, so a missing title gives a message like
    // 'Missing required view with ID: <package>:id/errorTitle'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
