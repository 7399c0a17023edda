/*
 * Binds the root LinearLayout and fourteen child views of layout_mts_edit_text_cell into typed
 * fields. inflate builds the view tree and passes its root to bind, which looks up each view by id
 * and either returns a complete binding or throws, naming the first id it could not find. The
 * binding holds no other state, so callers reach each view through these fields and the root
 * through getRoot.
 */
package ru.telvolin.design.edittext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.edittext.R;

/** Binding for layout_mts_edit_text_cell. */
public final class LayoutMtsEditTextCellBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout topLabelContainer;
  @NonNull public final TextView topLabel;
  @NonNull public final TextView optionalLabel;
  @NonNull public final TextInputLayout inputLayout;
  @NonNull public final FrameLayout editTextContainer;
  @NonNull public final AppCompatEditText editText;
  @NonNull public final ImageView dropdownIcon;
  @NonNull public final ImageView copyIcon;
  @NonNull public final ImageView clearIcon;
  @NonNull public final ImageView passwordVisibilityIcon;
  @NonNull public final ImageView actionIcon;
  @NonNull public final ImageView stateIcon;
  @NonNull public final ImageView disabledStateIcon;
  @NonNull public final TextView bottomLabel;
  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * succeeded; no field is ever null.
   */
  private LayoutMtsEditTextCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLabelContainer, @NonNull TextView topLabel, @NonNull TextView optionalLabel, @NonNull TextInputLayout inputLayout, @NonNull FrameLayout editTextContainer, @NonNull AppCompatEditText editText, @NonNull ImageView dropdownIcon, @NonNull ImageView copyIcon, @NonNull ImageView clearIcon, @NonNull ImageView passwordVisibilityIcon, @NonNull ImageView actionIcon, @NonNull ImageView stateIcon, @NonNull ImageView disabledStateIcon, @NonNull TextView bottomLabel) {
    this.rootView = rootView;
    this.topLabelContainer = topLabelContainer;
    this.topLabel = topLabel;
    this.optionalLabel = optionalLabel;
    this.inputLayout = inputLayout;
    this.editTextContainer = editTextContainer;
    this.editText = editText;
    this.dropdownIcon = dropdownIcon;
    this.copyIcon = copyIcon;
    this.clearIcon = clearIcon;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.actionIcon = actionIcon;
    this.stateIcon = stateIcon;
    this.disabledStateIcon = disabledStateIcon;
    this.bottomLabel = bottomLabel;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Inflating with no parent means the root's layout attributes get no parent LayoutParams, so the
   * caller sets them when adding the view.
   */
  @NonNull public static LayoutMtsEditTextCellBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutMtsEditTextCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the root from
    // parent; the root is then added by hand only when asked.
    View root = inflater.inflate(R.layout.layout_mts_edit_text_cell, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in layout order from topLabelContainer to bottomLabel and stop at the first miss;
   * views already found are dropped, not returned.
   */
  @NonNull public static LayoutMtsEditTextCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.topLabelContainer;
      LinearLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLabelContainer == null) {
        break missingId;
      }
      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }
      id = R.id.optionalLabel;
      TextView optionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabel == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.editTextContainer;
      FrameLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }
      id = R.id.editText;
      // The view with id editText must be an AppCompatEditText or a subclass, since the generic
      // lookup is cast to the declared type.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.dropdownIcon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }
      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }
      id = R.id.passwordVisibilityIcon;
      ImageView passwordVisibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibilityIcon == null) {
        break missingId;
      }
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }
      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }
      id = R.id.disabledStateIcon;
      ImageView disabledStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledStateIcon == null) {
        break missingId;
      }
      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout; bind on any other root throws
      // ClassCastException after the lookups succeed.
      return new LayoutMtsEditTextCellBinding((LinearLayout) rootView, topLabelContainer, topLabel, optionalLabel, inputLayout, editTextContainer, editText, dropdownIcon, copyIcon, clearIcon, passwordVisibilityIcon, actionIcon, stateIcon, disabledStateIcon, bottomLabel);
    }
    // getResourceName gives the full package:type/name form, so a missing stateIcon is reported
    // with its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
