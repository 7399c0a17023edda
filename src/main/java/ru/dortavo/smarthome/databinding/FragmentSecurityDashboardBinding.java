/*
 * Holds the four required children of fragment_security_dashboard under a ConstraintLayout root: a
 * progress FrameLayout, a RecyclerView, a NavBar and a TextView. inflate creates the tree and bind
 * resolves each child by id in that order, failing with the first absent id's resource name. Only
 * a fully resolved set reaches the private constructor, so no field is null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentSecurityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final NavBar toolbar;

  @NonNull
  public final TextView tvEmptyLogNotification;

  /**
   * Takes views already found by bind and only stores them; each field is final and set once.
   */
  private FragmentSecurityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull RecyclerView rvDashboard, @NonNull NavBar toolbar,
      @NonNull TextView tvEmptyLogNotification) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.rvDashboard = rvDashboard;
    this.toolbar = toolbar;
    this.tvEmptyLogNotification = tvEmptyLogNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; passing parent still lets
    // the inflater build the root's layout params for that container.
    View root = inflater.inflate(R.layout.fragment_security_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityDashboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.rv_dashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      // The id is plain toolbar, unlike the snake_case prefixed ids of its siblings, and must
      // match the layout exactly.
      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_log_notification;
      TextView tvEmptyLogNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLogNotification == null) {
        break missingId;
      }

      return new FragmentSecurityDashboardBinding((ConstraintLayout) rootView, flProgress,
          rvDashboard, toolbar, tvEmptyLogNotification);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
