/*
 * An invisible view that passes the root window insets to onInsetsDeferred after any inset, layout
 * or size change, through a task posted to the view.
 */
package ru.telvolin.support_chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat

@SuppressLint("ViewConstructor")
class InsetsListeningView(
    context: Context,
    private val onInsetsDeferred: WindowInsetsFunction
) : View(context), Runnable {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Removing the pending task before posting keeps at most one queued, so several triggers
        // in one pass lead to a single callback.
        removeCallbacks(this)
        post(this)
        return super.onApplyWindowInsets(insets)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        removeCallbacks(this)
        post(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        removeCallbacks(this)
        post(this)
    }

    override fun run() {
        // Without root insets, for example before the view is attached, nothing is reported.
        val insets = ViewCompat.getRootWindowInsets(this) ?: return
        onInsetsDeferred.invoke(insets)
    }
}
