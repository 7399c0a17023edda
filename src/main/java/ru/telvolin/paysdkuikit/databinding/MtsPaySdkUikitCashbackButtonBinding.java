// View binding of layout/mts_pay_sdk_uikit_cashback_button, written out since the binding compiler does not run here.
package ru.telvolin.paysdkuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.paysdkuikit.R;

/**
 * Pairs the inflated root with three child views, a plain View named apply and two TextViews. All
 * three are resolved once by bind and then read as final fields.
 */
public final class MtsPaySdkUikitCashbackButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.view.View apply;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCashbackButtonTextViewAmount;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCashbackButtonTextViewText;

    /**
     * The two TextView parameters are interchangeable to the compiler. Keeping Amount before Text,
     * both here and in bind, is what keeps each field on its own view.
     */
    private MtsPaySdkUikitCashbackButtonBinding(@NonNull View rootView, android.view.View apply, android.widget.TextView mtsPaySdkUiKitCashbackButtonTextViewAmount, android.widget.TextView mtsPaySdkUiKitCashbackButtonTextViewText) {
        this.rootView = rootView;
        this.apply = apply;
        this.mtsPaySdkUiKitCashbackButtonTextViewAmount = mtsPaySdkUiKitCashbackButtonTextViewAmount;
        this.mtsPaySdkUiKitCashbackButtonTextViewText = mtsPaySdkUiKitCashbackButtonTextViewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MtsPaySdkUikitCashbackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitCashbackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the new root rather than parent. parent
        // only supplies LayoutParams for the root's XML attributes.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_cashback_button, parent, false);
        // Both conditions are needed: attachToParent true with a null parent just inflates without
        // attaching.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsPaySdkUikitCashbackButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitCashbackButtonBinding bind(@NonNull View rootView) {
        // A view found by this id is cast to View, so any view type fits. The two TextView lookups
        // below throw ClassCastException if their id names a view of another class.
        android.view.View binding_apply = ViewBindings.findChildViewById(rootView, R.id.apply);
        android.widget.TextView binding_mtsPaySdkUiKitCashbackButtonTextViewAmount = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackButtonTextViewAmount);
        android.widget.TextView binding_mtsPaySdkUiKitCashbackButtonTextViewText = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackButtonTextViewText);
        return new MtsPaySdkUikitCashbackButtonBinding(rootView, binding_apply, binding_mtsPaySdkUiKitCashbackButtonTextViewAmount, binding_mtsPaySdkUiKitCashbackButtonTextViewText);
    }
}
