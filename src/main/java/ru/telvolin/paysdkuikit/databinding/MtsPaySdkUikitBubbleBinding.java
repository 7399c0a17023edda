// View binding of layout/mts_pay_sdk_uikit_bubble, written out since the binding compiler does not run here.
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
 * Keeps the inflated root plus eight child views: one plain View named apply, five ImageViews and
 * two TextViews. Each field is named exactly as its R.id, and callers get instances only through
 * inflate or bind.
 */
public final class MtsPaySdkUikitBubbleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.view.View apply;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitBubbleImageViewBaseIcon;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitBubbleImageViewBottomRightIcon;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitBubbleImageViewCardIcon;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitBubbleImageViewCardType;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitBubbleImageViewSmallIcon;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitBubbleTextViewSubtitle;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitBubbleTextViewTitle;

    /**
     * Fields are filled by position in the order bind passes them, which is id order. apply comes
     * first because lowercase 'a' sorts before 'm', then the five ImageViews, then the two
     * TextViews. The five ImageView slots share one type, so a misordered argument still compiles.
     */
    private MtsPaySdkUikitBubbleBinding(@NonNull View rootView, android.view.View apply, android.widget.ImageView mtsPaySdkUiKitBubbleImageViewBaseIcon, android.widget.ImageView mtsPaySdkUiKitBubbleImageViewBottomRightIcon, android.widget.ImageView mtsPaySdkUiKitBubbleImageViewCardIcon, android.widget.ImageView mtsPaySdkUiKitBubbleImageViewCardType, android.widget.ImageView mtsPaySdkUiKitBubbleImageViewSmallIcon, android.widget.TextView mtsPaySdkUiKitBubbleTextViewSubtitle, android.widget.TextView mtsPaySdkUiKitBubbleTextViewTitle) {
        this.rootView = rootView;
        this.apply = apply;
        this.mtsPaySdkUiKitBubbleImageViewBaseIcon = mtsPaySdkUiKitBubbleImageViewBaseIcon;
        this.mtsPaySdkUiKitBubbleImageViewBottomRightIcon = mtsPaySdkUiKitBubbleImageViewBottomRightIcon;
        this.mtsPaySdkUiKitBubbleImageViewCardIcon = mtsPaySdkUiKitBubbleImageViewCardIcon;
        this.mtsPaySdkUiKitBubbleImageViewCardType = mtsPaySdkUiKitBubbleImageViewCardType;
        this.mtsPaySdkUiKitBubbleImageViewSmallIcon = mtsPaySdkUiKitBubbleImageViewSmallIcon;
        this.mtsPaySdkUiKitBubbleTextViewSubtitle = mtsPaySdkUiKitBubbleTextViewSubtitle;
        this.mtsPaySdkUiKitBubbleTextViewTitle = mtsPaySdkUiKitBubbleTextViewTitle;
    }

    /**
     * Returns the same view given to bind. That is the inflated layout root, not the parent it may
     * have been attached to.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The caller adds getRoot() to a
     * container later.
     */
    @NonNull
    public static MtsPaySdkUikitBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root LayoutParams built from
        // its XML for that parent type, yet still returns the new view itself. Asking
        // LayoutInflater to attach would return parent instead, and bind would then search the
        // wrong tree.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_bubble, parent, false);
        // Attachment happens here by hand, and only when the flag is true and a parent exists.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a non-null parent, the new root always ends up added as the parent's last child.
     */
    @NonNull
    public static MtsPaySdkUikitBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitBubbleBinding bind(@NonNull View rootView) {
        // Each lookup walks rootView's children with findViewById, so a view with this id anywhere
        // below the root is found. rootView's own id is never matched.
        android.view.View binding_apply = ViewBindings.findChildViewById(rootView, R.id.apply);
        android.widget.ImageView binding_mtsPaySdkUiKitBubbleImageViewBaseIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleImageViewBaseIcon);
        android.widget.ImageView binding_mtsPaySdkUiKitBubbleImageViewBottomRightIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleImageViewBottomRightIcon);
        android.widget.ImageView binding_mtsPaySdkUiKitBubbleImageViewCardIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleImageViewCardIcon);
        android.widget.ImageView binding_mtsPaySdkUiKitBubbleImageViewCardType = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleImageViewCardType);
        android.widget.ImageView binding_mtsPaySdkUiKitBubbleImageViewSmallIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleImageViewSmallIcon);
        android.widget.TextView binding_mtsPaySdkUiKitBubbleTextViewSubtitle = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleTextViewSubtitle);
        android.widget.TextView binding_mtsPaySdkUiKitBubbleTextViewTitle = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitBubbleTextViewTitle);
        // The eight lookups above run once here, and later reads of the fields do no searching.
        return new MtsPaySdkUikitBubbleBinding(rootView, binding_apply, binding_mtsPaySdkUiKitBubbleImageViewBaseIcon, binding_mtsPaySdkUiKitBubbleImageViewBottomRightIcon, binding_mtsPaySdkUiKitBubbleImageViewCardIcon, binding_mtsPaySdkUiKitBubbleImageViewCardType, binding_mtsPaySdkUiKitBubbleImageViewSmallIcon, binding_mtsPaySdkUiKitBubbleTextViewSubtitle, binding_mtsPaySdkUiKitBubbleTextViewTitle);
    }
}
