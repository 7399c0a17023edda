/*
 * Turns an EncodedInfo back into plain text in two steps. First, each character is XORed with a
 * fixed key. Then the result is Base64-decoded without padding, and the bytes become a String in
 * the platform default charset.
 */
package ru.dortavo.smarthome.core.infra.info

import android.util.Base64
import javax.inject.Inject

class InitInfoHelper @Inject constructor() : InitInfoProvider {

    override infix fun getInfo(type: EncodedInfo) = decode(type.value)

    /**
     * XOR is its own inverse, so running this twice on a string returns the original string.
     */
    fun xorDecode(inputString: String): String {
        val key = 0x00146
        val stringBuilder = StringBuilder()
        for (i in inputString) {
            stringBuilder.append((i.code xor key).toChar())
        }
        return stringBuilder.toString()
    }

    private fun decode(inputString: String): String {
        val xorDecoded = xorDecode(inputString)
        // Android's Base64.decode throws IllegalArgumentException when the XOR output is not valid
        // Base64.
        val decodedString = Base64.decode(
            xorDecoded,
            Base64.NO_PADDING,
        )
        return String(decodedString)
    }
}
