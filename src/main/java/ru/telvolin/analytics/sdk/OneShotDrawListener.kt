/*
 * Runs a callback on the first draw of a view and then unregisters itself. An atomic flag makes
 * sure the callback fires only once, even if more draws arrive before removal. Removal is posted
 * to the main looper, and a weak reference keeps the listener from holding the view alive.
 */
package ru.telvolin.analytics.sdk

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class OneShotDrawListener(
    private val viewRef: WeakReference<View>,
    private val onDrawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val drawFired = AtomicBoolean(false)

    override fun onDraw() {
        // compareAndSet flips the flag only once, so a later onDraw that comes before the posted
        // removal does nothing.
        if (drawFired.compareAndSet(false, true)) {
            // ViewTreeObserver throws IllegalStateException when an OnDrawListener is removed from
            // inside onDraw, which is why removal is posted instead.
            onDrawCallback()
            // The listener is removed after the current draw pass via Handler.post
            // instead of directly inside onDraw().
            mainHandler.post { removeDrawListener(this@OneShotDrawListener) }
        }
    }

    private fun removeDrawListener(listener: OneShotDrawListener) {
        // If the view has already been collected, nothing is removed. A dead observer is skipped,
        // because calling it would throw IllegalStateException.
        viewRef.get()?.let { view ->
            if (view.viewTreeObserver.isAlive) {
                view.viewTreeObserver.removeOnDrawListener(listener)
            }
        }
    }
}
