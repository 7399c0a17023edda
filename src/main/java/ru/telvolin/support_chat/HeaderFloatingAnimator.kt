package ru.telvolin.support_chat

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Handles floating header animations for sticky dates
 */
class HeaderFloatingAnimator(
    val headerProvider: StickyHeaderViewProvider,
    val calculator: StickyHeaderDecoration,
    val parent: RecyclerView
) {

    /**
     * Only the latest fade-out is tracked, so cancelAnimations cancels just that one.
     */
    private var currentAnimator: ValueAnimator? = null

    /**
     * Called when sticky header visibility changes
     * Starts a delayed fade out of the header's date text
     *
     * @param isVisible Whether the header is currently visible
     */
    fun onHeaderVisibilityChanged(isVisible: Boolean) {
        // If header becomes visible, start auto-hide timer
        if (isVisible && calculator.stickyHeaderId != -1L) {
            // Get the calculator's current date ID
            val headerId = calculator.stickyHeaderId

            // Get the view for this ID
            val headerView = headerProvider.headerCache.get(headerId)

            // Headers missing from the cache are ignored.
            if (headerView != null) {
                // Get the TextView that contains the date
                val dateTextView = if (headerView is FrameLayout && headerView.childCount > 0) {
                    // Only a FrameLayout whose first child is a TextView gets faded; other header
                    // layouts are left as they are.
                    headerView.getChildAt(0) as? TextView
                } else {
                    null
                }

                if (dateTextView != null) {
                    // Create a value animator to fade out
                    val animator = ValueAnimator.ofFloat(dateTextView.alpha, 0f).apply {
                        // The text stays fully visible for 1.5 s and is fully hidden at 1.8 s.
                        duration = 300 // 300ms fade out duration
                        startDelay = 1500 // Wait 1.5 seconds before starting fade out

                        // Changing alpha alone does not repaint the sticky header, so the list is
                        // invalidated on every frame.
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            dateTextView.alpha = value

                            // Force redraw of the RecyclerView
                            parent.invalidate()
                        }
                    }
                    currentAnimator = animator

                    // Start the animation
                    animator.start()
                }
            }
        }
    }

    /**
     * Cancel any ongoing animation and reset alpha
     */
    fun cancelAnimations() {
        currentAnimator?.cancel()

        // Reset alpha of all headers to avoid issues
        for (i in 0 until headerProvider.headerCache.size()) {
            val headerId = headerProvider.headerCache.keyAt(i)
            // keyAt(i) is below size(), so this key is always present.
            val headerView = headerProvider.headerCache.get(headerId)!!

            val dateTextView = if (headerView is FrameLayout && headerView.childCount > 0) {
                headerView.getChildAt(0) as? TextView
            } else {
                null
            }

            dateTextView?.let {
                // Fully opaque headers are skipped; the others fade back in over 300 ms.
                if (it.alpha < 1.0f) {
                    // Fade back in
                    ValueAnimator.ofFloat(it.alpha, 1.0f).apply {
                        duration = 300
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            it.alpha = value
                            parent.invalidate()
                        }
                        start()
                    }
                }
            } ?: continue
        }
    }
}
