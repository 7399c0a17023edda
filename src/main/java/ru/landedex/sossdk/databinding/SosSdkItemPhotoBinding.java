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

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.PhotoViewModel;

/**
 * Typed binding for the sos_sdk_item_photo layout. It exposes btnDelete, icPhoto and the PhotoViewModel variable,
 * and setModel is supplied by the concrete binding.
 */
public abstract class SosSdkItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnDelete;
    @NonNull
    public final AppCompatImageView icPhoto;
    @Bindable
    protected PhotoViewModel mModel;
    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks, and it
     * sizes its observer slots.
     */
    protected SosSdkItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnDelete, AppCompatImageView icPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.icPhoto = icPhoto;
    }
    public abstract void setModel(@Nullable PhotoViewModel Model);
    @Nullable
    public PhotoViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static SosSdkItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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

    public static SosSdkItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sos_sdk_item_photo into root. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<SosSdkItemPhotoBinding>inflateInternal(inflater, R.layout.sos_sdk_item_photo, root, attachToRoot, component);
    }

    @NonNull
    public static SosSdkItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // caller must attach the view.
        return ViewDataBinding.<SosSdkItemPhotoBinding>inflateInternal(inflater, R.layout.sos_sdk_item_photo, null, false, component);
    }

    @NonNull
    public static SosSdkItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     *
     *@Deprecated use {@link #bind(View)}
     */
    @Deprecated

    @NonNull

    public static SosSdkItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sos_sdk_item_photo layout for this cast to hold.
        return (SosSdkItemPhotoBinding)bind(component, view, R.layout.sos_sdk_item_photo);
    }

}
