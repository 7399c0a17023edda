/*
 * Abstract binding base for the layout R.layout.sos_sdk_item_cell. It holds a CellViewModel in
 * mModel behind an abstract setModel. Its static inflate and bind overloads reach ViewDataBinding
 * with that layout id. The variants without an explicit component use
 * DataBindingUtil.getDefaultComponent().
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
import ru.landedex.sossdk.viewmodels.CellViewModel;

public abstract class SosSdkItemCellBinding extends ViewDataBinding {
    @Bindable
    protected CellViewModel mModel;

    protected SosSdkItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable CellViewModel Model);
    @Nullable
    public CellViewModel getModel() {
        return mModel;
    }
    /**
     * Delegates to the four-argument form with the default component.
     */
    public static SosSdkItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sos_sdk_item_cell into root, attaching only if attachToRoot is true.
        return ViewDataBinding.<SosSdkItemCellBinding>inflateInternal(inflater, R.layout.sos_sdk_item_cell, root, attachToRoot, component);
    }
    public static SosSdkItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to place the root
        // view.
        return ViewDataBinding.<SosSdkItemCellBinding>inflateInternal(inflater, R.layout.sos_sdk_item_cell, null, false, component);
    }
    public static SosSdkItemCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view. The cast holds only if the view was inflated from
        // sos_sdk_item_cell.
        return (SosSdkItemCellBinding)bind(component, view, R.layout.sos_sdk_item_cell);
    }
}
