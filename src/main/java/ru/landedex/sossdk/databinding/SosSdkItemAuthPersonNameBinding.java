/*
 * Declares the binding type for the sos_sdk_item_auth_person_name layout. It exposes the layout's
 * Input as etName and holds the AuthPersonNameViewModel being shown. Static inflate and bind
 * overloads either inflate the layout or attach to an existing view; those without a component
 * argument use DataBindingUtil's default component. setModel is left to a subclass.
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
import ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel;
import ru.telvolin.design.Input;

public abstract class SosSdkItemAuthPersonNameBinding extends ViewDataBinding {
    @NonNull
    public final Input etName;
    /**
     * Written by the subclass's setModel and returned as is by getModel. It is null until a model
     * is set.
     */
    @Bindable
    protected AuthPersonNameViewModel mModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers.
     */
    protected SosSdkItemAuthPersonNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Input etName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
    }

    @NonNull
    public static SosSdkItemAuthPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkItemAuthPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<SosSdkItemAuthPersonNameBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_name, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemAuthPersonNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkItemAuthPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<SosSdkItemAuthPersonNameBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_person_name, null, false, component);
    }

    @NonNull
    public static SosSdkItemAuthPersonNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SosSdkItemAuthPersonNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. The result is cast to this type.
        return (SosSdkItemAuthPersonNameBinding) bind(component, view, R.layout.sos_sdk_item_auth_person_name);
    }

    public abstract void setModel(@Nullable AuthPersonNameViewModel model);

    @Nullable
    public AuthPersonNameViewModel getModel() {
        return mModel;
    }
}
