/*
 * Abstract binding base for the layout R.layout.sos_sdk_item_auth_persons_info. It holds an
 * AuthPersonsInfoViewModel in mModel and leaves setModel to the concrete subclass. Its static
 * inflate and bind methods route through ViewDataBinding with that layout id. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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
import ru.landedex.sossdk.viewmodels.AuthPersonsInfoViewModel;

public abstract class SosSdkItemAuthPersonsInfoBinding extends ViewDataBinding {
    @Bindable
    protected AuthPersonsInfoViewModel mModel;

    protected SosSdkItemAuthPersonsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the subclass, which decides whether storing a model also schedules a rebind.
     */
    public abstract void setModel(@Nullable AuthPersonsInfoViewModel Model);
    @Nullable
    public AuthPersonsInfoViewModel getModel() {
        return mModel;
    }
    public static SosSdkItemAuthPersonsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemAuthPersonsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<SosSdkItemAuthPersonsInfoBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_persons_info, root, attachToRoot, component);
    }
    public static SosSdkItemAuthPersonsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemAuthPersonsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return ViewDataBinding.<SosSdkItemAuthPersonsInfoBinding>inflateInternal(inflater, R.layout.sos_sdk_item_auth_persons_info, null, false, component);
    }
    public static SosSdkItemAuthPersonsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkItemAuthPersonsInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout. The cast assumes the view came from
        // sos_sdk_item_auth_persons_info.
        return (SosSdkItemAuthPersonsInfoBinding)bind(component, view, R.layout.sos_sdk_item_auth_persons_info);
    }
}
