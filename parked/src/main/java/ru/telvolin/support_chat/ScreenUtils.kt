package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Screen helpers for the chat's fragments. */
object ScreenUtils {
    /** Hides the soft keyboard from the activity's focused view; nothing happens without an activity. */
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
