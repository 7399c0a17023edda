/*
 * Linearly blends two float arrays for animators into the shared result array; fraction 0.25 turns
 * 0 and 4 into 1.
 */
package ru.landedex.sossdk.ui

import android.animation.TypeEvaluator

class Matrix5x4Evaluator(val result: FloatArray) : TypeEvaluator<FloatArray> {
    override fun evaluate(fraction: Float, startValue: FloatArray, endValue: FloatArray): FloatArray {
        for (i in result.indices) {
            result[i] = startValue[i] * (1 - fraction) + endValue[i] * fraction
        }
        return result
    }
}
