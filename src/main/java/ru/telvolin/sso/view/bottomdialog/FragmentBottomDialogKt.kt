/*
 * Finds the dependency container for a fragment. It uses the lazily held dependencies of an
 * SSOWebViaAppActivity host, and falls back to ServiceLocator.INSTANCE for any other host, for a
 * detached fragment, or when those dependencies are null.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.webfromapp.ui.SSOWebViaAppActivity

import androidx.fragment.app.Fragment
import ru.telvolin.sso.view.ServiceLocator
import ru.telvolin.sso.view.SsoComponent
import ru.telvolin.sso.view.ViewCallback

internal fun Fragment.getDialogHost(): SsoComponent {
    val activity = this.activity

    val viewCallback = if (activity is ViewCallback) {
        activity
    } else null

    return (viewCallback as? SSOWebViaAppActivity)?.dependencies?.value ?: ServiceLocator.INSTANCE
}
