/*
 * Binds the item_camera_numbered_text layout, whose ConstraintLayout root holds three text views,
 * and keeps them as final fields. Callers get an instance from an inflate overload, which inflates
 * and then calls bind, or from bind on an existing view. bind resolves the subtitle, content and
 * number views in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemCameraNumberedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSubtitle;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView numberTextView;

  private ItemCameraNumberedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSubtitle, @NonNull TextView contentTextView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.contentSubtitle = contentSubtitle;
    this.contentTextView = contentTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraNumberedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraNumberedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for layout params. attachToParent is applied by
    // hand afterwards, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_camera_numbered_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraNumberedTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A lookup that returns null jumps past the constructor call to the throw, with id still
    // naming the view that was absent.
    missingId: {
      id = R.id.content_subtitle;
      TextView contentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemCameraNumberedTextBinding((ConstraintLayout) rootView, contentSubtitle,
          contentTextView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
