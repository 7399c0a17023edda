/*
 * Extension helpers for TextView and EditText that set text from an optional resource, restore
 * text with a checked selection, wrap TextWatcher callbacks in lambdas, and show or hide the soft
 * keyboard. afterTextChangedWithPreviousState fills an EditTextState in beforeTextChanged, so
 * afterTextChanged sees the state from before each edit.
 */
package ru.dortavo.smarthome.core.utils.android.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import kotlin.ranges.IntRange

private const val SHOW_KEYBOARD_DELAY = 200L

fun TextView.setText(resId: Int?) {
    // A null id clears the text instead of resolving a resource.
    if (resId == null) {
        text = null
    } else {
        setText(resId)
    }
}

fun EditText.string(): String = text.toString()

fun EditText.setTextWithSelection(text: String, selectionRange: IntRange?) {
    if (selectionRange == null) {
        setTextKeepState(text)
    } else {
        // The range is applied only if it fits the new text; for "abc", 1..2 selects offsets 1 to
        // 2, while 2..5 falls back to keeping the current state.
        if (selectionRange.first >= 0
            && selectionRange.last <= text.length
            && selectionRange.first <= text.length
        ) {
            setText(text)
            setSelection(selectionRange.first, selectionRange.last)
        } else {
            setTextKeepState(text)
        }
    }
}

fun EditText.addTextChangeListener(
    afterTextChanged: Editable.() -> Unit = {},
    beforeTextChanged: CharSequence.(start: Int, count: Int, after: Int) -> Unit =
        { _, _, _ -> },
    onTextChanged: CharSequence.(start: Int, before: Int, count: Int) -> Unit =
        { _, _, _ -> }
) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterTextChanged.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s, start, before, count)
    }
})

fun EditText.afterTextChangedWithPreviousState(afterTextChanged: (Editable, EditTextState?) -> Unit) {
    // Shared by the watcher's callbacks; it stays null until the first beforeTextChanged runs.
    var previousState: EditTextState? = null
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Receives the snapshot from the latest beforeTextChanged.
            afterTextChanged(s, previousState)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousState = EditTextState(
                text = s?.toString().orEmpty(),
                selection = IntRange(selectionStart, selectionEnd)
            )
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun EditText.showKeyboard() {
    requestFocus()
    // The request waits SHOW_KEYBOARD_DELAY (200 ms) after focus, and is dropped if no activity is
    // found or it is finishing.
    postDelayed({
        val view: View = this
        val activity: Activity? = view.getActivity()
        activity?.let {
            if (!activity.isFinishing) {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }, SHOW_KEYBOARD_DELAY)
}

fun EditText.hideKeyboardOnOk() {
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            clearFocus()
            // True consumes the Done action; any other action returns false so default handling
            // still runs.
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}

/**
 * Only onTextChanged is forwarded; the other callbacks do nothing.
 */
fun EditText.onTextChanged(action: CharSequence.(start: Int, before: Int, count: Int) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            action.invoke(s, start, before, count)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
