/*
 * Extension helpers that find the login WebView by its fixed id, resolve which SsoComponent
 * supplies dependencies, and attach a back-press handler to a fragment's activity.
 */
@file:JvmName("SSOAuthFormKt")

package ru.telvolin.sso.view

import ru.telvolin.sso.webfromapp.ui.SsoUiCallback

import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R
import ru.telvolin.sso.webfromapp.ui.SSOWebViaAppActivity

public fun View.findLoginWebView(): WebView? = findViewById(R.id.sdkSsoWebLoginForm)

/**
 * Prefers the hosting activity's own dependencies when the context is an SsoUiCallback that has
 * them, and otherwise falls back to ServiceLocator.INSTANCE.
 */
public fun View.getInjector(): SsoComponent {
    val uiCallback = context as? SsoUiCallback
    if (uiCallback != null) {
        val ctxInj = (uiCallback as SSOWebViaAppActivity).dependencies.value as SsoComponent?
        if (ctxInj !== null) {
            return ctxInj
        }
    }
    return ServiceLocator.INSTANCE
}

public fun Fragment.findLoginWebView(): WebView? = view?.findLoginWebView()

public fun Fragment.configureWebViewOnBackPressHandler(
    onEnd: () -> Unit,
): OnBackPressedCallback {
    val callback = BackPressHandler(this, onEnd)
    // Passing the fragment as lifecycle owner removes the callback automatically when the fragment
    // is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    return callback
}
