/*
 * Runs EmvParser against Provider lambdas that answer each APDU by matching its hex form. It
 * checks the number, holder, expiry and lock flag that NfcEmvCard exposes, and what a blocked or
 * unrelated tag yields.
 */
package ru.telvolin.nfccardreader

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.nfccardreader.nfccardreaderlib.parser.EmvParser
import ru.telvolin.nfccardreader.provider.Provider

/** Reading a payment card over ISO-DEP: the APDU dialogue a card answers, and what the reader makes of it. */
class EmvCardReadTest {

    /**
     * hex drops spaces and reads two characters per byte. toHex writes uppercase, so the command
     * matching below compares uppercase strings.
     */
    private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    private fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

    /**
     * The length is one byte written as two hex digits, which holds values up to 255 bytes.
     */
    private fun tlv(tag: String, value: String): String {
        val length = value.replace(" ", "").length / 2
        return tag + "%02X".format(length) + value.replace(" ", "")
    }

    private val aid = "A0000006581010"

    /** A contact-less MIR card: PPSE lists one application, GPO gives a file locator, the record holds track 2 and the holder. */
    private val card = Provider { apdu ->
        val cmd = apdu.toHex()
        val answer = when {
            // Answers the directory select with a template that lists one application, this AID.
            cmd.contains("325041592E5359532E4444463031") ->
                tlv("6F", tlv("84", "325041592E5359532E4444463031") + tlv("A5", tlv("BF0C", tlv("61", tlv("4F", aid))))) + "9000"
            // Matches a select of the 7-byte AID and returns its file control template.
            cmd.startsWith("00A4040007$aid") -> tlv("6F", tlv("84", aid) + tlv("A5", tlv("50", "4D4952"))) + "9000"
            // Answers any 80A8 command with a tag 77 template holding tag 82 and the tag 94
            // locator.
            cmd.startsWith("80A8") -> tlv("77", tlv("82", "0000") + tlv("94", "08010100")) + "9000"
            // Only this exact read-record command gets the record with track 2 (tag 57) and the
            // holder name (tag 5F20).
            cmd == "00B2010C00" ->
                tlv("70", tlv("57", "2200000000000004D2812201000000000F") + tlv("5F20", "IVANOV/IVA".toByteArray().toHex())) + "9000"
            else -> "6A82"
        }
        hex(answer)
    }

    @Test
    fun aCardGivesItsNumberExpiryAndHolder() {
        // Runs the whole dialogue. A card that answers it yields a non-null result.
        val read = EmvParser(card, true).readEmvCard()!!
        val nfcCard = NfcEmvCard(read)
        assertEquals("2200 0000 0000 0004", nfcCard.pan())
        assertEquals("IVA IVANOV", nfcCard.cardHolder())
        // The expiry comes back as a Date, so a Calendar is used to read its year and month.
        val expire = Calendar.getInstance().apply { time = nfcCard.expireDate()!! }
        assertEquals(2028, expire.get(Calendar.YEAR))
        assertEquals(Calendar.DECEMBER, expire.get(Calendar.MONTH))
        assertFalse(nfcCard.isNfcLocked())
    }

    @Test
    fun aBlockedApplicationReadsAsLockedAndAForeignTagAsNothing() {
        val blocked = Provider { apdu ->
            if (apdu.toHex().contains("325041592E5359532E4444463031")) hex("6A81") else hex("6A82")
        }
        val locked = EmvParser(blocked, true).readEmvCard()!!
        assertTrue(locked.isNfcLocked)
        // A blocked card still yields a non-null result, flagged as locked, with a blank number.
        assertTrue(locked.cardNumber!!.isBlank())
        // A tag that answers every command with an error yields null.
        assertNull(EmvParser(Provider { hex("6A82") }, true).readEmvCard())
    }
}
