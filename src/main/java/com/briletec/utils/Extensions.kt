/*
 * Converts dp and sp sizes to pixels with the system display metrics, finds the activity behind a
 * context, builds bundles and explicit intents, and does vector arithmetic on PointF. The @JvmName
 * functions give Java callers the same helpers under distinct names.
 */
package com.briletec.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.PointF
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import kotlin.math.sqrt
import kotlin.reflect.KClass

private val metrics get() = Resources.getSystem().displayMetrics

@get:JvmName("dpOfInt")
val Int.dp: Int get() = getDp()
@get:JvmName("dpOfFloat")
val Float.dp: Float get() = getDp()

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 gives 27.5 +
 * 0.5 = 28, while the Float form stays unrounded.
 */
fun Int.getDp(): Int = (this * metrics.density + 0.5f).toInt()
fun Float.getDp(): Float = this * metrics.density
@JvmName("dpValueOfInt")
fun getDp(value: Int): Int = value.getDp()
@JvmName("dpValueOfFloat")
fun getDp(value: Float): Float = value.getDp()

/**
 * The sp unit applies the font scale as well as the density, then rounds the same way as getDp.
 */
fun Int.getSp(): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), metrics) + 0.5f).toInt()
fun Float.getSp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)
@JvmName("spValueOfInt")
fun getSp(value: Int): Int = value.getSp()
@JvmName("spValueOfFloat")
fun getSp(value: Float): Float = value.getSp()

/** The activity behind a context, unwrapping ContextWrappers; null for an application context. */
fun Context.asActivity(): FragmentActivity? {
    var ctx: Context? = this
    while (ctx != null) {
        // The first Activity found ends the search, so one that is not a FragmentActivity yields
        // null rather than an outer wrapper.
        if (ctx is Activity) return ctx as? FragmentActivity
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("activityOf")
fun asActivity(context: Context?): FragmentActivity? = context?.asActivity()

fun bundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** An explicit intent for this activity class, with optional extras, action and flags. */
fun KClass<out Activity>.intent(extras: Bundle? = null, action: String? = null, flags: Int = 0): Intent =
    Intent(Utils.context, java).also { intent ->
        extras?.let(intent::putExtras)
        action?.let(intent::setAction)
        if (flags != 0) intent.addFlags(flags)
    }

operator fun PointF.plus(other: PointF) = PointF(x + other.x, y + other.y)
operator fun PointF.minus(other: PointF) = PointF(x - other.x, y - other.y)
infix fun PointF.dot(other: PointF) = x * other.x + y * other.y

/** A unit vector of the same direction; the zero vector stays zero. */
fun PointF.normalize(): PointF = PointF(x, y).apply { normalizeSelf() }

fun PointF.normalizeSelf() {
    val len = sqrt(x * x + y * y)
    // A zero-length vector is left as it is, so no division by zero happens.
    if (len > 0f) set(x / len, y / len)
}
