/*
 * Binds the dialog_guests_edit layout, a ConstraintLayout holding two AppCompatTextViews for
 * renaming and deleting a guest. inflate builds the view tree, optionally attaches it, then calls
 * bind. bind checks both children by ID and builds the binding only when both exist.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class DialogGuestsEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvDeleteGuest;

  public final AppCompatTextView tvRenameGuest;

  private DialogGuestsEditBinding(ConstraintLayout rootView,
      AppCompatTextView tvDeleteGuest, AppCompatTextView tvRenameGuest) {
    this.rootView = rootView;
    this.tvDeleteGuest = tvDeleteGuest;
    this.tvRenameGuest = tvRenameGuest;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGuestsEditBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  public static DialogGuestsEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_guests_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGuestsEditBinding bind(View rootView) {
    int id;
    // tvDeleteGuest is checked before tvRenameGuest, and id is set before each lookup. If both are
    // missing, the message names tvDeleteGuest.
    missingId: {
      id = R.id.tvDeleteGuest;
      AppCompatTextView tvDeleteGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGuest == null) {
        break missingId;
      }

      id = R.id.tvRenameGuest;
      AppCompatTextView tvRenameGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameGuest == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogGuestsEditBinding((ConstraintLayout) rootView, tvDeleteGuest,
          tvRenameGuest);
    }
    // Runs only after a break and converts the stored ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
