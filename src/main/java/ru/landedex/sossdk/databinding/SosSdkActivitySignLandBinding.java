/*
 * Declares the typed view holder for the landscape signature layout. Three public fields expose
 * the clear and collapse buttons and the signature view. Every inflate and bind factory delegates
 * to ViewDataBinding with the sos_sdk_activity_sign_land layout id. The class declares no bindable
 * variable, so a binding built for this layout only wires up views.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.controls.SignatureView;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivitySignLandBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnClear;

  @NonNull
  public final IconButton btnCollapse;

  @NonNull
  public final SignatureView signatureView;

  /**
   * _localFieldCount tells the base how many observable slots to track; the concrete binding
   * passes 0.
   */
  protected SosSdkActivitySignLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnClear, IconButton btnCollapse,
      SignatureView signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnCollapse = btnCollapse;
    this.signatureView = signatureView;
  }

  @NonNull
  public static SosSdkActivitySignLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's globally installed default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySignLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<SosSdkActivitySignLandBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sign_land, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivitySignLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySignLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<SosSdkActivitySignLandBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sign_land, null, false, component);
  }

  public static SosSdkActivitySignLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivitySignLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sos_sdk_activity_sign_land hierarchy, because the layout id
    // selects which binding is built.
    return (SosSdkActivitySignLandBinding)bind(component, view, R.layout.sos_sdk_activity_sign_land);
  }
}
