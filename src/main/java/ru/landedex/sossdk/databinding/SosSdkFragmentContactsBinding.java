/*
 * Declares the view fields and the inflate and bind entry points for the sos_sdk_fragment_contacts
 * layout, and leaves the binding logic to a concrete subclass. Each inflate overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding.inflateInternal with the layout id. bind instead wraps a view that is already
 * inflated. Callers read the seven views through final fields, set a ContactsViewModel through
 * setModel, and read it back with getModel.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.ContactsViewModel;
import ru.telvolin.design.Input;

public abstract class SosSdkFragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout content;

  @NonNull
  public final Input etEmail;

  @NonNull
  public final Input etPhone;

  @NonNull
  public final Input etSecretWord;

  @NonNull
  public final View panel;

  @NonNull
  public final MaterialTextView tvSecretWord;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only the subclass's setModel assigns this field, and that call also marks the bindings dirty,
   * so getModel returns whatever was last set, or null before any set.
   */
  @Bindable
  protected ContactsViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, and the view
   * arguments are taken from the subclass's mapped bindings array.
   */
  protected SosSdkFragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout content, Input etEmail, Input etPhone, Input etSecretWord, View panel,
      MaterialTextView tvSecretWord, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etSecretWord = etSecretWord;
    this.panel = panel;
    this.tvSecretWord = tvSecretWord;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ContactsViewModel model);

  @Nullable
  public ContactsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<SosSdkFragmentContactsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the view on its own, with no parent layout
    // params.
    return ViewDataBinding.<SosSdkFragmentContactsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_contacts, null, false, component);
  }

  public static SosSdkFragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the binding it returns to
    // this type.
    return (SosSdkFragmentContactsBinding)bind(component, view, R.layout.sos_sdk_fragment_contacts);
  }
}
