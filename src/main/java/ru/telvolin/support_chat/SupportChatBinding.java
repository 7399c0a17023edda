/*
 * Holds four views that were already created: a root LinearLayout, an IconButton, a FrameLayout
 * and a WebView. The constructor only stores the references it is given, and getRoot returns the
 * LinearLayout to ViewBinding users.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.IconButton;

public final class SupportChatBinding implements ViewBinding {
    public final LinearLayout root;
    public final IconButton actionButton;
    public final FrameLayout webContainer;
    public final WebView webView;

    public SupportChatBinding(LinearLayout linearLayout, IconButton iconButton, FrameLayout frameLayout, WebView webView) {
        this.root = linearLayout;
        this.actionButton = iconButton;
        this.webContainer = frameLayout;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
