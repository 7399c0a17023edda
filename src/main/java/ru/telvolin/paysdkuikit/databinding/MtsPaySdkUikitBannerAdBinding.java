// View binding of layout/mts_pay_sdk_uikit_banner_ad, written out since the binding compiler does not run here.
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
 * Holds the layout's root and five child views, each looked up once in bind, so callers read the
 * fields instead of repeating findViewById calls. The constructor is private, so instances come
 * only from the static inflate and bind methods.
 */
public final class MtsPaySdkUikitBannerAdBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView paySdkUiKitBannerAdButtonAction;
    @NonNull
    public final android.widget.ImageView paySdkUiKitBannerAdButtonClose;
    @NonNull
    public final android.widget.ImageView paySdkUiKitBannerAdImageViewRightImage;
    @NonNull
    public final android.widget.TextView paySdkUiKitBannerAdTextViewSubtitle;
    @NonNull
    public final android.widget.TextView paySdkUiKitBannerAdTextViewTitle;

    /**
     * Arguments are matched by position, and three of them are TextViews. Swapping two of those in
     * the call from bind would still compile but would point the fields at the wrong views.
     */
    private MtsPaySdkUikitBannerAdBinding(@NonNull View rootView, android.widget.TextView paySdkUiKitBannerAdButtonAction, android.widget.ImageView paySdkUiKitBannerAdButtonClose, android.widget.ImageView paySdkUiKitBannerAdImageViewRightImage, android.widget.TextView paySdkUiKitBannerAdTextViewSubtitle, android.widget.TextView paySdkUiKitBannerAdTextViewTitle) {
        this.rootView = rootView;
        this.paySdkUiKitBannerAdButtonAction = paySdkUiKitBannerAdButtonAction;
        this.paySdkUiKitBannerAdButtonClose = paySdkUiKitBannerAdButtonClose;
        this.paySdkUiKitBannerAdImageViewRightImage = paySdkUiKitBannerAdImageViewRightImage;
        this.paySdkUiKitBannerAdTextViewSubtitle = paySdkUiKitBannerAdTextViewSubtitle;
        this.paySdkUiKitBannerAdTextViewTitle = paySdkUiKitBannerAdTextViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached for the caller to add. Without a
     * parent, the root's XML layout_ attributes are not turned into LayoutParams.
     */
    @NonNull
    public static MtsPaySdkUikitBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, LayoutInflater returns the
        // parent rather than the new view, and bind needs the layout's own root. Passing parent
        // still lets the root's layout_ attributes become LayoutParams for that parent.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_banner_ad, parent, false);
        // Attaching is done by hand and needs both the flag and a parent. A null parent with true
        // only inflates.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsPaySdkUikitBannerAdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitBannerAdBinding bind(@NonNull View rootView) {
        // findChildViewById searches only among rootView's children, not rootView itself. The
        // match is cast to the declared type on assignment, and each local is named after its
        // R.id.
        android.widget.TextView binding_paySdkUiKitBannerAdButtonAction = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitBannerAdButtonAction);
        android.widget.ImageView binding_paySdkUiKitBannerAdButtonClose = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitBannerAdButtonClose);
        android.widget.ImageView binding_paySdkUiKitBannerAdImageViewRightImage = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitBannerAdImageViewRightImage);
        android.widget.TextView binding_paySdkUiKitBannerAdTextViewSubtitle = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitBannerAdTextViewSubtitle);
        android.widget.TextView binding_paySdkUiKitBannerAdTextViewTitle = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitBannerAdTextViewTitle);
        return new MtsPaySdkUikitBannerAdBinding(rootView, binding_paySdkUiKitBannerAdButtonAction, binding_paySdkUiKitBannerAdButtonClose, binding_paySdkUiKitBannerAdImageViewRightImage, binding_paySdkUiKitBannerAdTextViewSubtitle, binding_paySdkUiKitBannerAdTextViewTitle);
    }
}
