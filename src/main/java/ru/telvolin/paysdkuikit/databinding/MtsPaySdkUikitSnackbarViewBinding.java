// View binding of layout/mts_pay_sdk_uikit_snackbar_view, written out since the binding compiler does not run here.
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
 * Gives typed access to the snackbar layout's root and six inner views: two TextViews, two
 * ImageViews, a FrameLayout and a plain View.
 */
public final class MtsPaySdkUikitSnackbarViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * The field and its id keep the capital B of SnackBar, unlike the other snackbar fields, so
     * lookups must use R.id.paySdkUiKitSnackBarTextViewAction as written.
     */
    @NonNull
    public final android.widget.TextView paySdkUiKitSnackBarTextViewAction;
    /**
     * Typed as FrameLayout, so the view at this id must be a FrameLayout or a subclass of it, or
     * bind throws.
     */
    @NonNull
    public final android.widget.FrameLayout paySdkUiKitSnackbarContainer;
    @NonNull
    public final android.view.View paySdkUiKitSnackbarDivider;
    @NonNull
    public final android.widget.ImageView paySdkUiKitSnackbarIconButtonAction;
    @NonNull
    public final android.widget.ImageView paySdkUiKitSnackbarImageViewIcon;
    @NonNull
    public final android.widget.TextView paySdkUiKitSnackbarTextViewMessage;

    private MtsPaySdkUikitSnackbarViewBinding(@NonNull View rootView, android.widget.TextView paySdkUiKitSnackBarTextViewAction, android.widget.FrameLayout paySdkUiKitSnackbarContainer, android.view.View paySdkUiKitSnackbarDivider, android.widget.ImageView paySdkUiKitSnackbarIconButtonAction, android.widget.ImageView paySdkUiKitSnackbarImageViewIcon, android.widget.TextView paySdkUiKitSnackbarTextViewMessage) {
        this.rootView = rootView;
        this.paySdkUiKitSnackBarTextViewAction = paySdkUiKitSnackBarTextViewAction;
        this.paySdkUiKitSnackbarContainer = paySdkUiKitSnackbarContainer;
        this.paySdkUiKitSnackbarDivider = paySdkUiKitSnackbarDivider;
        this.paySdkUiKitSnackbarIconButtonAction = paySdkUiKitSnackbarIconButtonAction;
        this.paySdkUiKitSnackbarImageViewIcon = paySdkUiKitSnackbarImageViewIcon;
        this.paySdkUiKitSnackbarTextViewMessage = paySdkUiKitSnackbarTextViewMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView unchanged; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static MtsPaySdkUikitSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument inflate with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsPaySdkUikitSnackbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its type build the layout params for the top view, while false keeps
        // the return value as the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.mts_pay_sdk_uikit_snackbar_view, parent, false);
        if (attachToParent && parent != null) {
            // Attaching happens before bind, so the views are already in the parent's hierarchy
            // when the fields are filled.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsPaySdkUikitSnackbarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MtsPaySdkUikitSnackbarViewBinding bind(@NonNull View rootView) {
        // The lookups run in the constructor's parameter order. Each returns null when the id is
        // not found under rootView, and that null goes into the field as it is.
        android.widget.TextView binding_paySdkUiKitSnackBarTextViewAction = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackBarTextViewAction);
        android.widget.FrameLayout binding_paySdkUiKitSnackbarContainer = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackbarContainer);
        android.view.View binding_paySdkUiKitSnackbarDivider = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackbarDivider);
        android.widget.ImageView binding_paySdkUiKitSnackbarIconButtonAction = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackbarIconButtonAction);
        android.widget.ImageView binding_paySdkUiKitSnackbarImageViewIcon = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackbarImageViewIcon);
        android.widget.TextView binding_paySdkUiKitSnackbarTextViewMessage = ViewBindings.findChildViewById(rootView, R.id.paySdkUiKitSnackbarTextViewMessage);
        // The new binding keeps references to these views for as long as it is held.
        return new MtsPaySdkUikitSnackbarViewBinding(rootView, binding_paySdkUiKitSnackBarTextViewAction, binding_paySdkUiKitSnackbarContainer, binding_paySdkUiKitSnackbarDivider, binding_paySdkUiKitSnackbarIconButtonAction, binding_paySdkUiKitSnackbarImageViewIcon, binding_paySdkUiKitSnackbarTextViewMessage);
    }
}
