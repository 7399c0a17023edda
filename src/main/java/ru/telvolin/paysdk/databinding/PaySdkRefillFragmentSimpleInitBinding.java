// View binding of layout/pay_sdk_refill_fragment_simple_init, written out since the binding compiler does not run here.
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView;
import ru.telvolin.paysdkuikit.PaySdkUIKitLoaderView;
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle;

/**
 * Holds the layout's four views found by id; bind fails when any is missing, so every field is
 * non-null once built.
 */
public final class PaySdkRefillFragmentSimpleInitBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final PaySdkUIKitViewTitle paySdkRefillUiTitle;
    @NonNull
    public final PaySdkUIKitLoaderView paySdkRefillProgressBar;
    /**
     * The text under the loader, looked up by the subtitle id.
     */
    @NonNull
    public final android.widget.TextView paySdkMtsPayTextViewSubTitle;
    @NonNull
    public final PaySdkUIKitEmptyView paySdkRefillEmptyView;

    private PaySdkRefillFragmentSimpleInitBinding(@NonNull View rootView, @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle, @NonNull PaySdkUIKitLoaderView paySdkRefillProgressBar, @NonNull android.widget.TextView paySdkMtsPayTextViewSubTitle, @NonNull PaySdkUIKitEmptyView paySdkRefillEmptyView) {
        this.rootView = rootView;
        this.paySdkRefillUiTitle = paySdkRefillUiTitle;
        this.paySdkRefillProgressBar = paySdkRefillProgressBar;
        this.paySdkMtsPayTextViewSubTitle = paySdkMtsPayTextViewSubTitle;
        this.paySdkRefillEmptyView = paySdkRefillEmptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from a container.
     */
    @NonNull
    public static PaySdkRefillFragmentSimpleInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySdkRefillFragmentSimpleInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand only when asked and a parent
        // exists, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_simple_init, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaySdkRefillFragmentSimpleInitBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, and each lookup runs only when the previous one found
        // its view, so on failure id names the first missing view.
        int id = R.id.paySdkRefillUiTitle;
        PaySdkUIKitViewTitle title = ViewBindings.findChildViewById(rootView, id);
        PaySdkUIKitLoaderView loader = title == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.paySdkRefillProgressBar);
        android.widget.TextView loaderText = loader == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.paySdkMtsPayTextViewSubTitle);
        PaySdkUIKitEmptyView empty = loaderText == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.paySdkRefillEmptyView);
        // Checking only the last view suffices, because an earlier null leaves every later one
        // null too.
        if (empty == null) {
            // The message carries the resource name of the first missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PaySdkRefillFragmentSimpleInitBinding(rootView, title, loader, loaderText, empty);
    }
}
