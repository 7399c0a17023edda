/*
 * Lists payment tool kinds with the string value each is identified by, and resolves an incoming
 * string back to a kind. Both sides are lowercased before comparison, so "GooglePay" becomes
 * "googlepay" and matches GOOGLE_PAY. A null input never equals any entry's value, so it falls
 * through to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model

enum class PaymentToolComplexType(val type: String) {
    MTS_DENGI_BANK_CARD("mtsDengiBankCard"),
    SBP_TOKEN("sbpToken"),
    MTS_BANK_CARD("mtsBankCard"),
    MTS_BANK_NEW_CARD("mtsBankNewCard"),
    BOUND_CARD("boundCard"),
    MTS_CHARGING("mtsCharging"),
    MTS_MOBILE_COMMERCE("mtsMobileCommerce"),
    E_MONEY_ACCOUNT("emoneyAccount"),
    EXT_MOBILE_COMMERCE("extMobileCommerce"),
    APPLE_PAY("applePay"),
    GOOGLE_PAY("googlePay"),
    SAMSUNG_PAY("samsungPay"),
    SBP("sbp"),
    NEW_CARD("newCard"),
    OTHER_BANK_NEW_CARD("otherBankNewCard"),
    E_WALLET_BINDING("eWalletBinding"),
    PROMISED_PAYMENT("promisedPayment"),
    CARD_TOKEN("cardToken"),
    UNKNOWN("");

    companion object {
        // Case-insensitive lookup; unmatched values map to UNKNOWN
        @JvmStatic
        fun getComplexType(type: String?) =
            entries.find { it.type.lowercase() == type?.lowercase() } ?: UNKNOWN
    }
}
