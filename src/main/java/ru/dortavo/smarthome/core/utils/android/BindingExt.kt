package ru.dortavo.smarthome.core.utils.android

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding

fun ViewBinding.getContext(): Context = root.context

/** Hides the soft keyboard from whichever view of this activity holds it. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
