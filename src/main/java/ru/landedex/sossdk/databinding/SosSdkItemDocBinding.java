/*
 * Abstract binding for the document item layout. It exposes the delete button, icon and name views
 * and holds the bindable DocViewModel. Static factories inflate or bind sos_sdk_item_doc, and a
 * concrete subclass implements setModel to push model values into the views.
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

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.DocViewModel;

public abstract class SosSdkItemDocBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvName;

  @Bindable
  protected DocViewModel mModel;

  /**
   * Stores the views found by the subclass's mapping; _localFieldCount is the number of observable
   * fields the subclass can watch.
   */
  protected SosSdkItemDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDelete, AppCompatImageView ivIcon, MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable DocViewModel model);

  @Nullable
  public DocViewModel getModel() {
    // Returns whatever setModel last stored, which may be null.
    return mModel;
  }

  @NonNull
  public static SosSdkItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkItemDocBinding>inflateInternal(inflater, R.layout.sos_sdk_item_doc, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root view is left for the caller to place.
    return ViewDataBinding.<SosSdkItemDocBinding>inflateInternal(inflater, R.layout.sos_sdk_item_doc, null, false, component);
  }

  @NonNull
  public static SosSdkItemDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from sos_sdk_item_doc.
    return (SosSdkItemDocBinding)bind(component, view, R.layout.sos_sdk_item_doc);
  }
}
