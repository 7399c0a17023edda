/*
 * Holds typed references to the views of the fragment_device layout, and bind expects a
 * SwipeRefreshLayout root rather than a ConstraintLayout. The one-argument inflate delegates to
 * the three-argument form, which inflates the layout and hands the tree to bind. bind resolves the
 * blur container, the fragment container, the progress bar and the toolbar in that order, and it
 * fails on the first one that is absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BlurView deviceBlurToolbarContainer;

  @NonNull
  public final FragmentContainerView fcvDeviceInfoContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NavBar toolbar;

  private FragmentDeviceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BlurView deviceBlurToolbarContainer,
      @NonNull FragmentContainerView fcvDeviceInfoContainer, @NonNull ProgressBar progress,
      @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.deviceBlurToolbarContainer = deviceBlurToolbarContainer;
    this.fcvDeviceInfoContainer = fcvDeviceInfoContainer;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // Attaching here, after inflating with false, keeps the returned view the layout root; a null
    // parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_blur_toolbar_container;
      BlurView deviceBlurToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceBlurToolbarContainer == null) {
        break missingId;
      }

      id = R.id.fcv_device_info_container;
      FragmentContainerView fcvDeviceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvDeviceInfoContainer == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so R.id.progress matches only this tree's bar, even
      // though other layouts use the same id.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException.
      return new FragmentDeviceBinding((SwipeRefreshLayout) rootView, deviceBlurToolbarContainer,
          fcvDeviceInfoContainer, progress, toolbar);
    }
    // Reached only through a break; for example, a tree without a toolbar reports the resource
    // name of R.id.toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
