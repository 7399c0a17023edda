package com.briletec.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setAlertResultListener(listener: (AlertResult) -> Unit) {
    setAlertResultListener(null, listener)
}

/**
 * A null key falls back to the shared default key. A bundle without an AlertResult is ignored and
 * the listener is not called.
 */
fun FragmentActivity.setAlertResultListener(requestKey: String?, listener: (AlertResult) -> Unit) {
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        AlertResult.fromBundle(bundle)?.also(listener)
    }
}

fun Fragment.setAlertResultListener(listener: (AlertResult) -> Unit) {
    setAlertResultListener(null, listener)
}

fun Fragment.setAlertResultListener(requestKey: String?, listener: (AlertResult) -> Unit) {
    // This listens on the parent fragment manager, so the result has to be set on that same
    // manager.
    parentFragmentManager.setFragmentResultListener(
           requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        AlertResult.fromBundle(bundle)?.also(listener)
    }
}
