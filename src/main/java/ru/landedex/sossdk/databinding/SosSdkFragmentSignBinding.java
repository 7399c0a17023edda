/*
 * Declares the base binding for the signature screen layout. It holds the views the layout exposes
 * as final fields and the SignViewModel variable, and leaves setModel to a subclass. The static
 * inflate and bind methods inflate or attach R.layout.sos_sdk_fragment_sign and return it as this
 * type, using the default component unless one is passed.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.controls.SignatureView;
import ru.landedex.sossdk.viewmodels.SignViewModel;
import ru.telvolin.design.IconButton;

/**
 * Each view field is set once in the constructor and never replaced.
 */
public abstract class SosSdkFragmentSignBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final IconButton btnClear;
  @NonNull
  public final IconButton btnExpand;
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final SignatureView signatureView;
  @NonNull
  public final MaterialTextView tvHint;
  @NonNull
  public final MaterialTextView tvSubtitle;
  @NonNull
  public final MaterialTextView tvTitle;
  @Bindable
  protected SignViewModel mModel;
  protected SosSdkFragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButton btnClear, IconButton btnExpand, ConstraintLayout content,
      SignatureView signatureView, MaterialTextView tvHint, MaterialTextView tvSubtitle,
      MaterialTextView tvTitle) {
    // _localFieldCount sizes the table of observable registrations the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnExpand = btnExpand;
    this.content = content;
    this.signatureView = signatureView;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable SignViewModel Model);

  @Nullable
  public SignViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is returned unattached even when a parent is
    // given; the parent is used only for layout params.
    return ViewDataBinding.<SosSdkFragmentSignBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_sign, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the layout file are not resolved
    // against any container.
    return ViewDataBinding.<SosSdkFragmentSignBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_sign, null, false, component);
  }

  public static SosSdkFragmentSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // sos_sdk_fragment_sign.
    return (SosSdkFragmentSignBinding)bind(component, view, R.layout.sos_sdk_fragment_sign);
  }
}
