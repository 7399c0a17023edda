/*
 * Wraps the demo image-overlay layout: a CoordinatorLayout root holding a fragment container, a
 * navigation bar and an overlay view. inflate builds the tree and passes its root to bind. bind
 * resolves the three children by id in field order and either constructs the binding or throws
 * with the name of the first id not found.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentDemoAppImageOverlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView containerDemoAppImageOverlay;

  @NonNull
  public final NavBar tlbDemoAppImageOverlay;

  /**
   * The overlay view type comes from the app's core UI widgets, so this binding cannot be built
   * unless that layout uses that exact class for this id.
   */
  @NonNull
  public final ImageOverlayView viewImageOverlay;

  private FragmentDemoAppImageOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView containerDemoAppImageOverlay,
      @NonNull NavBar tlbDemoAppImageOverlay, @NonNull ImageOverlayView viewImageOverlay) {
    this.rootView = rootView;
    this.containerDemoAppImageOverlay = containerDemoAppImageOverlay;
    this.tlbDemoAppImageOverlay = tlbDemoAppImageOverlay;
    this.viewImageOverlay = viewImageOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoAppImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoAppImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo_app_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoAppImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always reports the view that was actually
    // missing. With both the container and the bar absent, only the container is reported.
    missingId: {
      id = R.id.container_demo_app_image_overlay;
      FragmentContainerView containerDemoAppImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerDemoAppImageOverlay == null) {
        break missingId;
      }

      id = R.id.tlb_demo_app_image_overlay;
      NavBar tlbDemoAppImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tlbDemoAppImageOverlay == null) {
        break missingId;
      }

      id = R.id.view_image_overlay;
      ImageOverlayView viewImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewImageOverlay == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException even when
      // all three children were found.
      return new FragmentDemoAppImageOverlayBinding((CoordinatorLayout) rootView,
          containerDemoAppImageOverlay, tlbDemoAppImageOverlay, viewImageOverlay);
    }
    // Resolves the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
