/*
 * Switches to the given state using a 10 ms transition.
 */
package ru.landedex.sossdk.utils

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.jumpToStateSafely(
    id: Int,
) {
    val transitionAnimationTime: Long = 10 // value in ms
    transitionToState(id, transitionAnimationTime.toInt())
}
