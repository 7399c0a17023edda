/*
 * Helpers for clearing focus from Input fields in a view tree and wrapping a lambda as a touch
 * listener.
 */
package ru.landedex.sossdk.utils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ru.telvolin.design.Input

/**
 * Clears direct Input children, then recurses depth levels into child groups, so depth 1 reaches
 * grandchildren; only the outermost call requests focus for itself.
 */
fun ViewGroup.clearAllEditTextFocus(depth: Int = 0, requestFocusToParent: Boolean = true) {
    children.filterIsInstance<Input>().forEach { input ->
        input.editText.clearFocus()
    }
    if (depth > 0) {
        children.filterIsInstance<ViewGroup>().forEach { viewGroup ->
            viewGroup.clearAllEditTextFocus(depth - 1, requestFocusToParent = false)
        }
    }
    if (requestFocusToParent) {
        requestFocus()
    }
}

fun OnTouch(block: (MotionEvent) -> Boolean) = View.OnTouchListener { _, event -> block(event!!) }
