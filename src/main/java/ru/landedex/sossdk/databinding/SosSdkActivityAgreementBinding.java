/*
 * Declares the view holder for the agreement screen: it exposes the app bar, close button,
 * RecyclerView content, coordinator root and title text as fields. It also carries an
 * AgreementViewModel that the subclass binds into those views. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with the same layout resource, which returns
 * the concrete implementation. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.AgreementViewModel;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it unchanged, so it is null until
   * a view model is set.
   */
  @Bindable
  protected AgreementViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * slots the subclass registers changes for.
   */
  protected SosSdkActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appbar, IconButton btnClose, RecyclerView content, CoordinatorLayout coordinator,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.content = content;
    this.coordinator = coordinator;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation here stores the view model, marks it dirty and schedules a rebind, rather
   * than updating the views immediately.
   */
  public abstract void setViewModel(@Nullable AgreementViewModel viewModel);

  @Nullable
  public AgreementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the binding is returned in
   * both cases.
   */
  @NonNull
  public static SosSdkActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAgreementBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout params come from a root and nothing is attached.
   */
  @NonNull
  public static SosSdkActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAgreementBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_agreement, null, false, component);
  }

  /**
   * Wraps a view already inflated from the agreement layout instead of inflating a new one.
   */
  public static SosSdkActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (SosSdkActivityAgreementBinding)bind(component, view, R.layout.sos_sdk_activity_agreement);
  }
}
