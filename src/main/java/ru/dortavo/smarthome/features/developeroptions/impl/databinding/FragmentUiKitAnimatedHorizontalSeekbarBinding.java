/*
 * Binds the animated horizontal seekbar demo layout to typed references. The root is a
 * CoordinatorLayout holding the animated seekbar control, a fragment container, a nav bar and a
 * progress text view. Both inflate variants end in bind, which looks up the four children by id in
 * order and throws on the first one missing. On success the fields are assigned once in the
 * private constructor and never change, so callers may read them directly for the binding's
 * lifetime.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedSeekbarControl;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

/**
 * Holds no logic beyond lookup; each instance ties one inflated tree to its four child views.
 */
public final class FragmentUiKitAnimatedHorizontalSeekbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedSeekbarControl animatedSeekBar;

  @NonNull
  public final FragmentContainerView containerUiKitAnimatedHorizontalSeekbar;

  @NonNull
  public final NavBar tlbUiKitAnimatedHorizontalSeekbar;

  @NonNull
  public final TextView tvAnimatedSeekbarProgress;

  private FragmentUiKitAnimatedHorizontalSeekbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedSeekbarControl animatedSeekBar,
      @NonNull FragmentContainerView containerUiKitAnimatedHorizontalSeekbar,
      @NonNull NavBar tlbUiKitAnimatedHorizontalSeekbar,
      @NonNull TextView tvAnimatedSeekbarProgress) {
    this.rootView = rootView;
    this.animatedSeekBar = animatedSeekBar;
    this.containerUiKitAnimatedHorizontalSeekbar = containerUiKitAnimatedHorizontalSeekbar;
    this.tlbUiKitAnimatedHorizontalSeekbar = tlbUiKitAnimatedHorizontalSeekbar;
    this.tvAnimatedSeekbarProgress = tvAnimatedSeekbarProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitAnimatedHorizontalSeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters, and the root is returned without being
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitAnimatedHorizontalSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the CoordinatorLayout root. If it were true,
    // the inflater would return the parent, and the lookup and cast would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_ui_kit_animated_horizontal_seekbar, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitAnimatedHorizontalSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which missing id is reported first. If both the seekbar and the text
    // view are absent, only animated_seek_bar is named, because the break happens there.
    missingId: {
      id = R.id.animated_seek_bar;
      AnimatedSeekbarControl animatedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (animatedSeekBar == null) {
        break missingId;
      }

      id = R.id.container_ui_kit_animated_horizontal_seekbar;
      FragmentContainerView containerUiKitAnimatedHorizontalSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (containerUiKitAnimatedHorizontalSeekbar == null) {
        break missingId;
      }

      id = R.id.tlb_ui_kit_animated_horizontal_seekbar;
      NavBar tlbUiKitAnimatedHorizontalSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKitAnimatedHorizontalSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_animated_seekbar_progress;
      TextView tvAnimatedSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedSeekbarProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentUiKitAnimatedHorizontalSeekbarBinding((CoordinatorLayout) rootView,
          animatedSeekBar, containerUiKitAnimatedHorizontalSeekbar,
          tlbUiKitAnimatedHorizontalSeekbar, tvAnimatedSeekbarProgress);
    }
    // getResourceName converts the int id left by the last lookup into the readable resource name
    // that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
