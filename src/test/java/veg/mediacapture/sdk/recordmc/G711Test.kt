/*
 * Checks the G711 encoder's A-law and µ-law output for zero, -1 and the two 16-bit extremes.
 */
package veg.mediacapture.sdk.recordmc

import org.junit.Assert.assertEquals
import org.junit.Test

class G711Test {
    private val g711 = G711()

    @Test
    fun silenceAndFullScaleMapToTheG711CodeWords() {
        // Inputs of opposite sign differ only in the top bit of the code: 0xD5 and 0x55, 0xAA and
        // 0x2A, 0x80 and 0x00.
        assertEquals(0xD5.toByte(), g711.linear2alaw(0))
        assertEquals(0x55.toByte(), g711.linear2alaw(-1))
        assertEquals(0xAA.toByte(), g711.linear2alaw(Short.MAX_VALUE))
        assertEquals(0x2A.toByte(), g711.linear2alaw(Short.MIN_VALUE))
        assertEquals(0xFF.toByte(), g711.linear2ulaw(0))
        assertEquals(0x80.toByte(), g711.linear2ulaw(Short.MAX_VALUE))
        assertEquals(0x00.toByte(), g711.linear2ulaw(Short.MIN_VALUE))
    }
}
