/*
 * Chains Input fields so the keyboard action key moves focus forward, and closes the keyboard on
 * the last field. makeFocusFlow gives each field Next pointing at its successor and gives the last
 * field Done. The interceptor receives the field's id, and returning true suppresses the default
 * focus move or keyboard hiding.
 */
package ru.landedex.sossdk.utils

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.view.WindowInsetsCompat
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.showKeyboard
import com.briletec.utils.asActivity
import ru.telvolin.design.Input

fun Input.nextEditText(input: Input, interceptor: (Int) -> Boolean = { false }) {
    editText.imeOptions = EditorInfo.IME_ACTION_NEXT
    // Restarting input makes a keyboard that is already shown pick up the new action button.
    context.getSystemService<InputMethodManager>()?.restartInput(editText)
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!interceptor.invoke(id)) {
                context.asActivity()?.showKeyboard(input.editText)
            }
            // The action is consumed whether or not the interceptor handled it.
            true
        } else {
            false
        }
    }
}

fun Input.makeAsDone(interceptor: (Int) -> Boolean = { false }) {
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    context.getSystemService<InputMethodManager>()?.restartInput(editText)
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!interceptor.invoke(id)) {
                context
                    .asActivity()
                    ?.window
                    ?.insetsControllerCompat()
                    ?.hide(WindowInsetsCompat.Type.ime())
            }
            true
        } else {
            false
        }
    }
}

/**
 * On an empty list, last() throws NoSuchElementException; a single field only gets Done.
 */
fun List<Input>.makeFocusFlow(interceptor: (Int) -> Boolean = { false }) {
    val last = size - 1
    for (i in 0 until last) {
        val first = this[i]
        val second = this[i + 1]
        first.nextEditText(second, interceptor)
    }
    this.last().makeAsDone(interceptor)
}
