/*
 * Declares the binding for the sos_sdk_fragment_remove_auth_person layout. It holds final
 * references to its two Button views, the content container and the title. It has no bindable
 * variables, so there is no model field or setter. Static inflate and bind factories all pass that
 * layout id, and the overloads without a component use DataBindingUtil's default.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.telvolin.design.Button;

public abstract class SosSdkFragmentRemoveAuthPersonBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Stores the views that the subclass resolved from the inflated tree. The field count is
     * passed straight to the base class.
     */
    protected SosSdkFragmentRemoveAuthPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPrimary, Button btnSecondary, LinearLayoutCompat content, MaterialTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.content = content;
        this.tvTitle = tvTitle;
    }


    /**
     * With attachToRoot false, the parent only supplies layout params and the view is not added to
     * it.
     */
    @NonNull
    public static SosSdkFragmentRemoveAuthPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkFragmentRemoveAuthPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SosSdkFragmentRemoveAuthPersonBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_remove_auth_person, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller has to attach the returned root view itself.
     */
    @NonNull
    public static SosSdkFragmentRemoveAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkFragmentRemoveAuthPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SosSdkFragmentRemoveAuthPersonBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_remove_auth_person, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout rather than creating a new one.
     */
    public static SosSdkFragmentRemoveAuthPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkFragmentRemoveAuthPersonBinding bind(@NonNull View view, @Nullable Object component) {
        return (SosSdkFragmentRemoveAuthPersonBinding)bind(component, view, R.layout.sos_sdk_fragment_remove_auth_person);
    }


}
