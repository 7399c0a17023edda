/*
 * Wraps the inflated empty-screen layout so callers get typed references to its title, text,
 * scroll and text containers, and the three buttons with their container. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find. Once built, the binding only
 * holds final references and never changes the views.
 */
package ru.telvolin.design.emptyscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.emptyscreen.R;

public final class LayoutMtsEmptyScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; after bind it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NestedScrollView nestedTextScrollView;

  @NonNull
  public final Button primaryButton;

  /**
   * Same object as the root view, not a separate child; bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private LayoutMtsEmptyScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull NestedScrollView nestedTextScrollView,
      @NonNull Button primaryButton, @NonNull LinearLayout rootLayout,
      @NonNull Button secondaryButton, @NonNull Button tertiaryButton, @NonNull TextView text,
      @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.nestedTextScrollView = nestedTextScrollView;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.text = text;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it, while attaching is left to the step below. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_mts_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the missing view's id for the message below.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.nestedTextScrollView;
      NestedScrollView nestedTextScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedTextScrollView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the
      // descendants of rootView, never rootView itself. A root that is not a LinearLayout fails
      // here with ClassCastException, not the missing-id error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMtsEmptyScreenBinding((LinearLayout) rootView, buttonContainer,
          nestedTextScrollView, primaryButton, rootLayout, secondaryButton, tertiaryButton, text,
          textContainer, title);
    }
    // getResourceName turns the int back into a full name such as package:id/title, so a layout
    // lacking the title view reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
