/*
 * Builds styled and clickable CharSequences. Whole strings get one TypefaceSpanEx, and
 * clickableText turns each brace-delimited part into a link. Links take callbacks in order,
 * optional style spans are added per link, and the braces are stripped last.
 */
@file:JvmName("TypefaceSpanExKt")

package com.briletec.ui.controls

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import com.briletec.ui.utils.cFontOrNull
import com.briletec.ui.utils.fontOrNull
import java.util.regex.Matcher
import java.util.regex.Pattern

fun Context.getString(textResId: Int, fontId: Int, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1): CharSequence {
    val string = SpannableString(getString(textResId))
    // Exclusive bounds keep text inserted at either end from taking on this span.
    string.setSpan(TypefaceSpanEx(cFontOrNull(fontId), size, dimen, color, colorId), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

fun Context.getString(textResId: Int, font: Typeface?, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1): CharSequence {
    val string = SpannableString(getString(textResId))
    string.setSpan(TypefaceSpanEx(font, size, dimen, color, colorId), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

@Deprecated("Use append without context", ReplaceWith("append(fontId, size, dimen, color, colorId, text)"))
fun SpannableStringBuilder.append(context: Context, fontId: Int, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1, text: String) {
    append(fontId, size, dimen, color, colorId, text)
}

fun SpannableStringBuilder.append(fontId: Int, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1, text: String) {
    append(fontOrNull(fontId), size, dimen, color, colorId, text)
}

fun SpannableStringBuilder.append(font: Typeface?, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1, text: String) {
    // The span is set on a separate string, so it covers only this text and not what the builder
    // already holds.
    val string = SpannableString(text)
    string.setSpan(TypefaceSpanEx(font, size, dimen, color, colorId), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(string)
}

fun Context.clickableText(textId: Int = 0, text: CharSequence? = null, font: TypefaceSpanEx? = null, callback: () -> Unit): CharSequence =
    clickableText(textId, text, font?.let { { listOf(font.copy()) } }, listOf(callback))

fun Context.clickableText(textId: Int = 0, text: CharSequence? = null, styles: (() -> List<Any>?)?, callbacks: List<() -> Unit>): CharSequence {
    // A positive textId wins over text. With neither, the result is empty.
    val textR = if (textId > 0) resources.getText(textId) else text ?: return ""
    val string = SpannableString(textR)

    var text: CharSequence = string
    // The match is lazy, so "Read {terms} and {privacy}" yields two links, bound to callbacks[0]
    // and callbacks[1].
    val p = Pattern.compile("\\{.+?\\}")
    var m: Matcher = p.matcher(text)
    var i = 0
    while (m.find()) {
        if (i >= callbacks.size) {
            Log.w(TypefaceSpanEx::class.simpleName, "Callbacks count less then links count")
            break
        }
        // The default link style is kept only when no styles supplier is given.
        string.setSpan(TypefaceSpanEx.clickSpan(styles == null, callbacks[i++]), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styles?.invoke()?.let {
            it.forEach {
                string.setSpan(it, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    if (i < callbacks.size)
        Log.w(TypefaceSpanEx::class.simpleName, "Links count less then callbacks count")
    // Each pass removes one occurrence of each brace, so the loop repeats until none remain.
    while (text.indexOf("{") >= 0 || text.contains("}"))
        text = TextUtils.replace(text, arrayOf("{", "}"), arrayOf("", ""))
    return text
}
