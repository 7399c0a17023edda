/*
 * Holds typed references to the views of the layout_mts_input layout: the top and optional labels,
 * the edit field with its action, state and edit buttons, the disabled icon and the bottom label.
 * Both inflate overloads end in bind, which is the only way to get an instance. bind looks up ten
 * child views by id and throws at the first one that is absent, so every field of a built binding
 * is set.
 */
package ru.telvolin.design.input.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import ru.telvolin.design.IconButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.input.R;

/** Binding for layout_mts_input. */
public final class LayoutMtsInputBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind; callers reach it only through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout topLabelContainer;
  @NonNull public final TextView topLabelTextView;
  @NonNull public final TextView optionalLabelTextView;
  @NonNull public final FrameLayout inputContainer;
  @NonNull public final AppCompatEditText editText;
  @NonNull public final IconButton actionButton;
  @NonNull public final IconButton stateButton;
  @NonNull public final IconButton editButton;
  @NonNull public final ImageView disabledInputIcon;
  @NonNull public final TextView bottomLabelTextView;
  /**
   * Private, so bind, which checks each view for null first, is the only caller; it just stores
   * the given references.
   */
  private LayoutMtsInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLabelContainer, @NonNull TextView topLabelTextView, @NonNull TextView optionalLabelTextView, @NonNull FrameLayout inputContainer, @NonNull AppCompatEditText editText, @NonNull IconButton actionButton, @NonNull IconButton stateButton, @NonNull IconButton editButton, @NonNull ImageView disabledInputIcon, @NonNull TextView bottomLabelTextView) {
    this.rootView = rootView;
    this.topLabelContainer = topLabelContainer;
    this.topLabelTextView = topLabelTextView;
    this.optionalLabelTextView = optionalLabelTextView;
    this.inputContainer = inputContainer;
    this.editText = editText;
    this.actionButton = actionButton;
    this.stateButton = stateButton;
    this.editButton = editButton;
    this.disabledInputIcon = disabledInputIcon;
    this.bottomLabelTextView = bottomLabelTextView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Uses no parent and does not attach, so the caller must place the returned root itself.
   */
  @NonNull public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params for that parent's type
    // while the root stays the value handed to bind. The addView below attaches it by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mts_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LayoutMtsInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if only editText is absent, the first
      // four lookups pass and id is R.id.editText at the break, so the message names that view.
      id = R.id.topLabelContainer;
      LinearLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLabelContainer == null) {
        break missingId;
      }
      id = R.id.topLabelTextView;
      TextView topLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelTextView == null) {
        break missingId;
      }
      id = R.id.optionalLabelTextView;
      TextView optionalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabelTextView == null) {
        break missingId;
      }
      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.stateButton;
      IconButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }
      id = R.id.editButton;
      IconButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.disabledInputIcon;
      ImageView disabledInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledInputIcon == null) {
        break missingId;
      }
      id = R.id.bottomLabelTextView;
      TextView bottomLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, even
      // when all ten children were found.
      return new LayoutMtsInputBinding((LinearLayout) rootView, topLabelContainer, topLabelTextView, optionalLabelTextView, inputContainer, editText, actionButton, stateButton, editButton, disabledInputIcon, bottomLabelTextView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
