/*
 * Declares the binding type for the sos_sdk_item_auth_person_cell layout. It exposes the layout's
 * MTSCell, three image views and a number text view as public fields, and holds the
 * AuthPersonCellViewModel being shown. Static inflate and bind overloads create an instance or
 * attach one to an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding's routines. setModel is left to a subclass.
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
import ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel;
import ru.telvolin.design.cells.MTSCell;

public abstract class SosSdkItemAuthPersonCellBinding extends ViewDataBinding {
    @NonNull
    public final MTSCell cell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDrag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRemove;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNumber;
    /**
     * Written by the subclass's setModel and returned as is by getModel. It is null until a model
     * is set.
     */
    @Bindable
    protected AuthPersonCellViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register for change
     * tracking.
     */
    protected SosSdkItemAuthPersonCellBinding(Object _bindingComponent, View _root, int _localFieldCount, MTSCell cell, androidx.appcompat.widget.AppCompatImageView ivArrow, androidx.appcompat.widget.AppCompatImageView ivDrag, androidx.appcompat.widget.AppCompatImageView ivRemove, com.google.android.material.textview.MaterialTextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cell = cell;
        this.ivArrow = ivArrow;
        this.ivDrag = ivDrag;
        this.ivRemove = ivRemove;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static SosSdkItemAuthPersonCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkItemAuthPersonCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through. When attachToRoot is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<SosSdkItemAuthPersonCellBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_cell, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemAuthPersonCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkItemAuthPersonCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the inflated view is not attached anywhere.
        return ViewDataBinding.<SosSdkItemAuthPersonCellBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_cell, null, false, component);
    }

    @NonNull
    public static SosSdkItemAuthPersonCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SosSdkItemAuthPersonCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. The result is cast to this type.
        return (SosSdkItemAuthPersonCellBinding) bind(component, view, R.layout.sos_sdk_item_auth_person_cell);
    }

    public abstract void setModel(@Nullable AuthPersonCellViewModel model);

    @Nullable
    public AuthPersonCellViewModel getModel() {
        return mModel;
    }
}
