// View binding of layout/mts_pay_sdk_uikit_cashback_view, written out since the binding compiler does not run here.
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
 * Holds the root and six child views, two of them typed as MtsPaySdkUiKitCashbackButton. Each is
 * found once by bind and kept in a final field named after its R.id.
 */
public final class MtsPaySdkUikitCashbackViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.view.View apply;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCashbackBadgeBalance;
    @NonNull
    public final ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton mtsPaySdkUiKitCashbackButtonCharging;
    @NonNull
    public final ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton mtsPaySdkUiKitCashbackButtonWithdrawal;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCashbackImageViewDescriptionIcon;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCashbackTextViewDescription;

    /**
     * Parameters follow the case-sensitive order of the ids, as bind passes them: apply,
     * BadgeBalance, ButtonCharging, ButtonWithdrawal, ImageViewDescriptionIcon,
     * TextViewDescription. The two button slots share a type, so swapping them would compile and
     * bind charging to withdrawal.
     */
    private MtsPaySdkUikitCashbackViewBinding(@NonNull View rootView, android.view.View apply, android.widget.TextView mtsPaySdkUiKitCashbackBadgeBalance, ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton mtsPaySdkUiKitCashbackButtonCharging, ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton mtsPaySdkUiKitCashbackButtonWithdrawal, android.widget.ImageView mtsPaySdkUiKitCashbackImageViewDescriptionIcon, android.widget.TextView mtsPaySdkUiKitCashbackTextViewDescription) {
        this.rootView = rootView;
        this.apply = apply;
        this.mtsPaySdkUiKitCashbackBadgeBalance = mtsPaySdkUiKitCashbackBadgeBalance;
        this.mtsPaySdkUiKitCashbackButtonCharging = mtsPaySdkUiKitCashbackButtonCharging;
        this.mtsPaySdkUiKitCashbackButtonWithdrawal = mtsPaySdkUiKitCashbackButtonWithdrawal;
        this.mtsPaySdkUiKitCashbackImageViewDescriptionIcon = mtsPaySdkUiKitCashbackImageViewDescriptionIcon;
        this.mtsPaySdkUiKitCashbackTextViewDescription = mtsPaySdkUiKitCashbackTextViewDescription;
    }

    /**
     * Returns the view passed to bind. After a plain inflate(inflater) it has no parent until the
     * caller adds it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MtsPaySdkUikitCashbackViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitCashbackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but never attached by the inflater. So the call
        // returns the layout's root, and that root carries LayoutParams built for parent.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_cashback_view, parent, false);
        // Attaches by hand. With a null parent the flag is ignored and the root stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The two-argument form always asks for attachment, so the non-null parent ends up holding the
     * root.
     */
    @NonNull
    public static MtsPaySdkUikitCashbackViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitCashbackViewBinding bind(@NonNull View rootView) {
        android.view.View binding_apply = ViewBindings.findChildViewById(rootView, R.id.apply);
        android.widget.TextView binding_mtsPaySdkUiKitCashbackBadgeBalance = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackBadgeBalance);
        // The generic result is cast to MtsPaySdkUiKitCashbackButton on assignment. The layout
        // must declare this id on that class or a subclass, or bind throws ClassCastException.
        ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton binding_mtsPaySdkUiKitCashbackButtonCharging = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackButtonCharging);
        ru.telvolin.paysdkuikit.cashback.MtsPaySdkUiKitCashbackButton binding_mtsPaySdkUiKitCashbackButtonWithdrawal = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackButtonWithdrawal);
        // Each lookup is independent. It searches the root's children in turn and stops at the
        // first child subtree that holds the id.
        android.widget.ImageView binding_mtsPaySdkUiKitCashbackImageViewDescriptionIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackImageViewDescriptionIcon);
        android.widget.TextView binding_mtsPaySdkUiKitCashbackTextViewDescription = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCashbackTextViewDescription);
        // The fields are final and set only here, so binding a different root needs a new instance
        // from bind.
        return new MtsPaySdkUikitCashbackViewBinding(rootView, binding_apply, binding_mtsPaySdkUiKitCashbackBadgeBalance, binding_mtsPaySdkUiKitCashbackButtonCharging, binding_mtsPaySdkUiKitCashbackButtonWithdrawal, binding_mtsPaySdkUiKitCashbackImageViewDescriptionIcon, binding_mtsPaySdkUiKitCashbackTextViewDescription);
    }
}
