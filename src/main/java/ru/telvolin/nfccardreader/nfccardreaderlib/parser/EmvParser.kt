/*
 * Reads a payment card through a Provider that carries raw APDUs. readEmvCard selects the
 * payment-system directory, collects every application id (tag 4F) in its answer and tries each
 * one in turn. For each, readApplication sends GET PROCESSING OPTIONS, reads the records the file
 * locator names and pulls out the number, expiry and holder name. The first application that
 * yields a number wins; if none does but some select answered a blocked code, a placeholder locked
 * card is returned. Status words and BER-TLV walking are shared helpers (sw, body, parse, findAll,
 * find), and every helper treats the last two answer bytes as the status word.
 */
package ru.telvolin.nfccardreader.nfccardreaderlib.parser

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCardScheme
import ru.telvolin.nfccardreader.provider.Provider

/**
 * Reads a payment card's number, expiry and holder over ISO 7816-4 APDUs: select the payment system
 * directory (contact-less PPSE or contact PSE), select each listed application, get processing options
 * and read the records the card's file locator lists.
 */
internal class EmvParser(private val provider: Provider, private val contactLess: Boolean) {

    /**
     * One parsed BER-TLV object: its tag bytes packed into an Int (bytes 9F 38 give 0x9F38), its
     * value bytes, and whether bit 0x20 of the first tag byte marks it constructed, which makes
     * findAll search inside it.
     */
    private class Tlv(val tag: Int, val value: ByteArray, val constructed: Boolean)

    /**
     * Returns null when no application gives a number and no answer was locked; an IOException
     * from the provider propagates to the caller unchanged.
     */
    @Throws(IOException::class)
    fun readEmvCard(): EmvCard? {
        /**
         * The two directory names differ only in their first digit, picked by the constructor's
         * contactLess flag.
         */
        val directory = if (contactLess) "2PAY.SYS.DDF01" else "1PAY.SYS.DDF01"
        val ppse = select(directory.toByteArray())
        /**
         * A failed directory select means no application is tried, yet its status word still
         * counts toward the locked result.
         */
        val aids = if (isOk(ppse)) findAll(body(ppse), 0x4F) else emptyList()
        /**
         * Once any select answers 6283 or 6A81 this stays true; it only decides the result when no
         * application yields a card.
         */
        var locked = isLocked(ppse)
        for (aid in aids) {
            val fci = select(aid)
            if (isLocked(fci)) locked = true
            if (!isOk(fci)) continue
            // The aid goes on as upper-case hex so EmvCardScheme.byAid can match its RID prefix.
            readApplication(body(fci), aid.toHex())?.let { return it }
        }
        /**
         * A single space keeps cardNumber non-empty yet blank, which is how EmvCard marks a locked
         * card.
         */
        return if (locked) EmvCard(" ", EmvCardScheme.UNKNOWN, null, null, null, isNfcLocked = true) else null
    }

    /**
     * Returns null when GPO fails or no record carries a number in tag 57 or 5A.
     */
    private fun readApplication(fci: ByteArray, aid: String): EmvCard? {
        val pdol = find(fci, 0x9F38)
        val gpo = transceive(gpoCommand(pdol))
        if (!isOk(gpo)) return null
        val gpoBody = body(gpo)
        // The GPO answer is searched too, since number or track tags can sit in it as well as in
        // records.
        val records = ArrayList<ByteArray>().apply { add(gpoBody) }
        // Format 2 answers carry the locator in tag 94; format 1 answers (tag 80) start with two
        // bytes of interchange profile that are skipped, and an 80 value of two bytes or fewer
        // gives no locator.
        val afl = find(gpoBody, 0x94) ?: find(gpoBody, 0x80)?.let { if (it.size > 2) it.copyOfRange(2, it.size) else null }
        if (afl != null) {
            // Each locator entry is four bytes: SFI in the top five bits of the first byte, then
            // first and last record; a tail shorter than four bytes is ignored. Entry 10 01 03 00
            // gives SFI 0x10 shr 3 = 2 and records 1 to 3.
            for (i in 0 until afl.size / 4) {
                val sfi = (afl[i * 4].toInt() and 0xFF) shr 3
                val first = afl[i * 4 + 1].toInt() and 0xFF
                val last = afl[i * 4 + 2].toInt() and 0xFF
                // When last is below first the range is empty and that entry reads nothing.
                for (record in first..last) {
                    // READ RECORD: P1 is the record number, P2 is the SFI shifted left three with
                    // 4 set; SFI 2 gives P2 0x14. Failed reads are skipped.
                    val answer = transceive(byteArrayOf(0x00, 0xB2.toByte(), record.toByte(), ((sfi shl 3) or 4).toByte(), 0x00))
                    if (isOk(answer)) records.add(body(answer))
                }
            }
        }
        // Each field keeps the first value found, scanning records in list order with the GPO
        // answer first.
        var pan: String? = null
        var expire: Date? = null
        var name: String? = null
        for (data in records) {
            // Track 2 as hex is the number, a D separator, then YYMM; for 12345678D2512 the number
            // is 12345678 and the expiry is December 2025. A D at index 0 gives nothing.
            find(data, 0x57)?.toHex()?.let { track2 ->
                val separator = track2.indexOfFirst { it == 'D' || it == 'd' }
                if (separator > 0) {
                    if (pan == null) pan = track2.substring(0, separator)
                    // The expiry needs four hex digits after the separator.
                    if (expire == null && track2.length >= separator + 5) expire = date(track2.substring(separator + 1, separator + 5))
                }
            }
            // Tag 5A packs the number in BCD padded with F nibbles, trimmed here; it is used only
            // when track 2 gave no number.
            find(data, 0x5A)?.toHex()?.trimEnd('F', 'f')?.let { if (pan == null) pan = it }
            // Tag 5F24 is YYMMDD; only YYMM is used, so the day becomes the month's last day.
            find(data, 0x5F24)?.toHex()?.let { if (expire == null && it.length >= 4) expire = date(it.substring(0, 4)) }
            // Holder name bytes are decoded as ISO-8859-1 and trimmed.
            find(data, 0x5F20)?.let { if (name == null) name = String(it, Charsets.ISO_8859_1).trim() }
        }
        // An expiry or name without a number does not make a card from this application.
        if (pan == null) return null
        // The holder name on the chip reads "LAST/FIRST".
        val parts = name?.split('/')
        // A name without a slash lands only in holderLastname; a blank last part becomes null,
        // while a blank first part stays an empty string.
        return EmvCard(
            cardNumber = pan,
            type = EmvCardScheme.byAid(aid),
            expireDate = expire,
            holderFirstname = parts?.getOrNull(1)?.trim(),
            holderLastname = parts?.getOrNull(0)?.trim()?.takeIf { it.isNotEmpty() },
        )
    }

    /** GET PROCESSING OPTIONS, with the PDOL's data filled with zeros. */
    private fun gpoCommand(pdol: ByteArray?): ByteArray {
        // The PDOL lists tag and length pairs without values; summing the lengths sizes the zero
        // data. 9F66 04 9F02 06 gives 10 bytes.
        var length = 0
        if (pdol != null) {
            var i = 0
            while (i < pdol.size) {
                i += tagLength(pdol, i)
                // A PDOL cut off right after a tag adds nothing for that tag.
                if (i >= pdol.size) break
                length += pdol[i].toInt() and 0xFF
                i++
            }
        }
        // The zeros are wrapped in template 83 with the summed length as its length byte.
        val data = ByteArray(length + 2).also { it[0] = 0x83.toByte(); it[1] = length.toByte() }
        return ByteArrayOutputStream().apply {
            // CLA 80, INS A8, P1 and P2 zero, Lc covering the 83 template, then Le 00 asking for
            // the whole answer.
            write(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0x00, 0x00, data.size.toByte()))
            write(data)
            write(0x00)
        }.toByteArray()
    }

    /**
     * SELECT by name (P1 04, P2 00 for the first match) with Le 00; the name length goes into the
     * single Lc byte.
     */
    private fun select(name: ByteArray): ByteArray = transceive(
        byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, name.size.toByte()) + name + byteArrayOf(0x00)
    )

    private fun transceive(command: ByteArray): ByteArray = provider.transceive(command)

    /**
     * High byte first from the last two bytes; an answer under two bytes gives 0, which matches
     * neither success nor a locked code.
     */
    private fun sw(answer: ByteArray): Int =
        if (answer.size < 2) 0 else ((answer[answer.size - 2].toInt() and 0xFF) shl 8) or (answer.last().toInt() and 0xFF)

    private fun isOk(answer: ByteArray) = sw(answer) == 0x9000

    /** 6283: selected file invalidated; 6A81: function not supported (application blocked). */
    private fun isLocked(answer: ByteArray) = sw(answer) == 0x6283 || sw(answer) == 0x6A81

    /**
     * Drops the status word; answers of two bytes or fewer give an empty array.
     */
    private fun body(answer: ByteArray) = answer.copyOfRange(0, maxOf(0, answer.size - 2))

    /**
     * The year is read as 20YY; non-digit text or a month outside 1..12 gives null. For 2502 the
     * result is 28 February 2025 at midnight, default time zone.
     */
    private fun date(yymm: String): Date? {
        val year = yymm.substring(0, 2).toIntOrNull() ?: return null
        val month = yymm.substring(2, 4).toIntOrNull()?.takeIf { it in 1..12 } ?: return null
        return Calendar.getInstance().apply {
            // clear removes the current time so no time of day is carried into the result.
            clear()
            set(2000 + year, month - 1, 1)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.time
    }

    /**
     * First match in depth-first order, a parent's own match before those inside it.
     */
    private fun find(data: ByteArray, tag: Int): ByteArray? = findAll(data, tag).firstOrNull()

    /** Values of every [tag] in BER-TLV [data], looking inside constructed objects. */
    private fun findAll(data: ByteArray, tag: Int): List<ByteArray> {
        val found = ArrayList<ByteArray>()
        for (tlv in parse(data)) {
            if (tlv.tag == tag) found.add(tlv.value)
            if (tlv.constructed) found.addAll(findAll(tlv.value, tag))
        }
        return found
    }

    /**
     * Tag size: one byte unless its low five bits are all set, then continuation bytes follow
     * while bit 0x80 is set; 9F 38 gives 2, 57 gives 1. A truncated tag can count past the end,
     * which parse and gpoCommand check.
     */
    private fun tagLength(data: ByteArray, start: Int): Int {
        var i = start
        if (data[i].toInt() and 0x1F == 0x1F) {
            do { i++ } while (i < data.size && data[i].toInt() and 0x80 != 0)
        }
        return i + 1 - start
    }

    /**
     * Walks top-level objects only; findAll recurses into constructed ones.
     */
    private fun parse(data: ByteArray): List<Tlv> {
        val list = ArrayList<Tlv>()
        var i = 0
        while (i < data.size) {
            val b = data[i].toInt() and 0xFF
            // 00 and FF bytes between objects are padding.
            if (b == 0x00 || b == 0xFF) { i++; continue }
            val tagSize = tagLength(data, i)
            // Stops when no length byte follows the tag.
            if (i + tagSize >= data.size) break
            var tag = 0
            for (k in 0 until tagSize) tag = (tag shl 8) or (data[i + k].toInt() and 0xFF)
            i += tagSize
            var length = data[i].toInt() and 0xFF
            i++
            if (length and 0x80 != 0) {
                // Long form: the low seven bits count the length bytes that follow, so 82 01 02
                // gives 258.
                val count = length and 0x7F
                length = 0
                repeat(count) { if (i < data.size) length = (length shl 8) or (data[i++].toInt() and 0xFF) }
            }
            // A value running past the data, or a length gone negative, ends parsing while keeping
            // the objects already read.
            if (length < 0 || i + length > data.size) break
            list.add(Tlv(tag, data.copyOfRange(i, i + length), b and 0x20 != 0))
            i += length
        }
        return list
    }

    /**
     * Upper-case hex, two digits per byte, the form track 2 and number parsing expect.
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it) }
}
