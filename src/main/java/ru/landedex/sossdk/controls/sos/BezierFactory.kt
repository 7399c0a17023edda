/*
 * Builds two curves from four points each, both running from (0,0) to (1,1) and differing only in
 * their middle points.
 */
package ru.landedex.sossdk.controls.sos

import android.graphics.PointF
import ru.landedex.sossdk.ui.Bezier

internal object BezierFactory {
    fun sosEasing1() = Bezier(
        PointF(0f, 0f), PointF(0.8f, 0f),
        PointF(0.83f, 1f), PointF(1f, 1f),
    )

    fun sosEasing2() = Bezier(
        PointF(0f, 0f), PointF(0.2f, 0f),
        PointF(0.2f, 1f), PointF(1f, 1f),
    )
}
