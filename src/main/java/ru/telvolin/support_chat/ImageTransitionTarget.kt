/*
 * Wraps a transition target. It reports the drawable of a finished image result and passes the
 * view and every load callback through to the wrapped target.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.View
import coil.request.ImageResult
import coil.transition.TransitionTarget

class ImageTransitionTarget(
    internal val target: TransitionTarget,
    internal val result: ImageResult
) : TransitionTarget {

    /**
     * Read on first access, then kept.
     */
    private val resultDrawable by lazy {
        result.drawable
    }

    override val drawable: Drawable?
        get() = resultDrawable

    override val view: View
        get() = target.view

    override fun onError(drawable: Drawable?) {
        target.onError(drawable)
    }

    override fun onStart(drawable: Drawable?) {
        target.onStart(drawable)
    }

    override fun onSuccess(result: Drawable) {
        target.onSuccess(result)
    }
}
