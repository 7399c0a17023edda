/*
 * Holds direct references to the four views of the sos_sdk_fragment_remove_auth_person_phone
 * layout and provides static factories that create an instance of it. The views are a title, a
 * primary button, a secondary button and the LinearLayoutCompat content container. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads go
 * through the base bind(component, view, layoutId), so the layout id is what ties this type to its
 * views. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.telvolin.design.Button;

public abstract class SosSdkFragmentRemoveAuthPersonPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Receives views already located in the inflated tree; the fields are final, so this constructor
   * is the only place they are set and they stay fixed for the life of the binding.
   */
  protected SosSdkFragmentRemoveAuthPersonPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPrimary, Button btnSecondary,
      LinearLayoutCompat content, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.content = content;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SosSdkFragmentRemoveAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentRemoveAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentRemoveAuthPersonPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_remove_auth_person_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentRemoveAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and the caller
    // must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentRemoveAuthPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentRemoveAuthPersonPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_remove_auth_person_phone, null, false, component);
  }

  public static SosSdkFragmentRemoveAuthPersonPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentRemoveAuthPersonPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this same layout.
    return (SosSdkFragmentRemoveAuthPersonPhoneBinding)bind(component, view, R.layout.sos_sdk_fragment_remove_auth_person_phone);
  }
}
