/*
 * Handles window insets for one view along two paths: onApplyWindowInsets pads the view, and the
 * animation callbacks toggle a deferral flag around keyboard animations. onPrepare sets the flag
 * when a keyboard animation starts, so padding then covers only the system bars. onEnd clears the
 * flag and re-dispatches the last saved insets, which adds the keyboard padding once the animation
 * is over. The view and insets come from the most recent apply call, so onEnd re-dispatches
 * nothing if none has happened yet.
 */
package ru.dortavo.smarthome.features.polls.utils

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars and the keyboard. While the keyboard animates, the keyboard
 * part is left out (the animation callback moves the content) and applied when it ends.
 */
class InsetsWithKeyboardCallback(window: Window) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener {

    private var deferredInsets = false
    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null

    init {
        // Stops the window fitting system windows, so the bar and keyboard insets reach this
        // listener and are padded here instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = insets
        val types = if (deferredInsets) {
            WindowInsetsCompat.Type.systemBars()
        } else {
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        }
        val typeInsets = insets.getInsets(types)
        v.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferredInsets = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferredInsets = false
            val v = view
            val insets = lastWindowInsets
            if (v != null && insets != null) {
                ViewCompat.dispatchApplyWindowInsets(v, insets)
            }
        }
    }
}
