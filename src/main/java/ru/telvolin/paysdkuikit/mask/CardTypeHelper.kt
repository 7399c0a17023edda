/*
 * Classifies a card number string by regex and gives the matched type's input mask, allowed length
 * range and brand icon drawable. getCardType tries entries in declaration order and returns the
 * first whose pattern matches the whole string, falling back to UNKNOWN.
 */
package ru.telvolin.paysdkuikit.mask

import ru.telvolin.paysdkuikit.R

internal enum class CardTypeHelper(
    val cardPattern: Regex,
    val mask: String,
    val cardMinLength: Int,
    val cardMaxLength: Int,
    val resId: Int
) {
    /**
     * The trailing .* lets this entry and the next two match from their prefix alone, while the
     * number is still being typed.
     */
    MASTERCARD(
        cardPattern = Regex("^5[1-5][0-9].*$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_mastercard_small
    ),
    VISA(
        cardPattern = Regex("^4[0-9].*$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_visa_small
    ),
    MIR(
        cardPattern = Regex("^220[0-4].*$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_mir_small
    ),
    /**
     * Needs one of the listed four-digit prefixes followed by 8 to 15 more digits, so only
     * complete strings of 12 to 19 digits match.
     */
    MAESTRO(
        cardPattern = Regex("^(5018|5020|5038|5893|6304|6759|6761|6762|6763)[0-9]{8,15}$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_maestro_small
    ),
    /**
     * The pattern is 34 or 37 plus 13 digits, which makes exactly 15 digits.
     */
    AMEX(
        cardPattern = Regex("^3[47][0-9]{13}$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 15,
        cardMaxLength = 19,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_american_small
    ),
    /**
     * This entry is placed before UNION, so 16-digit numbers with prefixes 622126 to 622925
     * resolve here, even though UNION's pattern also accepts them.
     */
    DISCOVER(
        cardPattern = Regex("^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_unknown_small
    ),
    JCB(
        cardPattern = Regex("^(?:2131|1800|35\\d{3})\\d{11}\$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_jcb_small
    ),
    UNION(
        cardPattern = Regex("^(62[0-9]{14,17})$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.mts_pay_sdk_uikit_ic_card_union_pay
    ),
    /**
     * This is the fallback entry, with resId 0, which Android never assigns to a real resource.
     */
    UNKNOWN(
        cardPattern = Regex(""),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = 0
    );

    companion object {
        fun getCardType(cardNumber: String): CardTypeHelper {
            return CardTypeHelper.values().firstOrNull { it.cardPattern.matches(cardNumber) } ?: UNKNOWN
        }
    }
}
