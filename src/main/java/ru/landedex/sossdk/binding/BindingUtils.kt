/*
 * Runs an animation on a view only when the bound target changes, keeping the last target and its
 * animator in two view tags.
 */
package ru.landedex.sossdk.binding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

internal fun View.applyAnimateAttr(
    target: Any,
    targetId: Int,
    animId: Int,
    lazyAnimator: () -> Animator?
) {
    if (getTag(targetId) != target) {
        setTag(targetId, target)

        (getTag(animId) as? Animator)?.cancel()
        lazyAnimator()?.also { animator ->
            setTag(animId, animator)
            animator.start()
        }
    }
}
