/*
 * Binds the color circular seekbar demo layout to typed fields. A CoordinatorLayout root holds a
 * fragment container, the circular seekbar, a nav bar and a text view. inflate produces the tree
 * and passes the root to bind. bind looks up those four children by id in a fixed order, stopping
 * with an exception at the first one missing. Because the constructor is private and every field
 * is final, a binding exists only when all four views were found and keeps them unchanged.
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
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

/**
 * getRoot returns the CoordinatorLayout that bind received; the four public fields are its
 * descendants.
 */
public final class FragmentUiKitColorCircularSeekbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView containerUiKitColorCircularSeekbar;

  @NonNull
  public final ColorCircularSeekBar seekbarUiKitColorCircular;

  @NonNull
  public final NavBar tlbUiKitColorCircularSeekbar;

  @NonNull
  public final TextView tvUiKitColorCircularSeekbar;

  private FragmentUiKitColorCircularSeekbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView containerUiKitColorCircularSeekbar,
      @NonNull ColorCircularSeekBar seekbarUiKitColorCircular,
      @NonNull NavBar tlbUiKitColorCircularSeekbar,
      @NonNull TextView tvUiKitColorCircularSeekbar) {
    this.rootView = rootView;
    this.containerUiKitColorCircularSeekbar = containerUiKitColorCircularSeekbar;
    this.seekbarUiKitColorCircular = seekbarUiKitColorCircular;
    this.tlbUiKitColorCircularSeekbar = tlbUiKitColorCircularSeekbar;
    this.tvUiKitColorCircularSeekbar = tvUiKitColorCircularSeekbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitColorCircularSeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitColorCircularSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved. Because attachToRoot is
    // false, root is the layout's own CoordinatorLayout and not the parent, which the later cast
    // depends on.
    View root = inflater.inflate(R.layout.fragment_ui_kit_color_circular_seekbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitColorCircularSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // The break statements below jump out of this labeled block to the error path. id always holds
    // the lookup that failed, never an earlier one that succeeded.
    missingId: {
      id = R.id.container_ui_kit_color_circular_seekbar;
      FragmentContainerView containerUiKitColorCircularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (containerUiKitColorCircularSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_ui_kit_color_circular;
      ColorCircularSeekBar seekbarUiKitColorCircular = ViewBindings.findChildViewById(rootView, id);
      if (seekbarUiKitColorCircular == null) {
        break missingId;
      }

      id = R.id.tlb_ui_kit_color_circular_seekbar;
      NavBar tlbUiKitColorCircularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKitColorCircularSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_ui_kit_color_circular_seekbar;
      TextView tvUiKitColorCircularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tvUiKitColorCircularSeekbar == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a CoordinatorLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentUiKitColorCircularSeekbarBinding((CoordinatorLayout) rootView,
          containerUiKitColorCircularSeekbar, seekbarUiKitColorCircular,
          tlbUiKitColorCircularSeekbar, tvUiKitColorCircularSeekbar);
    }
    // If the fragment container and the seekbar resolve but the nav bar does not, id is
    // R.id.tlb_ui_kit_color_circular_seekbar, and getResourceName turns it into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
