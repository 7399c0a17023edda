/*
 * Gives typed access to the message layout's close button and EmptyScreen view, and holds the
 * MessageViewModel bound to them. Each static factory either inflates the message layout or binds
 * an existing view from it through the data binding library. The concrete subclass implements
 * setModel and performs the updates.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.MessageViewModel;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final EmptyScreen emptyScreen;

  /**
   * Set by the subclass's setModel and returned by getModel. A null value is allowed, and the
   * bound views then receive null values.
   */
  @Bindable
  protected MessageViewModel mModel;

  /**
   * The subclass passes already-cast views. _localFieldCount sets how many observable fields the
   * base class can watch for this layout.
   */
  protected SosSdkActivityMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnClose, EmptyScreen emptyScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.emptyScreen = emptyScreen;
  }

  public abstract void setModel(@Nullable MessageViewModel model);

  @Nullable
  public MessageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters, and the caller attaches the view later.
    return ViewDataBinding.<SosSdkActivityMessageBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is created without a parent, so it gets no layout parameters from a container
    // until the caller adds it to one.
    return ViewDataBinding.<SosSdkActivityMessageBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_message, null, false, component);
  }

  @NonNull
  public static SosSdkActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the message layout, because the returned binding is cast to
    // this type.
    return (SosSdkActivityMessageBinding)bind(component, view, R.layout.sos_sdk_activity_message);
  }
}
