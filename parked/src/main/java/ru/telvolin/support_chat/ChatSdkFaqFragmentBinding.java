package ru.telvolin.support_chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.IconButton;

/**
 * View binding of chat_sdk_faq_fragment: the close button, the progress overlay and the FAQ web
 * page; {@link FaqFragmentBinder} looks the views up in this constructor's order.
 */
public final class ChatSdkFaqFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IconButton closeButton;
    public final FrameLayout progressContainer;
    public final WebView webView;

    public ChatSdkFaqFragmentBinding(LinearLayout rootView, IconButton closeButton,
            FrameLayout progressContainer, WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.progressContainer = progressContainer;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
