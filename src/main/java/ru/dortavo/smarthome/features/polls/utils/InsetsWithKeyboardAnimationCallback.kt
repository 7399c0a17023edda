/*
 * Shifts a view along with the on-screen keyboard while its show or hide animation runs, then puts
 * the view back when the animation ends. DISPATCH_MODE_STOP keeps the animation callbacks from
 * reaching the view's children.
 */
package ru.dortavo.smarthome.features.polls.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsWithKeyboardAnimationCallback(
    private val view: View
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the keyboard height above the system bars counts. For example, an IME bottom of 800
        // and a bar bottom of 100 give 700, so translationY becomes -700. Taking the max with NONE
        // turns negative sides into 0.
        val diff = Insets.max(
            Insets.subtract(imeInsets, sysInsets),
            Insets.NONE
        )
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
