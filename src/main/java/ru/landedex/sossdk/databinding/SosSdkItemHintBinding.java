package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.HintViewModel;

/**
 * Typed binding for the sos_sdk_item_hint layout. It exposes tvNumber, tvText and the HintViewModel variable,
 * and setModel is supplied by the concrete binding.
 */
public abstract class SosSdkItemHintBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView tvNumber;
    @NonNull
    public final MaterialTextView tvText;
    @Bindable
    protected HintViewModel mModel;
    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks, and it
     * sizes its observer slots.
     */
    protected SosSdkItemHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView tvNumber, MaterialTextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNumber = tvNumber;
        this.tvText = tvText;
    }
    public abstract void setModel(@Nullable HintViewModel Model);
    @Nullable
    public HintViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static SosSdkItemHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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

    public static SosSdkItemHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sos_sdk_item_hint into root. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<SosSdkItemHintBinding>inflateInternal(inflater, R.layout.sos_sdk_item_hint, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // caller must attach the view.
        return ViewDataBinding.<SosSdkItemHintBinding>inflateInternal(inflater, R.layout.sos_sdk_item_hint, null, false, component);
    }

    @NonNull
    public static SosSdkItemHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #bind(View)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sos_sdk_item_hint layout for this cast to hold.
        return (SosSdkItemHintBinding)bind(component, view, R.layout.sos_sdk_item_hint);
    }

}
