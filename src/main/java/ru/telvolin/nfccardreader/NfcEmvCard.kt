/*
 * Wraps a possibly null EmvCard behind accessors that return null, or false, when no card was
 * read.
 */
package ru.telvolin.nfccardreader

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard
import ru.telvolin.nfccardreader.utils.NfcCardReaderCardUtils

public class NfcEmvCard(
    private val emvCard: EmvCard?,
) {
    public fun isCardRead(): Boolean {
        return emvCard != null
    }

    public fun isNfcLocked(): Boolean {
        return emvCard?.isNfcLocked ?: false
    }

    public fun pan(): String? {
        return emvCard?.run {
            NfcCardReaderCardUtils.formatCardNumber(cardNumber, type)
        }
    }

    public fun cardHolder(): String? {
        return emvCard?.run {
            val firstName = holderFirstname?.takeIf { it.isNotBlank() }
            // A blank first name counts as absent, but the last name is not checked for blanks.
            // Example: first "A", last "B" gives "A B". A blank first name with last "B" gives
            // "B". A null last name gives the first name or null.
            holderLastname?.let { lastName -> firstName?.let { "$it $lastName" } ?: lastName } ?: firstName
        }
    }

    public fun expireDate(): Date? {
        return emvCard?.expireDate
    }

    /**
     * The SimpleDateFormat is built before the null check, so an invalid pattern throws even when
     * there is no expiry date.
     */
    public fun expire(format: String = "MM/yy"): String? {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return expireDate()?.run { sdf.format(this) }
    }
}
