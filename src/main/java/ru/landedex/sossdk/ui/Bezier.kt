/*
 * Evaluates a cubic Bezier curve at a fraction t, computing x and y separately from the four
 * control points and writing them into a new PointF or one the caller supplies.
 */
package ru.landedex.sossdk.ui

import android.graphics.PointF
import kotlin.math.pow

/**
 * Cubic bezier curve.
 */

internal class Bezier(val start: PointF, val p1: PointF, val p2: PointF, val end: PointF) {
    fun interpolate(fraction: Float): PointF {
        val point = PointF()
        interpolate(fraction, point)
        return point
    }

    fun interpolate(fraction: Float, point: PointF) {
        point.x = calculate(fraction, start.x, p1.x, p2.x, end.x)
        point.y = calculate(fraction, start.y, p1.y, p2.y, end.y)
    }

    private fun calculate(t: Float, start: Float, p1: Float, p2: Float, end: Float): Float {
        val f = 1f - t
        // Bernstein weights: at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125, so all four
        // control values contribute.
        return start * f.pow(3) + (3f * f.pow(2) * t * p1) + (3f * f * t.pow(2) * p2) + end * t.pow(3)
    }
}
