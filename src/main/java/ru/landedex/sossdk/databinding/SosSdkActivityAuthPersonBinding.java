/*
 * Declares the view holder for the auth person screen: it exposes the app bar, save Button,
 * FrameLayout content, coordinator root, RecyclerView of items and Toolbar as fields. It also
 * carries an AuthPersonViewModel that the subclass binds into those views. All inflate and bind
 * overloads resolve through ViewDataBinding with the same layout resource and return the concrete
 * implementation. They use DataBindingUtil's default component unless one is passed explicitly.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivityAuthPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through the subclass's setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected AuthPersonViewModel mViewModel;

  /**
   * Receives views already found by the subclass. _localFieldCount tells the base class how many
   * observable slots will be registered.
   */
  protected SosSdkActivityAuthPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnSave, FrameLayout content, CoordinatorLayout coordinator,
      RecyclerView rvItems, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.content = content;
    this.coordinator = coordinator;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  /**
   * The implementation here stores the view model, sets its dirty bit and schedules a rebind
   * instead of touching views immediately.
   */
  public abstract void setViewModel(@Nullable AuthPersonViewModel viewModel);

  @Nullable
  public AuthPersonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the binding object is returned
   * either way.
   */
  @NonNull
  public static SosSdkActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAuthPersonBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_auth_person, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the layout gets no layout params from a root and stays detached.
   */
  @NonNull
  public static SosSdkActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAuthPersonBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_auth_person, null, false, component);
  }

  /**
   * Wraps an existing view inflated from the auth person layout instead of inflating a new one.
   */
  public static SosSdkActivityAuthPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityAuthPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (SosSdkActivityAuthPersonBinding)bind(component, view, R.layout.sos_sdk_activity_auth_person);
  }
}
