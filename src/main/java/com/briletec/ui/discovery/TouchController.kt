/*
 * Turns a touch gesture into a drag fraction and one end callback. ACTION_DOWN records the start,
 * each ACTION_MOVE reports progress toward center through onMove, and ACTION_UP or ACTION_CANCEL
 * ends with a tap callback or onCancel. Points come from raw screen coordinates, so center,
 * outerCenter and the radii must be in that space too.
 */
package com.briletec.ui.discovery

import android.graphics.PointF
import android.view.MotionEvent
import com.briletec.utils.dot
import com.briletec.utils.minus
import com.briletec.utils.normalizeSelf
import kotlin.math.max
import kotlin.math.min

/**
 * Процессинг событий касания скрина
 * */
class TouchController(
    val center: PointF,
    val outerCenter: PointF,
    val outerRadius: Float,
    val innerRadius: Float,
    val onMove: (fraction: Float) -> Unit,
    val onCancel: () -> Unit,
    val onTapOutside: () -> Unit,
    val onTapTarget: () -> Unit
) {

    private var tapStart = PointF()
    private var tapConfirm = true
    var fraction = 1f
        private set

    fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> tapStart = event.rawPoint
            MotionEvent.ACTION_MOVE -> {
                val mainView2Touch = center - tapStart
                mainView2Touch.normalizeSelf()
                val touch2Touch = event.rawPoint - tapStart

                // Only the drag component toward center counts, and moving away clamps it to 0.
                // For example, outerRadius 400 and a 100px drag toward center give 1 - 100/400 =
                // 0.75. The value is capped at 1 but not floored.
                val fraction = 1f -
                        (max(mainView2Touch.dot(touch2Touch), 0f)) / outerRadius
                this.fraction = min(fraction, 1f)

                onMove(this.fraction)
                if (touch2Touch.length() > 200f) { //if moves > 200px - cancel tap
                    tapConfirm = false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Each gesture ends in exactly one callback: a still tap outside the outer circle
                // or inside the inner one, otherwise onCancel. tapConfirm is reset for the next
                // gesture.
                var cancel = true
                if (event.action == MotionEvent.ACTION_UP &&
                    tapConfirm
                ) {
                    if ((event.rawPoint - outerCenter).length() > outerRadius) {
                        onTapOutside()
                        cancel = false
                    } else if ((event.rawPoint - center).length() < innerRadius) {
                        onTapTarget()
                        cancel = false
                    }
                }
                tapConfirm = true
                if (cancel) onCancel()
            }
        }
    }

    private val MotionEvent.rawPoint: PointF
        get() = PointF(rawX, rawY)
}
