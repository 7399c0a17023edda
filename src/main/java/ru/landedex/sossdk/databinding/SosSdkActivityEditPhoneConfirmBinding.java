/*
 * Declares the typed view references and view-model slot for the phone-confirmation layout, along
 * with static factories that inflate that layout or bind an existing view to it. A concrete
 * subclass supplies setViewModel and the binding logic. The factories without a component argument
 * delegate to their deprecated overloads, passing DataBindingUtil's default component.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.controls.CodeEditText;
import ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivityEditPhoneConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final View blackout;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CodeEditText etCode;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView tvError;
    @NonNull
    public final MaterialTextView tvGetANewCode;
    @NonNull
    public final MaterialTextView tvHint;
    @NonNull
    public final MaterialTextView tvTimer;
    @NonNull
    public final MaterialTextView tvTitle;
    @Bindable
    protected EditPhoneConfirmViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass can track. The views arrive
     * already cast in the order the subclass passes them and are stored unchanged.
     */
    protected SosSdkActivityEditPhoneConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, View blackout, ConstraintLayout content, CoordinatorLayout coordinator
        , CodeEditText etCode, ProgressBar progress, Toolbar toolbar, MaterialTextView tvError
        , MaterialTextView tvGetANewCode, MaterialTextView tvHint, MaterialTextView tvTimer
        , MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.blackout = blackout;
        this.content = content;
        this.coordinator = coordinator;
        this.etCode = etCode;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.tvGetANewCode = tvGetANewCode;
        this.tvHint = tvHint;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable EditPhoneConfirmViewModel viewModel);

    @Nullable
    public EditPhoneConfirmViewModel getViewModel() {
        // Stays null until setViewModel is called with a model.
        return mViewModel;
    }

    @NonNull
    public static SosSdkActivityEditPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkActivityEditPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout with the given parent. attachToRoot decides whether the new
        // view is added to root or only uses it for layout parameters.
        return ViewDataBinding.<SosSdkActivityEditPhoneConfirmBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_phone_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static SosSdkActivityEditPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkActivityEditPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<SosSdkActivityEditPhoneConfirmBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_edit_phone_confirm, null, false, component);
    }
    @NonNull
    public static SosSdkActivityEditPhoneConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkActivityEditPhoneConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the result is cast straight to this
        // binding type.
        return (SosSdkActivityEditPhoneConfirmBinding)bind(component, view, R.layout.sos_sdk_activity_edit_phone_confirm);
    }
}
