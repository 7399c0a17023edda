/*
 * An InputFilter for a card expiry field. It builds the text the edit would produce and rejects
 * the whole edit by returning an empty string unless that text could be a prefix of MM/YY.
 * Returning null keeps the edit as typed.
 */
package ru.telvolin.paysdkuikit

import android.text.InputFilter
import android.text.Spanned

/** Lets only "MM/YY" into the expiry field: digits, the slash added after the month. */
class InputFilterCardExpire : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val digits = result.filter { it.isDigit() }
        if (digits.length > 4 || result.any { !it.isDigit() && it != '/' }) return ""
        if (digits.isNotEmpty() && (digits[0] - '0') > 1) return ""
        val slash = result.indexOf('/')
        if (slash != -1 && (slash != 2 || result.lastIndexOf('/') != slash)) return ""
        // Typing 1 then 3 is refused because 13 is outside 1..12, and "0/" is refused because its
        // slash sits at index 1.
        if (digits.length >= 2 && digits.substring(0, 2).toInt() !in 1..12) return ""
        return null
    }
}
