package ru.telvolin.nfccardreader.utils

import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCardScheme

internal object NfcCardReaderCardUtils {
    /** Digits of [cardNumber] grouped as printed on the card: 4-6-5 for American Express, else by four. */
    fun formatCardNumber(cardNumber: String?, type: EmvCardScheme): String? {
        val digits = cardNumber?.filter { it.isDigit() } ?: return null
        if (type == EmvCardScheme.AMERICAN_EXPRESS && digits.length == 15) {
            return "${digits.substring(0, 4)} ${digits.substring(4, 10)} ${digits.substring(10)}"
        }
        return digits.chunked(4).joinToString(" ")
    }
}
