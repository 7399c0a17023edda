package ru.telvolin.nfccardreader.nfccardreaderlib.model

import java.util.Date

/** Payment system of a card, told by its application id (RID). */
public enum class EmvCardScheme(val rid: String) {
    VISA("A000000003"), MASTER_CARD("A000000004"), AMERICAN_EXPRESS("A000000025"),
    MIR("A000000658"), UNION_PAY("A000000333"), JCB("A000000065"), UNKNOWN("");

    companion object {
        fun byAid(aid: String?): EmvCardScheme =
            values().firstOrNull { it.rid.isNotEmpty() && aid?.startsWith(it.rid, ignoreCase = true) == true } ?: UNKNOWN
    }
}

/**
 * What was read from a card. A locked card (its payment application blocked) has a blank, non-empty
 * [cardNumber] and [isNfcLocked] set.
 */
public class EmvCard(
    val cardNumber: String?,
    val type: EmvCardScheme,
    val expireDate: Date?,
    val holderFirstname: String?,
    val holderLastname: String?,
    val isNfcLocked: Boolean = false,
)
