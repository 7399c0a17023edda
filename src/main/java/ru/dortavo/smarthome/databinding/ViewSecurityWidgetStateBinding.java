/*
 * Wraps a ConstraintLayout-rooted tree for the security widget, exposed as final fields. It holds
 * the name and guard-state texts, an alarm icon, a Barrier, and a loader made of a ProgressBar, a
 * TextView and a Group. inflate builds the tree and hands it to bind. bind checks the children in
 * a fixed order and stops at the first one that is absent, so a holder exists only when all of
 * them are present.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSecurityWidgetStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guardState;

  @NonNull
  public final ProgressBar icLoader;

  @NonNull
  public final ImageView ivSecurityAlarm;

  @NonNull
  public final Group loader;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout securityWidgetState;

  @NonNull
  public final Barrier stateFieldBarrier;

  @NonNull
  public final TextView tvLoader;

  @NonNull
  public final TextView widgetName;

  private ViewSecurityWidgetStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guardState, @NonNull ProgressBar icLoader,
      @NonNull ImageView ivSecurityAlarm, @NonNull Group loader,
      @NonNull ConstraintLayout securityWidgetState, @NonNull Barrier stateFieldBarrier,
      @NonNull TextView tvLoader, @NonNull TextView widgetName) {
    this.rootView = rootView;
    this.guardState = guardState;
    this.icLoader = icLoader;
    this.ivSecurityAlarm = ivSecurityAlarm;
    this.loader = loader;
    this.securityWidgetState = securityWidgetState;
    this.stateFieldBarrier = stateFieldBarrier;
    this.tvLoader = tvLoader;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityWidgetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityWidgetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the view is added below
    // only when asked, and a null parent cannot be used with attachToParent true.
    View root = inflater.inflate(R.layout.view_security_widget_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityWidgetStateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id at the view that was
    // absent; for example, if ic_loader is found but iv_security_alarm is not, the error names
    // iv_security_alarm and the later ids are never checked.
    missingId: {
      id = R.id.guard_state;
      TextView guardState = ViewBindings.findChildViewById(rootView, id);
      if (guardState == null) {
        break missingId;
      }

      id = R.id.ic_loader;
      ProgressBar icLoader = ViewBindings.findChildViewById(rootView, id);
      if (icLoader == null) {
        break missingId;
      }

      id = R.id.iv_security_alarm;
      ImageView ivSecurityAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityAlarm == null) {
        break missingId;
      }

      id = R.id.loader;
      Group loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // No id is assigned for this step since the root itself is used; the cast throws
      // ClassCastException for a root of another type before the remaining three lookups run.
      ConstraintLayout securityWidgetState = (ConstraintLayout) rootView;

      id = R.id.state_field_barrier;
      Barrier stateFieldBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldBarrier == null) {
        break missingId;
      }

      id = R.id.tv_loader;
      TextView tvLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      return new ViewSecurityWidgetStateBinding((ConstraintLayout) rootView, guardState, icLoader,
          ivSecurityAlarm, loader, securityWidgetState, stateFieldBarrier, tvLoader, widgetName);
    }
    // getResourceName turns the stored int back into its package:type/name form so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
