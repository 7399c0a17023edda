/*
 * Keeps a snackbar anchor view moving with the bottom navigation of MainFlowFragment by animating
 * the anchor's bottom margin. Fragment lifecycle callbacks drive it. Resuming that fragment
 * targets the distance from navView's top edge to the window bottom, and pausing it targets zero.
 * Every target passes through changeAnchorMargin, which cancels the animation stored in the
 * animator field and raises the target to at least the navigation bar inset.
 */
package ru.dortavo.smarthome.app

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.dortavo.smarthome.R

/**
 * Используется для того, чтобы snakbarAnchor view сдвигался вместе с navView.
 */
class SnackbarAnchorMarginManager(
    private val snackbarAnchor: View,
) : FragmentManager.FragmentLifecycleCallbacks() {

    private var animator: Animator? = null

    /** bottomMargin для snackbarAnchor нельзя ставить меньше navigation bar */
    private fun getMinimumAnchorMargin(): Int {
        // Root insets are null until the view is attached, which gives 0. Ignoring visibility
        // keeps the inset even while the bar is hidden.
        val insets = ViewCompat.getRootWindowInsets(snackbarAnchor)?.getInsetsIgnoringVisibility(
            WindowInsetsCompat.Type.navigationBars()
        )
        return insets?.bottom ?: 0
    }

    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
        if (fragment !is MainFlowFragment) return

        val view = fragment.view?.findViewById<View>(R.id.navView) ?: return

        // Before a finished layout navView has no reliable position, so the measurement waits for
        // the next layout pass.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so it runs only once, and later layouts of
                    // navView do not move the anchor.
                    view.removeOnLayoutChangeListener(this)

                    val viewLocation = IntArray(2)
                    view.getLocationInWindow(viewLocation)
                    val activity = view.context as Activity
                    // This is the distance from navView's top to the window bottom. For example, a
                    // 2400 px decor view with navView at y 2200 gives 200.
                    val offset = activity.window.decorView.height - viewLocation[1]
                    changeAnchorMargin(offset)
                }
            })
        } else {
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            val activity = view.context as Activity
            val offset = activity.window.decorView.height - viewLocation[1]
            changeAnchorMargin(offset)
        }
    }

    override fun onFragmentPaused(manager: FragmentManager, fragment: Fragment) {
        if (fragment !is MainFlowFragment) return
        changeAnchorMargin(0)
    }

    private fun changeAnchorMargin(targetMargin: Int) {
        animator?.cancel()

        // The animation starts from the current margin, or from 0 when there are no margin params.
        // For example, a current margin of 0, an offset of 200 and an inset of 48 animate from 0
        // to 200, and a later pause animates back down to 48.
        val marginAnimator = ValueAnimator.ofInt(
            (snackbarAnchor.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            targetMargin.coerceAtLeast(getMinimumAnchorMargin())
        ).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val layoutParams = snackbarAnchor.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = animator.animatedValue as Int
                snackbarAnchor.layoutParams = layoutParams
            }
            duration = ANCHOR_ANIMATION_DURATION
        }
        marginAnimator.start()
        animator = marginAnimator
    }

    private companion object {
        const val ANCHOR_ANIMATION_DURATION = 300L
    }
}
