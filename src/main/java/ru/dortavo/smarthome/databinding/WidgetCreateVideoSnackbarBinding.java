/*
 * Binds a snackbar layout with a LinearLayout root, a message text view and a cancel control that
 * is a TextView. inflate creates the tree, adds it to the parent only when asked, and calls bind.
 * bind requires both children and throws a NullPointerException naming the first missing ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class WidgetCreateVideoSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the cancel control in the layout must be a TextView or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final TextView btnArchiveCancel;

  @NonNull
  public final TextView tvArchiveMessage;

  private WidgetCreateVideoSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnArchiveCancel, @NonNull TextView tvArchiveMessage) {
    this.rootView = rootView;
    this.btnArchiveCancel = btnArchiveCancel;
    this.tvArchiveMessage = tvArchiveMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreateVideoSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateVideoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is added at most once. A true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.widget_create_video_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreateVideoSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups store their ID before searching, so the error path knows which one failed.
    missingId: {
      id = R.id.btn_archive_cancel;
      // Finds descendants of the root only, returning null if none matches; the wrong view type
      // throws ClassCastException here.
      TextView btnArchiveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveCancel == null) {
        break missingId;
      }

      id = R.id.tv_archive_message;
      TextView tvArchiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new WidgetCreateVideoSnackbarBinding((LinearLayout) rootView, btnArchiveCancel,
          tvArchiveMessage);
    }
    // The message carries the full resource name, for example <package>:id/tv_archive_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
