/*
 * Calls the decimal filter's InputFilter.filter directly. The returned sequence is what would be
 * inserted, and an empty result means the typed text is rejected.
 */
package ru.telvolin.design

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditTextDecimalFilterTest {

    /**
     * Inserts the text at a caret, with the same start and end in the destination.
     */
    private fun type(filter: EditTextDecimalFilter, dest: String, at: Int, text: String): String =
        filter.filter(text, 0, text.length, SpannableStringBuilder(dest), at, at).toString()

    @Test
    fun fractionIsCappedAtTheDigitsLimit() {
        val filter = EditTextDecimalFilter().apply { setDigits(2) }
        assertEquals("4", type(filter, "1.2", 3, "4"))
        // "1.23" already has two fraction digits, so a third typed at the end is rejected.
        assertEquals("", type(filter, "1.23", 4, "5"))
        // The limit applies only after the point. A digit typed at position 0 goes in.
        assertEquals("7", type(filter, "1.23", 0, "7"))
    }

    @Test
    fun selectedFractionDigitCanBeOvertyped() {
        val filter = EditTextDecimalFilter().apply { setDigits(2) }
        // Selecting the "2" (3 to 4) and typing over it keeps two fraction digits, so it is
        // allowed.
        assertEquals("5", filter.filter("5", 0, 1, SpannableStringBuilder("1.23"), 3, 4).toString())
    }
}
