/*
 * Declares the binding type for the SMS verification layout: nine final view references set once
 * in the constructor, plus a SmsVerificationViewModel held in mViewModel. Each static inflate and
 * bind method delegates to the base class with the same layout resource. The overloads without a
 * component argument fill in DataBindingUtil's default component. setViewModel is abstract, so
 * storing and applying the model is left to a subclass, while getViewModel only reads the field.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.controls.CodeEditText;
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel;

public abstract class SosSdkFragmentSmsVerificationBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView btnChangeNumber;
    @NonNull
    public final CodeEditText etCode;
    @NonNull
    public final FrameLayout frameProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView tvError;
    @NonNull
    public final MaterialTextView tvGetANewCode;
    @NonNull
    public final MaterialTextView tvPhoneInfo;
    @NonNull
    public final MaterialTextView tvTimer;
    @NonNull
    public final MaterialTextView tvTitle;
    /**
     * Marked bindable; it stays null until a subclass stores a model, and getViewModel returns it
     * as it is.
     */
    @Bindable
    protected SmsVerificationViewModel mViewModel;

    /**
     * Subclasses pass the views resolved from the inflated layout; _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected SosSdkFragmentSmsVerificationBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, MaterialTextView btnChangeNumber,
                                                   CodeEditText etCode, FrameLayout frameProgress,
                                                   ProgressBar progressBar, MaterialTextView tvError,
                                                   MaterialTextView tvGetANewCode, MaterialTextView tvPhoneInfo,
                                                   MaterialTextView tvTimer, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeNumber = btnChangeNumber;
        this.etCode = etCode;
        this.frameProgress = frameProgress;
        this.progressBar = progressBar;
        this.tvError = tvError;
        this.tvGetANewCode = tvGetANewCode;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
    }

    public static SosSdkFragmentSmsVerificationBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkFragmentSmsVerificationBinding inflate(LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through with the fixed layout resource, so the caller
        // controls where the inflated view is attached.
        return ViewDataBinding.<SosSdkFragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_sms_verification, root, attachToRoot, component);
    }

    public static SosSdkFragmentSmsVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SosSdkFragmentSmsVerificationBinding inflate(LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // to anything.
        return ViewDataBinding.<SosSdkFragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_sms_verification, null, false, component);
    }

    public static SosSdkFragmentSmsVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SosSdkFragmentSmsVerificationBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view was inflated from
        // sos_sdk_fragment_sms_verification.
        return (SosSdkFragmentSmsVerificationBinding) bind(component, view, R.layout.sos_sdk_fragment_sms_verification);
    }

    /**
     * No body here; the concrete subclass decides how the model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable SmsVerificationViewModel ViewModel);

    @Nullable
    public SmsVerificationViewModel getViewModel() {
        return mViewModel;
    }
}
