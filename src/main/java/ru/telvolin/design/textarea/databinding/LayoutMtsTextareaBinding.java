package ru.telvolin.design.textarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.telvolin.design.utils.ClearFocusEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.textarea.R;

/** Binding for layout_mts_textarea. */
public final class LayoutMtsTextareaBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout topLabelContainer;
  @NonNull public final TextView topLabelTextView;
  @NonNull public final TextView optionalLabelTextView;
  @NonNull public final FrameLayout textareaContainer;
  @NonNull public final ClearFocusEditText editText;
  @NonNull public final ImageView disabledInputIcon;
  @NonNull public final TextView bottomLabelTextView;
  private LayoutMtsTextareaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLabelContainer, @NonNull TextView topLabelTextView, @NonNull TextView optionalLabelTextView, @NonNull FrameLayout textareaContainer, @NonNull ClearFocusEditText editText, @NonNull ImageView disabledInputIcon, @NonNull TextView bottomLabelTextView) {
    this.rootView = rootView;
    this.topLabelContainer = topLabelContainer;
    this.topLabelTextView = topLabelTextView;
    this.optionalLabelTextView = optionalLabelTextView;
    this.textareaContainer = textareaContainer;
    this.editText = editText;
    this.disabledInputIcon = disabledInputIcon;
    this.bottomLabelTextView = bottomLabelTextView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static LayoutMtsTextareaBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutMtsTextareaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LayoutMtsTextareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      id = R.id.textareaContainer;
      FrameLayout textareaContainer = ViewBindings.findChildViewById(rootView, id);
      if (textareaContainer == null) {
        break missingId;
      }
      id = R.id.editText;
      ClearFocusEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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
      return new LayoutMtsTextareaBinding((LinearLayout) rootView, topLabelContainer, topLabelTextView, optionalLabelTextView, textareaContainer, editText, disabledInputIcon, bottomLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
