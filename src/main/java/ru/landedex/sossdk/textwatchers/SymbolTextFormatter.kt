/*
 * Keeps one separator character at a fixed position in an editable field and limits the field's
 * length. On each afterTextChanged pass it swaps digit-only filters for one that also allows the
 * separator. It then removes misplaced separators, inserts or removes the separator at spaceIndex,
 * and truncates the text.
 */
package ru.landedex.sossdk.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import kotlin.ranges.IntRange
import ru.landedex.sossdk.symbolsfilters.FormattedNumberFilter

/**
 * A TextWatcher who put the first [symbol] to the index=[spaceIndex] and the maximum entered field
 * symbol count defined with [maxLength].
 */
class SymbolTextFormatter(val symbol: Char, val spaceIndex: Int, val maxLength: Int) :
    TextWatcher {
    /**
     * Prevents re-entry, because every edit to e below fires afterTextChanged again.
     */
    private var lock: Boolean = false

    override fun afterTextChanged(e: Editable) {
        if (lock) return
        lock = true

        // A DigitsKeyListener filter would reject the separator, so the insert below would not
        // take effect.
        for (filter in e.filters) {
            if (filter is DigitsKeyListener) {
                e.filters = (e.filters.toList().filter { it !is DigitsKeyListener } +
                        FormattedNumberFilter(symbol)).toTypedArray()
                break
            }
        }

        // Masking index spaceIndex with "$" hides a separator already there, so only the others
        // are deleted. When the text is no longer than spaceIndex, the mask is skipped and every
        // separator is removed.
        do {
            val i = e.toString()
                .replaceRangeSafety(spaceIndex..spaceIndex, "$")
                .indexOfFirst { it == symbol }
            if (i != -1) e.delete(i, i + 1)
        } while (i != -1)

        // With symbol ' ' and spaceIndex 3, "12345" becomes "123 45", and "123 " becomes "123".
        when {
            !e.toString().contains(symbol) && e.length > spaceIndex -> {
                e.insert(spaceIndex, "${symbol}")
            }
            e.toString().contains(symbol) && e.length <= spaceIndex + 1 -> {
                val i = e.toString().indexOfFirst { it == symbol }
                e.delete(i, i + 1)
            }
        }

        // The separator counts toward maxLength.
        if (e.length > maxLength) e.delete(maxLength, e.length)
        lock = false
    }

    private fun String.replaceRangeSafety(range: IntRange, replacement: CharSequence) =
        if (range.first in indices && range.last in indices)
            replaceRange(range, replacement).toString() else this

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
    }
}
