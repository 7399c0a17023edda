/*
 * Turns the fragment_choose_device_category layout into a holder of typed views: a FrameLayout
 * root with an app bar, a coordinator, an error screen, a close icon, a progress bar, a list and a
 * toolbar. Both inflate overloads end in bind, which resolves the seven children by ID in a fixed
 * order. bind either returns a holder whose fields are all non-null or throws. Fields are public
 * and final, so the holder never changes after bind builds it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentChooseDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abPicker;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EmptyScreen errorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and only after every argument has passed its null
   * check.
   */
  private FragmentChooseDeviceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout abPicker, @NonNull CoordinatorLayout coordinator,
      @NonNull EmptyScreen errorView, @NonNull ImageView ivClose, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abPicker = abPicker;
    this.coordinator = coordinator;
    this.errorView = errorView;
    this.ivClose = ivClose;
    this.progress = progress;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes have no effect until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater. Either way the
    // method returns a binding for the inflated root, never for the parent.
    View root = inflater.inflate(R.layout.fragment_choose_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeviceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from abPicker to toolbar in this order and stop at the first null. Only one
    // missing ID is reported even if several views are absent, so fixing one may reveal the next.
    missingId: {
      AppBarLayout abPicker = ViewBindings.findChildViewById(rootView, R.id.abPicker);
      if (abPicker == null) {
        id = R.id.abPicker;
        break missingId;
      }
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        id = R.id.coordinator;
        break missingId;
      }
      EmptyScreen errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        id = R.id.errorView;
        break missingId;
      }
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      // Example: if the layout has the four views above but no progress view, the first four
      // lookups succeed, id becomes R.id.progress, and the exception names that ID instead of
      // rvContent or toolbar.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rvContent);
      if (rvContent == null) {
        id = R.id.rvContent;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      return new FragmentChooseDeviceCategoryBinding((FrameLayout) rootView, abPicker, coordinator,
          errorView, ivClose, progress, rvContent, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable. The result is then reported as a NullPointerException, not as a custom
    // exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
