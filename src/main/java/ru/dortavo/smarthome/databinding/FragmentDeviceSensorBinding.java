/*
 * Holds typed references to the views of the fragment_device_sensor layout under a
 * ConstraintLayout root, including two progress bars, a notifications RecyclerView, a BlurView and
 * a hint TextView. The three-argument inflate builds the tree, optionally attaches it, and hands
 * it to bind, which resolves six children in a fixed order. The first child that cannot be found
 * aborts binding with a NullPointerException naming its id; otherwise the private constructor
 * stores all six.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;

public final class FragmentDeviceSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen emptyScreenDeviceNotifications;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressRv;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final BlurView toolbarBlur;

  @NonNull
  public final TextView tvHistoryHint;

  /**
   * Assigns the views without checks; bind, the only caller, has already rejected nulls.
   */
  private FragmentDeviceSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen emptyScreenDeviceNotifications, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressRv, @NonNull RecyclerView rvNotifications,
      @NonNull BlurView toolbarBlur, @NonNull TextView tvHistoryHint) {
    this.rootView = rootView;
    this.emptyScreenDeviceNotifications = emptyScreenDeviceNotifications;
    this.progress = progress;
    this.progressRv = progressRv;
    this.rvNotifications = rvNotifications;
    this.toolbarBlur = toolbarBlur;
    this.tvHistoryHint = tvHistoryHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; the optional attach below then
    // uses a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_screen_device_notifications;
      EmptyScreen emptyScreenDeviceNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenDeviceNotifications == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so the progress id resolves to this tree's bar even
      // though other layouts use the same id.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progress and progressRv are separate ProgressBar views with separate ids, and both must
      // exist for binding to succeed.
      id = R.id.progress_rv;
      ProgressBar progressRv = ViewBindings.findChildViewById(rootView, id);
      if (progressRv == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_blur;
      BlurView toolbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlur == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      TextView tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      return new FragmentDeviceSensorBinding((ConstraintLayout) rootView,
          emptyScreenDeviceNotifications, progress, progressRv, rvNotifications, toolbarBlur,
          tvHistoryHint);
    }
    // Example: if empty_screen_device_notifications is absent, the very first lookup breaks, id
    // still holds that id, and the message names it without any of the remaining five lookups
    // running.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
