/*
 * Declares the binding for the add-phone layout: it exposes no views, only the bound
 * AddPhoneViewModel, and its static inflate and bind entry points all resolve to the layout
 * resource sos_sdk_item_add_phone and return the concrete binding.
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
import ru.landedex.sossdk.viewmodels.AddPhoneViewModel;

public abstract class SosSdkItemAddPhoneBinding extends ViewDataBinding {
    /**
     * Written by the concrete setModel; getModel returns it, null before any model is set.
     */
    @Bindable
    protected AddPhoneViewModel mModel;
    protected SosSdkItemAddPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is how many observables the concrete binding tracks; no views are
        // passed because this binding exposes none.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable AddPhoneViewModel Model);
    @Nullable
    public AddPhoneViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static SosSdkItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params; with attachToRoot true the inflated view is also added to
        // it.
        return ViewDataBinding.<SosSdkItemAddPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_item_add_phone, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return ViewDataBinding.<SosSdkItemAddPhoneBinding>inflateInternal(inflater, R.layout.sos_sdk_item_add_phone, null, false, component);
    }

    @NonNull
    public static SosSdkItemAddPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #bind(View)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemAddPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which concrete binding to build for this view.
        return (SosSdkItemAddPhoneBinding)bind(component, view, R.layout.sos_sdk_item_add_phone);
    }

}
