/*
 * Turns window insets into the overlay controller's visible rect and reruns its padding update
 * only when that rect changes.
 */
package ru.telvolin.support_chat

import androidx.core.view.WindowInsetsCompat

class WindowInsetsFunction(
    private val controller: OverlayPaddingController
) : (WindowInsetsCompat) -> Unit {

    override fun invoke(compat: WindowInsetsCompat) {
        // The system bar insets ignore visibility, so hidden bars still count.
        val sb = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        val ime = compat.getInsets(WindowInsetsCompat.Type.ime())

        val left = sb.left
        val top = sb.top
        val right = sb.right
        // For example, a 48 bar inset and a 300 keyboard inset give 300.
        val bottom = maxOf(sb.bottom, ime.bottom)

        controller.visibleRect.set(left, top, right, bottom)
        if (controller.targetRect != controller.visibleRect) {
            controller.targetRect.set(controller.visibleRect)
            // Drops any posted padding update before running it directly.
            controller.anchorView.removeCallbacks(controller.paddingUpdater)
            controller.paddingUpdater.run()
        }

        // The callback gets every insets value, changed or not.
        controller.insetsCallback?.invoke(compat)
    }
}
