/*
 * Holds typed references to the views of the sos_sdk_activity_sos_service_activitor layout and to
 * the SosServiceActivatorViewModel bound to it. Its static factories either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that one layout resource, and uses DataBindingUtil's default
 * component when the caller supplies none. Storing the model and redrawing the views for it is
 * left to the subclass through setModel, while getModel just returns the value last kept in
 * mModel.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivitySosServiceActivitorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final IconButton btnBack;

  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvStep;

  /**
   * Last model given to setModel; it stays null until one is set, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected SosServiceActivatorViewModel mModel;

  /**
   * The view arguments come already located in the inflated hierarchy and are assigned once.
   * _localFieldCount tells the superclass how many observable fields it must keep listeners for.
   */
  protected SosSdkActivitySosServiceActivitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appbar, ConstraintLayout bottomBar,
      IconButton btnBack, IconButton btnClose, Button btnNext, FrameLayout container,
      CoordinatorLayout coordinator, FrameLayout frameProgress, ProgressBar progressBar,
      MaterialTextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.container = container;
    this.coordinator = coordinator;
    this.frameProgress = frameProgress;
    this.progressBar = progressBar;
    this.tvStep = tvStep;
  }

  /**
   * Implementations keep the model in mModel and schedule a rebind of the views; null is accepted.
   */
  public abstract void setModel(@Nullable SosServiceActivatorViewModel model);

  @Nullable
  public SosServiceActivatorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkActivitySosServiceActivitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters for the inflated root view, which is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosServiceActivitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivitySosServiceActivitorBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sos_service_activitor, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivitySosServiceActivitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view takes no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosServiceActivitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivitySosServiceActivitorBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sos_service_activitor, null, false, component);
  }

  @NonNull
  public static SosSdkActivitySosServiceActivitorBinding bind(@NonNull View view) {
    // view must be the root of this layout. bind resolves the binding through the layout resource
    // id, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosServiceActivitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SosSdkActivitySosServiceActivitorBinding)bind(component, view, R.layout.sos_sdk_activity_sos_service_activitor);
  }
}
