/*
 * Declares the RecyclerView and title views and the inflate and bind entry points for the
 * sos_sdk_fragment_hint_list layout, and leaves the binding logic to a concrete subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). All inflate
 * calls end in ViewDataBinding.inflateInternal with this layout's id. A HintListViewModel is set
 * through setModel and read back with getModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.HintListViewModel;

public abstract class SosSdkFragmentHintListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only the subclass's setModel assigns this field, and it also marks the bindings dirty;
   * getModel returns null until a model is set.
   */
  @Bindable
  protected HintListViewModel mModel;

  /**
   * _localFieldCount is the number of observables the subclass may register, and rvItems and
   * tvTitle come from its mapped bindings array.
   */
  protected SosSdkFragmentHintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable HintListViewModel model);

  @Nullable
  public HintListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentHintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentHintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<SosSdkFragmentHintListBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_hint_list, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentHintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentHintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated with no parent layout params.
    return ViewDataBinding.<SosSdkFragmentHintListBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_hint_list, null, false, component);
  }

  public static SosSdkFragmentHintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentHintListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the binding it returns to
    // this type.
    return (SosSdkFragmentHintListBinding)bind(component, view, R.layout.sos_sdk_fragment_hint_list);
  }
}
