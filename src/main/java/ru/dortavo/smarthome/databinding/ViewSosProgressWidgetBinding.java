/*
 * Wraps a ConstraintLayout-rooted tree with a title TextView, a subtitle TextView, a
 * SosProgressView and an included close-cross section. bind looks up the four pieces in order. The
 * included section's root view is found like the others and wrapped with
 * IncludeCrossCloseBinding.bind, so the field holds that nested binding, and its inner views are
 * reached through it. Any absent id ends bind with an exception naming that id.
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
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressView;

public final class ViewSosProgressWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than its root View.
   */
  @NonNull
  public final IncludeCrossCloseBinding includeSosProgressCross;

  @NonNull
  public final TextView tvSosProgressSubtitle;

  @NonNull
  public final TextView tvSosProgressTitle;

  @NonNull
  public final SosProgressView viewSosProgress;

  private ViewSosProgressWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCrossCloseBinding includeSosProgressCross,
      @NonNull TextView tvSosProgressSubtitle, @NonNull TextView tvSosProgressTitle,
      @NonNull SosProgressView viewSosProgress) {
    this.rootView = rootView;
    this.includeSosProgressCross = includeSosProgressCross;
    this.tvSosProgressSubtitle = tvSosProgressSubtitle;
    this.tvSosProgressTitle = tvSosProgressTitle;
    this.viewSosProgress = viewSosProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosProgressWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that layout params still come from parent; addView below attaches it
    // only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sos_progress_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosProgressWidgetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_sos_progress_cross;
      View includeSosProgressCross = ViewBindings.findChildViewById(rootView, id);
      if (includeSosProgressCross == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // id turns out to be missing and the whole call then throws.
      IncludeCrossCloseBinding binding_includeSosProgressCross = IncludeCrossCloseBinding.bind(includeSosProgressCross);

      id = R.id.tv_sos_progress_subtitle;
      TextView tvSosProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sos_progress_title;
      TextView tvSosProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosProgressTitle == null) {
        break missingId;
      }

      id = R.id.view_sos_progress;
      // findChildViewById is generic, so its type comes from this variable; a view with this id
      // that is not a SosProgressView raises ClassCastException here.
      SosProgressView viewSosProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewSosProgress == null) {
        break missingId;
      }

      return new ViewSosProgressWidgetBinding((ConstraintLayout) rootView,
          binding_includeSosProgressCross, tvSosProgressSubtitle, tvSosProgressTitle,
          viewSosProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
