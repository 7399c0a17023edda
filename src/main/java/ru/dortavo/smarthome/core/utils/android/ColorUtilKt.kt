/*
 * Int.alpha applies a 0–1 alpha through ColorUtil. tint colors a character range, changing
 * Spannable input in place and copying other text into a SpannableStringBuilder first.
 */
package ru.dortavo.smarthome.core.utils.android

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt

@ColorInt
@CheckResult
fun Int.alpha(alpha: Float): Int {
    return ColorUtil.setAlpha(this, alpha)
}

@CheckResult
fun CharSequence.tint(@ColorInt color: Int, start: Int = 0, end: Int = length): CharSequence =
    if (this is Spannable)
        /**
         * The span is exclusive at both ends, so text inserted at either edge stays uncolored.
         */
        apply {
            setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    else
        SpannableStringBuilder(this).tint(color, start, end)
