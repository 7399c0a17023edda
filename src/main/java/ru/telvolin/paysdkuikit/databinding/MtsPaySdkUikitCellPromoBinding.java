// View binding of layout/mts_pay_sdk_uikit_cell_promo, written out since the binding compiler does not run here.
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
 * Holds the layout's root and six child views found by id, so callers reach them through typed
 * fields. Instances come only from bind, because the constructor is private.
 */
public final class MtsPaySdkUikitCellPromoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCellPromoImageViewLeftImage;
    @NonNull
    public final android.widget.TextView paySdkUiKitCellPromoBadgeDefault;
    @NonNull
    public final ru.telvolin.paysdkuikit.PaySdkUiKitBadge paySdkUiKitCellPromoBadgePremium;
    @NonNull
    public final android.widget.TextView paySdkUiKitCellPromoContainerBadges;
    @NonNull
    public final android.widget.TextView paySdkUiKitCellPromoTextViewDescription;
    @NonNull
    public final android.widget.TextView paySdkUiKitCellPromoTextViewTitle;

    private MtsPaySdkUikitCellPromoBinding(@NonNull View rootView, android.widget.ImageView mtsPaySdkUiKitCellPromoImageViewLeftImage, android.widget.TextView paySdkUiKitCellPromoBadgeDefault, ru.telvolin.paysdkuikit.PaySdkUiKitBadge paySdkUiKitCellPromoBadgePremium, android.widget.TextView paySdkUiKitCellPromoContainerBadges, android.widget.TextView paySdkUiKitCellPromoTextViewDescription, android.widget.TextView paySdkUiKitCellPromoTextViewTitle) {
        this.rootView = rootView;
        this.mtsPaySdkUiKitCellPromoImageViewLeftImage = mtsPaySdkUiKitCellPromoImageViewLeftImage;
        this.paySdkUiKitCellPromoBadgeDefault = paySdkUiKitCellPromoBadgeDefault;
        this.paySdkUiKitCellPromoBadgePremium = paySdkUiKitCellPromoBadgePremium;
        this.paySdkUiKitCellPromoContainerBadges = paySdkUiKitCellPromoContainerBadges;
        this.paySdkUiKitCellPromoTextViewDescription = paySdkUiKitCellPromoTextViewDescription;
        this.paySdkUiKitCellPromoTextViewTitle = paySdkUiKitCellPromoTextViewTitle;
    }

    /**
     * Returns the view that bind received. For the inflate methods this is the inflated layout's
     * own top view, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MtsPaySdkUikitCellPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the layout_* attributes of the layout's
        // top view, so the caller sets layout params when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitCellPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when true was asked for, because inflating with
        // true would return the parent instead of the new view, and bind needs the new view. The
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_cell_promo, parent, false);
        // A null parent with attachToParent true just skips the add and raises no error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsPaySdkUikitCellPromoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitCellPromoBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null for an id it does not find. The result is cast to the field's type at
        // this assignment.
        android.widget.ImageView binding_mtsPaySdkUiKitCellPromoImageViewLeftImage = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellPromoImageViewLeftImage);
        android.widget.TextView binding_paySdkUiKitCellPromoBadgeDefault = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitCellPromoBadgeDefault);
        ru.telvolin.paysdkuikit.PaySdkUiKitBadge binding_paySdkUiKitCellPromoBadgePremium = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitCellPromoBadgePremium);
        android.widget.TextView binding_paySdkUiKitCellPromoContainerBadges = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitCellPromoContainerBadges);
        android.widget.TextView binding_paySdkUiKitCellPromoTextViewDescription = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitCellPromoTextViewDescription);
        android.widget.TextView binding_paySdkUiKitCellPromoTextViewTitle = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitCellPromoTextViewTitle);
        // Arguments follow the constructor's parameter order, and two of the TextView arguments
        // could be swapped without a compile error.
        return new MtsPaySdkUikitCellPromoBinding(rootView, binding_mtsPaySdkUiKitCellPromoImageViewLeftImage, binding_paySdkUiKitCellPromoBadgeDefault, binding_paySdkUiKitCellPromoBadgePremium, binding_paySdkUiKitCellPromoContainerBadges, binding_paySdkUiKitCellPromoTextViewDescription, binding_paySdkUiKitCellPromoTextViewTitle);
    }
}
