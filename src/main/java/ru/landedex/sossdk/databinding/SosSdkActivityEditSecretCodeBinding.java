/*
 * Abstract data binding for the edit-secret-code layout: it exposes the layout's views as final
 * fields and holds the bound EditSecretCodeViewModel. The static inflate and bind methods create
 * or attach the concrete binding through ViewDataBinding for
 * R.layout.sos_sdk_activity_edit_secret_code, using DataBindingUtil's default component unless one
 * is given. The concrete subclass supplies setViewModel, which stores into mViewModel and triggers
 * a rebind.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.Input;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivityEditSecretCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View blackout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View clickBlocker;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Input etSecretCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it and stays null until a model
   * is set.
   */
  @Bindable
  protected EditSecretCodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views are assigned once here and never change.
   */
  protected SosSdkActivityEditSecretCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View blackout, Button btnNext, View clickBlocker,
      ConstraintLayout content, CoordinatorLayout coordinator, Input etSecretCode,
      ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blackout = blackout;
    this.btnNext = btnNext;
    this.clickBlocker = clickBlocker;
    this.content = content;
    this.coordinator = coordinator;
    this.etSecretCode = etSecretCode;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EditSecretCodeViewModel viewModel);

  @Nullable
  public EditSecretCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SosSdkActivityEditSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and the new view is added to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityEditSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityEditSecretCodeBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_secret_code, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityEditSecretCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityEditSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SosSdkActivityEditSecretCodeBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_secret_code, null, false, component);
  }

  @NonNull
  public static SosSdkActivityEditSecretCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityEditSecretCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (SosSdkActivityEditSecretCodeBinding)bind(component, view, R.layout.sos_sdk_activity_edit_secret_code);
  }
}
