/*
 * Declares the binding for the sos_sdk_activity_edit_phone_number layout. It holds fixed
 * references to five of that layout's views and to the bound EditPhoneNumberViewModel, and offers
 * static inflate and bind factories that return a binding for that layout.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ru.landedex.sossdk.R;

public abstract class SosSdkActivityEditPhoneNumberBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final ru.telvolin.design.Input etPhone;
    @NonNull
    public final ru.telvolin.design.Toolbar toolbar;
  /**
   * Read back by getViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel mViewModel;

  /**
   * The views arrive already located. _localFieldCount is the number of observables the concrete
   * binding can watch, and it is passed on to the base class.
   */
  protected SosSdkActivityEditPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.appbar.AppBarLayout appbar
    , androidx.constraintlayout.widget.ConstraintLayout content
    , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    , ru.telvolin.design.Input etPhone
    , ru.telvolin.design.Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.coordinator = coordinator;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }
  /**
   * Abstract, so storing the value and refreshing the views are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel viewModel);
  @Nullable
  public ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static SosSdkActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SosSdkActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SosSdkActivityEditPhoneNumberBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_phone_number, root, attachToRoot, component);
  }
  @NonNull
  public static SosSdkActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, so the result is never attached to any view.
   */
  @NonNull
  @Deprecated
  public static SosSdkActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SosSdkActivityEditPhoneNumberBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_phone_number, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static SosSdkActivityEditPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SosSdkActivityEditPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (SosSdkActivityEditPhoneNumberBinding)bind(component, view, R.layout.sos_sdk_activity_edit_phone_number);
  }
}
