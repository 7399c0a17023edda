/*
 * String helpers for masking a middle section and stripping non-digits.
 */
package ru.landedex.sossdk.utils

import kotlin.ranges.until

/**
 * "1234567890".masked(2, 2) gives "12******90"; offsets summing past the length throw.
 */
fun String.masked(startOffset: Int, endOffset: Int) = replaceRange(
    range = startOffset until this.length - endOffset,
    replacement = CharArray(this.length - startOffset - endOffset) { '*' }.joinToString(separator = "")
)

/**
 * Keeps only the digits of text: "123-456" gives "123456".
 */
fun getDigitsOnly(text: String): String = text.filter { it.isDigit() }
