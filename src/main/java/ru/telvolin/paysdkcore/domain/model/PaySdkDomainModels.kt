/*
 * Domain-side types handed to callers: card input from the user, enums parsed from gateway text,
 * and typed results. Each enum's companion lookup matches its value ignoring case and falls back
 * to a default for null or unmatched text. Every class here implements Serializable.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable
import java.math.BigDecimal

/** Card data typed in by the user for a payment or a card registration. */
class CardDomainModel(
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvc: String,
    val ownerName: String?,
    val isNeedSaveCard: Boolean,
) : Serializable

/** Whether a payment spends cashback, earns it, or leaves it alone. */
enum class CashbackDirection { NONE, WITHDRAWAL, CHARGING }

class EWalletBinding(val bindingType: EWalletBindingType) : Serializable

/**
 * getType("BOUNDCARD") gives BOUND_CARD, while null or unmatched text gives UNKNOWN.
 */
enum class EWalletBindingType(val value: String) {
    BOUND_CARD("boundCard"),
    GENERAL_CARD("generalCard"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getType(type: String?): EWalletBindingType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

class PaymentMandatoryInfo(
    val type: PaymentMandatoryInfoType,
    val text: String?,
    val reference: PaymentMandatoryReference?,
) : Serializable

enum class PaymentMandatoryInfoType(val value: String) {
    INFO("info"),
    WARNING("warning"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getType(type: String?): PaymentMandatoryInfoType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

class PaymentMandatoryReference(val text: String?, val extUrl: String?) : Serializable

/**
 * Unlike the other lookups, this one falls back to PLAIN. For example, "cardskin" gives CARD_SKIN
 * and "other" gives PLAIN.
 */
enum class PaymentMethodImageType(val value: String) {
    PLAIN("plain"),
    CARD_SKIN("cardSkin");

    companion object {
        @JvmStatic
        fun getImageType(type: String?): PaymentMethodImageType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: PLAIN
    }
}

/** Kind of a payment tool; [value] is the card type the gateway names. */
enum class PaymentMethodType(val value: String) {
    VISA("visa"),
    MASTERCARD("mastercard"),
    MIR("mir"),
    MAESTRO("maestro"),
    CUP("cup"),
    GOOGLE_PAY("googlePay"),
    SAMSUNG_PAY("samsungPay"),
    SBP("sbp"),
    NEW_CARD("newCard"),
    PROMISED_PAYMENT("promisedPayment"),
    UNKNOWN("");

    /**
     * getMethodType("MIR") gives MIR, while a card type not listed, or null, gives UNKNOWN.
     */
    companion object {
        @JvmStatic
        fun getMethodType(type: String?): PaymentMethodType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

class PaymentMethodsDomainModel(
    val card: CardMethodDomainModel?,
    val sbp: SBPPayMethodDomainModel?,
    val promisedPayment: PromisedPaymentMethodDomainModel?,
) : Serializable

/**
 * Every field has a default, so a bare PaymentSuccessResult() means status EXECUTED with no ids
 * and no date.
 */
class PaymentSuccessResult(
    val operationDate: String? = null,
    val paymentId: String? = null,
    val processingId: String? = null,
    val status: PaymentConfirmStatusType = PaymentConfirmStatusType.EXECUTED,
) : Serializable

/**
 * amount is a BigDecimal parsed from the wire text, which keeps decimals such as 0.10 exact.
 */
class PaymentToolBalance(val amount: BigDecimal, val currency: String?) : Serializable

class PromisedPaymentExternalPay(val url: String?) : Serializable

/**
 * Mirrors PromisedPaymentDataModel field for field, but holds order as Int and the three flags as
 * Boolean instead of text.
 */
class PromisedPaymentMethodDomainModel(
    val order: Int,
    val isLoyaltyAvailable: Boolean,
    val isFiscalDeliveryAvailable: Boolean,
    val isBnplAvailable: Boolean,
    val title: String?,
    val subtitle: String?,
    val toolTipText: String?,
    val imageUrl: String?,
    val externalPay: PromisedPaymentExternalPay?,
) : Serializable
