/*
 * Declares the view binding for the phone item layout of the person-auth screen: an Input named
 * etName, an AppCompatImageView named ivRemove and a bindable AuthPersonPhoneViewModel. The static
 * inflate and bind factories all resolve to R.layout.sos_sdk_item_auth_person_phone through
 * ViewDataBinding and DataBindingUtil, and a concrete subclass supplies setModel. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel;
import ru.telvolin.design.Input;

public abstract class SosSdkItemAuthPersonPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Input etName;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * Set through setModel by the subclass. getModel returns null until a model has been assigned.
   */
  @Bindable
  protected AuthPersonPhoneViewModel mModel;

  /**
   * The subclass passes the Input and image view it located in the inflated layout, and the number
   * of observable fields it tracks.
   */
  protected SosSdkItemAuthPersonPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Input etName, AppCompatImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivRemove = ivRemove;
  }

  public abstract void setModel(@Nullable AuthPersonPhoneViewModel model);

  @Nullable
  public AuthPersonPhoneViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkItemAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkItemAuthPersonPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkItemAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<SosSdkItemAuthPersonPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_phone, null, false, component);
  }

  @NonNull
  public static SosSdkItemAuthPersonPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkItemAuthPersonPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view of this layout instead of inflating a new one.
    return (SosSdkItemAuthPersonPhoneBinding)bind(component, view, R.layout.sos_sdk_item_auth_person_phone);
  }
}
