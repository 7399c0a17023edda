/*
 * Abstract binding for the cells list layout. It holds direct references to the progress frame,
 * progress bar and RecyclerView, plus the bindable CellsViewModel field. Its static factories
 * inflate or bind that layout through ViewDataBinding, and the concrete subclass implements
 * setModel.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.CellsViewModel;

public abstract class SosSdkItemCellsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @Bindable
  protected CellsViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the view arguments come from the subclass's mapped view array.
   */
  protected SosSdkItemCellsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameProgress, ProgressBar progressBar, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameProgress = frameProgress;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
  }

  public abstract void setModel(@Nullable CellsViewModel model);

  @Nullable
  public CellsViewModel getModel() {
    // Returns the last model passed to setModel, or null if none was set.
    return mModel;
  }

  @NonNull
  public static SosSdkItemCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkItemCellsBinding>inflateInternal(inflater, R.layout.sos_sdk_item_cells, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkItemCellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.<SosSdkItemCellsBinding>inflateInternal(inflater, R.layout.sos_sdk_item_cells, null, false, component);
  }

  @NonNull
  public static SosSdkItemCellsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkItemCellsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sos_sdk_item_cells.
    return (SosSdkItemCellsBinding)bind(component, view, R.layout.sos_sdk_item_cells);
  }
}
