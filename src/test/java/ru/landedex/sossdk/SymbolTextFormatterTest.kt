package ru.landedex.sossdk

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.landedex.sossdk.textwatchers.SymbolTextFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SymbolTextFormatterTest {

    /** The passport issuer code "123-456": three digits get no trailing dash, so backspace can still erase the third. */
    @Test
    fun threeDigitsOfTheIssuerCodeGetNoDashYet() {
        val text = SpannableStringBuilder("123")
        SymbolTextFormatter('-', 3, 7).afterTextChanged(text)
        assertEquals("123", text.toString())
    }
}
