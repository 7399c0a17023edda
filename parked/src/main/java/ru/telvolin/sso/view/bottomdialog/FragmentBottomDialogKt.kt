package ru.telvolin.sso.view.bottomdialog

import androidx.fragment.app.Fragment
import ru.telvolin.sso.view.ServiceLocator
import ru.telvolin.sso.view.SsoComponent
import ru.telvolin.sso.view.ViewCallback

/**
 * Uses the activity's dependencies if it is a ViewCallback providing them, otherwise
 * ServiceLocator.
 */
internal fun Fragment.getDialogHost(): SsoComponent {
    val activity = this.activity

    val viewCallback = if (activity is ViewCallback) {
        activity
    } else null

    return viewCallback?.dependencies?.value ?: ServiceLocator
}
