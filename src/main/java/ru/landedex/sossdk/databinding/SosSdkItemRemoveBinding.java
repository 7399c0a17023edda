package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.telvolin.design.Button;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.RemoveViewModel;

/**
 * Typed binding for the sos_sdk_item_remove layout. It exposes btnDelete and the RemoveViewModel variable,
 * and setModel is supplied by the concrete binding.
 */
public abstract class SosSdkItemRemoveBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @Bindable
    protected RemoveViewModel mModel;
    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks, and it
     * sizes its observer slots.
     */
    protected SosSdkItemRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
    }
    public abstract void setModel(@Nullable RemoveViewModel Model);
    @Nullable
    public RemoveViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static SosSdkItemRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sos_sdk_item_remove into root. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<SosSdkItemRemoveBinding>inflateInternal(inflater, R.layout.sos_sdk_item_remove, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // caller must attach the view.
        return ViewDataBinding.<SosSdkItemRemoveBinding>inflateInternal(inflater, R.layout.sos_sdk_item_remove, null, false, component);
    }

    @NonNull
    public static SosSdkItemRemoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #bind(View)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemRemoveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sos_sdk_item_remove layout for this cast to hold.
        return (SosSdkItemRemoveBinding)bind(component, view, R.layout.sos_sdk_item_remove);
    }

}
