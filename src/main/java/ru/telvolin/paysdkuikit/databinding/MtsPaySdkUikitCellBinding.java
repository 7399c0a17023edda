// View binding of layout/mts_pay_sdk_uikit_cell, written out since the binding compiler does not run here.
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
 * Gathers the root and eleven child views: five ImageViews, one ProgressBar and five TextViews.
 * bind finds each of them once, so every later access is a plain field read.
 */
public final class MtsPaySdkUikitCellBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCellImageContainer;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCellImageViewBottomRightBadgeImage;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCellImageViewCardImage;
    @NonNull
    public final android.widget.ImageView mtsPaySdkUiKitCellImageViewRightIcon;
    @NonNull
    public final android.widget.ProgressBar mtsPaySdkUiKitCellProgressBar;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCellTextViewCaption;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCellTextViewMasterAccount;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCellTextViewRightText;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCellTextViewSubTitle;
    @NonNull
    public final android.widget.TextView mtsPaySdkUiKitCellTextViewTitle;
    /**
     * Spelled Uikit, unlike the other fields' UiKit, because each name copies its R.id. The id
     * reference in bind must keep this exact spelling to compile.
     */
    @NonNull
    public final android.widget.ImageView mtsPaySdkUikitCellImageViewLeftImage;

    /**
     * Parameter order is the case-sensitive sort of the ids. mtsPaySdkUikitCellImageViewLeftImage
     * comes last because lowercase 'k' (code 107) sorts after uppercase 'K' (75), so it follows
     * every mtsPaySdkUiKit id. Five TextViews and five ImageViews share types, so a slip in order
     * compiles and binds the wrong views.
     */
    private MtsPaySdkUikitCellBinding(@NonNull View rootView, android.widget.ImageView mtsPaySdkUiKitCellImageContainer, android.widget.ImageView mtsPaySdkUiKitCellImageViewBottomRightBadgeImage, android.widget.ImageView mtsPaySdkUiKitCellImageViewCardImage, android.widget.ImageView mtsPaySdkUiKitCellImageViewRightIcon, android.widget.ProgressBar mtsPaySdkUiKitCellProgressBar, android.widget.TextView mtsPaySdkUiKitCellTextViewCaption, android.widget.TextView mtsPaySdkUiKitCellTextViewMasterAccount, android.widget.TextView mtsPaySdkUiKitCellTextViewRightText, android.widget.TextView mtsPaySdkUiKitCellTextViewSubTitle, android.widget.TextView mtsPaySdkUiKitCellTextViewTitle, android.widget.ImageView mtsPaySdkUikitCellImageViewLeftImage) {
        this.rootView = rootView;
        this.mtsPaySdkUiKitCellImageContainer = mtsPaySdkUiKitCellImageContainer;
        this.mtsPaySdkUiKitCellImageViewBottomRightBadgeImage = mtsPaySdkUiKitCellImageViewBottomRightBadgeImage;
        this.mtsPaySdkUiKitCellImageViewCardImage = mtsPaySdkUiKitCellImageViewCardImage;
        this.mtsPaySdkUiKitCellImageViewRightIcon = mtsPaySdkUiKitCellImageViewRightIcon;
        this.mtsPaySdkUiKitCellProgressBar = mtsPaySdkUiKitCellProgressBar;
        this.mtsPaySdkUiKitCellTextViewCaption = mtsPaySdkUiKitCellTextViewCaption;
        this.mtsPaySdkUiKitCellTextViewMasterAccount = mtsPaySdkUiKitCellTextViewMasterAccount;
        this.mtsPaySdkUiKitCellTextViewRightText = mtsPaySdkUiKitCellTextViewRightText;
        this.mtsPaySdkUiKitCellTextViewSubTitle = mtsPaySdkUiKitCellTextViewSubTitle;
        this.mtsPaySdkUiKitCellTextViewTitle = mtsPaySdkUiKitCellTextViewTitle;
        this.mtsPaySdkUikitCellImageViewLeftImage = mtsPaySdkUikitCellImageViewLeftImage;
    }

    /**
     * Returns the root that bind received. It is the layout root, never the parent from inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without parent-based LayoutParams. XML layout_ sizes on the
     * root are ignored until the caller supplies params.
     */
    @NonNull
    public static MtsPaySdkUikitCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. With true, LayoutInflater returns parent, and
        // bind must get the cell's own root to search its children.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_cell, parent, false);
        // Attaches only when asked and when a parent exists. A null parent with true just
        // inflates.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same as the three-argument form with true. The cell root is added at the end of parent's
     * children.
     */
    @NonNull
    public static MtsPaySdkUikitCellBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitCellBinding bind(@NonNull View rootView) {
        // findChildViewById returns the first match found while walking the root's direct children
        // in order. Each child is searched with findViewById through its whole subtree.
        android.widget.ImageView binding_mtsPaySdkUiKitCellImageContainer = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellImageContainer);
        android.widget.ImageView binding_mtsPaySdkUiKitCellImageViewBottomRightBadgeImage = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellImageViewBottomRightBadgeImage);
        android.widget.ImageView binding_mtsPaySdkUiKitCellImageViewCardImage = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellImageViewCardImage);
        android.widget.ImageView binding_mtsPaySdkUiKitCellImageViewRightIcon = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellImageViewRightIcon);
        // Typed ProgressBar, so the id must sit on a ProgressBar or subclass in the layout.
        // Otherwise the implicit cast throws ClassCastException.
        android.widget.ProgressBar binding_mtsPaySdkUiKitCellProgressBar = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellProgressBar);
        android.widget.TextView binding_mtsPaySdkUiKitCellTextViewCaption = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellTextViewCaption);
        android.widget.TextView binding_mtsPaySdkUiKitCellTextViewMasterAccount = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellTextViewMasterAccount);
        android.widget.TextView binding_mtsPaySdkUiKitCellTextViewRightText = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellTextViewRightText);
        android.widget.TextView binding_mtsPaySdkUiKitCellTextViewSubTitle = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellTextViewSubTitle);
        android.widget.TextView binding_mtsPaySdkUiKitCellTextViewTitle = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUiKitCellTextViewTitle);
        android.widget.ImageView binding_mtsPaySdkUikitCellImageViewLeftImage = ViewBindings.findChildViewById(rootView, R.id.mtsPaySdkUikitCellImageViewLeftImage);
        // All eleven are passed in the order the constructor declares them. Adding a view means
        // adding a field, a parameter, an assignment, a lookup and an argument here, each in the
        // matching place.
        return new MtsPaySdkUikitCellBinding(rootView, binding_mtsPaySdkUiKitCellImageContainer, binding_mtsPaySdkUiKitCellImageViewBottomRightBadgeImage, binding_mtsPaySdkUiKitCellImageViewCardImage, binding_mtsPaySdkUiKitCellImageViewRightIcon, binding_mtsPaySdkUiKitCellProgressBar, binding_mtsPaySdkUiKitCellTextViewCaption, binding_mtsPaySdkUiKitCellTextViewMasterAccount, binding_mtsPaySdkUiKitCellTextViewRightText, binding_mtsPaySdkUiKitCellTextViewSubTitle, binding_mtsPaySdkUiKitCellTextViewTitle, binding_mtsPaySdkUikitCellImageViewLeftImage);
    }
}
