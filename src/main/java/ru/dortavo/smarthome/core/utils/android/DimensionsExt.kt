/*
 * Scales values by the system display density, not by a context's resources. toDp multiplies and
 * adds 0.5 before truncating, so 10 at density 2.75 gives 28. The Int form of fromDpToPx
 * truncates.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.res.Resources
import android.util.TypedValue

private const val DP_INTEGER_ROUNDING_VALUE = 0.5F

val Int.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + DP_INTEGER_ROUNDING_VALUE).toInt()

val Float.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + DP_INTEGER_ROUNDING_VALUE).toInt()

fun Int.fromDpToPx(): Int = toFloat().fromDpToPx().toInt()

fun Float.fromDpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

@JvmName("fromDpToPxOf")
fun fromDpToPx(dp: Int): Int = dp.fromDpToPx()

@JvmName("fromDpToPxOf")
fun fromDpToPx(dp: Float): Float = dp.fromDpToPx()
