// View binding of layout/mts_pay_sdk_uikit_payment_tools_box, written out since the binding compiler does not run here.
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
 * Binds the payment tools box layout: eleven views looked up under one root, among them kit
 * widgets, a RecyclerView and a check box. All of them are kept in public final fields.
 */
public final class MtsPaySdkUikitPaymentToolsBoxBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Typed only as View, so any view class found at R.id.apply passes the cast in bind.
     */
    @NonNull
    public final android.view.View apply;
    @NonNull
    public final ru.telvolin.paysdkuikit.banner.MtsPaySdkUiKitBannerAD mtsPaySdkUiKitPaymentToolsBoxBannerAd;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mtsPaySdkUiKitPaymentToolsBoxCarousel;
    @NonNull
    public final ru.telvolin.paysdkuikit.cell.PaySdkUiKitCellPromo mtsPaySdkUiKitPaymentToolsBoxCellPromo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken;
    @NonNull
    public final ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView mtsPaySdkUiKitPaymentToolsBoxNewCardView;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewChange;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewCommission;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken;
    /**
     * Like apply, this is typed only as View, so bind accepts whatever view sits at R.id.run.
     */
    @NonNull
    public final android.view.View run;

    /**
     * Only bind calls this constructor, and it just stores the views bind found.
     */
    private MtsPaySdkUikitPaymentToolsBoxBinding(@NonNull View rootView, android.view.View apply, ru.telvolin.paysdkuikit.banner.MtsPaySdkUiKitBannerAD mtsPaySdkUiKitPaymentToolsBoxBannerAd, android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp, androidx.recyclerview.widget.RecyclerView mtsPaySdkUiKitPaymentToolsBoxCarousel, ru.telvolin.paysdkuikit.cell.PaySdkUiKitCellPromo mtsPaySdkUiKitPaymentToolsBoxCellPromo, androidx.appcompat.widget.AppCompatCheckBox mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken, ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView mtsPaySdkUiKitPaymentToolsBoxNewCardView, android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewChange, android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewCommission, android.widget.TextView mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken, android.view.View run) {
        this.rootView = rootView;
        this.apply = apply;
        this.mtsPaySdkUiKitPaymentToolsBoxBannerAd = mtsPaySdkUiKitPaymentToolsBoxBannerAd;
        this.mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp = mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp;
        this.mtsPaySdkUiKitPaymentToolsBoxCarousel = mtsPaySdkUiKitPaymentToolsBoxCarousel;
        this.mtsPaySdkUiKitPaymentToolsBoxCellPromo = mtsPaySdkUiKitPaymentToolsBoxCellPromo;
        this.mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken = mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken;
        this.mtsPaySdkUiKitPaymentToolsBoxNewCardView = mtsPaySdkUiKitPaymentToolsBoxNewCardView;
        this.mtsPaySdkUiKitPaymentToolsBoxTextViewChange = mtsPaySdkUiKitPaymentToolsBoxTextViewChange;
        this.mtsPaySdkUiKitPaymentToolsBoxTextViewCommission = mtsPaySdkUiKitPaymentToolsBoxTextViewCommission;
        this.mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken = mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken;
        this.run = run;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view that was passed to bind, so adding getRoot() to a container adds
        // the whole box.
        return rootView;
    }

    @NonNull
    public static MtsPaySdkUikitPaymentToolsBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the box's top view has no layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitPaymentToolsBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the box's own top view, which bind
        // must receive. When asked for, the add happens on the next lines.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_payment_tools_box, parent, false);
        if (attachToParent && parent != null) {
            // addView with no index puts the box after the parent's current children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsPaySdkUikitPaymentToolsBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A shortcut that always attaches to the given parent, which must therefore be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitPaymentToolsBoxBinding bind(@NonNull View rootView) {
        // Each lookup walks rootView's children for the id and gives null when none matches. A
        // view of another class at that id fails the cast on assignment with a ClassCastException.
        android.view.View binding_apply = ViewBindings.findChildViewById(rootView, R.id.apply);
        ru.telvolin.paysdkuikit.banner.MtsPaySdkUiKitBannerAD binding_mtsPaySdkUiKitPaymentToolsBoxBannerAd = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxBannerAd);
        android.widget.TextView binding_mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp);
        // Only the RecyclerView itself is bound here; the binding sets no adapter or layout
        // manager.
        androidx.recyclerview.widget.RecyclerView binding_mtsPaySdkUiKitPaymentToolsBoxCarousel = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxCarousel);
        ru.telvolin.paysdkuikit.cell.PaySdkUiKitCellPromo binding_mtsPaySdkUiKitPaymentToolsBoxCellPromo = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxCellPromo);
        androidx.appcompat.widget.AppCompatCheckBox binding_mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken);
        // The kit widget fields are cast the same way, so the layout must hold exactly these
        // classes, or subclasses of them, at these ids.
        ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView binding_mtsPaySdkUiKitPaymentToolsBoxNewCardView = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxNewCardView);
        android.widget.TextView binding_mtsPaySdkUiKitPaymentToolsBoxTextViewChange = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxTextViewChange);
        android.widget.TextView binding_mtsPaySdkUiKitPaymentToolsBoxTextViewCommission = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxTextViewCommission);
        android.widget.TextView binding_mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken);
        android.view.View binding_run = ViewBindings.findChildViewById(rootView, R.id.run);
        // The argument order matches the constructor's twelve parameters, with rootView first.
        return new MtsPaySdkUikitPaymentToolsBoxBinding(rootView, binding_apply, binding_mtsPaySdkUiKitPaymentToolsBoxBannerAd, binding_mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp, binding_mtsPaySdkUiKitPaymentToolsBoxCarousel, binding_mtsPaySdkUiKitPaymentToolsBoxCellPromo, binding_mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken, binding_mtsPaySdkUiKitPaymentToolsBoxNewCardView, binding_mtsPaySdkUiKitPaymentToolsBoxTextViewChange, binding_mtsPaySdkUiKitPaymentToolsBoxTextViewCommission, binding_mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken, binding_run);
    }
}
