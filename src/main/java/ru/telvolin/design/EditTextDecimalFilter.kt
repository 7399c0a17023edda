package ru.telvolin.design

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

@Deprecated(message="Используйте компонент Input", replaceWith=ReplaceWith(expression="Input", imports=arrayOf("ru.telvolin.design.Input")))
/**
 * Accepts digits and one decimal point but no sign. The digits limit (default 10) caps the
 * characters after the point.
 */
class EditTextDecimalFilter : DigitsKeyListener(false, true) {

    private var digits: Int = DEFAULT_DIGIT_VALUE

    fun setDigits(digits: Int) {
        this.digits = digits
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // A null result means the source was accepted unchanged, so its own start and end bounds
        // are kept. Otherwise the replacement is used from 0.
        val filteredResult = super.filter(source, start, end, dest, dstart, dend)

        val charSequence = filteredResult ?: source
        val from = if (filteredResult != null) {
            0
        } else {
            start
        }
        val to = if (filteredResult != null) {
            filteredResult.length
        } else {
            end
        }

        // Empty input, such as a deletion, passes through unchecked.
        if (to - from == 0) return charSequence

        val destinationLength = dest.length

        for (charIndex in 0 until dstart) {
            // Inserting after the separator: the fraction part with the inserted text must fit into digits
            if (dest[charIndex] == DEFAULT_FRACTION_SYMBOL) {
                // Counts everything after the existing point, less the replaced selection. For dest "1.23"
                // with the point at index 1, inserting one character gives 4 - 2 + 1 = 3 fraction characters.
                if (destinationLength - (charIndex + COMMA_MOVEMENT) - (dend - dstart) + (to - from) > digits) return EMPTY_STRING
                return SpannableStringBuilder(charSequence, from, to)
            }
        }

        for (charIndex in from until to) {
            // Looking for decimal separator '.'
            if (charSequence[charIndex] != DEFAULT_FRACTION_SYMBOL) continue

            // Move from comma
            val commaIndex = charIndex + COMMA_MOVEMENT

            // Characters after the cursor in dest plus characters after the separator in the inserted text
            if (destinationLength - dend + (to - commaIndex) > digits) return EMPTY_STRING
            // Only the first point in the inserted text is checked.
            break
        }
        return SpannableStringBuilder(charSequence, from, to)
    }

    companion object {
        private const val COMMA_MOVEMENT = 1
        private const val DEFAULT_FRACTION_SYMBOL = '.'
        private const val DEFAULT_DIGIT_VALUE = 10
        private const val EMPTY_STRING = ""
    }
}
