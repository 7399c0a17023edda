/*
 * Animates the scale to 0.95 on press and back to 1 on release over 100 ms, then passes the state
 * on.
 */
package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that shrinks a little while pressed and springs back when released. */
open class AnimatedFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun setPressed(pressed: Boolean) {
        // Animates only when the state really changes and the view is enabled. Repeated calls with
        // the same state do not restart the animation.
        if (pressed != isPressed && isEnabled) {
            val scale = if (pressed) PRESSED_SCALE else 1f
            animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start()
        }
        super.setPressed(pressed)
    }

    private companion object {
        const val PRESSED_SCALE = 0.95f
        const val DURATION_MS = 100L
    }
}
